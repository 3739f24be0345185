/*
 * Loads the user's boost list ten items at a time for a view that must be a MyHelpFragment
 * extending BaseFragment, since the callback casts it to both. loadMore skips calls while a
 * request is running. Otherwise loadPage asks for page+1, and the callback advances page only when
 * items come back, so page counts the non-empty pages received. The callback then stops the
 * refresh indicators, replaces or appends adapter data, and shows either the empty prompt or the
 * end-of-list footer.
 */
package app.favour.presenter;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.welfare.MyHelpFragment;

import app.activity.ResponseCallback2;
import app.activity.WishApi;
import app.activity.WishListCallbackAdapter2;
import app.dialog.DebugLog;
import app.favour.welfare.ui.HomeNavigateClickListener;
import app.favour.welfare.ui.MyHelpCallback;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.WishGroup;
import app.ui.BaseFragment;
import app.helper.EventPoster;
import app.wish.contract.WishModel;
import app.wish.contract.WishStatsListener;
import app.wish.contract.WishSyncListener;

import java.util.HashMap;
import java.util.List;

public class MyHelpPresenter implements WishStatsListener {

    public WishModel model;
    public WishSyncListener view;
    /**
     * Set at the start of loadPage and cleared in every callback branch; while it is true,
     * loadMore does nothing.
     */
    public boolean loading = false;
    /**
     * Count of non-empty pages received so far; 0 means nothing has loaded yet, so the next
     * request asks for page 1.
     */
    public int page = 0;

    public MyHelpPresenter(WishSyncListener view) {
        this.view = view;
        this.model = WishApi.getInstance();
    }

    @Override
    public int getPageIndex() {
        return page;
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    public void loadPage(){
        loading = true;
        // The page to request is computed before the request is sent; e.g. with page 2 the request
        // is for page 3, and a non-empty reply moves page to 3.
        int nextPage = page + 1;
        ResponseCallback2<List<WishGroup>> callback = new ResponseCallback2<List<WishGroup>>() {
            @Override
            public void onErrorResponse(int code, String msg) {
                DebugLog.error(ApiClient.handleErrorForView(view,code,msg));
                ((BaseFragment)view).setLoadErrorRetry();
                loading = false;
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view,e));
                ((BaseFragment)view).setLoadErrorRetry();
                loading = false;
            }

            @Override
            public void onSuccessResponse(List<WishGroup> dataList) {
                if (CommonUtils.isListNotEmpty(dataList)) {
                    // Advanced before the checks below, so page == 1 there means this reply is the
                    // first non-empty page.
                    page++;
                }
                if (((BaseFragment)view).refreshing) {
                    ((BaseFragment)view).setRefreshing(false);
                    CommonUtils.showToast(((BaseFragment)view).context,"刷新成功");
                } else {
                    ((BaseFragment)view).finishRefresh();
                }
                MyHelpFragment fragment = (MyHelpFragment)view;
                if (CommonUtils.isEmpty(dataList)) {
                    // Page is still 0 only if no reply has ever held data, which selects the
                    // empty-state prompt over the end-of-list footer.
                    if (((MyHelpPresenter)fragment.presenter).page == 0) {
                        fragment.promptLayout.showEmptyWithButton("大家都在期待你的助力哦!", "",
                                "去助力", R.mipmap.favour_img_help_empty, new HomeNavigateClickListener(fragment));
                    } else {
                        fragment.refreshView.finishLoading("已经压蹄了");
                    }
                } else {
                    // The first non-empty page replaces the adapter contents; later pages are
                    // appended to them.
                    if (((MyHelpPresenter)fragment.presenter).page == 1) {
                        fragment.adapter.setData(dataList);
                    } else {
                        fragment.adapter.addItems(dataList);
                    }
                    // a short page is the last one
                    if (dataList.size() < 10) {
                        fragment.refreshView.finishLoading("");
                    } else {
                        fragment.refreshView.setLoading(false);
                    }
                    // The item click listener is set again after every non-empty page.
                    fragment.adapter.listener = new MyHelpCallback(fragment);
                }
                loading = false;
            }
        };
        WishApi api = (WishApi)model;
        HashMap<String, String> params = new HashMap<>();
        // Sends page=nextPage and page_size=10, the same size that getPageSize reports and that
        // the short-page check above compares against.
        EventPoster.putPaging(nextPage, params, "page", 10, "page_size").post("/special/wish/myboost/list", params, new WishListCallbackAdapter2(api, callback));
    }

    public void loadMore(){
        // A call during an in-flight request is dropped rather than queued, so the page number
        // cannot be requested twice.
        if (loading) {
            return;
        }
        loadPage();
    }
}
