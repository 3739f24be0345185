/*
 * Handles the staff-only activity response for StaffInteriorActivity. On a non-null result it
 * stores the info and sets the visibility of the detail link, the result link and the banners.
 * Then, depending on two status flags, it starts up to two further list requests whose own
 * callbacks fill the electronic-card and entity-card sections. A flag other than 1 hides the
 * matching section at once. A null result changes nothing, and errors are only logged.
 */
package app.mall.presenter;

import android.view.View;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.interior.StaffInteriorActivity;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.helper.EventPoster;
import app.operation.NoticeDetailCallback;
import app.activity.OrderRepository;
import app.activity.ActivityInfoCallback2;
import app.activity.GoodsInfoCallback;
import app.activity.ResponseCallback2;
import app.order.model.LotteryActivity2;
import app.network.ApiClient;

import java.util.HashMap;

/**
 * 员工专享活动
 */
public class StaffActivityCallback extends ResponseCallback2<LotteryActivity2> {

    /**
     * Its view is cast to StaffInteriorActivity, so it must be that activity.
     */
    public final StaffInteriorPresenter presenter;

    public StaffActivityCallback(StaffInteriorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(LotteryActivity2 info) {
        StaffInteriorActivity activity = (StaffInteriorActivity) presenter.view;
        if (info != null) {
            activity.activityInfo = info;
            // INVISIBLE, unlike GONE, keeps the link's space in the layout, so neighbouring views
            // do not shift when it is hidden.
            activity.activityDetailTv.setVisibility(info.getExplain_status() == 1 ? View.VISIBLE : View.INVISIBLE);
            activity.activityResultTv.setVisibility(info.getWinners_status() == 1 ? View.VISIBLE : View.INVISIBLE);
            String specialImg = info.getSpecial_img();
            String topBanner = info.getTop_banner();
            String bottomBanner = info.getBottom_banner();
            // The special image is loaded without an emptiness check, unlike the two banners
            // below.
            CommonUtils.loadImage(activity, specialImg, activity.topBgIv, R.mipmap.default_image);
            // Each banner is shown and loaded only when its URL is non-empty; otherwise GONE
            // removes it from the layout.
            if (CommonUtils.isNotEmpty(topBanner)) {
                activity.topBannerIv.setVisibility(View.VISIBLE);
                CommonUtils.loadImage(activity, topBanner, activity.topBannerIv, R.mipmap.default_image);
            } else {
                activity.topBannerIv.setVisibility(View.GONE);
            }
            if (CommonUtils.isNotEmpty(bottomBanner)) {
                activity.bottomBannerIv.setVisibility(View.VISIBLE);
                CommonUtils.loadImage(activity, bottomBanner, activity.bottomBannerIv, R.mipmap.default_image);
            } else {
                activity.bottomBannerIv.setVisibility(View.GONE);
            }
            if (info.getCard_status() == 1) {
                // The follow-up request uses the presenter held by the activity, cast to
                // StaffInteriorPresenter, with its model cast to OrderRepository.
                StaffInteriorPresenter interiorPresenter = (StaffInteriorPresenter) activity.presenter;
                NoticeDetailCallback model = interiorPresenter.model;
                StaffElectronicCardCallback cardCallback = new StaffElectronicCardCallback(interiorPresenter);
                OrderRepository repository = (OrderRepository) model;
                // mapOf builds the first two pairs, and page_size is added afterwards. With page 1
                // and a page size of 10000, the whole list is asked for in one call, so no paging
                // follows.
                HashMap map = EventPoster.mapOf("type", "1", "page", "1");
                map.put("page_size", "10000");
                // The response reaches StaffElectronicCardCallback through an
                // ActivityInfoCallback2, and that callback decides whether the section is shown.
                ApiClient.getInstance().get("/purchase/activity/list", map,
                        new ActivityInfoCallback2(repository, cardCallback));
            } else {
                // Only a card_status of exactly 1 triggers the request; any other value hides the
                // section without asking the server.
                activity.electronicCardLayout.setVisibility(View.GONE);
            }
            if (info.getEntity_status() == 1) {
                StaffInteriorPresenter interiorPresenter = (StaffInteriorPresenter) activity.presenter;
                NoticeDetailCallback model = interiorPresenter.model;
                StaffEntityCardCallback entityCallback = new StaffEntityCardCallback(interiorPresenter);
                OrderRepository repository = (OrderRepository) model;
                // Same pattern with type 2 against the goods list, answered through
                // GoodsInfoCallback into StaffEntityCardCallback.
                HashMap map = EventPoster.mapOf("type", "2", "page", "1");
                map.put("page_size", "10000");
                ApiClient.getInstance().get("/purchase/goods/list", map,
                        new GoodsInfoCallback(repository, entityCallback));
            } else {
                // When entity_status is not 1, the section is hidden without a request.
                activity.entityCardLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onErrorResponse(int resultCode, String message) {
        // Errors leave the screen as it was and are only logged.
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, resultCode, message));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
    }
}
