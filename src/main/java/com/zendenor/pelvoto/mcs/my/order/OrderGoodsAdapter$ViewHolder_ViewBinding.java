/*
 * Connects OrderGoodsAdapter.ViewHolder's five view fields to the views inside one goods row, and
 * later clears them. The constructor looks up each view by id in the row and assigns it to the
 * holder. unbind nulls the same fields and drops the holder reference.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class OrderGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public OrderGoodsAdapter.ViewHolder target;

    public OrderGoodsAdapter$ViewHolder_ViewBinding(OrderGoodsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or points to a view of another
        // type. The quoted text names the field in that error.
        target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", ImageView.class);
        target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderGoodsAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageIv = null;
        target.goodsNameTv = null;
        target.typeTv = null;
        target.numTv = null;
        target.priceTv = null;
    }
}
