/*
 * Connects a history-coupon row's six views to the public fields of
 * HistoryCouponAdapter.ViewHolder, and later disconnects them. The constructor looks up each view
 * by its id under the source view and assigns it with the expected type; unbind releases the
 * holder and nulls every field.
 */
package com.zendenor.pelvoto.mcs.coupon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class HistoryCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
    public HistoryCouponAdapter.ViewHolder target;

    public HistoryCouponAdapter$ViewHolder_ViewBinding(HistoryCouponAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup names the field it fills, so a layout that lacks one of these ids fails here
        // with that name instead of later with a null view.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.coupon_name_tv, "field 'nameTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.coupon_type_tv, "field 'typeTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.coupon_date_tv, "field 'dateTv'", TextView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.coupon_number_tv, "field 'numberTv'", TextView.class);
        target.limitTv = Utils.findRequiredViewAsType(source, R.id.coupon_limit_tv, "field 'limitTv'", TextView.class);
        target.statusIv = Utils.findRequiredViewAsType(source, R.id.coupon_status_iv, "field 'statusIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        HistoryCouponAdapter.ViewHolder target = this.target;
        // target doubles as the bound flag. It is nulled before the fields, so a second unbind
        // call finds null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.typeTv = null;
        target.dateTv = null;
        target.numberTv = null;
        target.limitTv = null;
        target.statusIv = null;
    }
}
