/*
 * Loads the group-buy list and the group share settings into a GroupListActivity. Each method
 * builds an anonymous ResponseCallback2, casts the Pageable view to GroupListActivity or
 * BaseActivity inside its handlers, and sends a parameterless request through ApiClient. The
 * request is wrapped in an adapter around the GroupService singleton held in repository. Only the
 * list load switches the page into retry state on failure; settings failures are just logged.
 */
package app.home.presell;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.home.group.GroupActivityAdapter;
import com.zendenor.pelvoto.mcs.home.group.GroupListActivity;

import app.activity.ActivityDataCallbackAdapter2;
import app.activity.DataCallbackAdapter3;
import app.activity.GroupService;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.group.ui.GroupBitmapCallback;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.GoodsItem;
import app.order.model.ShareConfig;
import app.shared.contract.Observable;
import app.shared.contract.Pageable;
import app.shared.contract.Trackable;

import java.util.List;

public class GroupPresenter implements Trackable {
    public Pageable view;
    public Observable repository;

    public GroupPresenter(Pageable view) {
        this.view = view;
        // Always holds the GroupService singleton, cast back to GroupService before each request.
        repository = GroupService.getInstance();
    }

    public void loadGroupList() {
        ResponseCallback2 callback = new ResponseCallback2<List<GoodsItem>>() {
            @Override
            public void onErrorResponse(int code, String message) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, message));
                ((BaseActivity) view).setLoadErrorRetry();
                ((BaseActivity) view).setRefreshing(false);
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
                ((BaseActivity) view).setLoadErrorRetry();
                ((BaseActivity) view).setRefreshing(false);
            }

            @Override
            public void onSuccessResponse(List<GoodsItem> data) {
                GroupListActivity activity = (GroupListActivity) view;
                // A user pull-to-refresh shows the "refresh succeeded" toast; otherwise the
                // refresh animation is simply finished.
                if (activity.refreshing) {
                    CommonUtils.showToast(activity, "刷新成功");
                    activity.setRefreshing(false);
                } else {
                    activity.finishRefresh();
                }
                // An empty or null list only hides the loading indicator and leaves any earlier
                // adapter showing.
                if (CommonUtils.isEmpty(data)) {
                    activity.hideLoading();
                } else {
                    GroupActivityAdapter adapter = new GroupActivityAdapter(activity, data);
                    activity.recyclerView.setAdapter(adapter);
                    // As wired, setOnItemClickListener routes to onItemBuyClick and
                    // itemClickListener routes to onItemClick.
                    adapter.setOnItemClickListener((itemView, position) -> activity.onItemBuyClick(adapter, itemView, position));
                    adapter.itemClickListener = (position, item) -> activity.onItemClick(position, item);
                    // Ends both refresh states once the list is shown.
                    activity.finishRefresh();
                    activity.setRefreshing(false);
                }
            }
        };
        GroupService service = (GroupService) repository;
        ApiClient.getInstance().request("/group/list", null, new ActivityDataCallbackAdapter2(service, callback));
    }

    /**
     * The success path calls data.getShare_img() directly, so it expects a non-null ShareConfig.
     */
    public void loadGroupSetting() {
        ResponseCallback2 callback = new ResponseCallback2<ShareConfig>() {
            @Override
            public void onErrorResponse(int code, String message) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, message));
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
            }

            @Override
            public void onSuccessResponse(ShareConfig data) {
                GroupListActivity activity = (GroupListActivity) view;
                // shareInfo is stored before the share image loads, so it is set even if the image
                // fails.
                activity.shareInfo = data;
                CommonUtils.loadImage(data.getShare_img(), new GroupBitmapCallback(activity));
            }
        };
        GroupService service = (GroupService) repository;
        ApiClient.getInstance().request("/group/setting", null, new DataCallbackAdapter3(service, callback));
    }
}
