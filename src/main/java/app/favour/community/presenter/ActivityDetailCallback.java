/*
 * Fills the activity detail screen from a fetched SharePost. On error it logs a message and
 * switches the screen to its retry state. On success it ends the refresh and copies status, title,
 * shop info, date, HTML body and an image into the views of CommunityActivityDetailActivity.
 * Because presenter.view is cast to BaseActivity and to that activity, the presenter must be built
 * with that activity as its view.
 */
package app.favour.community.presenter;

import android.view.View;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.community.CommunityActivityDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.favour.community.listener.ActivityDetailImageCallback;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.SharePost;

/**
 * 活动详情回调
 */
public class ActivityDetailCallback extends ResponseCallback2<SharePost> {

    public final DetailPresenter presenter;

    public ActivityDetailCallback(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String errorMessage) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, errorMessage));
        ((BaseActivity) presenter.view).setLoadErrorRetry();
    }

    @Override
    public void onNetErrorResponse(ApiException apiException) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, apiException));
        ((BaseActivity) presenter.view).setLoadErrorRetry();
    }

    @Override
    public void onSuccessResponse(SharePost post) {
        ((BaseActivity) presenter.view).finishRefresh();
        CommunityActivityDetailActivity activity = (CommunityActivityDetailActivity) presenter.view;
        // A null post still ends the refresh, but every view keeps its earlier content.
        if (post != null) {
            // The post is cached on the activity first. The image load below reads it back from
            // there, and the like and follow callbacks update it later.
            activity.detail = post;
            activity.updateLikeView(post.getIs_like() == 1);
            // Status 1 shows "未开始", 2 shows "可参加" and 3 shows "已结束". Any other value leaves
            // statusTv as it was.
            int status = post.getStatus();
            if (status == 1) {
                activity.statusTv.setText("未开始");
                activity.statusTv.setBackgroundResource(R.mipmap.favour_label_expired);
            } else if (status == 2) {
                activity.statusTv.setText("可参加");
                activity.statusTv.setBackgroundResource(R.mipmap.home_label_wishing);
            } else if (status == 3) {
                activity.statusTv.setText("已结束");
                activity.statusTv.setBackgroundResource(R.mipmap.favour_label_expired);
            }
            activity.titleTv.setText(post.getName());
            SharePost.PostShop shop = post.getShop();
            // Without a shop, the follow button, avatar, name and distance are left untouched.
            if (shop != null) {
                activity.updateAttentionButton(shop.getIs_follow() == 1);
                CommonUtils.loadImage(activity, shop.getImage(), activity.headerIv, R.mipmap.default_image);
                activity.nameTv.setText(shop.getName());
                String distance = shop.getDistance();
                // An empty distance hides the view. A value such as "1.2km" is shown as "距离1.2km".
                if (CommonUtils.isEmptyText(distance)) {
                    activity.distanceTv.setVisibility(View.GONE);
                } else {
                    activity.distanceTv.setVisibility(View.VISIBLE);
                    activity.distanceTv.setText(String.format("距离%s", distance));
                }
            }
            activity.dataTv.setText(post.getCreated_at());
            CommonUtils.loadHtml(activity.webView, post.getDetail());
            // Reads the WeChat image URL from activity.detail, which was set to post above, and
            // passes the loaded image to ActivityDetailImageCallback.
            CommonUtils.loadImage(activity.detail.getWechat_image(), new ActivityDetailImageCallback(activity));
        }
    }

}
