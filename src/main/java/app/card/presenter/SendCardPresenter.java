/*
 * Presenter for SendCardFragment that holds a CouponService and the view. loadBanners fetches
 * carousel 2 from HomeApi and sets up the fragment's banner from the result. The response list is
 * stored on the fragment before any check, so an empty result also clears its previous items.
 * Errors are formatted against the view and only logged, leaving the banner as it was.
 */
package app.card.presenter;

import android.view.View;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.card.SendCardFragment;

import app.activity.CouponService;
import app.activity.HomeApi;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.handler.marker.GoodsMarkerO;
import app.handler.marker.GoodsMarkerP;
import app.network.ApiClient;
import app.order.model.BannerInfo;

import java.util.ArrayList;
import java.util.List;

public class SendCardPresenter implements GoodsMarkerO {

    public CouponService dataSource;

    public GoodsMarkerP view;

    public SendCardPresenter(GoodsMarkerP sendCardFragment) {
        view = sendCardFragment;
        dataSource = new CouponService();
    }

    /**
     * 轮播图
     */
    public void loadBanners() {
        HomeApi.getInstance().getCarousel(2, new ResponseCallback2<List<BannerInfo>>() {
            @Override
            public void onNetErrorResponse(app.net.ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
            }

            @Override
            public void onErrorResponse(int code, String msg) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, msg));
            }

            @Override
            public void onSuccessResponse(List<BannerInfo> items) {
                SendCardFragment fragment = (SendCardFragment) view;
                fragment.items = items;
                // A null or empty list hides the banner and skips the indicator and page setup.
                if (app.net.CommonUtils.isListEmpty(items)) {
                    fragment.banner.setVisibility(View.GONE);
                    return;
                }
                // A single image turns looping off and passes 0 for both indicator drawables. Two
                // or more images loop and use the selected and unselected indicator drawables.
                if (items.size() == 1) {
                    fragment.banner.setCanLoop(false);
                    fragment.banner.setPageIndicator(new int[]{0, 0});
                } else {//轮播图
                    fragment.banner.setCanLoop(true);
                    fragment.banner.setPageIndicator(new int[]{R.drawable.banner_indicator_selected, R.drawable.banner_indicator_unselected});
                }
                // The image URLs keep the order of the response, so page i shows items[i].
                List<String> imageUrls = new ArrayList<>();
                for (BannerInfo item : items) {
                    imageUrls.add(item.getImage_url());
                }
                fragment.banner.setPages(fragment.holderFactory, imageUrls);
            }
        });
    }
}
