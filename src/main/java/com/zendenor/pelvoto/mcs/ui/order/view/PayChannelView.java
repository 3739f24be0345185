/*
 * One row for a payment method, with an icon, a name, a description and a check indicator. The
 * constructor inflates and binds the row. setData fills in the first three, and setCheck toggles
 * the indicator. Keeping only one row checked is left to the view that contains the rows.
 */
package com.zendenor.pelvoto.mcs.ui.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

public class PayChannelView extends LinearLayout {
    private Context context;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_des)
    TextView tvPayDes;
    @BindView(R.id.iv)
    ImageView imageView;

    public PayChannelView(Context context) {
        this(context, null);
    }

    public PayChannelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_pay_channel, this);
        ButterKnife.bind(this, view);
    }

    public void setData(int imgRes, String payType, String payDes) {
        ivIcon.setImageResource(imgRes);
        tvPayType.setText(payType);
        tvPayDes.setText(payDes);
    }

    /**
     * Changes only the indicator's selected state, which its drawable can reflect. The row fires
     * no event of its own.
     */
    public void setCheck(boolean isCheck) {
        imageView.setSelected(isCheck);
    }

}
