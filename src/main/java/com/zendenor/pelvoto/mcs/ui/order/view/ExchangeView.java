/*
 * Shows one tappable status label for a gift card's exchange state and passes taps back to a
 * registered Callback. setState stores the state and picks the label text, hiding the whole view
 * for any state other than EXCHANGED or UN_EXCHANGED. A tap on the label reports the last stored
 * state. The label field is bound during construction, so setState can be called as soon as the
 * view exists.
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
import com.zendenor.pelvoto.mcs.lib.bean.Gift;

public class ExchangeView extends LinearLayout {
    @BindView(R.id.tv_state)
    TextView tv_state;
    private Context context;
    /**
     * Last value passed to setState, and null until then, so a tap before setState reports null.
     */
    private Gift.CardInfo.ExchangeState state;

    private Callback callback;

    public ExchangeView(Context context) {
        this(context,null);
    }

    public ExchangeView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ExchangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }

    private void initView() {
        View view= LayoutInflater.from(context).inflate(R.layout.view_exchange,this,true);
        ButterKnife.bind(this,view);
    }

    public void setState(Gift.CardInfo.ExchangeState state) {
        this.state=state;
        // Switching on a null state throws NullPointerException, so callers must pass a real
        // value.
        switch (state)
        {
            case EXCHANGED:
                this.setVisibility(VISIBLE);
                tv_state.setText(context.getString(R.string.lock_result));
                break;
            case UN_EXCHANGED:
                this.setVisibility(VISIBLE);
                tv_state.setText(context.getString(R.string.to_exchange));
                break;
            default:
                this.setVisibility(GONE);
                break;
        }
    }

    @OnClick(R.id.tv_state)
    public void onClick() {
        if (callback!=null)
        {
            callback.clickState(state);
        }
    }

    public interface Callback{
        void clickState(Gift.CardInfo.ExchangeState state);
    }

    public void setListener(Callback callback) {
        this.callback=callback;
    }
}
