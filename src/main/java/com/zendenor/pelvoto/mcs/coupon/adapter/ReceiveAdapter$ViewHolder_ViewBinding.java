/*
 * Connects the eight views of a receivable-coupon row, among them the operation button, the
 * remaining-stock text and the explain pair, to the public fields of ReceiveAdapter.ViewHolder,
 * and clears them in unbind. Each constructor lookup finds the view by id under the source and
 * assigns it with its declared type. If the view is absent, the lookup fails with the field name
 * in the message.
 */
package com.zendenor.pelvoto.mcs.coupon.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class ReceiveAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ReceiveAdapter.ViewHolder target;

    public ReceiveAdapter$ViewHolder_ViewBinding(ReceiveAdapter.ViewHolder target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.coupon_name_tv, "field 'nameTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.coupon_type_tv, "field 'typeTv'", TextView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.coupon_number_tv, "field 'numberTv'", TextView.class);
        target.limitTv = Utils.findRequiredViewAsType(source, R.id.coupon_limit_tv, "field 'limitTv'", TextView.class);
        target.operationBtn = Utils.findRequiredViewAsType(source, R.id.coupon_operation_btn, "field 'operationBtn'", Button.class);
        target.residueTv = Utils.findRequiredViewAsType(source, R.id.coupon_residue_tv, "field 'residueTv'", TextView.class);
        target.explainTitle = Utils.findRequiredViewAsType(source, R.id.coupon_explain_title, "field 'explainTitle'", TextView.class);
        target.explainTv = Utils.findRequiredViewAsType(source, R.id.coupon_explain_tv, "field 'explainTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ReceiveAdapter.ViewHolder target = this.target;
        // Because target is nulled first, unbind works only once. Any later call sees null and
        // throws, and afterwards all the holder's fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.typeTv = null;
        target.numberTv = null;
        target.limitTv = null;
        target.operationBtn = null;
        target.residueTv = null;
        target.explainTitle = null;
        target.explainTv = null;
    }
}
