/*
 * Shows an order's state line and, while the order is unpaid, a payment panel with an HH:MM:SS
 * countdown and a pay button. For an unpaid order with more than a second left, setData starts a
 * CountDownTimer that ticks every second. On expiry, or when too little time is left, paid() swaps
 * to the cancelled text and calls the listener's timeOut. Pay-button clicks go to clickPay. The
 * timer is cancelled here only on expiry or a FINISHED state, so in other cases the owner calls
 * release().
 */
package com.zendenor.pelvoto.mcs.ui.order.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Order;

public class OrderStateView extends RelativeLayout {
    private Context context;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_pending_pay)
    LinearLayout llWaitPay;
    @BindView(R.id.tv_pending_time)
    TextView tvTime;
    private CallBack callBack;
    private CountDownTimer countDownTimer;

    public OrderStateView(Context context) {
        this(context, null);
    }

    public OrderStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_order_state, this);
        ButterKnife.bind(this, view);
        //注意：CountDownTimer要手动销毁！
    }

    /**
     * duration is the remaining time in milliseconds. A value of 1000 or less counts as expired,
     * so timeOut fires within this call.
     */
    public void setData(Order.PayState payState, Order.State state, long duration) {
        switch (state) {
            case UN_PAID:
                tvState.setVisibility(GONE);
                llWaitPay.setVisibility(VISIBLE);
                if (duration > 1000) {
                    startTime(duration);
                } else {
                    paid();
                }
                break;
            case FINISHED:
                // Stops any countdown, so a later tick or onFinish cannot overwrite the completed
                // text or fire timeOut.
                release();
                tvState.setVisibility(VISIBLE);
                tvState.setText(getResources().getString(R.string.pay_completed));
                llWaitPay.setVisibility(GONE);
                break;
            case CLOSED:
                tvState.setVisibility(VISIBLE);
                tvState.setText(getResources().getString(R.string.order_close));
                llWaitPay.setVisibility(GONE);
                break;
            case NONE:
                tvState.setVisibility(VISIBLE);
                tvState.setText(getResources().getString(R.string.none));
                llWaitPay.setVisibility(GONE);
                break;
            default:
        }
    }

    private void startTime(long duration) {
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //时间计算
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                // Days are split off but never shown, so the hours stay below 24. For example,
                // 3,723,000 ms gives 0 d, 1 h, 2 min, 3 s and shows 01:02:03, while 90,000,000 ms
                // (1 d 1 h) shows 01:00:00. Seconds are truncated, so 59,999 ms shows 00:00:59.
                long hour = (millisUntilFinished - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                long minute = (millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
                long second = (millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
                String strHour ;
                String strMinute ;
                String strSecond ;
                if (hour < 10) {
                    strHour = "0" + hour;
                } else {
                    strHour = String.valueOf(hour);
                }
                if (minute < 10) {
                    strMinute = "0" + minute;
                } else {
                    strMinute = String.valueOf(minute);
                }
                if (second < 10) {
                    strSecond = "0" + second;
                } else {
                    strSecond = String.valueOf(second);
                }
                tvTime.setText(strHour + ":" + strMinute + ":" + strSecond);
                llWaitPay.setVisibility(VISIBLE);
            }

            @Override
            public void onFinish() {
                // release() first drops the finished timer, so the field no longer refers to it.
                release();
                paid();
            }
        }.start();
    }

    public void release() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Runs both on expiry and when setData gets too little time. It hides the panel and shows the
     * cancelled text.
     */
    private void paid() {
        tvState.setVisibility(VISIBLE);
        tvState.setText(getContext().getString(R.string.order_cancel));
        llWaitPay.setVisibility(GONE);
        if (callBack != null) {
            callBack.timeOut();
        }
    }

    public void setLisener(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The generated binding attaches this to the pay button. Clicks are dropped while no listener
     * is set.
     */
    @OnClick(R.id.grb_pay)
    public void onClick() {
        if (callBack != null) {
            callBack.clickPay();
        }
    }

    /**
     * clickPay comes from the pay button. timeOut comes from the countdown ending or from an
     * unpaid order given too little time.
     */
    public interface CallBack {
        void clickPay();

        void timeOut();
    }
}
