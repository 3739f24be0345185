/*
 * A FrameLayout that lays one status panel, an icon above a message, over its content. The panel
 * is inflated once at construction and kept as the last child, so it is drawn above views added
 * later. Each setter shows the panel with its own image, text and optional click listener, and
 * setCancelShow hides it again. All setters write the same panel, so the last call decides what is
 * shown.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.lib.R;

public class PromptLayout extends FrameLayout {

    /**
     * Root of the inflated panel; click listeners go on it, so a tap anywhere on the panel runs
     * the callback.
     */
    private View loading;
    private ImageView mIvTipState;
    private TextView mTvTipMsg;
    private Context context;


    public PromptLayout(Context context) {
        this(context, null);
    }

    public PromptLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromptLayout(Context context, AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initView(Context context) {
        // Inflated with the parent but not attached, so its layout params suit this FrameLayout;
        // it is added next and starts hidden.
        loading = LayoutInflater.from(context).inflate(R.layout.prompt_layout,
                this, false);
        mIvTipState = (ImageView) loading.findViewById(R.id.iv_prompt_state);
        mTvTipMsg = (TextView) loading.findViewById(R.id.tv_prompt_msg);
        super.addView(loading);
        loading.setVisibility(GONE);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Any child except one with id jPromptView goes just before the current last child, which
        // keeps the panel last: from [panel], child A goes to index 0, giving [A, panel], then B
        // goes to index 1, giving [A, B, panel]. With no children yet the index is -1, which
        // appends.
        int realIndex = child.getId() != R.id.jPromptView ? getChildCount() - 1 : index;
        super.addView(child, realIndex, params);
    }

    public void setLoading(String msg) {
        // Drops a listener left by an error or empty state, so taps do nothing while loading.
        loading.setOnClickListener(null);
        loading.setVisibility(VISIBLE);
        mIvTipState.setVisibility(VISIBLE);
        mIvTipState.setImageResource(R.mipmap.status_loading);
        mTvTipMsg.setVisibility(VISIBLE);
        mTvTipMsg.setText(msg);
    }

    public void setNetworkError(String msg) {
        setNetworkError(msg, null);
    }

    public void setNetworkError(String msg, View.OnClickListener l) {
        loading.setVisibility(VISIBLE);
        loading.setOnClickListener(l);
        mIvTipState.setVisibility(VISIBLE);
        mIvTipState.clearAnimation();
        mIvTipState.setImageResource(R.mipmap.status_net_error);
        mTvTipMsg.setVisibility(VISIBLE);
        mTvTipMsg.setText(msg);
    }

    public void setEmptyData(String msg) {
        setEmptyData(msg, null);
    }

    public void setEmptyData(String msg, View.OnClickListener l) {
        loading.setOnClickListener(l);
        loading.setVisibility(VISIBLE);
        mIvTipState.setVisibility(VISIBLE);
        mIvTipState.clearAnimation();
        mIvTipState.setImageResource(R.mipmap.status_empty);
        mTvTipMsg.setVisibility(VISIBLE);
        mTvTipMsg.setText(msg);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        mIvTipState.setScaleType(scaleType);
    }

    public void setMessage(String msg, int resId, int dp) {
        setMessage(msg, resId, dp, null);
    }

    public void setMessage(String msg, int resId) {
        setMessage(msg, resId, null);
    }

    public void setMessage(String msg, int resId, View.OnClickListener l) {
        setMessage(msg, resId, -1, l);
    }

    public void setMessage(String msg, int resId, int dp, View.OnClickListener l) {
        loading.setOnClickListener(l);
        loading.setVisibility(VISIBLE);
        mIvTipState.setVisibility(VISIBLE);
        mIvTipState.clearAnimation();
        // Values of 0 or less, such as the -1 the shorter overloads pass, keep the icon's current
        // size. A positive value becomes both width and height as given, and it stays in place for
        // later states.
        if (dp > 0) {
            ViewGroup.LayoutParams layoutParams = mIvTipState.getLayoutParams();
            layoutParams.width = dp;
            layoutParams.height = dp;
            mIvTipState.setLayoutParams(layoutParams);
        }

        mIvTipState.setImageResource(resId);
        mTvTipMsg.setVisibility(VISIBLE);
        mTvTipMsg.setText(msg);
    }

    /**
     * Hides the panel and both its parts and drops the click listener, so the content below gets
     * taps again.
     */
    public void setCancelShow() {
        loading.setOnClickListener(null);
        loading.setVisibility(GONE);
        mIvTipState.clearAnimation();
        mIvTipState.setVisibility(GONE);
        mTvTipMsg.setVisibility(GONE);
    }

}
