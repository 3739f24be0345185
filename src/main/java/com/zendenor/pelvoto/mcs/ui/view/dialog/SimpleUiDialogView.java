/*
 * Lays out the dialog body from dialog_simple_ui: a title, content text, a container for one child
 * view, a scrollable body and a button row. Each setter makes its part visible before filling it,
 * and the button setters recompute the row's side padding from how many buttons are visible.
 * setLayoutParams gives the scroll body whatever height is left after the title, buttons, margins
 * and padding, so the fixed parts stay on screen.
 */
package com.zendenor.pelvoto.mcs.ui.view.dialog;

import android.content.Context;
import androidx.core.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

public class SimpleUiDialogView extends RelativeLayout {
    @BindView(R.id.ll_group)
    LinearLayout ll_group;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.rl_container)
    RelativeLayout rl_container;
    @BindView(R.id.ll_btn_group)
    LinearLayout ll_btn_group;
    @BindView(R.id.bt_negative)
    Button bt_negative;
    @BindView(R.id.bt_positive)
    Button bt_positive;
    @BindView(R.id.sv_body)
    NestedScrollView sv_body;

    public SimpleUiDialogView(Context context) {
        this(context, null);
    }

    public SimpleUiDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleUiDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.dialog_simple_ui, this, true);
        ButterKnife.bind(this, this);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Zero and negative heights, which include MATCH_PARENT and WRAP_CONTENT, are applied
        // unchanged without sizing the body.
        if (layoutParams == null || layoutParams.height <= 0) {
            super.setLayoutParams(layoutParams);
            return;
        }
        // These casts need the three views to sit directly in a LinearLayout in the inflated
        // layout.
        LinearLayout.LayoutParams bodyParams = (LinearLayout.LayoutParams) sv_body.getLayoutParams();
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) tv_title.getLayoutParams();
        LinearLayout.LayoutParams buttonGroupParams = (LinearLayout.LayoutParams) ll_btn_group.getLayoutParams();

        int height = 0;
        height += bodyParams.topMargin + bodyParams.bottomMargin;
        // Measured heights are zero until a measure pass has run, so the title and buttons only
        // count once the view has been measured.
        height += tv_title.getMeasuredHeight() + titleParams.topMargin + titleParams.bottomMargin;
        height += ll_btn_group.getMeasuredHeight() + buttonGroupParams.topMargin + buttonGroupParams.bottomMargin;
        height += ll_group.getPaddingTop() + ll_group.getPaddingBottom();

        // Example: given a height of 1000 and fixed parts summing to 260, the body gets 740. Given
        // 200, the body gets 0 instead of a negative height.
        if (layoutParams.height - height > 0) {
            bodyParams.height = layoutParams.height - height;
        } else {
            bodyParams.height = 0;
        }
        sv_body.setLayoutParams(bodyParams);
        super.setLayoutParams(layoutParams);
    }

    public void setTitle(String title) {
        tv_title.setVisibility(VISIBLE);
        tv_title.setText(title);
    }

    public void setContent(String content, int gravity) {
        tv_content.setVisibility(VISIBLE);
        tv_content.setText(content);
        setContentGravity(gravity);
    }

    public void setChildView(View childView) {
        // A view can have only one parent, so it is detached first to avoid an exception from
        // addView.
        if (childView.getParent() != null) {
            ((ViewGroup) childView.getParent()).removeView(childView);
        }
        // Params that are already RelativeLayout.LayoutParams are kept; anything else becomes
        // wrap_content centered horizontally.
        if (!(childView.getLayoutParams() instanceof LayoutParams)) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_HORIZONTAL);
            childView.setLayoutParams(params);
        }
        // Clears the container so it holds only the newest child.
        rl_container.removeAllViews();
        rl_container.addView(childView);
    }

    public void setPositiveBtn(String text) {
        ll_btn_group.setVisibility(VISIBLE);
        bt_positive.setVisibility(VISIBLE);
        bt_positive.setText(text);
        setBtnLayout();
    }

    public void setNegativeBtn(String text) {
        ll_btn_group.setVisibility(VISIBLE);
        bt_negative.setVisibility(VISIBLE);
        bt_negative.setText(text);
        setBtnLayout();
    }

    public void setContentGravity(int gravity) {
        if (tv_content != null) {
            tv_content.setGravity(gravity);
        }
    }

    private void setBtnLayout() {
        // Two visible buttons get the normal padding on each side; a single button gets the
        // sixfold padding dimension.
        if (bt_positive.getVisibility() == VISIBLE && bt_negative.getVisibility() == VISIBLE) {
            int padding = (int) getResources().getDimension(R.dimen.glo_layout_padding);
            ll_btn_group.setPadding(padding, 0, padding, 0);
        } else {
            int padding = (int) getResources().getDimension(R.dimen.glo_layout_padding_sixfold);
            ll_btn_group.setPadding(padding, 0, padding, 0);
        }
    }

    public Button getPositiveBtn() {
        // Returns null for a hidden button, so callers can tell which buttons were set.
        if (bt_positive == null || bt_positive.getVisibility() != VISIBLE) {
            return null;
        }
        return bt_positive;
    }

    public Button getNegativeBtn() {
        if (bt_negative == null || bt_negative.getVisibility() != VISIBLE) {
            return null;
        }
        return bt_negative;
    }

    public RelativeLayout getRl_container() {
        return rl_container;
    }
}
