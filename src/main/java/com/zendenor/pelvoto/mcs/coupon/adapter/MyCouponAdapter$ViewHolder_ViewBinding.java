/*
 * Connects the seven views of a my-coupon row, including the use button and the explain title, to
 * the public fields of MyCouponAdapter.ViewHolder, and clears them in unbind. Each view is looked
 * up by id under the source view and assigned with its declared type, so a missing id or a
 * mismatched view class fails while the binding is constructed.
 */
package com.zendenor.pelvoto.mcs.coupon.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class MyCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MyCouponAdapter.ViewHolder target;

    public MyCouponAdapter$ViewHolder_ViewBinding(MyCouponAdapter.ViewHolder target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.coupon_name_tv, "field 'nameTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.coupon_type_tv, "field 'typeTv'", TextView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.coupon_number_tv, "field 'numberTv'", TextView.class);
        target.limitTv = Utils.findRequiredViewAsType(source, R.id.coupon_limit_tv, "field 'limitTv'", TextView.class);
        target.useBtn = Utils.findRequiredViewAsType(source, R.id.coupon_use_btn, "field 'useBtn'", Button.class);
        target.explainTitle = Utils.findRequiredViewAsType(source, R.id.coupon_explain_title, "field 'explainTitle'", TextView.class);
        target.explainTv = Utils.findRequiredViewAsType(source, R.id.coupon_explain_tv, "field 'explainTv'", TextView.class);
    }

    @Override
    public void unbind() {
        MyCouponAdapter.ViewHolder target = this.target;
        // The target reference is nulled before the fields, so a repeated unbind throws instead of
        // silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.typeTv = null;
        target.numberTv = null;
        target.limitTv = null;
        target.useBtn = null;
        target.explainTitle = null;
        target.explainTv = null;
    }
}
