/*
 * Shows a single tappable logistics label from view_express_bt and forwards each tap to a
 * registered Callback with no arguments. Construction inflates the layout into this view and binds
 * the label. setListener may be called at any time; taps before it are dropped.
 */
package com.zendenor.pelvoto.mcs.ui.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;

/**
 * 物流信息
 */
public class ExpressInfoView extends LinearLayout {
    @BindView(R.id.tv_state)
    TextView tv_state;
    private Context context;
    private Callback callback;

    public ExpressInfoView(Context context) {
        this(context, null);
    }

    public ExpressInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_express_bt, this, true);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.tv_state)
    public void onClick() {
        // Taps with no listener set, or after setListener(null), do nothing.
        if (callback != null) {
            callback.clickState();
        }
    }

    public interface Callback {
        void clickState();
    }

    public void setListener(Callback callback) {
        this.callback = callback;
    }
}
