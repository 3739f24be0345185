/*
 * Shows a pending order, lets the user pay with Alipay or WeChat Pay and counts down to the
 * order's expiry. onCreate asks OrderService for the order, with an OrderCallback bound to the
 * presenter. The pay button starts a payment. payWithAlipay posts the SDK result to
 * payResultHandler. That handler either reports a cancel or a duplicate request, or asks the
 * server to check the payment. A code-2 MessageEvent then either just closes the paying dialog or
 * leaves the page with result 1.
 */
package com.zendenor.pelvoto.mcs.pay;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.activity.OrderApi;
import app.activity.OrderService;
import app.dialog.DateUtils;
import app.dialog.DialogHelper;
import app.net.CommonUtils;
import app.order.model.MessageEvent;
import app.order.model.OrderDetail;
import app.pay.contract.OrderPresenter;
import app.pay.contract.PayOrderView;
import app.pay.presenter.OrderCallback;
import app.pay.presenter.PayOrderPresenter;
import app.pay.presenter.PayResultCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Map;
import java.util.Timer;

@Route(path = "/pay/order")
public class PayOrderActivity extends BaseActivity implements PayOrderView {
    @Autowired(name = "id")
    public String orderId;

    @Autowired(name = "flag")
    public boolean openDetail;

    @BindView(R.id.ali_cb)
    public AppCompatCheckBox aliCb;

    @BindView(R.id.pay_btn)
    public Button payBtn;

    @BindView(R.id.order_time_tv)
    public TextView orderTimeTv;

    @BindView(R.id.order_sum_tv)
    public TextView orderSumTv;

    @BindView(R.id.order_num_tv)
    public TextView orderNumTv;

    @BindView(R.id.wx_cb)
    public AppCompatCheckBox wxCb;

    public AlertDialog loadingDialog;
    public OrderPresenter presenter;

    public IWXAPI wxApi;

    /**
     * Lowered by one for each message countdownHandler handles.
     */
    public long remainingSeconds;
    public Timer countdownTimer;
    public OrderDetail orderInfo;

