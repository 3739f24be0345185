/*
 * A tab built from one inflated TextView that shows a region name and switches between the
 * text_green and text_black colors; RegionSelectView drives it through setCheck and setData.
 */
package com.zendenor.pelvoto.mcs.ui.view.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

/**
 * 地区View
 */
public class RegionTabView extends LinearLayout {
    @BindView(R.id.tv_name)
    TextView tvName;

    private Context context;

    public RegionTabView(Context context) {
        this(context, null);
    }

    public RegionTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegionTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The view is inflated into this layout, so view_region_tab must contain tv_name for the
        // bind to succeed.
        View view = LayoutInflater.from(context).inflate(R.layout.view_region_tab, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Only the text color changes; the name set through setData stays as it is.
     */
    public void setCheck(boolean b) {
        if (b) {
            tvName.setTextColor(getResources().getColor(R.color.text_green));
        } else {
            tvName.setTextColor(getResources().getColor(R.color.text_black));
        }

    }

    public void setData(String name) {
        tvName.setText(name);
    }
}
