/*
 * Stores the UserStats from a reply as goodsDetail on the PointGoodsDetailActivity behind a
 * PointDetailPresenter. Both error callbacks ignore failures, so the field keeps its previous
 * value.
 */
package app.favour.presenter;

import com.zendenor.pelvoto.mcs.my.point.PointGoodsDetailActivity;

import app.activity.ResponseCallback2;
import app.net.ApiException;
import app.order.model.UserStats;

public class WishGoodsCallback extends ResponseCallback2<UserStats> {
    public final PointDetailPresenter presenter;

    public WishGoodsCallback(PointDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String errorMsg) {
    }

    @Override
    public void onNetErrorResponse(ApiException ex) {
    }

    @Override
    public void onSuccessResponse(UserStats userStats) {
        ((PointGoodsDetailActivity) presenter.view).goodsDetail = userStats;
    }
}
