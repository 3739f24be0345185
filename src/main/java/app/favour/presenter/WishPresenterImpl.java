/*
 * Presenter for the wish fragment. It checks whether a wish is already in progress before
 * submitting an inventory request for the selected wish. It also loads the wish list page by page,
 * with pull-to-refresh. page, loading and wishId hold the paging state shared by the callbacks and
 * refresh. Callbacks cast view to WishFragment and BaseFragment, and model to WishApi, so both
 * must be those types.
 */
package app.favour.presenter;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.welfare.WishFragment;

import app.activity.DataCallbackAdapter;
import app.activity.DataCallbackAdapter2;
import app.activity.ResponseCallback2;
import app.activity.WishApi;
import app.activity.WishListHandler;
import app.dialog.DebugLog;
import app.dialog.DialogHelper;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.GoodsDetail3;
import app.ui.BaseFragment;
import app.wish.contract.WishModel;
import app.wish.contract.WishPresenterContract;
import app.wish.contract.WishView;

import java.util.HashMap;
import java.util.List;

public class WishPresenterImpl implements WishPresenterContract {
    /**
     * Must be a WishFragment, which the callbacks also treat as a BaseFragment.
     */
    public WishView view;

    /**
     * Set to WishApi.getInstance(). Request methods cast it back to WishApi, so any other
     * WishModel fails the cast.
     */
    public WishModel model;

    /**
     * Counts pages that came back non-empty and stays 0 until the first one. The next request asks
     * for page + 1, and getPageIndex reports it.
     */
    public int page = 0;

    /**
     * Set by loadWishList and cleared by whichever callback ends the request. Only refresh checks
     * it; loadWishList itself does not.
     */
    public boolean loading = false;

    /**
     * The id from the last loadWishList call, reused by refresh.
     */
    public String wishId;

    public WishPresenterImpl(WishView view) {
        this.view = view;
        model = WishApi.getInstance();
    }

    /**
     * 判断当前心愿单中是否存在进行中的愿望
     */
    public void checkWishState() {
        WishModel wishModel = model;
        // On either kind of error the fragment's loading indicator is dismissed, so the screen
        // does not stay blocked.
        ResponseCallback2<String> callback = new ResponseCallback2<String>() {
            @Override
            public void onErrorResponse(int code, String errorMsg) {
                String result = ApiClient.handleErrorForView(view, code, errorMsg);
                DebugLog.error(result);
                ((WishFragment) view).dismissLoading();
            }

            @Override
            public void onNetErrorResponse(ApiException ex) {
                String result = ApiClient.parseErrorForView(view, ex);
                DebugLog.error(result);
                ((WishFragment) view).dismissLoading();
            }

            @Override
            public void onSuccessResponse(String wishId) {
                WishFragment fragment = (WishFragment) view;
                // An empty id here leads to the inventory request for the selected wish, handled
                // by WishSubmitCallback.
                if (CommonUtils.isEmptyText(wishId)) {
                    GoodsDetail3 selectedWish = fragment.selWish;
                    if (selectedWish != null) {
                        String id = selectedWish.getId();
                        // fragment.presenter is cast back to WishPresenterImpl, and the submit
                        // callback and model come from it.
                        WishPresenterImpl presenter = (WishPresenterImpl) fragment.presenter;
                        WishSubmitCallback inventoryCallback = new WishSubmitCallback(presenter);
                        WishApi api = (WishApi) presenter.model;
                        // The selected id is appended to the path. For example, id 42 requests
                        // /special/wish/inventory/42 with no parameters.
                        ApiClient.getInstance().get("/special/wish/inventory/" + id, null,
                                new DataCallbackAdapter2(api, inventoryCallback));
                    } else {
                        // With no selection the flow only logs and closes the progress dialog;
                        // nothing is submitted.
                        DebugLog.error("selWish is null");
                        DialogHelper.dismissProgress();
                    }
                } else {
                    // Progress is closed before the dialog is built, because the flow stops here
                    // until the user picks a button.
                    DialogHelper.dismissProgress();
                    // 已有进行中的愿望时弹出提示
                    DialogHelper.DialogParams params = DialogHelper.createWithTheme(fragment.context, R.style.HomeDialog)
                            .buildDialog("提示",
                                    "你有一个许愿正在进行中，若发起新的许愿，请将进行中的许愿完成助力或取消",
                                    "查看愿望", "我再想想",
                                    (dialogInterface, which) -> WishFragment.onWishDialogClick(wishId, dialogInterface, which))
                            .createParams();
                    // Same sizing as the detail screen: screen width less 100 dp, with the height
                    // wrapping the content.
                    params.width = CommonUtils.getScreenWidth(fragment.context) - CommonUtils.dp2px(fragment.context, 100.0F);
                    params.height = -2;
                    DialogHelper dialog = params.owner;
                    dialog.params = params;
                    dialog.show();
                }
            }
        };
        WishApi api = (WishApi) wishModel;
        // Asks for the in-progress wish id. The callback above branches on whether that id is
        // empty.
        ApiClient.getInstance().get("/special/wish/happen", null, new DataCallbackAdapter(api, callback));
    }

