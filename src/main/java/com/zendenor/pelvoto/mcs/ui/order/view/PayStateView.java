/*
 * Shows a payment's state: while unpaid, a panel with an HH:MM:SS countdown; when paid or expired,
 * a single notice line. For an unpaid payment with more than a second left, setData starts a
 * CountDownTimer that ticks every second. On expiry, or if too little time remains, paid() swaps
 * to the notice and calls the listener's timeOut. showTimeout shows the same notice without
 * calling the listener. The timer is cancelled here only on expiry, a PAID state or showTimeout,
 * so in other cases the owner calls release().
 */
package com.zendenor.pelvoto.mcs.ui.order.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Order;

public class PayStateView extends LinearLayout {
    private Context context;
    @BindView(R.id.tv_remind_invalid)
    TextView tvInvalid;
    @BindView(R.id.ll_wait_pay)
    LinearLayout llWaitPay;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private CallBack callBack;
    private CountDownTimer countDownTimer;

    public PayStateView(Context context) {
        this(context, null);
    }

    public PayStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_pay_state, this);
        ButterKnife.bind(this, view);
    }

    /**
     * duration is the remaining time in milliseconds. A value of 1000 or less counts as expired,
     * and timeOut fires within this call. A null payState throws from the switch, and a value with
     * no case leaves the view as it is.
     */
    public void setData(Order.PayState payState, long duration) {
        switch (payState) {
            case UN_PAID:
                tvInvalid.setVisibility(GONE);
                llWaitPay.setVisibility(VISIBLE);
                if (duration > 1000) {
                    startTime(duration);
                } else {
                    paid();
                }
                break;
            case PAID:
                release();
                tvInvalid.setVisibility(VISIBLE);
                // The notice line is shared: this sets the paid text, while the expiry paths keep
                // whatever text it already holds.
                tvInvalid.setText(context.getString(R.string.paid));
                llWaitPay.setVisibility(GONE);
                break;
        }
    }

    private void startTime(long duration) {

        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Uses the same split as OrderStateView, with days dropped from the display, so
                // 3,723,000 ms shows 01:02:03.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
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
                // Hides the notice again on each tick, so the countdown panel wins even if the
                // notice was shown after the timer started.
                tvInvalid.setVisibility(GONE);
                llWaitPay.setVisibility(VISIBLE);
            }

            @Override
            public void onFinish() {
                release();
                paid();
            }
        }.start();
    }

    private void paid() {
        tvInvalid.setVisibility(VISIBLE);
        llWaitPay.setVisibility(GONE);
        if (callBack != null) {
            callBack.timeOut();
        }
    }

    /**
     * Stops the countdown like paid() does, but does not call timeOut.
     */
    public void showTimeout(){
        release();
        tvInvalid.setVisibility(VISIBLE);
        llWaitPay.setVisibility(GONE);
    }

    public void release() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void setLisener(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void timeOut();
    }

}
