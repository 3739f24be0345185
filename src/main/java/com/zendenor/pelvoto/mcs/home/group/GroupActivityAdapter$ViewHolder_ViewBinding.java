/*
 * Connects one row of GroupActivityAdapter to its views: the constructor looks up six views by id
 * in the row's source view and stores each on the ViewHolder, and unbind sets them back to null.
 * findRequiredViewAsType fails when an id is missing or the view has another type, so the row
 * layout has to contain all six ids.
 */
package com.zendenor.pelvoto.mcs.home.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

/**
 * Binds one group row.
 */
public class GroupActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GroupActivityAdapter.ViewHolder target;

    public GroupActivityAdapter$ViewHolder_ViewBinding(final GroupActivityAdapter.ViewHolder target, View source) {
        this.target = target;

        target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.peopleTv = Utils.findRequiredViewAsType(source, R.id.people_tv, "field 'peopleTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.original_price_tv, "field 'originalPriceTv'", TextView.class);
        target.buyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'buyTv'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        GroupActivityAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.goodsIv = null;
        target.nameTv = null;
        target.peopleTv = null;
        target.priceTv = null;
        target.originalPriceTv = null;
        target.buyTv = null;
    }
}

