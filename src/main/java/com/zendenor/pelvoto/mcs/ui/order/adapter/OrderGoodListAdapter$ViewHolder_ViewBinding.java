/*
 * Connects the fields of OrderGoodListAdapter.ViewHolder to the views of one goods row by id, so
 * that binding can fill them. Each lookup goes through Utils.findRequiredViewAsType, which throws
 * IllegalStateException naming the field if an id is missing or of the wrong type. Unlike the
 * order-list binding, it installs no click listeners, because that holder sets its own row
 * listener. unbind nulls every field and may be called only once.
 */
package com.zendenor.pelvoto.mcs.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.order.view.OrderLableView;

public class OrderGoodListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderGoodListAdapter.ViewHolder target;

    @UiThread
    public OrderGoodListAdapter$ViewHolder_ViewBinding(OrderGoodListAdapter.ViewHolder target, View source) {
        this.target = target;
        target.orderLableView = Utils.findRequiredViewAsType(source, R.id.olv, "field 'orderLableView'", OrderLableView.class);
        target.ivGoodIcon = Utils.findRequiredViewAsType(source, R.id.iv_good_icon, "field 'ivGoodIcon'", ImageView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
        target.tvCustomData = Utils.findRequiredViewAsType(source, R.id.tv_custom_data, "field 'tvCustomData'", TextView.class);
        target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
        target.ivYuan = Utils.findRequiredViewAsType(source, R.id.iv_yuan, "field 'ivYuan'", ImageView.class);
        target.tvGoodAccount = Utils.findRequiredViewAsType(source, R.id.tv_good_account, "field 'tvGoodAccount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared first, so a repeated unbind reaches the exception rather than clearing
        // again.
        OrderGoodListAdapter.ViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.orderLableView = null;
            target.ivGoodIcon = null;
            target.tvGoodName = null;
            target.tvCustomData = null;
            target.tvGoodPrice = null;
            target.ivYuan = null;
            target.tvGoodAccount = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
