/*
 * Runs the host screen that holds the bottom tabs. On creation it fills the tab bar from the
 * model, applies any tab index or route carried by the launch intent, starts an app update check
 * and registers with the WeChat SDK. New intents go through the same intent handling. Event-bus
 * messages either fetch promotion info, which on success opens a promotion dialog screen carrying
 * the Promotion, or move the user off the shopping cart tab back to the homepage. A switch to the
 * shopping cart tab goes ahead only when maybeLogin returns false.
 */
package com.zendenor.pelvoto.mcs.ui.home.presenter;

import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.bean.Promotion;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.GoodsData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BasePresenter;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.inject.Inject;

@ActivityScope
public class MainPresenter extends BasePresenter<HomeContract.MainView, HomeContract.Model> implements HomeContract.MainPresenter {
    @Inject
    public MainPresenter(HomeContract.MainView rootView, HomeContract.Model model) {
        super(rootView, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Tabs are set before processIntent, which may call changeFragment with a tab index.
        mRootView.setBottomTabs(mModel.createBottomTabList(mRootView.getBaseActivity()));
        // When processIntent returns false, the update check and the SDK registration are skipped.
        if (!processIntent(mRootView.getActivityIntent())) {
            return;//结束流程
        }
        mModel.checkAppUpdate();

        // Failures while creating or registering the WeChat API are printed and do not stop
        // creation.
        try {
            IWXAPI mWxApi = WXAPIFactory.createWXAPI(mRootView.getBaseActivity(), "YOUR_WX_APP_ID");
            mWxApi.registerApp("YOUR_WX_APP_ID");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleNewIntent(Intent intent) {
        super.handleNewIntent(intent);
        // The result is not used here, so a new intent never starts the update check.
        processIntent(intent);
    }


    /**
     * 处理intent,是否使用该intent处理流程
     *
     * @return 是否继续流程，false 不继续流程
     */
    private boolean processIntent(Intent intent) {
        // A missing extra gives -1, which lies outside the tab range, so the route extra is tried
        // next. An index accepted by ConditionUtil.inRange between HOMEPAGE_INDEX and MINE_INDEX
        // switches the tab, and the route is then not read.
        int targetIndex = intent.getIntExtra("key_show_index", -1);
        if (ConditionUtil.inRange(targetIndex, HomeContract.HOMEPAGE_INDEX, HomeContract.MINE_INDEX)) {
            mRootView.changeFragment(targetIndex);
            return true;
        }
        String router = intent.getStringExtra("key_route_path");
        // A route is followed only when the tab index was absent or out of range and the route
        // string is not empty. The received intent is passed along with it.
        if (!StringUtil.isEmpty(router)) {
            mRootView.routing(router, intent, false);
            return true;
        }
        return true;
    }

    @Override
    public void onEventBusReceive(Message msg) {
        if (!getCreatedFlag() || getDestroyFlag()) {
            return;
        }
        switch (msg.what) {
            case 2147483646:
                getPromotionInfo();
                break;
            case 2147483645:
                // Message 2147483645 only acts while the cart tab is showing, and on other tabs it
                // does nothing here.
                if (mRootView.getCurTabIndex() == HomeContract.SHOPPING_CART_INDEX) {
                    mRootView.changeFragment(HomeContract.HOMEPAGE_INDEX);
                }
                break;
        }
    }

    private void getPromotionInfo() {
        mModel.getPromotionInfo(this);
    }

    @Override
    public void onNetStart(ClientBizType bizType, Object... args) {
        if (getDestroyFlag()) {
            return;
        }
        switch (bizType) {
            case GET_PROMOTION_DIALOG:
                //不显示加载提示
                break;
            // Every other biz type gets the base class's start handling.
            default:
                super.onNetStart(bizType, args);
                break;
        }
    }

    @Override
    public void onNetSuccess(ClientBizType bizType, BaseClientData data) {
        if (getDestroyFlag()) {
            return;
        }
        // The base success handler is never called here, so only promotion replies have any
        // effect.
        switch (bizType) {
            case GET_PROMOTION_DIALOG:
                // The reply is cast to GoodsData, and a null promotion opens nothing.
                Promotion promotionData = ((GoodsData) data).getPromotionDialogData();
                if (promotionData != null) {
                    mRootView.routing("/ui/startup/PromotionDialogActivity",
                            new Intent().putExtra("key_promotion_dialog_data",
                                    promotionData),
                            false);
                }
        }
    }

    @Override
    public void onNetFailed(ClientBizType bizType, @NonNull NetError netError, Object... args) {
        if (getDestroyFlag()) {
            return;
        }
        switch (bizType) {
            case GET_PROMOTION_DIALOG:
                break;
        }
    }

    @Override
    public boolean checkOnFragmentChange(int curIndex) {
        // Returning false blocks the switch. For the cart tab, the switch goes ahead only when
        // maybeLogin returns false.
        if (curIndex == HomeContract.SHOPPING_CART_INDEX) {
            return !maybeLogin();
        }
        return true;
    }

    @Override
    public boolean getLoginState() {
        // A null model reads as logged out instead of throwing.
        return mModel != null && mModel.getLoginState();
    }

    @Override
    public void retryNetWork() {
    }
}
