/*
 * Shows the total goods count from a GoodsCount reply on the number badge of the send-entity-card
 * fragment. The badge is hidden when the reply is null or the total is not positive. Errors go to
 * ApiClient's toast variants with false, and the returned text is logged.
 */
package app.card.presenter;

import android.view.View;

import com.zendenor.pelvoto.mcs.card.entity.SendEntityCardFragment;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.GoodsCount;

public class EntityCountCallback extends ResponseCallback2<GoodsCount> {
    public final EntityActivityPresenter presenter;

    public EntityCountCallback(EntityActivityPresenter entityActivityPresenter) {
        this.presenter = entityActivityPresenter;
    }

    @Override // app.activity.ResponseCallback2
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForViewWithToast(this.presenter.view, code, message, false));
    }

    @Override // app.activity.ResponseCallback2
    public void onNetErrorResponse(ApiException apiException) {
        DebugLog.error(ApiClient.parseErrorForViewWithToast(this.presenter.view, apiException, false));
    }

    @Override // app.activity.ResponseCallback2
    public void onSuccessResponse(GoodsCount goodsCount) {
        SendEntityCardFragment sendEntityCardFragment = (SendEntityCardFragment) this.presenter.view;
        if (sendEntityCardFragment == null) {
            throw null;
        } else if (goodsCount == null) {
            // Missing count data hides the badge instead of leaving an earlier value.
            sendEntityCardFragment.numTv.setVisibility(View.GONE);
        } else {
            int goods_num = goodsCount.getGoods_num();
            // The badge total is goods_num plus pur_goods_num: 3 and 2 show "5", while 0 and 0
            // hide the badge.
            int pur_goods_num = goodsCount.getPur_goods_num() + goods_num;
            if (pur_goods_num > 0) {
                sendEntityCardFragment.numTv.setVisibility(View.VISIBLE);
                sendEntityCardFragment.numTv.setText(String.valueOf(pur_goods_num));
                return;
            }
            sendEntityCardFragment.numTv.setVisibility(View.GONE);
        }
    }
}
