/*
 * Looks up the adapter footer's views by id and stores them in the footer holder's fields, and
 * unbind sets them back to null. Each lookup throws if its id is missing. unbind may run only
 * once: the holder reference is cleared first, so a second call throws IllegalStateException.
 */
package com.zendenor.pelvoto.mcs.card.electronic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class ElectronicCommitOrderAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    public ElectronicCommitOrderAdapter.FooterViewHolder target;

    public ElectronicCommitOrderAdapter$FooterViewHolder_ViewBinding(ElectronicCommitOrderAdapter.FooterViewHolder target, View source) {
        this.target = target;

        target.totalTitle = Utils.findRequiredViewAsType(source, R.id.total_title, "field 'totalTitle'", TextView.class);
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
        // couponLayout is kept as a plain View because the adapter only toggles its visibility.
        target.couponLayout = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout'");
        target.iconTv = Utils.findRequiredViewAsType(source, R.id.icon_tv, "field 'iconTv'", TextView.class);
        target.couponNumberTv = Utils.findRequiredViewAsType(source, R.id.coupon_number_tv, "field 'couponNumberTv'", TextView.class);
        target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ElectronicCommitOrderAdapter.FooterViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what lets a repeated call be detected.
        this.target = null;

        target.totalTitle = null;
        target.totalTv = null;
        target.couponLayout = null;
        target.iconTv = null;
        target.couponNumberTv = null;
        target.payTv = null;
    }
}
