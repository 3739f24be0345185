/*
 * Attaches the goods image, name, price, original price and buy views of a
 * StarShopCardAdapter.ViewHolder by id, with a type check on each lookup. unbind nulls all five
 * fields and the target. Each instance binds once, and a second unbind throws.
 */
package com.zendenor.pelvoto.mcs.favour.star;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StarShopCardAdapter$ViewHolder_ViewBinding implements Unbinder {
    public StarShopCardAdapter.ViewHolder target;

    public StarShopCardAdapter$ViewHolder_ViewBinding(StarShopCardAdapter.ViewHolder target, View source) {
        this.target = target;

        target.goodsIv = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'goodsIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
        target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'originalPriceTv'", TextView.class);
        // buyBtn is looked up as a TextView, so the btn_buy view only needs to be a TextView or a
        // subclass of it.
        target.buyBtn = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'buyBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        StarShopCardAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any repeat unbind fails at the check above.
        this.target = null;

        target.goodsIv = null;
        target.nameTv = null;
        target.priceTv = null;
        target.originalPriceTv = null;
        target.buyBtn = null;
    }
}
