/*
 * Offers two payment channels as a pair of PayChannelView rows and keeps exactly one of them
 * checked. The constructor selects WX before filling in each row's icon and texts, so
 * getCurrentChannel never returns null once construction ends. setCheck then moves the check mark
 * and records the choice.
 */
package com.zendenor.pelvoto.mcs.ui.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

public class PayView extends LinearLayout {
    private Context context;
    @BindView(R.id.pcv_weixin)
    PayChannelView pcvWx;
    @BindView(R.id.pcv_alipay)
    PayChannelView pcvAlipay;

    private CHANNEL currentChannel;

    public PayView(Context context) {
        this(context, null);
    }

    public PayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_pay, this);
        ButterKnife.bind(this, view);

        setCheck(CHANNEL.WX);
        pcvWx.setData(R.mipmap.ic_pay_wepay, context.getString(R.string.wx_pay), context.getString(R.string.wx_pay_dec));
        pcvAlipay.setData(R.mipmap.ic_pay_alipay, context.getString(R.string.alipay), context.getString(R.string.alipay_dec));
    }

    /**
     * Unchecks the other row and checks the chosen one. A null channel throws NullPointerException
     * from the switch and leaves the selection unchanged.
     */
    public void setCheck(CHANNEL channel) {
        switch (channel) {
            case WX:
                currentChannel = CHANNEL.WX;
                pcvAlipay.setCheck(false);
                pcvWx.setCheck(true);
                break;
            case ALIPAY:
                currentChannel = CHANNEL.ALIPAY;
                pcvWx.setCheck(false);
                pcvAlipay.setCheck(true);
                break;
        }
    }

    /**
     * The value changes only through setCheck. The rows report no clicks themselves, so the owner
     * must call setCheck when the user picks one.
     */
    public CHANNEL getCurrentChannel() {
        return currentChannel;
    }

    public enum CHANNEL {
        WX, ALIPAY
    }
}
