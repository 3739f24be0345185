/*
 * Shows an order waiting for payment, lets the user choose a channel and pay, and then shows the
 * result, while a presenter injected through Dagger does the work. The presenter drives the screen
 * through setInitView, payStateUI and setPayResult. The activity calls back through toPay,
 * toOrderDetail, onTimeout and getVirtualGoodsShareInfo. llPay and llPayResult are shown one at a
 * time, and payStateView is released before each rebind, on a result and on destroy.
 */
package com.zendenor.pelvoto.mcs.ui.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.kit.ShareHelper;
import com.zendenor.pelvoto.mcs.lib.bean.Order;
import com.zendenor.pelvoto.mcs.lib.bean.ShareInfo;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.goods.view.PriceView;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.zendenor.pelvoto.mcs.ui.order.di.component.DaggerPayOrderComponent;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.view.PayStateView;
import com.zendenor.pelvoto.mcs.ui.order.view.PayView;

/**
 * 订单支付：倒计时、支付方式（微信、支付宝）、支付结果
 */
@Route(path = "/ui/order/PayOrderActivity")
public class PayOrderActivity extends ContentActivity<OrderContract.PayOrderPresenter> implements OrderContract.PayOrderView {

    /**
     * PayOrderActivity_ViewBinding assigns these package-private fields directly, so they cannot
     * be made private.
     */
    @BindView(R.id.psv)
    PayStateView payStateView;
    @BindView(R.id.pv)
    PriceView priceView;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.pay_view)
    PayView payView;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_pay_result)
    LinearLayout llPayResult;
    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;
    @BindView(R.id.bt_notify_wx)
    Button btNotifyWx;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerPayOrderComponent.builder()
                .provideAppComponent(appComponent)
                .provideView(this)
                .build()
                .inject(this);
    }

    @Override
    public UIHeader onCreateHeader(RelativeLayout relativeLayout) {
        return new UIHeader.Builder(this, relativeLayout)
                .leftBackWhite()
                .title(UIHeaderWidget.ViewType.TEXT_VIEW, getString(R.string.pay_order))
                .build();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_pay_order, null);
    }

    @Override
    public void initView() {
        super.initView();
        // The end of the countdown is only forwarded to the presenter; this view changes no state
        // on its own.
        payStateView.setLisener(new PayStateView.CallBack() {
            @Override
            public void timeOut() {
                mPresenter.onTimeout();
            }
        });
    }

    @OnClick({R.id.pcv_weixin, R.id.pcv_alipay, R.id.bt_pay, R.id.bt_order_detail, R.id.bt_notify_wx})
    public void onClick(View v) {
        // Channel views only move the PayView selection. Payment starts only from bt_pay, which
        // reads the selection at that moment through getPayChannel.
        switch (v.getId()) {
            case R.id.pcv_weixin:
                payView.setCheck(PayView.CHANNEL.WX);
                break;
            case R.id.pcv_alipay:
                payView.setCheck(PayView.CHANNEL.ALIPAY);
                break;
            case R.id.bt_pay:
                mPresenter.toPay(getPayChannel());
                break;
            case R.id.bt_order_detail:
                mPresenter.toOrderDetail();
                break;
            case R.id.bt_notify_wx:
                // When the share info is null, nothing is shared and the tap does nothing.
                ShareInfo shareInfo = mPresenter.getVirtualGoodsShareInfo();
                if (shareInfo != null) {
                    ShareHelper.newInstanceInActivity(this).shareWx(this, shareInfo.getTitle(),
                            shareInfo.getContent(), shareInfo.getImgUrl(), shareInfo.getLinkUrl());
                }
                break;
        }
    }

    @Override
    public PayView.CHANNEL getPayChannel() {
        return payView.getCurrentChannel();
    }

    @Override
    public void setInitView(Order order) {
        llPay.setVisibility(View.VISIBLE);
        llPayResult.setVisibility(View.GONE);
        priceView.setText(order.getAmount());
        tvOrderId.setText(order.getId());
        // release runs before setData here, as it does on a result and in onDestroy, so each new
        // countdown starts on a released view.
        payStateView.release();
        payStateView.setData(order.getPayState(), order.getPayRestTimeAsLong());
    }

    /**
     * 1 待支付, 2 支付中, 3 超时
     */
    @Override
    public void payStateUI(int state) {
        // A state other than the three constants leaves the button as it is.
        switch (state) {
            case OrderContract.PayOrderPresenter.PAY_UI_STATE_PRE:
                btPay.setEnabled(true);
                btPay.setText(R.string.go_pay);
                break;
            case OrderContract.PayOrderPresenter.PAY_UI_STATE_PAYING:
                // Disabled while paying, so a second tap cannot start another payment.
                btPay.setEnabled(false);
                btPay.setText(R.string.paying);
                break;
            case OrderContract.PayOrderPresenter.PAY_UI_STATE_TIMEOUT:
                payStateView.showTimeout();
                btPay.setEnabled(false);
                btPay.setText(R.string.go_pay);
                break;
        }
    }

    @Override
    public void setPayResult(boolean isSuc, String msg, boolean fromPaid) {
        payStateView.release();
        llPay.setVisibility(View.GONE);
        llPayResult.setVisibility(View.VISIBLE);
        // On success msg follows the currency sign; for example msg "12.50" shows the success text
        // followed by " ¥12.50". On failure msg is not used.
        tvPayResult.setText(isSuc ? getString(R.string.pay_success) + " ¥" + msg : getString(R.string.pay_fail));
        // The share button appears only for a success where fromPaid is true.
        btNotifyWx.setVisibility(isSuc && fromPaid ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked for null because super.onDestroy runs first and the field may no longer be set.
        if (payStateView != null) {
            payStateView.release();
        }
    }
}
