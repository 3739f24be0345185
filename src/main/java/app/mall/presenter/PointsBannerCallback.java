/*
 * Fills the points screen's banner from a list of banner records. The list is first stored on the
 * activity; if CommonUtils.isListEmpty reports it empty the banner is hidden, otherwise looping
 * and page indicators are set by count before the image URLs are loaded as pages. Request and
 * network errors are only logged and leave the banner and the stored list as they were.
 */
package app.mall.presenter;

import android.view.View;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.BannerInfo;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.point.MyPointsActivity;

import java.util.ArrayList;
import java.util.List;

public class PointsBannerCallback extends ResponseCallback2<List<BannerInfo>> {
    public final ModelHolderPresenter presenter;

    public PointsBannerCallback(ModelHolderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int error, String msg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, error, msg));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
    }

    @Override
    public void onSuccessResponse(List<BannerInfo> result) {
        MyPointsActivity activity = (MyPointsActivity) presenter.view;

        // Stored before the emptiness check, so an empty reply still replaces the previous list.
        activity.goodsList = result;
        if (CommonUtils.isListEmpty(result)) {
            activity.banner.setVisibility(View.GONE);
        } else {
            // a single banner neither loops nor shows indicators
            if (result.size() == 1) {
                activity.banner.setCanLoop(false);
                activity.banner.setPageIndicator(new int[]{0, 0});
            } else {
                // Two or more banners loop and use the selected and unselected drawables as
                // indicators.
                activity.banner.setCanLoop(true);
                activity.banner.setPageIndicator(new int[]{R.drawable.shape_radius_16_corner1_selected, R.drawable.shape_radius_16_corner1});
            }
            // One URL per record, in list order; nothing else from the records reaches the banner.
            ArrayList<String> images = new ArrayList<>();
            for (BannerInfo bi : result) {
                images.add(bi.getImage_url());
            }
            activity.banner.setPages(activity.holderCreator, images);
        }
    }
}
