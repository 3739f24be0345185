/*
 * Connects the fields of MyOrderListAdapter.ViewHolder to the views of one inflated order row and
 * sends taps on the cancel and pay buttons to the holder's onClick. The constructor looks up each
 * view by id under source and assigns it to the holder; Utils throws IllegalStateException naming
 * the field when an id is missing or has the wrong type. The two button views are also kept in
 * this object so that unbind can detach their listeners. unbind clears the holder's fields and may
 * be called only once.
 */
package com.zendenor.pelvoto.mcs.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.goods.view.PriceView;
import com.zendenor.pelvoto.mcs.ui.order.view.OrderGoodListView;
import com.zendenor.pelvoto.mcs.ui.view.GrayRoundButton;
import com.zendenor.pelvoto.mcs.ui.view.GreenRoundButton;

public class MyOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyOrderListAdapter.ViewHolder target;
    /**
     * Held only so unbind can remove the click listener it installed.
     */
    private View btCancelView;
    private View btPayView;

    @UiThread
    public MyOrderListAdapter$ViewHolder_ViewBinding(final MyOrderListAdapter.ViewHolder target, View source) {
        this.target = target;
        target.orderGoodListView = Utils.findRequiredViewAsType(source, R.id.glv, "field 'orderGoodListView'", OrderGoodListView.class);
        target.llBtnGroup = Utils.findRequiredViewAsType(source, R.id.ll_btn_group, "field 'llBtnGroup'", LinearLayout.class);
        target.tvDiyState = Utils.findRequiredViewAsType(source, R.id.tv_diy_state, "field 'tvDiyState'", TextView.class);
        // The description names both the field and the onClick method, so a lookup failure reports
        // both.
        View view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
        target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", GrayRoundButton.class);
        this.btCancelView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a fast double tap does not run onClick twice; both buttons share the holder's single
        // onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View payView = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
        target.btPay = Utils.castView(payView, R.id.bt_pay, "field 'btPay'", GreenRoundButton.class);
        this.btPayView = payView;
        payView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvGoodAccount = Utils.findRequiredViewAsType(source, R.id.tv_good_account, "field 'tvGoodAccount'", TextView.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceView'", PriceView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled before its fields are cleared, so a second unbind falls through to the
        // exception instead of clearing twice.
        MyOrderListAdapter.ViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.orderGoodListView = null;
            target.llBtnGroup = null;
            target.tvDiyState = null;
            target.btCancel = null;
            target.btPay = null;
            target.tvGoodAccount = null;
            target.priceView = null;
            // The anonymous listeners capture target, so they are removed to stop the buttons
            // holding on to the holder.
            this.btCancelView.setOnClickListener(null);
            this.btCancelView = null;
            this.btPayView.setOnClickListener(null);
            this.btPayView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