    @SuppressLint("HandlerLeak")
    public Handler payResultHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    Map<String, String> rawResult = (Map<String, String>) msg.obj;
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知
                     */
                    String resultStatus = null;
                    String resultInfo = null;//同步返回需要验证的信息
                    String memo = null;
                    if (rawResult != null) {
                        // Only three keys are picked out, and of these only resultStatus decides
                        // what follows.
                        for (String key : rawResult.keySet()) {
                            if (TextUtils.equals(key, "resultStatus")) {
                                resultStatus = rawResult.get(key);
                            } else if (TextUtils.equals(key, "result")) {
                                resultInfo = rawResult.get(key);
                            } else if (TextUtils.equals(key, "memo")) {
                                memo = rawResult.get(key);
                            }
                        }
                    }
                    // For example, "6001" maps to state 1, which shows the "取消支付" toast and closes
                    // the dialog. "9000" maps to state 3 and falls into the server check. An
                    // unlisted status keeps -1 and is also checked with the server.
                    int checkState = -1;
                    String info = "";
                    switch (resultStatus) {
                        case "9000":
                            checkState = 3;
                            break;
                        case "8000":
                            checkState = 2;
                            break;
                        case "6001":
                            checkState = 1;
                            info = "取消支付";
                            break;
                        case "6002":
                            checkState = 5;
                            break;
                        case "4000":
                            checkState = 4;
                            break;
                        case "5000":
                            checkState = 0;
                            info = "请勿重复请求";
                            break;
                        case "6004":
                            checkState = 6;
                            break;
                        default:
                            break;
                    }
                    switch (checkState) {
                        case 0:
                            CommonUtils.showToast(PayOrderActivity.this, info);
                            dismissDialog();
                            break;
                        case 1:
                            CommonUtils.showToast(PayOrderActivity.this, info);
                            dismissDialog();
                            break;
                        default:
                            // Without a loaded orderInfo there is no id to check, so a "校验失败"
                            // toast is shown instead. The result of checkPayResult goes back
                            // through PayResultCallback to the presenter.
                            if (orderInfo != null) {
                                PayOrderPresenter orderPresenter = (PayOrderPresenter) presenter;
                                ((OrderApi) orderPresenter.model).checkPayResult(1, 2, orderInfo.getId(),
                                        new PayResultCallback(orderPresenter));
                            } else {
                                CommonUtils.showToast(PayOrderActivity.this, "校验失败");
                            }
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public Handler countdownHandler = new Handler(msg -> {
        // Post-decrement: seconds holds the value from before the step. With remainingSeconds = 2,
        // the first message shows 2, the second shows 1, and the third sees 0 and ends the
        // countdown.
        long seconds = remainingSeconds--;
        if (seconds > 0) {
            orderTimeTv.setText(String.format("支付剩余时间：%s", DateUtils.formatSecondsAsClock(seconds)));
        } else {
            if (countdownTimer != null) {
                // The timer is nulled after cancel so neither this branch nor onDestroy cancels it
                // twice.
                countdownTimer.cancel();
                countdownTimer = null;
            }
            orderTimeTv.setText("支付超时，订单已失效");
            orderTimeTv.setTextColor(Color.parseColor("#D0021B"));
            payBtn.setText("支付已超时");
            payBtn.setEnabled(false);
        }
        return false;
    });

    @Override
    public String getTitleExtra() {
        return "支付订单";
    }

    @Override
    public void onInitConfig() {
        promptEnabled = true;
    }

    @Override
    public void handleBack() {
        // Opens the order detail page with type "2" and sets result 1 before handing back to the
        // base class.
        ARouter.getInstance().build("/my/order/detail")
                .withString("id", orderId)
                .withString("type", "2")
                .navigation();
        setResult(1);
        super.handleBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        // The presenter must exist before the order request, because OrderCallback is bound to it.
        presenter = new PayOrderPresenter(this);
        EventBus.getDefault().register(this);

        promptLayout.showLoading();
        PayOrderPresenter orderPresenter = (PayOrderPresenter) presenter;
        new OrderService().getOrderInfo(orderId, "2", new OrderCallback(orderPresenter));

        // Makes the two boxes act as a radio pair. Checking one unchecks the other. Unchecking the
        // last checked box checks it again, so once either box is checked, one always stays
        // checked. The nested setChecked(false) does not loop, because the box that triggered it
        // is still checked.
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
            if (isChecked) {
                if (buttonView == aliCb) {
                    wxCb.setChecked(false);
                } else {
                    aliCb.setChecked(false);
                }
            } else {
                if (!aliCb.isChecked() && (!wxCb.isChecked())) {
                    buttonView.setChecked(true);
                }
            }
        };
        aliCb.setOnCheckedChangeListener(listener);
        wxCb.setOnCheckedChangeListener(listener);

        // Used by the pay button to test whether WeChat is installed before a WeChat payment.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
    }

    public final void showPayDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_order_paying, null);
        DialogHelper builder = DialogHelper.createWithTheme(activity, R.style.TransparentDialog);
        DialogHelper.builder.setView(view);
        // Kept so that dismissDialog, called on cancel, on a code-2 event or in onDestroy, can
        // close it.
        loadingDialog = builder.show();
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the timer so no countdown message reaches the views after destruction.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        dismissDialog();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void paySucceed(MessageEvent messageEvent) {
        // A true flag only closes the paying dialog. Otherwise the detail page is opened unless
        // openDetail is set, then result 1 is set and the activity finishes. Opening the detail
        // page relies on orderInfo having been loaded.
        if (messageEvent.getCode() == 2) {
            if (messageEvent.isFlag()) {
                dismissDialog();
            } else {
                if (!openDetail) {
                    ARouter.getInstance().build("/my/order/detail")
                            .withString("id", orderInfo.getId())
                            .withString("type", "2")
                            .navigation();
                }
                setResult(1);
                finish();
            }
        }
    }

    public void setupRetry() {
        // A tap on the error view calls createOrder with the same orderId and type "2".
        promptLayout.setLoadError(v -> {
            ((PayOrderPresenter) presenter).createOrder(orderId, "2");
        });
    }

    public void payWithAlipay(String payInfo) {
        PayTask alipay = new PayTask(activity);
        // payV2 blocks until the payment flow ends, so this method must run off the main thread;
        // the handler then applies the result on the UI thread.
        Map<String, String> result = alipay.payV2(payInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payResultHandler.sendMessage(msg);
    }
}
