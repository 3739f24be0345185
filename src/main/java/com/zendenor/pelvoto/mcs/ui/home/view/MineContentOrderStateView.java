/*
 * Shows three order entries (completed, pending pay and my orders) and forwards each tap to the
 * CallBack given through setListener. Binding sets no fields here, only click handlers, and a tap
 * before setListener does nothing.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;

public class MineContentOrderStateView extends LinearLayout {
    private CallBack callBack;
    private Context context;

    public MineContentOrderStateView(Context context) {
        this(context, null);
    }

    public MineContentOrderStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineContentOrderStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_mine_content_order, this);
        // Binding attaches the three @OnClick handlers below to views inside the inflated layout,
        // so those ids must exist in it.
        ButterKnife.bind(this, view);
    }

    public void setListener(CallBack callBack) {
        this.callBack = callBack;
    }

    @OnClick(R.id.ll_completed)
    public void clickCompleted() {
        if (callBack != null) {
            callBack.clickCompleted();
        }
    }

    @OnClick(R.id.ll_pending_pay)
    public void clickPendingPay() {
        if (callBack != null) {
            callBack.clickPendingPay();
        }
    }

    @OnClick(R.id.ll_my_order)
    public void clickMyOrder() {
        if (callBack != null) {
            callBack.clickMyOrder();

        }
    }

    /**
     * Callers implement one method per order entry; calling setListener again replaces the
     * previous callback.
     */
    public interface CallBack {
        void clickCompleted();

        void clickPendingPay();

        void clickMyOrder();
    }
}
