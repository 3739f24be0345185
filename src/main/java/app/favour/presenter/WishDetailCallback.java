/*
 * Receives goods detail for the wish detail screen. Every outcome re-enables the activity's
 * detailBtn, so the button is usable again after any reply. A non-null detail is stored as
 * shareDetail and then shown in the detail dialog.
 */
package app.favour.presenter;

import com.zendenor.pelvoto.mcs.favour.welfare.WishDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.GoodsDetail4;

public class WishDetailCallback extends ResponseCallback2<GoodsDetail4> {
    /**
     * Its view is cast to WishDetailActivity in all three callbacks, so the view must be that
     * activity.
     */
    public final WishDetailPresenter presenter;

    public WishDetailCallback(WishDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String errorMsg) {
        String result = ApiClient.handleErrorForView(presenter.view, code, errorMsg);
        DebugLog.error(result);
        ((WishDetailActivity)presenter.view).detailBtn.setEnabled(true);
    }

    @Override
    public void onNetErrorResponse(ApiException ex) {
        String result = ApiClient.parseErrorForView(presenter.view, ex);
        DebugLog.error(result);
        ((WishDetailActivity)presenter.view).detailBtn.setEnabled(true);
    }

    @Override
    public void onSuccessResponse(GoodsDetail4 goodsDetail) {
        WishDetailActivity wishDetailActivity = (WishDetailActivity)presenter.view;
        // Re-enabled before the null check, so a null body still frees the button.
        wishDetailActivity.detailBtn.setEnabled(true);
        if (goodsDetail != null) {
            // Stored before the dialog opens, so shareDetail already holds this detail while the
            // dialog is showing.
            wishDetailActivity.shareDetail = goodsDetail;
            wishDetailActivity.showDetailDialog(goodsDetail);
        }
    }
}
