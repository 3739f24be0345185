/*
 * Routes clicks on five containers to HomepageFragment's single onClick, which receives the
 * clicked view: more activities, more goods, DIY, exchange and staff buy. Each clickable view is
 * also kept in a private field of this binding, and only so that unbind can detach its listener.
 * unbind must run once, and after it every field set here is null again.
 */
package com.zendenor.pelvoto.mcs.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.zendenor.pelvoto.mcs.ui.kit.genBannerPager.GenBannerViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

/**
 * Binds HomepageFragment's views and click handlers.
 */
public class HomepageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live, and unbind clears it.
   */
  private HomepageFragment target;

  /**
   * Kept only so unbind can remove the listener; the cast copy lives on the fragment.
   */
  private View view_ll_get_more_activites;

  private View view_ll_get_more_goods;

  private View view_rl_to_DIY;

  private View view_rl_to_EXCHANGE;

  private View view_ll_staff_buy;

  @UiThread
  public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the fragment's typed
    // field, stored for unbind and given a listener.
    View view;
    // Each required lookup throws if the id is absent from source or the view has another type, so
    // the layout must define every bound id.
    target.sr_refresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'sr_refresh'", SwipeRefreshLayout.class);
    target.vp_banner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vp_banner'", GenBannerViewPager.class);
    target.iv_banner_default = Utils.findRequiredViewAsType(source, R.id.iv_banner_default, "field 'iv_banner_default'", ImageView.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.rl_activities = Utils.findRequiredViewAsType(source, R.id.rl_activities, "field 'rl_activities'", RelativeLayout.class);
    target.rl_goods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rl_goods'", RelativeLayout.class);
    target.rv_activities = Utils.findRequiredViewAsType(source, R.id.rv_activities, "field 'rv_activities'", RecyclerView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    // The description names both the field and the method, so an error for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.ll_get_more_activites, "field 'll_get_more_activites' and method 'onClick'");
    target.ll_get_more_activites = Utils.castView(view, R.id.ll_get_more_activites, "field 'll_get_more_activites'", LinearLayout.class);
    view_ll_get_more_activites = view;
    // Butter Knife's debouncing listener, after one click, drops further clicks on any debounced
    // view until a task it posts re-enables them on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_get_more_goods, "field 'll_get_more_goods' and method 'onClick'");
    target.ll_get_more_goods = Utils.castView(view, R.id.ll_get_more_goods, "field 'll_get_more_goods'", LinearLayout.class);
    view_ll_get_more_goods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_DIY, "field 'rl_to_DIY' and method 'onClick'");
    target.rl_to_DIY = Utils.castView(view, R.id.rl_to_DIY, "field 'rl_to_DIY'", RelativeLayout.class);
    view_rl_to_DIY = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain field with no listener, since only the enclosing rl_to_DIY takes clicks.
    target.ivDiyIcon = Utils.findRequiredViewAsType(source, R.id.iv_diy_icon, "field 'ivDiyIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_to_EXCHANGE, "field 'rl_to_EXCHANGE' and method 'onClick'");
    target.rl_to_EXCHANGE = Utils.castView(view, R.id.rl_to_EXCHANGE, "field 'rl_to_EXCHANGE'", RelativeLayout.class);
    view_rl_to_EXCHANGE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, since taps go to rl_to_EXCHANGE.
    target.ivExchangeIcon = Utils.findRequiredViewAsType(source, R.id.iv_exchange_icon, "field 'ivExchangeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_staff_buy, "field 'll_staff_buy' and method 'onClick'");
    target.ll_staff_buy = Utils.castView(view, R.id.ll_staff_buy, "field 'll_staff_buy'", LinearLayout.class);
    view_ll_staff_buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Image field only, and the clicks are handled by ll_staff_buy above.
    target.iv_staff_buy = Utils.findRequiredViewAsType(source, R.id.iv_staff_buy, "field 'iv_staff_buy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageFragment target = this.target;
    // The first unbind nulls target, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so no bound view stays referenced from the
    // fragment.
    target.sr_refresh = null;
    target.vp_banner = null;
    target.iv_banner_default = null;
    target.rl_banner = null;
    target.rl_activities = null;
    target.rl_goods = null;
    target.rv_activities = null;
    target.rv_goods = null;
    target.ll_get_more_activites = null;
    target.ll_get_more_goods = null;
    target.rl_to_DIY = null;
    target.ivDiyIcon = null;
    target.rl_to_EXCHANGE = null;
    target.ivExchangeIcon = null;
    target.ll_staff_buy = null;
    target.iv_staff_buy = null;

    // Each anonymous listener captured target, so detaching them ends the link from these views
    // back to the fragment.
    view_ll_get_more_activites.setOnClickListener(null);
    view_ll_get_more_activites = null;

    view_ll_get_more_goods.setOnClickListener(null);
    view_ll_get_more_goods = null;

    view_rl_to_DIY.setOnClickListener(null);
    view_rl_to_DIY = null;

    view_rl_to_EXCHANGE.setOnClickListener(null);
    view_rl_to_EXCHANGE = null;

    view_ll_staff_buy.setOnClickListener(null);
    view_ll_staff_buy = null;
  }
}
