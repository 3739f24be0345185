/*
 * A fixed-height scrolling box that shows one block of agreement text and keeps a linked confirm
 * button disabled until the reader scrolls to the end. setText replaces the single TextView held
 * in an inner vertical LinearLayout. onScrollChanged recomputes the at-bottom flag on each scroll.
 * setDialogPosiBtn must be called to give that flag a button to control, and isAtBottom returns
 * the last computed value.
 */
package com.zendenor.pelvoto.mcs.ui.view.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;

public class UserAgreementDialogView extends ScrollView {
    private Button mDialogPosiBtn;
    private LinearLayout mLinearLayout;
    private boolean mAtBottomFlag = false;

    public UserAgreementDialogView(Context context) {
        this(context, null);
    }

    public UserAgreementDialogView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAgreementDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The height is fixed at 260dp converted to pixels, so longer text scrolls.
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(260.0F)));
        mLinearLayout = new LinearLayout(context);
        // A ScrollView takes only one direct child, so all text goes into this LinearLayout.
        addView(mLinearLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setVerticalScrollBarEnabled(true);
    }

    public void setText(String text) {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.glo_content_size));
        textView.setTextColor(getResources().getColor(R.color.text_gray));
        textView.setGravity(Gravity.START);
        textView.setLayoutParams(params);
        // Earlier text is removed, so each call shows only the newest string.
        mLinearLayout.removeAllViews();
        mLinearLayout.addView(textView);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mDialogPosiBtn == null) {
            return;
        }
        // 滚动到底部（留6px容差）后才允许点击确认按钮
        mAtBottomFlag = getHeight() + t >= mLinearLayout.getBottom() - 6;
        mDialogPosiBtn.setEnabled(mAtBottomFlag);
    }

    public void setDialogPosiBtn(Button button) {
        mDialogPosiBtn = button;
        if (mDialogPosiBtn != null) {
            // The button starts disabled, and only a later scroll event can enable it.
            mDialogPosiBtn.setEnabled(false);
        }
    }

    public boolean isAtBottom() {
        return mAtBottomFlag;
    }
}
