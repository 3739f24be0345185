/*
 * Handles the goods-list response for the WeChat payment result screen. Failures are formatted for
 * the presenter's view and logged. A non-empty goods list is bound to the activity's grid, and
 * item clicks are forwarded to the untyped goods click handler.
 */
package app.pay.presenter;

import com.zendenor.pelvoto.mcs.wxapi.WXPayEntryActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ActivityGoods2;
import app.pay.GoodsAdapter;

import java.util.List;

/**
 * 获取商品回调
 */
public class GoodsListCallback extends ResponseCallback2<List<ActivityGoods2>> {

    // 接口
    public final WxPayPresenterImpl presenter;

    public GoodsListCallback(WxPayPresenterImpl presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onNetErrorResponse(ApiException e) {
        String errMsg = ApiClient.parseErrorForView(presenter.view, e);
        DebugLog.error(errMsg);
    }

    @Override
    public void onErrorResponse(int errorCode, String error) {
        String errMsg = ApiClient.handleErrorForView(presenter.view, errorCode, error);
        DebugLog.error(errMsg);
    }

    @Override
    public void onSuccessResponse(final List<ActivityGoods2> onlineGoods) {
        WXPayEntryActivity activity = (WXPayEntryActivity) presenter.view;
        if (!CommonUtils.isListEmpty(onlineGoods)) {
            activity.gridView.setAdapter(new GoodsAdapter(activity, onlineGoods));
            // The lambda captures the final list, so each click indexes the same list the adapter
            // displays, and the position passes straight through.
            activity.gridView.setOnItemClickListener((parent, view, position, i) -> {
                WXPayEntryActivity.onGoodsItemClick(onlineGoods, parent, view, position, i);
            });
        }
    }

}
