/*
 * Fills the shop detail screen once a ShopDetail arrives. It ends the refresh, stores the detail
 * on the activity and builds the discount list on first use. It then resets the detail presenter
 * to page 0 and requests its first page. After that it sets the follow button, avatar, follower
 * count, name, phone, address and optional distance, and loads the detail's WeChat image through
 * ShopDetailImageCallback. A null detail only ends the refresh. Both error paths log the error and
 * put the activity into its retry state.
 */
package app.community.presenter;

import android.text.SpannableString;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.community.CommunityShopDetailActivity;
import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityShopActivityAdapter;

import app.activity.ResponseCallback2;
import app.decor.SpacingItemDecoration;
import app.dialog.DebugLog;
import app.favour.community.listener.ShopDetailImageCallback;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ShopDetail;

import java.util.ArrayList;

public class ShopDetailCallback extends ResponseCallback2<ShopDetail> {
    /**
     * The view behind this presenter must be a CommunityShopDetailActivity, or the casts on
     * success fail.
     */
    public final ShopDetailPresenter presenter;

    public ShopDetailCallback(ShopDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(ShopDetail data) {
        ((BaseActivity) presenter.view).finishRefresh();
        CommunityShopDetailActivity activity = (CommunityShopDetailActivity) presenter.view;
        // With null data the screen keeps whatever it showed before, apart from ending the
        // refresh.
        if (data != null) {
            activity.shopInfo = data;
            // 首次加载时初始化活动列表
            if (activity.activityAdapter == null) {
                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.recyclerView.addItemDecoration(new SpacingItemDecoration(CommonUtils.dp2px(activity, 10.0F)));
                // The adapter starts with an empty list plus the detail object. The discount items
                // arrive later through ShopDetailPresenter.
                CommunityShopActivityAdapter adapter = activity.activityAdapter = new CommunityShopActivityAdapter(activity, new ArrayList<>(), data);
                activity.recyclerView.setAdapter(adapter);
                // Pulling up to page calls activity.reload, and tapping an item opens its activity
                // detail by id.
                activity.refreshView.setOnPagingLoadUpListener(() -> activity.reload());
                activity.activityAdapter.listener = id -> activity.openActivityDetail(id);
            }
            ShopDetailPresenter detailPresenter = (ShopDetailPresenter) activity.presenter;
            // Resetting to 0 makes the following request ask for page 1, and its success path uses
            // setData so the old list is replaced rather than appended.
            detailPresenter.page = 0;
            // Must follow the adapter setup above, because the presenter's success path writes to
            // activityAdapter.
            detailPresenter.requestPage(activity.shopId);
            // is_follow equal to 1 means followed; any other value shows the button as not
            // followed.
            activity.updateAttentionButton(data.getIs_follow() == 1);
            CommonUtils.loadImage(activity, data.getImage(), activity.headerIv, R.mipmap.my7_ic_avatar_default);
            activity.attentionTv.setText(String.format("%s\u4eba\u5173\u6ce8", Integer.valueOf(data.getFollow())));
            activity.nameTv.setText(data.getName());
            String phoneText = String.format("\u7535\u8bdd\uff1a%s", data.getPhone());
            // The color span starts at index 3, just after the three-character prefix of the
            // format string, so only the phone number itself gets the gray color.
            SpannableString phoneSpan = CommonUtils.colorSpan(phoneText, ContextCompat.getColor(activity, R.color.home_text_gray), 3, phoneText.length());
            activity.phoneTv.setText(phoneSpan);
            activity.addressTv.setText(String.format("\u5730\u5740\uff1a%s", data.getAddress()));
            String distance = data.getDistance();
            // An empty distance hides the view entirely instead of showing the prefix with no
            // value.
            if (CommonUtils.isEmpty(distance)) {
                activity.distanceTv.setVisibility(View.GONE);
            } else {
                activity.distanceTv.setVisibility(View.VISIBLE);
                activity.distanceTv.setText(String.format("\u8ddd\u79bb%s", distance));
            }
            CommonUtils.loadImage(activity.shopInfo.getWechat_image(), new ShopDetailImageCallback(activity));
        }
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMsg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, errorCode, errorMsg));
        ((BaseActivity) presenter.view).setLoadErrorRetry();
    }

    @Override
    public void onNetErrorResponse(ApiException apiException) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, apiException));
        ((BaseActivity) presenter.view).setLoadErrorRetry();
    }
}
