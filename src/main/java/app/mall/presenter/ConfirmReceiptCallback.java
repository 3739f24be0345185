/*
 * Handles the server's answer to a receipt confirmation: a true result toasts and refreshes the
 * detail screen, false does nothing, and failures are only logged.
 */
package app.mall.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.my.order.OrderDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;

/**
 * Toasts and refreshes the order detail and list after the receipt of an order is confirmed.
 */
public class ConfirmReceiptCallback extends ResponseCallback2<Boolean> {

    public final OrderDetailPresenter presenter;

    public ConfirmReceiptCallback(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMsg) {
        // handleErrorForView gets the presenter's view along with the server's code and message;
        // the text it returns is written to the debug log.
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, errorCode, errorMsg));
    }

    @Override
    public void onNetErrorResponse(ApiException ex) {
        // The network failure goes through parseErrorForView with the same view, and its returned
        // text is logged.
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, ex));
    }

    @Override
    public void onSuccessResponse(Boolean result) {
        if (result) {
            // The presenter's view must be a BaseActivity here and an OrderDetailActivity on the
            // next line; any other view type fails with a ClassCastException.
            BaseActivity view = (BaseActivity) presenter.view;
            CommonUtils.showToast(view, "确认收货成功");
            ((OrderDetailActivity) presenter.view).refreshOrderList();
        }
    }
}
