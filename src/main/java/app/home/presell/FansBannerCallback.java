/*
 * Fills the fans area carousel of the home fragment from a banner list. Like the main banner, it
 * keeps the list on the fragment, hides the area on an empty answer, and otherwise sets looping,
 * indicators and image pages. Error answers are only passed to the shared handlers and logged.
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

public class FansBannerCallback extends ResponseCallback2<List<BannerInfo>> {
    public final HomeAboutPresenter aboutPresenter;

    public FansBannerCallback(HomeAboutPresenter aboutPresenter) {
        this.aboutPresenter = aboutPresenter;
    }

    @Override
    public void onSuccessResponse(List<BannerInfo> data) {
        HomeFragment view = (HomeFragment) aboutPresenter.view;
        // Stored before the empty check, so a null or empty answer replaces the earlier list as
        // well.
        view.fansBannerItems = data;
        if (CommonUtils.isEmpty(data)) {
            // Hiding is followed by updateStarModuleVisibility, because the fans area counts
            // toward the star module. The visible branch skips it, since HomeRefreshCallback
            // already showed this layout and recomputed the module before requesting the carousel.
            view.fansAreaLayout.setVisibility(View.GONE);
            view.updateStarModuleVisibility();
        } else {
            view.fansAreaLayout.setVisibility(View.VISIBLE);
            // One entry means no looping and zero indicator drawables. More entries loop with the
            // rounded indicator shapes.
            if (data.size() == 1) {
                view.fansBanner.setCanLoop(false);
                view.fansBanner.setPageIndicator(new int[]{0, 0}); // 不显示圆点指示图
            } else {
                view.fansBanner.setCanLoop(true);
                view.fansBanner.setPageIndicator(new int[]{R.drawable.shape_radius_16_corner1,
                    R.drawable.shape_radius_16_corner1_selected}); // 显示圆点指示图
            }
            // URLs keep answer order, so page i matches data.get(i).
            List<String> imageList = new ArrayList<>();
            for (BannerInfo bannerInfo : data) {
                imageList.add(bannerInfo.getImage_url());
            }
            view.fansBanner.setPages(view.holderHolderCreator, imageList);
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
