/*
 * Loads the member's stats for the point-goods detail screen. On success it stores them on the
 * activity behind the presenter. On failure it turns the error into a message for that view and
 * logs it.
 */
package app.shop.main.core.detail.points;

import com.zendenor.pelvoto.mcs.my.point.PointGoodsDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.favour.presenter.PointDetailPresenter;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.UserStats;

/**
 * Keeps the member's point balance on the point-goods detail screen, for the balance check of the
 * exchange dialog.
 */
public class UserStatsCallback extends ResponseCallback2<UserStats> {

    public final PointDetailPresenter presenter;

    public UserStatsCallback(PointDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        // The text returned by handleErrorForView is what gets logged.
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, msg));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
    }

    /**
     * presenter.view must be a PointGoodsDetailActivity, or the cast throws ClassCastException.
     */
    @Override
    public void onSuccessResponse(UserStats data) {
        ((PointGoodsDetailActivity) presenter.view).goodsDetail = data;
    }
}
