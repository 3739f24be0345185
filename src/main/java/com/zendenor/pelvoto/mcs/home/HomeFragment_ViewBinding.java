/*
 * Connects HomeFragment's fields to the views of its layout, looking each one up by id and failing
 * at once when a view is missing or has the wrong type. It also sends taps on twelve views to the
 * fragment's onClick. The constructor does all of this in one pass. unbind undoes it in two: first
 * it nulls the thirty-two fields, then it detaches the twelve listeners held in this binding's own
 * View fields. Several field names differ from their layout ids, so a renamed id must be changed
 * both in the layout and here.
 */
package com.zendenor.pelvoto.mcs.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zendenor.pelvoto.mcs.ui.JNestedScrollView;
import com.zendenor.pelvoto.mcs.ui.SignView;
import com.zendenor.pelvoto.mcs.R;

/**
 * Binds HomeFragment's header, banners, card pagers, marketing tabs and modules, and routes the header and module taps to onClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;

    /**
     * Each View field keeps a clicked view so unbind can remove its listener. Five of them
     * (header, level, point, nmm, close-nmm) also back a fragment field; the other seven exist
     * only for their click.
     */
    public View ivHeaderView;

    public View tvLevelView;

    public View ivScanView;

    public View ivMessageView;

    public View ivNmmView;

    public View ivCloseNmmView;

    public View tvPointView;

    public View fansAreaMoreView;

    public View marketingMoreView;

    public View backEntityCardView;

    public View backElectronicCardLayoutView;

    public View welfareWishBtnView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // The banner and the grid; gv_home feeds the field gridView, so field names need not match
        // ids.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_home, "field 'gridView'", GridView.class);
        // The marketing group and its three buttons are typed as RadioGroup and RadioButton, so
        // swapping in another widget type in the layout would throw here.
        target.marketingRg = Utils.findRequiredViewAsType(source, R.id.rg_marketing, "field 'marketingRg'", RadioGroup.class);
        target.presellRb = Utils.findRequiredViewAsType(source, R.id.rb_presell, "field 'presellRb'", RadioButton.class);
        target.groupRb = Utils.findRequiredViewAsType(source, R.id.rb_group_buy, "field 'groupRb'", RadioButton.class);
        target.seckillRb = Utils.findRequiredViewAsType(source, R.id.rb_seckill, "field 'seckillRb'", RadioButton.class);
        // iv_header is both a field and a click target: it is found once as a View, cast to
        // ImageView for headerIv, and kept in ivHeaderView for unbind.
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'headerIv' and method 'onClick'");
        target.headerIv = Utils.castView(view, R.id.iv_header, "field 'headerIv'", ImageView.class);
        ivHeaderView = view;
        // Debounced so that a burst of taps does not reach onClick many times in a row; the tapped
        // view is passed on unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // signView is typed as the app's SignView, so the iv_sign element must be that custom
        // view, not a plain image.
        target.signView = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'signView'", SignView.class);
        // headerLayout, placeholder, buttonLayout and marketingLayout are kept as plain View, so a
        // widget of any type with these ids is accepted.
        target.headerLayout = Utils.findRequiredView(source, R.id.header, "field 'headerLayout'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.content, "field 'scrollView'", JNestedScrollView.class);
        target.placeholder = Utils.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
        target.buttonLayout = Utils.findRequiredView(source, R.id.button_layout, "field 'buttonLayout'");
        target.marketingLayout = Utils.findRequiredView(source, R.id.marketing_layout, "field 'marketingLayout'");
        // Both card pagers must be ViewPagers; their surrounding layouts are bound further down as
        // plain views.
        target.entityCardVp = Utils.findRequiredViewAsType(source, R.id.entity_card_vp, "field 'entityCardVp'", ViewPager.class);
        target.electronicCardVp = Utils.findRequiredViewAsType(source, R.id.electronic_card_vp, "field 'electronicCardVp'", ViewPager.class);
        // tv_help feeds helloTv, another field named apart from its id.
        target.helloTv = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'helloTv'", TextView.class);
        // tv_point, like iv_header, is both a field and a click target, and is kept in
        // tvPointView.
        view = Utils.findRequiredView(source, R.id.tv_point, "field 'pointTv' and method 'onClick'");
        target.pointTv = Utils.castView(view, R.id.tv_point, "field 'pointTv'", TextView.class);
        tvPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The card layouts and the card module are plain View, so only their presence is checked.
        target.entityCardLayout = Utils.findRequiredView(source, R.id.entity_card_layout, "field 'entityCardLayout'");
        target.electronicCardLayout = Utils.findRequiredView(source, R.id.electronic_card_layout, "field 'electronicCardLayout'");
        target.cardModule = Utils.findRequiredView(source, R.id.card_module, "field 'cardModule'");
        // fansBanner is a second ConvenientBanner beside banner; the three ViewGroups after it are
        // typed loosely, so any container fits.
        target.fansBanner = Utils.findRequiredViewAsType(source, R.id.fans_banner, "field 'fansBanner'", ConvenientBanner.class);
        target.starShopContainer = Utils.findRequiredViewAsType(source, R.id.star_shop_container, "field 'starShopContainer'", ViewGroup.class);
        target.fansAreaLayout = Utils.findRequiredViewAsType(source, R.id.fans_area_layout, "field 'fansAreaLayout'", ViewGroup.class);
        target.starLayout = Utils.findRequiredViewAsType(source, R.id.star_layout, "field 'starLayout'", ViewGroup.class);
        target.bgTopIv = Utils.findRequiredViewAsType(source, R.id.bg_top_iv, "field 'bgTopIv'", ImageView.class);
        // tv_level is bound the same way as tv_point: field, cast, kept view, then listener.
        view = Utils.findRequiredView(source, R.id.tv_level, "field 'levelTv' and method 'onClick'");
        target.levelTv = Utils.castView(view, R.id.tv_level, "field 'levelTv'", TextView.class);
        tvLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // msgDigitTv only displays text and gets no listener.
        target.msgDigitTv = Utils.findRequiredViewAsType(source, R.id.tv_msg_digit, "field 'msgDigitTv'", TextView.class);
        target.startModule = Utils.findRequiredView(source, R.id.star_module, "field 'startModule'");
        // welfareRv must be a RecyclerView, while welfareModule is accepted as any View.
        target.welfareRv = Utils.findRequiredViewAsType(source, R.id.welfare_rv, "field 'welfareRv'", RecyclerView.class);
        target.welfareModule = Utils.findRequiredView(source, R.id.welfare_module, "field 'welfareModule'");
        // iv_nmm and iv_close_nmm both go to the same onClick, so the fragment must tell them
        // apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.iv_nmm, "field 'nmmIv' and method 'onClick'");
        target.nmmIv = Utils.castView(view, R.id.iv_nmm, "field 'nmmIv'", ImageView.class);
        ivNmmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_nmm, "field 'closeNmmIv' and method 'onClick'");
        target.closeNmmIv = Utils.castView(view, R.id.iv_close_nmm, "field 'closeNmmIv'", ImageView.class);
        ivCloseNmmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From iv_scan on, the views exist only for their click: no fragment field is set, and the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
        ivMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fans_area_more, "method 'onClick'");
        fansAreaMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.marketing_more, "method 'onClick'");
        marketingMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two back controls for the card pagers are click-only too; onClick receives whichever
        // one was tapped.
        view = Utils.findRequiredView(source, R.id.back_entity_card, "method 'onClick'");
        backEntityCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_electronic_card_layout, "method 'onClick'");
        backElectronicCardLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last click-only view; its listener is the twelfth, matching the twelve that unbind
        // detaches.
        view = Utils.findRequiredView(source, R.id.welfare_wish_btn, "method 'onClick'");
        welfareWishBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        HomeFragment target = this.target;
        // A cleared target means unbind already ran. Failing loudly stops a second pass from
        // calling setOnClickListener on views that the first pass nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding no longer points at the fragment even if a
        // later step fails.
        this.target = null;
        // Nulls every field the constructor set, so the fragment keeps no views once its own view
        // is gone.
        target.banner = null;
        target.gridView = null;
        target.marketingRg = null;
        target.presellRb = null;
        target.groupRb = null;
        target.seckillRb = null;
        target.headerIv = null;
        target.signView = null;
        target.headerLayout = null;
        target.scrollView = null;
        target.placeholder = null;
        target.buttonLayout = null;
        target.marketingLayout = null;
        target.entityCardVp = null;
        target.electronicCardVp = null;
        target.helloTv = null;
        target.pointTv = null;
        target.entityCardLayout = null;
        target.electronicCardLayout = null;
        target.cardModule = null;
        target.fansBanner = null;
        target.starShopContainer = null;
        target.fansAreaLayout = null;
        target.starLayout = null;
        target.bgTopIv = null;
        target.levelTv = null;
        target.msgDigitTv = null;
        target.startModule = null;
        target.welfareRv = null;
        target.welfareModule = null;
        target.nmmIv = null;
        target.closeNmmIv = null;

        // Each listener captures the fragment; removing it from the view lets the fragment be
        // released even while the view lives on.
        ivHeaderView.setOnClickListener(null);
        ivHeaderView = null;
        tvLevelView.setOnClickListener(null);
        tvLevelView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        ivMessageView.setOnClickListener(null);
        ivMessageView = null;
        ivNmmView.setOnClickListener(null);
        ivNmmView = null;
        ivCloseNmmView.setOnClickListener(null);
        ivCloseNmmView = null;
        tvPointView.setOnClickListener(null);
        tvPointView = null;
        fansAreaMoreView.setOnClickListener(null);
        fansAreaMoreView = null;
        marketingMoreView.setOnClickListener(null);
        marketingMoreView = null;
        backEntityCardView.setOnClickListener(null);
        backEntityCardView = null;
        backElectronicCardLayoutView.setOnClickListener(null);
        backElectronicCardLayoutView = null;
        welfareWishBtnView.setOnClickListener(null);
        welfareWishBtnView = null;
    }
}

