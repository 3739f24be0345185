/*
 * Shows a small order-status badge: setState picks an icon, a text and a rounded background for
 * the order state, or hides the whole view for any state without a case. The layout is inflated
 * into this view and its three children are bound once in the constructor, so setState can be
 * called again and again to restyle the same badge. For inner-staff orders a bracketed suffix is
 * added to the state text.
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
import com.zendenor.pelvoto.mcs.lib.bean.Order;

public class OrderLableView extends LinearLayout {
    private Context context;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    public OrderLableView(Context context) {
        this(context, null);
    }

    public OrderLableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderLableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view=LayoutInflater.from(context).inflate(R.layout.view_order_lable, this);
        ButterKnife.bind(this, view);

    }

    /**
     * A null state throws NullPointerException from the enum switch. Each case rewrites the text
     * before the suffix is appended, so calling again with the same arguments gives one suffix,
     * not two.
     */
    public void setState(Order.State state, Order.DataType type) {
        switch (state) {
            case UN_PAID:
                ivIcon.setImageResource(R.mipmap.ic_rmb_small_white);
                tvContent.setText(getResources().getString(R.string.wait_pay));
                llMain.setBackground(getResources().getDrawable(R.drawable.shape_red_symmetry_corner));
                break;
            case FINISHED:
                ivIcon.setImageResource(R.mipmap.ic_finish_small);
                tvContent.setText(getResources().getString(R.string.completed));
                llMain.setBackground(getResources().getDrawable(R.drawable.shape_green_symmetry_corner));
                break;
            case CLOSED:
                //取消和关闭都处理成这样
                ivIcon.setImageResource(R.mipmap.ic_finish_small);
                tvContent.setText(getResources().getString(R.string.canceled));
                llMain.setBackground(getResources().getDrawable(R.drawable.shape_gray_deep_symmetry_corner_orderlable));
                break;
            // Hides the label; a later matching state makes it visible again after the switch.
            default:
                setVisibility(GONE);
                return;
        }
        // Only the three handled states reach this line. It is needed because an earlier call may
        // have set the badge to GONE.
        setVisibility(VISIBLE);
        if (type != null && type == Order.DataType.INNER_STAFF) {
            tvContent.setText(tvContent.getText().toString()+ getResources().getString(R.string.inner_staff_order_brackets));
        }
    }
}
