/*
 * Handles the goods-list response for the WeChat payment result screen. Errors and network
 * failures are turned into a message by ApiClient for the presenter's view and logged. A non-empty
 * list fills the activity's grid and routes item clicks, with the stored type, to the typed click
 * handler. A list that CommonUtils reports as empty leaves the grid unchanged.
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
public class GoodsGridCallback extends ResponseCallback2<List<ActivityGoods2>> {

    // 接口
    public final WxPayPresenterImpl presenter;
    public final String source;
    /**
     * Forwarded with every item click so the handler can tell the goods type apart.
     */
    public final String type;

    public GoodsGridCallback(WxPayPresenterImpl presenter, String source, String type) {
        this.presenter = presenter;
        this.source = source;
        this.type = type;
    }


    @Override
    public void onErrorResponse(int errorCode, String error) {
        String errMsg = ApiClient.handleErrorForView(presenter.view, errorCode, error);
        DebugLog.error(errMsg);
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        String errMsg = ApiClient.parseErrorForView(presenter.view, e);
        DebugLog.error(errMsg);
    }

    @Override
    public void onSuccessResponse(final List<ActivityGoods2> onlineGoods) {
        // The view is cast to WXPayEntryActivity, so this callback only works when the presenter
        // was built with that activity.
        WXPayEntryActivity activity = (WXPayEntryActivity) presenter.view;
        if (!CommonUtils.isListEmpty(onlineGoods)) {
            activity.gridView.setAdapter(new GoodsAdapter(activity, onlineGoods));
            activity.gridView.setOnItemClickListener((parent, itemView, position, id) -> {
                WXPayEntryActivity.onTypedGoodsItemClick(onlineGoods, type, parent, itemView, position, id);
            });
        }
    }

}
