/*
 * Stores the group goods detail that the request from GoodsDetailInfoCallback returns on the
 * detail activity. When that detail has a thumbnail image, it loads the image with an
 * EntityDetailBitmapCallback bound to the activity. Errors are turned into view messages and
 * logged.
 */
package app.card.presenter;

import com.zendenor.pelvoto.mcs.card.entity.EntityDetailActivity;

import app.activity.ResponseCallback2;
import app.card.ui.listeners.EntityDetailBitmapCallback;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.GoodsDetail;

public class GoodsThumbnailCallback extends ResponseCallback2<GoodsDetail> {
    private final EntityDetailPresenter presenter;

    public GoodsThumbnailCallback(EntityDetailPresenter presenter) {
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
    public void onSuccessResponse(GoodsDetail detail) {
        EntityDetailActivity entityDetailActivity = (EntityDetailActivity) presenter.view;
        // The detail is assigned even when null, replacing any group detail from an earlier
        // response.
        entityDetailActivity.groupGoods = detail;
        if (null != detail) {
            String humbnail_img= detail.getHumbnail_img();
            // No image load starts when the thumbnail text is absent or empty, as judged by
            // hasText.
            if (CommonUtils.hasText(humbnail_img)) {
                CommonUtils.loadImage(humbnail_img, new EntityDetailBitmapCallback(entityDetailActivity));
            }
        }
    }
}
