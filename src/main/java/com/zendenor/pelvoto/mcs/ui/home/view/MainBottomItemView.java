/*
 * One bottom-bar item, built from view_main_bottom_item with an icon, a text and a label. A
 * gravity value from the MainBottomItemView styleable attributes places the inner ll_position
 * block. setData fills the icon through AppUtil.setSelector and the text from a BottomTab. The
 * label is left to callers through getTv_label.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.util.AppUtil;

public class MainBottomItemView extends RelativeLayout {

    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_label)
    TextView tv_label;

    public MainBottomItemView(Context context) {
        this(context, null);
    }

    public MainBottomItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_main_bottom_item, this, true);
        ButterKnife.bind(this, this);

        // Without XML attributes, as when built from code, the position defaults to 0, which
        // centers the block. The TypedArray is recycled once the value has been read.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainBottomItemView);
            setGravityPosition(typedArray.getInt(0, 0));
            typedArray.recycle();
        } else {
            setGravityPosition(0);
        }
    }

    /**
     * Values 0, 1 and 2 map to center, start and end, the last two also centered vertically; any
     * other value leaves the layout params untouched. The cast requires ll_position's parent in
     * the layout to be a LinearLayout.
     */
    private void setGravityPosition(int gravity) {
        LinearLayout.LayoutParams params = null;
        if (gravity == 0) {
            params = (LinearLayout.LayoutParams) llPosition.getLayoutParams();
            params.gravity = Gravity.CENTER;
        } else if (gravity == 1) {
            params = (LinearLayout.LayoutParams) llPosition.getLayoutParams();
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        } else if (gravity == 2) {
            params = (LinearLayout.LayoutParams) llPosition.getLayoutParams();
            params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        }
        if (params != null) {
            // Setting the params again makes the view take the new gravity on the next layout
            // pass.
            llPosition.setLayoutParams(params);
        }
    }


    public void setData(MainBottomLayout.BottomTab bottomTab) {

        AppUtil.setSelector(getContext(), iv_icon, bottomTab.getNormalRid(), bottomTab.getFocusRid());
        tv_text.setText(bottomTab.getDisplayName());
    }

    public ImageView getIv_icon() {
        return iv_icon;
    }

    public TextView getTv_text() {
        return tv_text;
    }

    public TextView getTv_label() {
        return tv_label;
    }
}
