/*
 * Shows one tab's icon and name from a MainBottomLayout.BottomTab, with the icon set up through
 * AppUtil.setSelector from the tab's normal and focus drawables, and lets callers toggle the
 * icon's selected state.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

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
import com.zendenor.pelvoto.mcs.util.AppUtil;

public class FindView extends LinearLayout {

    @BindView(R.id.iv_find)
    ImageView imageView;
    @BindView(R.id.tv_name)
    TextView tvName;
    private Context context;

    public FindView(Context context) {
        this(context, null);
    }

    public FindView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FindView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with a root and no attach flag attaches the layout to this view and returns
        // this view, so binding against it finds the child views.
        View view = LayoutInflater.from(context).inflate(R.layout.view_find, this);
        ButterKnife.bind(this, view);
    }

    public void setData(MainBottomLayout.BottomTab bottomTab) {
        AppUtil.setSelector(context, imageView, bottomTab.getNormalRid(), bottomTab.getFocusRid());
        tvName.setText(bottomTab.getDisplayName());
    }

    public void setItemSelected(boolean selected) {
        // Only the icon's selected state changes; the name text is left as it is.
        imageView.setSelected(selected);
    }
}
