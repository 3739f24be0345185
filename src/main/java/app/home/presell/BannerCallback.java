/*
 * Handles the answer to a banner list request by filling the home fragment's main banner carousel,
 * or hiding the carousel when the list is null or empty. Error answers are passed to the shared
 * ApiClient handlers for the fragment, and the result is logged.
 */
package app.home.presell;

import android.view.View;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.HomeFragment;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.BannerInfo;

import java.util.ArrayList;
import java.util.List;

public class BannerCallback extends ResponseCallback2<List<BannerInfo>> {
    /**
     * Presenter whose view is cast to HomeFragment; every widget this callback touches is reached
     * through that view.
     */
    public final HomeAboutPresenter aboutPresenter;

    public BannerCallback(HomeAboutPresenter aboutPresenter) {
        this.aboutPresenter = aboutPresenter;
    }

    @Override
    public void onSuccessResponse(List<BannerInfo> data) {
        HomeFragment view = (HomeFragment) aboutPresenter.view;
        // Assigned before the empty check, so a null or empty answer also replaces any list kept
        // from an earlier answer.
        view.bannerItems = data;
        if (CommonUtils.isEmpty(data)) {
            view.banner.setVisibility(View.GONE);
        } else {
            view.banner.setVisibility(View.VISIBLE);
            // A single entry turns looping off and passes zero for both indicator drawables. Two
            // or more entries loop and use the rounded selected and unselected shapes.
            if (data.size() == 1) {
                view.banner.setCanLoop(false);
                view.banner.setPageIndicator(new int[]{0, 0}); // 不显示圆点指示图
            } else {
                view.banner.setCanLoop(true);
                view.banner.setPageIndicator(new int[]{R.drawable.shape_radius_16_corner1,
                    R.drawable.shape_radius_16_corner1_selected}); // 显示圆点指示图
            }
            // Only image URLs reach the carousel, in answer order, so page i shows data.get(i).
            List<String> imageList = new ArrayList<>();
            for (BannerInfo bannerInfo : data) {
                imageList.add(bannerInfo.getImage_url());
            }
            view.banner.setPages(view.holderHolderCreator, imageList);
        }
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMessage) {
        DebugLog.error(ApiClient.handleErrorForView(aboutPresenter.view, errorCode, errorMessage));
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseErrorForView(aboutPresenter.view, exception));
    }
}
