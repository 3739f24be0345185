/*
 * Applies the goods detail response to the detail screen. It enables the buy and add-to-cart
 * buttons, stores the detail and sets the collection icon. It then picks a default spec and, for
 * activity type 5, chains a group-detail request that is handled by GoodsThumbnailCallback.
 * Finally, it chooses the single button's label from the activity's open and stock state.
 */
package app.card.presenter;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.card.entity.EntityDetailActivity;

import app.activity.CartService2;
import app.activity.GenericForwardCallback;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.PromotionActivity;
import app.order.model.SkuInfo;

import java.util.List;

public class GoodsDetailInfoCallback extends ResponseCallback2<PromotionActivity> {
    private final EntityDetailPresenter presenter;

    public GoodsDetailInfoCallback(EntityDetailPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, message));
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, exception));
    }

    @Override
    public void onSuccessResponse(PromotionActivity detail) {
        EntityDetailActivity entityDetailActivity = (EntityDetailActivity) presenter.view;

        // The buttons are enabled and the detail is stored before the null check, so a null detail
        // still enables both buttons and replaces the previous detail with null.
        entityDetailActivity.butView.setEnabled(true);
        entityDetailActivity.addCartBtn.setEnabled(true);
        entityDetailActivity.goodsDetail = detail;
        if (null != detail) {
            final String collect_id = detail.getCollect_id();
            // An empty id or "0" means not collected and shows the plain collect icon; any other
            // id shows the collected icon.
            if (CommonUtils.isEmptyText(collect_id) || "0".equals(collect_id)) {
                entityDetailActivity.collectionTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.home_ic_collect, 0, 0);
            } else {
                entityDetailActivity.collectionTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.home_ic_collected, 0, 0);
            }
            // A spec is filled in only when none is selected, using the first SKU's id. With no
            // SKUs the method returns here, which also skips the type 5 request and the button
            // label update.
            if (null == entityDetailActivity.selectedSpecId) {
                final List<SkuInfo> goodsSkus = detail.getGoods_sku();
                if (CommonUtils.isListEmpty(goodsSkus)) {
                    return;
                }
                entityDetailActivity.selectedSpecId = goodsSkus.get(0).getId();
            }
            if(detail.getActivity_type()==5){
                requestThumbnail(entityDetailActivity.presenter,entityDetailActivity.activityId);
            }
            // The checks run in priority order: a closed activity wins over no stock, and only an
            // open, in-stock item gets the normal button.
            if (!entityDetailActivity.isActivityOpen()) {
                entityDetailActivity.showSingleButtonText("已下架");
            } else if (!entityDetailActivity.hasStock()) {
                entityDetailActivity.showSingleButtonText("售罄");
            } else {
                entityDetailActivity.updateSingleButton();
            }
        }
    }


    /**
     * Sends a GET to "/group/detail/" plus the activity id with no parameters, and wraps the model
     * and a GoodsThumbnailCallback in a GenericForwardCallback. presenter.model must be a
     * CartService2 or the cast throws.
     */
    private void requestThumbnail(EntityDetailPresenter presenter, String activityId) {
        CartService2 model = (CartService2) presenter.model;
        GoodsThumbnailCallback listener = new GoodsThumbnailCallback(presenter);
        ApiClient.getInstance().get("/group/detail/" + activityId, null, new GenericForwardCallback(model, listener));
    }
}
