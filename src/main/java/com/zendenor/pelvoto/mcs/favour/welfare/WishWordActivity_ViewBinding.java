/*
 * ButterKnife view binding for WishWordActivity. The constructor looks up each required view in
 * source by id, casts it and stores it in the matching activity field, then wires the confirm
 * button to target.onClick through a debouncing listener. unbind reverses this: it nulls each
 * bound field, detaches the click listener and marks the binding as cleared, so it can run only
 * once.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvoto.baselibrary.ui.SpinnerWheel;
import com.zendenor.pelvoto.mcs.R;

public class WishWordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind throw.
     */
    public WishWordActivity target;

    /**
     * Kept so that unbind can remove the listener it installed.
     */
    public View clickView;

    public WishWordActivity_ViewBinding(final WishWordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted field name when the id is missing or the
        // view has the wrong type.
        target.imageIv = Utils.findRequiredViewAsType(source, R.id.goods_detail_image_iv, "field 'imageIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.goods_detail_name_tv, "field 'nameTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.goods_detail_price_today_tv, "field 'priceTv'", TextView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.wish_detail_number_tv, "field 'numberTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.wish_detail_remaining_time_tv, "field 'timeTv'", TextView.class);
        target.wishWheel = Utils.findRequiredViewAsType(source, R.id.wish_wheel, "field 'wishWheel'", SpinnerWheel.class);
        target.wishEt = Utils.findRequiredViewAsType(source, R.id.wish_word_et, "field 'wishEt'", EditText.class);
        target.statisticsTv = Utils.findRequiredViewAsType(source, R.id.wish_num_of_statistics_tv, "field 'statisticsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wish_word_confirm_btn, "method 'onClick'");
        clickView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        WishWordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageIv = null;
        target.nameTv = null;
        target.priceTv = null;
        target.numberTv = null;
        target.timeTv = null;
        target.wishWheel = null;
        target.wishEt = null;
        target.statisticsTv = null;

        // Removing the listener drops the anonymous class's reference to target, so the listener
        // no longer holds the activity.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
