/*
 * Connects each ChildHolder field to its view in an inflated cart row, and later clears those
 * links. The constructor looks up every id in source and assigns the result to the matching holder
 * field. If a required view is absent, the quoted field name appears in the error. unbind nulls
 * the same fields and the stored holder. It must run at most once after construction, because a
 * second call finds holder already null and throws.
 */
package com.zendenor.pelvoto.mcs.card.shoppingcart;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

/**
 * Holds the bound holder until unbind; null afterwards marks the binding as released.
 */
public class ShoppingCartAdapter$ChildHolder_ViewBinding implements Unbinder {
  public ShoppingCartAdapter.ChildHolder holder;

  public ShoppingCartAdapter$ChildHolder_ViewBinding(ShoppingCartAdapter.ChildHolder holder, View source) {
    this.holder = holder;

    // typeLayout, numLayout, deleteTv and line are taken as plain View, so only their presence is
    // checked; the typed lookups also check the view's class and fail here on a mismatch rather
    // than at first use.
    holder.typeLayout = Utils.findRequiredView(source, R.id.item_shopping_cart_type_layout, "field 'typeLayout'");
    holder.typeNameTv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_type, "field 'typeNameTv'", TextView.class);
    holder.operationTv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_operation, "field 'operationTv'", TextView.class);
    holder.selBox = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_sel_check_box, "field 'selBox'", AppCompatCheckBox.class);
    holder.invalidIv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_invalid_iv, "field 'invalidIv'", ImageView.class);
    holder.goodsIv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_goods_iv, "field 'goodsIv'", ImageView.class);
    holder.nameTv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_goods_name_tv, "field 'nameTv'", TextView.class);
    holder.specTv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_goods_spec_tv, "field 'specTv'", TextView.class);
    holder.priceTv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_goods_price_tv, "field 'priceTv'", TextView.class);
    holder.numLayout = Utils.findRequiredView(source, R.id.item_shopping_cart_num_layout, "field 'numLayout'");
    holder.outStockTv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_out_stock_tv, "field 'outStockTv'", TextView.class);
    holder.subTv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_goods_sub_tv, "field 'subTv'", TextView.class);
    holder.addTv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_goods_add_tv, "field 'addTv'", TextView.class);
    holder.numberEv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_goods_buy_num_et, "field 'numberEv'", EditText.class);
    holder.deleteTv = Utils.findRequiredView(source, R.id.item_shopping_cart_delete_tv, "field 'deleteTv'");
    holder.line = Utils.findRequiredView(source, R.id.item_shopping_cart_bottom_line, "field 'line'");
  }

  @Override
  public void unbind() {
    // Reads the field into a local before clearing it, so the holder's fields can still be emptied
    // after this binding lets go of the holder.
    ShoppingCartAdapter.ChildHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulls exactly the fields the constructor set, so the holder no longer points at the row's
    // views once the row is released.
    holder.typeLayout = null;
    holder.typeNameTv = null;
    holder.operationTv = null;
    holder.selBox = null;
    holder.invalidIv = null;
    holder.goodsIv = null;
    holder.nameTv = null;
    holder.specTv = null;
    holder.priceTv = null;
    holder.numLayout = null;
    holder.outStockTv = null;
    holder.subTv = null;
    holder.addTv = null;
    holder.numberEv = null;
    holder.deleteTv = null;
    holder.line = null;
  }
}
