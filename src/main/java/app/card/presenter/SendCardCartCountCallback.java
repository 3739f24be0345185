/*
 * Sets the cart badge on SendCardFragment from a GoodsCount response. Errors are only formatted
 * and logged, so the badge stays as it was.
 */
package app.card.presenter;

import android.view.View;

import com.zendenor.pelvoto.mcs.card.SendCardFragment;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.GoodsCount;

public class SendCardCartCountCallback extends ResponseCallback2<GoodsCount> {

    public final SendCardPresenter presenter;

    public SendCardCartCountCallback(SendCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, msg));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
    }

    @Override
    public void onSuccessResponse(GoodsCount body) {
        SendCardFragment fragment = (SendCardFragment) presenter.view;
        // A null body hides the badge rather than showing 0.
        if (body == null) {
            fragment.numTv.setVisibility(View.GONE);
        } else {
            // The badge shows the sum of both counts: getGoods_num 2 and getPur_goods_num 3 give
            // 5. A sum of zero or below hides the badge.
            int num = body.getGoods_num() + body.getPur_goods_num();
            if (num > 0) {
                fragment.numTv.setVisibility(View.VISIBLE);
                fragment.numTv.setText(String.valueOf(num));
            } else {
                fragment.numTv.setVisibility(View.GONE);
            }
        }
    }
}
