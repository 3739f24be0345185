/*
 * Hosts the injected tab fragments (home, find, M_CARD, shopping cart, mine) in one container and
 * switches between them from a bottom bar. The presenter supplies the tab list through
 * setBottomTabs, which attaches every fragment hidden and shows the initial tab. After that,
 * changeFragment hides the current fragment, shows the chosen one and reconfigures the shared
 * header for that tab. mCurTabIndex ties the bottom bar, mFragmentlist and the header together,
 * and every tab lookup goes through the bottom layout's index/type mapping. A back press goes
 * first to the shopping cart, then to the presenter, and ends in a double-press exit.
 */
package com.zendenor.pelvoto.mcs.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.kit.EventStatistic;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.home.FindFragment;
import com.zendenor.pelvoto.mcs.ui.home.HomepageFragment;
import com.zendenor.pelvoto.mcs.ui.home.MCardFragment;
import com.zendenor.pelvoto.mcs.ui.home.MinePageFragment;
import com.zendenor.pelvoto.mcs.ui.home.ShoppingCartFragment;
import com.zendenor.pelvoto.mcs.ui.home.di.component.DaggerMainComponent;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.view.FindView;
import com.zendenor.pelvoto.mcs.ui.home.view.MainBottomLayout;
import com.zendenor.pelvoto.mcs.ui.home.view.MainBottomLayout.BottomTab;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.zendenor.pelvoto.mcs.ui.view.WhiteRoundButton;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 主Activity
 **/

@Route(path = "/ui/home/MainActivity")
public class MainActivity extends ContentActivity<HomeContract.MainPresenter> implements HomeContract.MainView, MainBottomLayout.BottomTabCallback {

