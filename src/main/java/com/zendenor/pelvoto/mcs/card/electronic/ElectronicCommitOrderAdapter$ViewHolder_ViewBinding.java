/*
 * Looks up the goods row's image, name, count and price views and stores them in the row holder,
 * and unbind sets them back to null. A lookup throws when its id is missing, and a second unbind
 * throws IllegalStateException because target is cleared first.
 */
package com.zendenor.pelvoto.mcs.card.electronic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class ElectronicCommitOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ElectronicCommitOrderAdapter.ViewHolder target;

    public ElectronicCommitOrderAdapter$ViewHolder_ViewBinding(ElectronicCommitOrderAdapter.ViewHolder target, View source) {
        this.target = target;

        // These ids must exist in the goods row layout, or binding fails when the holder is
        // created.
        target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ElectronicCommitOrderAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.goodsIv = null;
        target.nameTv = null;
        target.numberTv = null;
        target.priceTv = null;
    }
}
