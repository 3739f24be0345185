/*
 * Updates the cart badge on the goods detail screen from a GoodsCount response. Errors go through
 * ApiClient's toast-variant handlers, with false as the last argument, and the result is logged.
 */
package app.card.presenter;

import android.view.View;

import com.zendenor.pelvoto.mcs.card.entity.EntityDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.GoodsCount;

public class GoodsCartCountCallback extends ResponseCallback2<GoodsCount> {
    private final EntityDetailPresenter presenter;

    public GoodsCartCountCallback(EntityDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForViewWithToast(
                presenter.view, code, message,false));
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseErrorForViewWithToast(presenter.view, exception,false));
    }

    @Override
    public void onSuccessResponse(GoodsCount count) {
        EntityDetailActivity entityDetailActivity=((EntityDetailActivity) presenter.view);
        // A null count hides the badge instead of showing a number.
        if (null == count) {
            entityDetailActivity.digitTv.setVisibility(View.GONE);
        } else {
            int number = count.getGoods_num();
            // The badge total is goods_num plus pur_goods_num; for example, 2 + 3 shows "5". Any
            // total of 0 or less hides the badge.
            int num = number + count.getPur_goods_num();
            if (num > 0) {
                entityDetailActivity.digitTv.setVisibility(View.VISIBLE);
                entityDetailActivity.digitTv.setText(String.valueOf(num));
            } else {
                entityDetailActivity.digitTv.setVisibility(View.GONE);
            }
        }
    }
}
