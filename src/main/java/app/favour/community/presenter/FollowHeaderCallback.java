/*
 * Builds the followed-shops header on the attention tab from a list of ShopInfo. A non-empty list
 * makes the list area visible, rebuilds the header with up to three overlapping round avatars, and
 * gives the whole list to the adapter. A null or empty list shows the empty view. Errors are only
 * logged.
 */
package app.favour.community.presenter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.community.CommunityAttentionFragment;
import com.zendenor.pelvoto.mcs.ui.RoundStrokeImageView;

import java.util.List;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ShopInfo;

/**
 * 已关注店铺回调
 */
public class FollowHeaderCallback extends ResponseCallback2<List<ShopInfo>> {

    public final FollowPresenter presenter;

    public FollowHeaderCallback(FollowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String errorMessage) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, errorMessage));
    }

    @Override
    public void onNetErrorResponse(ApiException apiException) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, apiException));
    }

    @Override
    public void onSuccessResponse(List<ShopInfo> list) {
        if (CommonUtils.isListNotEmpty(list)) {
            CommunityAttentionFragment fragment = (CommunityAttentionFragment) presenter.view;
            if (CommonUtils.isListEmpty(list)) {
                fragment.showEmptyView();
            } else {
                fragment.listLayout.setVisibility(View.VISIBLE);
                fragment.emptyLayout.setVisibility(View.GONE);
                // Removes the avatars from an earlier response, so repeated responses don't stack
                // images.
                if (fragment.headerLayout.getChildCount() > 0) {
                    fragment.headerLayout.removeAllViews();
                }
                // 38dp is converted to pixels for the device, and the corner radius of size/2
                // makes each avatar a circle.
                int size = fragment.dp2px(38.0F);
                int strokeColor = Color.parseColor("#13BD95");
                // 最多显示前 3 个店铺头像，依次错开叠放
                int count = Math.min(list.size(), 3);
                int leftMargin = 0;
                for (int i = 0; i < count; i++) {
                    ShopInfo shop = list.get(i);
                    if (shop != null) {
                        // The margin grows by 10dp for each avatar drawn, giving 10dp, 20dp and
                        // 30dp. With 38dp-wide images, each one overlaps the one before it by
                        // 28dp. Null entries are skipped, do not advance the margin and still use
                        // up one of the three slots.
                        leftMargin = fragment.dp2px(10.0F) + leftMargin;
                        RoundStrokeImageView imageView = new RoundStrokeImageView(fragment.context);
                        imageView.setCornerRadius(size / 2.0F);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
                        params.leftMargin = leftMargin;
                        imageView.setLayoutParams(params);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.setStrokeColor(strokeColor);
                        CommonUtils.loadImage(fragment.context, shop.getImage(), imageView, R.mipmap.my7_ic_avatar_default);
                        fragment.headerLayout.addView(imageView);
                    }
                }
                // The adapter gets the full list, not only the first three shops shown in the
                // header.
                fragment.adapter.setData(list);
            }
        } else {
            ((CommunityAttentionFragment) presenter.view).showEmptyView();
        }
    }
}
