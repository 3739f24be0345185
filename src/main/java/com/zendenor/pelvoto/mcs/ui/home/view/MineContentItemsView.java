/*
 * Shows a list of tappable entries and the app version, and forwards each tap to the single
 * CallBack given through setListener. A tap made before a callback is set is dropped, except that
 * the about entry still logs its statistic event first. The caller can show or hide the staff-buy
 * entry.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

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
import com.zendenor.pelvoto.mcs.kit.EventStatistic;
import com.zendenor.pelvoto.mcs.lib.util.SystemUtil;

/**
 * 描述: 个人中心底部item
 **/
public class MineContentItemsView extends LinearLayout {
    @BindView(R.id.tv_version_message)
    TextView tvVersionMessage;
    @BindView(R.id.ll_staff_buy_area)
    LinearLayout ll_staff_buy_area;
    private CallBack callBack;
    private Context context;

    public MineContentItemsView(Context context) {
        this(context, null);
    }

    public MineContentItemsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineContentItemsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_mine_content_items, this);
        ButterKnife.bind(this, view);
        // The version line is the current_version string followed directly by
        // SystemUtil.getAPPVersionName(), with no separator added here.
        tvVersionMessage.setText(context.getString(R.string.current_version)
                + SystemUtil.getAPPVersionName());
    }

    public void setListener(CallBack callBack) {
        this.callBack = callBack;
    }

    @OnClick(R.id.ll_milk_change)
    public void clickMilkChange() {
        if (callBack != null) {
            callBack.clickMilkChange();
        }
    }

    @OnClick(R.id.ll_mygift)
    public void clickMyGift() {
        if (callBack != null) {
            callBack.clickMyGift();
        }
    }

    /**
     * Forwards to CallBack.clickStaffBuyArea; the binding class calls this method by the name
     * clickStafBuyArea, so renaming it means changing both.
     */
    @OnClick(R.id.ll_staff_buy_area)
    public void clickStafBuyArea() {
        if (callBack != null) {
            callBack.clickStaffBuyArea();
        }
    }

    @OnClick(R.id.ll_addressManager)
    public void clickAddressManager() {
        if (callBack != null) {
            callBack.clickAddreeManager();
        }
    }

    @OnClick(R.id.ll_checkVersion)
    public void clickCheckVersion() {
        if (callBack != null) {
            callBack.clickCheckVersion();
        }
    }

    @OnClick(R.id.ll_about)
    public void clickAboutApp() {
        // The event is logged on every tap, before the null check, so it is counted even when no
        // callback is set.
        EventStatistic.onEvent(EventStatistic.Event.CLICK_ABOUT_APP);
        if (callBack != null) {
            callBack.clickAboutApp();
        }
    }

    /**
     * GONE removes the entry from the layout, so the entries below it move up rather than leaving
     * a gap.
     */
    public void setInnerStaffBuyAreaShow(boolean show) {
        ll_staff_buy_area.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * One method per entry; clickAddreeManager is the one called from the address manager entry.
     */
    public interface CallBack {
        void clickMilkChange();
        void clickMyGift();
        void clickStaffBuyArea();
        void clickAddreeManager();
        void clickCheckVersion();
        void clickAboutApp();
    }
}
