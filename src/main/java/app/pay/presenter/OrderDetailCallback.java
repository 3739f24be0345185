/*
 * Receives group-buy info for the WeChat payment result screen, as requested by PayStatusCallback
 * for order sources 4 and 5. Failures are formatted for the view, logged, and switch the view to a
 * load-error retry state. On success the group info is stored on the activity and the activity is
 * asked to refresh.
 */
package app.pay.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.wxapi.WXPayEntryActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.GroupBuyInfo;

/**
 * 查询拼团订单
 */
public class OrderDetailCallback extends ResponseCallback2<GroupBuyInfo> {

    // 接口
    public final WxPayPresenterImpl presenter;

    public OrderDetailCallback(WxPayPresenterImpl presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onErrorResponse(int errorCode, String error) {
        String errMsg = ApiClient.handleErrorForView(presenter.view, errorCode, error);
        DebugLog.error(errMsg);
        BaseActivity view = (BaseActivity) presenter.view;
        view.setLoadErrorRetry();
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        String errMsg = ApiClient.parseErrorForView(presenter.view, e);
        DebugLog.error(errMsg);
        BaseActivity view = (BaseActivity) presenter.view;
        view.setLoadErrorRetry();
    }

    @Override
    public void onSuccessResponse(GroupBuyInfo groupOrder) {
        WXPayEntryActivity activity = (WXPayEntryActivity) presenter.view;
        // Stored before refreshIfNeeded runs, so the refresh sees this group info. A null response
        // is stored as it is.
        activity.groupBuy = groupOrder;
        activity.refreshIfNeeded();
    }
}
