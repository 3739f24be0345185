/*
 * Pages through the share-fans list ten entries at a time for a view that must be a
 * WelfareHomeActivity extending BaseActivity. loadMore skips calls while a request is in flight,
 * and loadPage asks for page+1. On success, page advances only when the returned list has entries.
 * Every branch ends the pull-to-refresh state and clears the loading flag, and failures also put
 * the screen in a retry state. Results reach the activity through onWishesLoaded along with the
 * wish and success counts.
 */
package app.favour.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.favour.welfare.WelfareHomeActivity;

import app.activity.ResponseCallback2;
import app.activity.WishApi;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.WishMemberDetail;
import app.order.model.WishPage;
import app.wish.contract.WishModel;
import app.wish.contract.WishStateHolder;
import app.wish.contract.WishTimer;

import java.util.ArrayList;
import java.util.List;

public class WelfareHomePresenter implements WishTimer {

    public WishModel model;
    public WishStateHolder view;
    /**
     * Raised when loadPage starts and cleared in each of its three callback branches; loadMore
     * checks it.
     */
    public boolean loading = false;
    /**
     * Count of non-empty pages received; e.g. after two non-empty replies the next request is for
     * page 3.
     */
    public int page = 0;

    public WelfareHomePresenter(WishStateHolder view) {
        this.view = view;
        this.model = WishApi.getInstance();
    }

    @Override
    public int getPageIndex() {
        // The pages loaded so far and the fixed page size of 10, matching loadPage's arguments.
        return page;
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    public void loadPage() {
        loading = true;
        ((WishApi)model).getShareFans(page+1,10,"",new ResponseCallback2<WishPage>() {
            @Override
            public void onErrorResponse(int code, String msg) {
                DebugLog.error(ApiClient.handleErrorForView(view,code,msg));
                if (((BaseActivity)view).refreshing) {
                    ((BaseActivity)view).setRefreshing(false);
                }
                ((BaseActivity)view).setLoadErrorRetry();
                loading = false;
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view,e));
                if (((BaseActivity)view).refreshing) {
                    ((BaseActivity)view).setRefreshing(false);
                }
                ((BaseActivity)view).setLoadErrorRetry();
                loading = false;
            }

            @Override
            public void onSuccessResponse(WishPage data) {
                // The toast appears only after a pull-to-refresh; any other load just closes the
                // footer through finishRefresh.
                if (((BaseActivity)view).refreshing) {
                    CommonUtils.showToast((BaseActivity)view,"刷新成功");
                    ((BaseActivity)view).setRefreshing(false);
                } else {
                    ((BaseActivity)view).finishRefresh();
                }
                if (data != null) {
                    List<WishMemberDetail> dataList = data.getData();
                    if (CommonUtils.isListNotEmpty(dataList)) {
                        page++;
                    }
                    int wishNum = data.getWishnum();
                    int sucNum = data.getSuc_num();
                    ((WelfareHomeActivity)view).onWishesLoaded(wishNum,sucNum,dataList);
                } else {
                    // A null body is passed on as zero wishes, zero successes and an empty list,
                    // so the activity still gets a call and the loading flag is still cleared.
                    DebugLog.error("获取数据失败");
                    List<WishMemberDetail> dataList = new ArrayList<>();
                    ((WelfareHomeActivity)view).onWishesLoaded(0,0,dataList);
                }
                loading = false;
            }
        });
    }

    public void loadMore(){
        if (loading) {
            return;
        }
        loadPage();
    }
}
