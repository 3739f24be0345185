/*
 * Fills the group-buy list page's banner area from a BannerInfo list, using the list size to
 * choose among a placeholder image, a single static image or a paging banner. Errors are only
 * logged through the presenter's view, and success casts that view to GroupListActivity. Only one
 * of banner and bannerIv is visible after each response.
 */
package app.home.presell;

import android.view.View;
import android.widget.ImageView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.group.GroupListActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.group.ui.GroupListClickListener;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.BannerInfo;

import java.util.List;

public class GroupBannerCallback extends ResponseCallback2<List<BannerInfo>> {
    public final GroupPresenter presenter;

    public GroupBannerCallback(GroupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, message));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
    }

    @Override
    public void onSuccessResponse(List<BannerInfo> data) {
        GroupListActivity activity = (GroupListActivity) presenter.view;
        // An empty or null list hides the banner and shows the default image, center-cropped.
        if (CommonUtils.isEmpty(data)) {
            activity.banner.setVisibility(View.GONE);
            activity.bannerIv.setVisibility(View.VISIBLE);
            activity.bannerIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            activity.bannerIv.setImageResource(R.mipmap.default_image);
        } else {
            // With exactly one entry the static image view is used, stretched with FIT_XY, and no
            // paging banner is shown.
            if (data.size() == 1) {
                activity.banner.setVisibility(View.GONE);
                activity.bannerIv.setVisibility(View.VISIBLE);
                activity.bannerIv.setScaleType(ImageView.ScaleType.FIT_XY);
                BannerInfo info = data.get(0);
                // A null first entry skips the image load, but the click listener below is still
                // attached with the whole list.
                if (info != null) {
                    CommonUtils.loadImage(activity, info.getImage_url(), activity.bannerIv, R.mipmap.default_image);
                }
                activity.bannerIv.setOnClickListener(new GroupListClickListener(activity, data));
            } else {
                // Two or more entries use the paging banner, whose clicks pass the list and index
                // to onBannerClick.
                activity.banner.setVisibility(View.VISIBLE);
                activity.bannerIv.setVisibility(View.GONE);
                activity.banner.setPages(GroupListActivity::createBannerHolder, data);
                activity.banner.setOnItemClickListener(index -> activity.onBannerClick(data, index));
            }
        }
    }
}