    /**
     * Requests the next page for the given id. page advances only on a non-empty result, so a
     * failure or an empty reply leaves the page number unchanged.
     */
    public void loadWishList(String wishId) {
        this.loading = true;
        this.wishId = wishId;
        WishModel wishModel = model;
        // Captured at call time. For example, with page at 2, the request asks for page 3.
        int nextPage = page + 1;
        ResponseCallback2<List<GoodsDetail3>> callback = new ResponseCallback2<List<GoodsDetail3>>() {
            @Override
            public void onErrorResponse(int code, String errorMsg) {
                String result = ApiClient.handleErrorForView(view, code, errorMsg);
                DebugLog.error(result);
                // Stops the refresh indicator only if a refresh was running, then shows the retry
                // state. loading is cleared last, so refresh can run again.
                if (((BaseFragment) view).refreshing) {
                    ((BaseFragment) view).setRefreshing(false);
                }
                ((BaseFragment) view).setLoadErrorRetry();
                loading = false;
            }

            @Override
            public void onNetErrorResponse(ApiException ex) {
                String result = ApiClient.parseErrorForView(view, ex);
                DebugLog.error(result);
                if (((BaseFragment) view).refreshing) {
                    ((BaseFragment) view).setRefreshing(false);
                }
                ((BaseFragment) view).setLoadErrorRetry();
                loading = false;
            }

            @Override
            public void onSuccessResponse(List<GoodsDetail3> wishList) {
                // Incremented before the checks below, so they see the new count.
                if (CommonUtils.isNotEmpty(wishList)) {
                    page++;
                }
                // A pull-to-refresh shows a toast; other loads end through finishRefresh.
                if (((BaseFragment) view).refreshing) {
                    ((BaseFragment) view).setRefreshing(false);
                    CommonUtils.showToast(((BaseFragment) view).context, "刷新成功");
                } else {
                    ((BaseFragment) view).finishRefresh();
                }
                WishFragment fragment = (WishFragment) view;
                if (CommonUtils.isEmpty(wishList)) {
                    // An empty reply with page still 0 means there is no data at all, so content
                    // is shown. Otherwise the list has ended and the footer finishes with an end
                    // message.
                    if (((WishPresenterImpl) fragment.presenter).page == 0) {
                        fragment.showContent();
                    } else {
                        fragment.refreshView.finishLoading("已经压蹄了");
                    }
                } else {
                    // After the first non-empty page, page is 1 and setData replaces the list.
                    // Later pages are appended.
                    if (((WishPresenterImpl) fragment.presenter).page == 1) {
                        fragment.adapter.setData(wishList);
                    } else {
                        fragment.adapter.addItems(wishList);
                    }
                    int size = wishList.size();
                    // Fewer than 10 items marks the last page. For example, 7 items ends loading,
                    // while exactly 10 keeps loading enabled.
                    if (size < 10) {
                        fragment.refreshView.finishLoading("");
                    } else {
                        fragment.refreshView.setLoading(false);
                    }
                }
                // Cleared at the very end, after the view is updated.
                loading = false;
            }
        };
        WishApi api = (WishApi) wishModel;
        // Body parameters, for example page "1", page_size "10" and the id, when page is 0.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(nextPage));
        map.put("page_size", String.valueOf(10));
        map.put("id", wishId);
        // Sent as a POST through WishListHandler, which wraps the model and callback.
        ApiClient.getInstance().post("/special/wish/list", map, new WishListHandler(api, callback));
    }

    public void refresh() {
        // Skips while a load is pending, so overlapping list requests are not started from here.
        if (loading) {
            return;
        }
        loadWishList(wishId);
    }

    /**
     * 10 is also the page_size sent and the last-page threshold, so change all three together.
     */
    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    public int getPageIndex() {
        // Returns the count of non-empty pages received, not the page that is next requested.
        return page;
    }
}
