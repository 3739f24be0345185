/*
 * Holds the personal center's order-state block and item list, both inflated from one layout and
 * bound by id. Callers reach each block through its getter to set its callback, and
 * setInnerStaffBuyAreaShow passes straight through to the item list.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

/**
 * 描述: 个人中心
 **/
public class MineContentView extends RelativeLayout {
    @BindView(R.id.mcosv)
    MineContentOrderStateView mineContentOrderStateView;
    @BindView(R.id.mviv)
    MineContentItemsView mineContentItemsView;
    private Context context;

    public MineContentView(Context context) {
        this(context, null);
    }

    public MineContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate
                (R.layout.view_mine_content, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Callers set the order-entry callback on the returned view, since this class takes no
     * callback itself.
     */
    public MineContentOrderStateView getMineContentOrderStateView() {
        return mineContentOrderStateView;
    }

    public MineContentItemsView getMineContentItemsView() {
        return mineContentItemsView;
    }

    public void setInnerStaffBuyAreaShow(boolean show) {
        mineContentItemsView.setInnerStaffBuyAreaShow(show);
    }

}
