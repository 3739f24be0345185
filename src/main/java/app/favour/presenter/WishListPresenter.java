/*
 * Manages the user's wish list: paged loads from "/special/wish/mywishs" filtered by a status
 * string, plus cancel and delete calls through the WishApi model. Loads follow the other list
 * presenters: pageIndex counts the pages shown and moves only on non-empty replies, wishStatus
 * holds the last filter for reloadWishes, and loading blocks reloads until a callback clears it.
 * Results go straight into the MyWishStatusFragment behind the view. A successful cancel or delete
 * shows a toast and posts event code 7 on the default EventBus rather than editing the list here.
 */
package app.favour.presenter;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.welfare.MyWishStatusFragment;

import app.activity.ResponseCallback2;
import app.activity.WishApi;
import app.activity.WishListCallbackAdapter;
import app.order.model.WishGroupInfo;
import app.network.ApiClient;
import app.wish.contract.WishActionListener;
import app.wish.contract.WishDialogHandler;
import app.wish.contract.WishModel;
import app.wish.contract.WishStatus;
import app.favour.welfare.ui.WelfareHomeClickListener;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.ui.BaseFragment;
import app.helper.EventPoster;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class WishListPresenter implements WishActionListener {

    public WishModel model;
    public WishDialogHandler view;
    public int pageIndex = 0;
    /**
     * Last filter sent, in the form statusToQuery produces, such as "1" or "2,3,6"; null until
     * loadWishes runs.
     */
    public String wishStatus;
    public boolean loading = false;

    public WishListPresenter(WishDialogHandler view) {
        this.view = view;
        model = WishApi.getInstance();
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    //取消心愿
    public void cancelWish(String wishId) {
        ((WishApi) model).cancelWish(wishId, new ResponseCallback2<Boolean>() {
            @Override
            public void onErrorResponse(int code, String msg) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, msg));
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
            }

            @Override
            public void onSuccessResponse(Boolean res) {
                // A false reply is ignored, with no toast and no event.
                if (res) {
                    CommonUtils.showToast(((BaseFragment) view).context
                            , "取消成功");
                    EventPoster.post(7, EventBus.getDefault());
                }
            }
        });
    }

    //删除心愿
    public void deleteWish(String wishId) {
        ((WishApi) model).deleteWish(wishId, new ResponseCallback2<Boolean>() {
            @Override
            public void onErrorResponse(int code, String msg) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, msg));
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
            }

            @Override
            public void onSuccessResponse(Boolean res) {
                // As with cancel, only a true reply shows a toast and posts event 7.
                if (res) {
                    CommonUtils.showToast(((BaseFragment) view).context
                            , "删除成功");
                    EventPoster.post(7, EventBus.getDefault());
                }
            }
        });
    }

    //重新获取数据
    public void reloadWishes() {
        if (loading) return;
        loadWishes(wishStatus);
    }

    public void loadWishes(String status) {
        loading = true;
        wishStatus = status;
        int page = pageIndex + 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(10));
        // String.valueOf passes a status string through unchanged, but a null status becomes the
        // text "null".
        params.put("status", String.valueOf(status));
        ApiClient.getInstance().request("/special/wish/mywishs", params, new WishListCallbackAdapter((WishApi) model, new ResponseCallback2<List<WishGroupInfo>>() {
            @Override
            public void onErrorResponse(int code, String msg) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, msg));
                ((BaseFragment) view).setLoadErrorRetry();
                loading = false;
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
                ((BaseFragment) view).setLoadErrorRetry();
                loading = false;
            }

            @Override
            public void onSuccessResponse(List<WishGroupInfo> list) {
                // This increments before the refresh handling, which reads no page state, so the
                // order does not change the outcome.
                if (CommonUtils.isNotEmpty(list)) {
                    pageIndex++;
                }
                if (((BaseFragment) view).refreshing) {
                    ((BaseFragment) view).setRefreshing(false);
                    CommonUtils.showToast(((BaseFragment) view).context
                            , "刷新成功");
                } else {
                    ((BaseFragment) view).showContent();
                }
                MyWishStatusFragment fragment = (MyWishStatusFragment) view;
                if (CommonUtils.isEmpty(list)) {
                    // The empty prompt, with a WelfareHomeClickListener button, appears only when
                    // no page has loaded; otherwise paging ends.
                    if (((WishListPresenter) fragment.presenter).pageIndex == 0) {
                        fragment.promptLayout.showEmptyWithButton("愿望还是要有的\n万一实现了呢?", "",
                                "去看看吧！", R.mipmap.favour_img_wish_empty, new WelfareHomeClickListener(fragment));
                    } else {
                        fragment.refreshView.finishLoading("已经压蹄了");
                    }
                } else {
                    // pageIndex was just raised, so 1 here means this reply is the first page and
                    // replaces the adapter data.
                    if (((WishListPresenter) fragment.presenter).pageIndex == 1) {
                        fragment.adapter.setData(list);
                    } else {
                        fragment.adapter.addItems(list);
                    }
                    if (list.size() < ((WishListPresenter) fragment.presenter).getPageSize()) {
                        // A short page ends paging, here with an empty message, e.g. 4 items
                        // against a page size of 10.
                        fragment.refreshView.finishLoading("");
                    } else {
                        fragment.refreshView.setLoading(false);
                    }
                }
                loading = false;
            }
        }));
    }

    public String statusToQuery(WishStatus status) {
        // Null, ordinal 0 and any ordinal above 6 give "0"; ordinals 1 to 5 give their own digit,
        // and ordinal 6 asks for several statuses at once as "2,3,6".
        if (status == null) return "0";
        switch (status.ordinal()) {
            case 1:
                return "1";
            case 2:
                return "2";
            case 3:
                return "3";
            case 4:
                return "4";
            case 5:
                return "5";
            case 6:
                return "2,3,6";
            default:
                break;
        }
        return "0";
    }

    @Override
    public int getPageSize() {
        return 10;
    }
}
