/*
 * A bottom-bar item that keeps MainBottomItemView's construction but shows view_bottom_center in
 * place of the item layout.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.zendenor.pelvoto.mcs.R;

public class MainBottomCenterView extends MainBottomItemView {

    public MainBottomCenterView(Context context) {
        this(context, null);
    }

    public MainBottomCenterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomCenterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Removing the children first keeps the parent's item layout from sitting under the center
        // layout.
        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.view_bottom_center, this);
    }

    /**
     * Does nothing, so tab icons and names never reach the removed item views.
     */
    @Override
    public void setData(MainBottomLayout.BottomTab bottomTab) {

    }
}