    /**
     * Supplied by Dagger through setupActivityComponent. initFragments attaches each one to
     * rl_fragment, and after that it is only hidden or shown.
     */
    @Inject
    FindFragment        mFindFragment;
    @Inject
    HomepageFragment    mHomepageFragment;
    @Inject
    MCardFragment       mMCardFragment;
    @Inject
    ShoppingCartFragment mShoppingCartFragment;
    @Inject
    MinePageFragment    mMineFragment;
    @BindView(R.id.rl_fragment)
    RelativeLayout      rlFragment;
    @BindView(R.id.layout_bottom)
    MainBottomLayout    layout_bottom;
    /**
     * A stand-alone find button that also triggers onClickFind; changeFragment keeps its selected
     * state matching whether FIND is the current tab.
     */
    @BindView(R.id.findView)
    FindView            findView;
    /**
     * Fragments in tab order, so a tab index from the bottom layout also indexes this list.
     */
    private   List<Fragment> mFragmentlist;
    /**
     * Index of the visible tab; initFragments sets it to the initial tab.
     */
    private   int            mCurTabIndex;
    /**
     * Time of the last back press that showed the exit toast; 0 means the next press only warns.
     */
    private   long           exitTime;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerMainComponent
            .builder()
            .appComponent(appComponent)
            .provideView(this)
            .build().inject(this);
    }

    @Override
    public UIHeader onCreateHeader(RelativeLayout container) {
        //编辑
        WhiteRoundButton tv_edit = new WhiteRoundButton(this);
        // The width is about 2.67 times the 23dp height; a 69 px height gives (int)(69*2.666666) =
        // 183 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (ScreenUtil.dp2px(23) * 2.666666f), ScreenUtil.dp2px(23));
        params.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.glo_layout_padding_double), 0);
        tv_edit.setLayoutParams(params);
        tv_edit.setText(getString(R.string.edit));
        // The title starts empty; changeFragment sets the real title for each tab.
        return new UIHeader.Builder(this, container)
            .normalTitle("")
            .right1(UIHeaderWidget.ViewType.CUSTOM, tv_edit)
            .build();
    }

    @Override
    public boolean onHeaderEvent(UIHeader.Event headerEvent, UIHeaderWidget.Name widgetName, UIHeaderWidget.ViewType widgetType, View widgetView, String extra) {
        // A click on the right button only acts while the shopping cart tab is current: it is
        // forwarded to the cart's onClickEdit and consumed. Other tabs, or no tab, fall through to
        // the base handler.
        if (widgetName == UIHeaderWidget.Name.HW_RIGHT1 && headerEvent == UIHeader.Event.CLICK) {
            BottomTab.TabType tabType = getTabTypeByIndex(mCurTabIndex);
            if (tabType == null) return super.onHeaderEvent(headerEvent, widgetName, widgetType, widgetView, extra);
            switch (tabType) {
                case SHOPPING_CART:
                    mShoppingCartFragment.onClickEdit();
                    return true;
                default:
                    break;
            }
        }
        return super.onHeaderEvent(headerEvent, widgetName, widgetType, widgetView, extra);
    }


    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.b_activity_main, null);
    }

    /**
     * Runs after super.initView() so that mUIHeader exists. It gives the right header widget the
     * title text size and a single layout padding as its right margin.
     */
    @Override
    public void initView() {
        super.initView();
        //修改编辑样式
        UIHeaderWidget widget_edit = mUIHeader.getView(UIHeaderWidget.Name.HW_RIGHT1);
        TextView tv_edit = widget_edit.getTv_text();
        tv_edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.glo_title_size));
        int padding = getResources().getDimensionPixelSize(R.dimen.glo_layout_padding);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) widget_edit.getLayoutParams();
        params.setMargins(0, 0, padding, 0);
    }

    /**
     * Order matters: the tabs must be installed before initFragments looks up indices. The final
     * changeFragment call finds mCurTabIndex already equal to the initial tab, so it only sets the
     * title, header and statistics, without another transaction. The list must hold at least three
     * tabs, because index 2 feeds findView.
     */
    @Override
    public void setBottomTabs(List<BottomTab> tabs) {
        layout_bottom.setCallback(this);
        layout_bottom.setTabList(tabs);
        findView.setData(tabs.get(2));
        initFragments(tabs);
        changeFragment(mCurTabIndex);
    }

    @Override
    public void setBottomTabLabel(BottomTab.TabType type, String label) {
        // Nothing happens when the layout has no tab at that type's index.
        BottomTab bottomTab = layout_bottom.getTabByIndex(getTabIndexByType(type));
        if (bottomTab != null) {
            bottomTab.setLabelText(label);
        }
    }

    @Override
    public int getCurTabIndex() {
        return mCurTabIndex;
    }

    @Override
    public void onClickBottomTab(BottomTab bottomTab, View view) {
        changeFragment(getTabIndexByType(bottomTab.getTabType()));
    }

    @Override
    public void changeFragment(int selIndex) {
        // The presenter can veto a switch, and an index with no tab is ignored too.
        if (!mPresenter.checkOnFragmentChange(selIndex)) {
            return;
        }
        BottomTab.TabType selType = getTabTypeByIndex(selIndex);
        if (selType == null) {
            return;
        }
        // Any accepted switch, even reselecting the current tab, restarts the double-back exit
        // countdown.
        exitTime = 0;
        // Reselecting the current tab skips the transaction but still refreshes the header below.
        if (mCurTabIndex != selIndex) {
            if (selType == BottomTab.TabType.FIND) {
                findView.setItemSelected(true);
            } else {
                findView.setItemSelected(false);
            }
            // The new tab is selected before the old one is cleared, and the old type is read from
            // mCurTabIndex while it still holds the previous index.
            layout_bottom.setItemSelected(selType, true);
            layout_bottom.setItemSelected(getTabTypeByIndex(mCurTabIndex), false);
            // commitAllowingStateLoss lets the switch go through even after the state is saved, at
            // the cost of that switch not being restored.
            getSupportFragmentManager()
                .beginTransaction()
                .hide(mFragmentlist.get(mCurTabIndex))
                .show(mFragmentlist.get(selIndex))
                .commitAllowingStateLoss();
            mCurTabIndex = selIndex;
        }
        // Each tab sets its title, whether the header shows, whether the content sits below it and
        // whether the right button is visible, and it logs a statistics event.
        switch (getTabTypeByIndex(mCurTabIndex)) {
            case SHOPPING_CART:
                setTitleText(0, getString(R.string.shopping_cart));
                mUIHeader.setContainerVisible(true);
                setContainerBelowHeader(true);
                // The edit button shows only for a logged-in user whose cart allows the manage
                // button.
                if (mPresenter.getLoginState() && mShoppingCartFragment.canShowManageBtn()) {
                    mUIHeader.getView(UIHeaderWidget.Name.HW_RIGHT1).setVisibility(View.VISIBLE);
                } else {
                    mUIHeader.getView(UIHeaderWidget.Name.HW_RIGHT1).setVisibility(View.GONE);
                }
                EventStatistic.onEvent(EventStatistic.Event.CLICK_BOTTOM_BAR_SHOPPING_CARD);
                break;
            case HOME:
                setTitleText(0, getString(R.string.homepage));
                mUIHeader.setContainerVisible(false);
                setContainerBelowHeader(false);
                mUIHeader.getView(UIHeaderWidget.Name.HW_RIGHT1).setVisibility(View.GONE);
                EventStatistic.onEvent(EventStatistic.Event.CLICK_BOTTOM_BAR_HOMEPAGE);
                break;
            case M_CARD:
                setTitleText(0, getString(R.string.milk_card));
                mUIHeader.setContainerVisible(true);
                setContainerBelowHeader(true);
                //清除牛奶卡的小标签
                setBottomTabLabel(BottomTab.TabType.M_CARD, null);
                mUIHeader.getView(UIHeaderWidget.Name.HW_RIGHT1).setVisibility(View.GONE);
                EventStatistic.onEvent(EventStatistic.Event.CLICK_BOTTOM_BAR_M_CARD);
                break;
            case FIND:
                setTitleText(0, getString(R.string.find));
                mUIHeader.setContainerVisible(true);
                setContainerBelowHeader(true);
                mUIHeader.getView(UIHeaderWidget.Name.HW_RIGHT1).setVisibility(View.GONE);
                EventStatistic.onEvent(EventStatistic.Event.CLICK_BOTTOM_BAR_FIND);
                break;
            case MINE:
                setTitleText(0, getString(R.string.mine));
                mUIHeader.setContainerVisible(false);
                // Unlike HOME, the content stays laid out below the hidden header.
                setContainerBelowHeader(true);
                mUIHeader.getView(UIHeaderWidget.Name.HW_RIGHT1).setVisibility(View.GONE);
                EventStatistic.onEvent(EventStatistic.Event.CLICK_BOTTOM_BAR_MINE);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.findView)
    public void onClickFind() {
        changeFragment(getTabIndexByType(BottomTab.TabType.FIND));
    }

    /**
     * Attaches every tab fragment hidden in one transaction, then shows only the initial tab.
     * Fragments are appended in tab order, so list positions follow tab positions. A fragment that
     * is already attached is neither re-added nor appended.
     */
    private void initFragments(List<BottomTab> tabs) {
        mFragmentlist = new ArrayList<>();
        mCurTabIndex = 0;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BottomTab tab : tabs) {
            switch (tab.getTabType()) {
                case HOME:
                    if (!mHomepageFragment.isAdded()) {
                        transaction.add(R.id.rl_fragment, mHomepageFragment).hide(mHomepageFragment);
                        mFragmentlist.add(mHomepageFragment);
                    }
                    break;
                case FIND:
                    if (!mFindFragment.isAdded()) {
                        transaction.add(R.id.rl_fragment, mFindFragment).hide(mFindFragment);
                        mFragmentlist.add(mFindFragment);
                    }
                    break;
                case M_CARD:
                    if (!mMCardFragment.isAdded()) {
                        transaction.add(R.id.rl_fragment, mMCardFragment).hide(mMCardFragment);
                        mFragmentlist.add(mMCardFragment);
                    }
                    break;
                case SHOPPING_CART:
                    if (!mShoppingCartFragment.isAdded()) {
                        transaction.add(R.id.rl_fragment, mShoppingCartFragment).hide(mShoppingCartFragment);
                        mFragmentlist.add(mShoppingCartFragment);
                    }
                    break;
                case MINE:
                    if (!mMineFragment.isAdded()) {
                        transaction.add(R.id.rl_fragment, mMineFragment).hide(mMineFragment);
                        mFragmentlist.add(mMineFragment);
                    }
                    break;
                default:
                    break;
            }
        }
        //显示初始选中的页面
        BottomTab.TabType showType = layout_bottom.getInitialShowType();
        // The initial tab comes from the bottom layout and need not be index 0.
        mCurTabIndex = getTabIndexByType(showType);
        layout_bottom.setItemSelected(showType, true);
        // The show step shares the add transaction, so the initial page appears in the same commit
        // that attaches the others.
        transaction.show(mFragmentlist.get(mCurTabIndex)).commitAllowingStateLoss();
        setContainerBelowHeader(showType == BottomTab.TabType.HOME);
    }

    /**
     * Returns null when the bottom layout has no tab at that index.
     */
    private BottomTab.TabType getTabTypeByIndex(int index) {
        BottomTab tab = layout_bottom.getTabByIndex(index);
        return tab == null ? null : tab.getTabType();
    }

    private int getTabIndexByType(BottomTab.TabType type) {
        return layout_bottom.getTabIndexByType(type);
    }

    /**
     * The shopping cart's presenter gets the first chance to consume the press, then this
     * activity's presenter. The double-press rule applies only if neither consumes it.
     */
    @Override
    public void onBackPressed() {
        BottomTab.TabType curType = getTabTypeByIndex(mCurTabIndex);
        if (curType != null) {
            switch (curType) {
                case SHOPPING_CART:
                    if (mShoppingCartFragment.getPresenter() != null && mShoppingCartFragment.getPresenter().handleClickBack(null)) {
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
        if (mPresenter.handleClickBack(null)) {
            return;
        }
        // Example: a first press at 10000 ms with exitTime 0 shows the toast and stores 10000. A
        // second press at 11500 ms is 1500 ms later, within 2000 ms, so it falls to the default
        // back handling.
        if ((System.currentTimeMillis() - exitTime) > 2000L) {
            showToast(R.string.double_click_to_exit);
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only changes the right button while the current index equals
     * HomeContract.SHOPPING_CART_INDEX; a call made before the header exists is ignored.
     */
    public void showShoppingCartManageBtn(boolean show) {
        if (mUIHeader == null) {
            return;
        }
        if (getCurTabIndex() == HomeContract.SHOPPING_CART_INDEX) {
            mUIHeader.getView(UIHeaderWidget.Name.HW_RIGHT1).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets the right button's text to the complete string while the cart is in edit mode and to
     * the edit string otherwise, but only when its custom view is a TextView.
     */
    public void setShoppingCartManageBtn() {
        if (mUIHeader == null || mShoppingCartFragment == null) {
            return;
        }
        //重新显示内容
        if (mUIHeader.getView(UIHeaderWidget.Name.HW_RIGHT1).getCustomView() instanceof TextView) {
            ((TextView) mUIHeader.getView(UIHeaderWidget.Name.HW_RIGHT1).getCustomView()).setText(getString(mShoppingCartFragment.isEditMode() ? R.string.complete : R.string.edit));
        }
    }

    /**
     * 获得焦点后显示适配布局
     * * hasFocus 有焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // This runs again on every focus change, because the bottom bar's measured height is known
        // only after layout.
        super.onWindowFocusChanged(hasFocus);
        //fragment底部margin为底部栏高度的5分之一
        int h = layout_bottom.getMeasuredHeight();
        //修改下面布局距离底部的margin
        RelativeLayout.LayoutParams fragmentParams = (RelativeLayout.LayoutParams) rlFragment.getLayoutParams();
        // The margin is a fifth of the bar height: a 150 px bar gives the content a 30 px bottom
        // margin, and the find button gets 30 px plus 5dp.
        fragmentParams.setMargins(0, 0, 0, h / 5);
        rlFragment.setLayoutParams(fragmentParams);
        //修改发现距离底部的margin
        RelativeLayout.LayoutParams findParams = (RelativeLayout.LayoutParams) findView.getLayoutParams();
        findParams.setMargins(0, 0, 0, h / 5 + ScreenUtil.dp2px(5));
        findView.setLayoutParams(findParams);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean useThirdSocialPlatform() {
        return true;
    }
}
