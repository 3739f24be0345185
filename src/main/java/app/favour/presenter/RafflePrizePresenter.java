/*
 * Loads the user's prize records from "/special/prizedraw/myrecord" in pages of ten, filtered by a
 * numeric status, and writes the results into the MyPrizeFragment behind the view. pageIndex
 * counts the pages shown and advances only on a non-empty reply, and the next request asks for
 * pageIndex + 1. pageStatus remembers the last status so reloadRecords can repeat it. The loading
 * flag is cleared in every callback and lets reloadRecords skip calls while one is pending.
 * statusToCode turns a WishDeliveryStatus into the number sent as the filter.
 */
package app.favour.presenter;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.raffle.MyPrizeFragment;

import app.activity.ConfigSingleton;
import app.activity.OptionalDataHandler;
import app.activity.ResponseCallback2;
import app.order.model.PrizeItem;
import app.network.ApiClient;
import app.wish.contract.WishBaseContract;
import app.wish.contract.WishDeliveryStatus;
import app.wish.contract.WishFetchHandler;
import app.wish.contract.WishViewBinder;
import app.favour.raffle.ui.RaffleListClickListener;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.ui.BaseFragment;

import java.util.HashMap;
import java.util.List;

public class RafflePrizePresenter implements WishBaseContract {
    public WishViewBinder model;
    public WishFetchHandler view;
    public int pageIndex = 0;
    /**
     * Status of the latest loadRecords call; stays 0 until one is made.
     */
    public int pageStatus;
    public boolean loading = false;

    public RafflePrizePresenter(WishFetchHandler view) {
        this.view = view;
        model = ConfigSingleton.getInstance();
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    //重新获取数据
    public void reloadRecords() {
        if (loading) return;
        loadRecords(pageStatus);
    }

    public void loadRecords(int status) {
        loading = true;
        // Stored before the request, so reloadRecords reuses this filter even if the request
        // fails.
        pageStatus = status;
        int page = pageIndex + 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(10));
        params.put("status", String.valueOf(status));
        ApiClient.getInstance().request("/special/prizedraw/myrecord", params, new OptionalDataHandler((ConfigSingleton) model, new ResponseCallback2<List<PrizeItem>>() {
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
            public void onSuccessResponse(List<PrizeItem> list) {
                if (((BaseFragment) view).refreshing) {
                    ((BaseFragment) view).setRefreshing(false);
                    CommonUtils.showToast(((BaseFragment) view).context
                            , "刷新成功");
                } else {
                    ((BaseFragment) view).showContent();
                }
                // Runs before the checks below, so a first non-empty page makes pageIndex 1 and
                // setData replaces the adapter contents; later pages go to addItems.
                if (CommonUtils.isNotEmpty(list)) {
                    pageIndex++;
                }
                MyPrizeFragment fragment = (MyPrizeFragment) view;
                if (CommonUtils.isEmpty(list)) {
                    if (((RafflePrizePresenter) fragment.presenter).pageIndex == 0) {
                        // Nothing has loaded at all, so the fragment shows an empty prompt whose
                        // button uses a RaffleListClickListener.
                        fragment.promptLayout.showEmptyWithButton("多关注，多参与，\n奖品就有了！",
                                "", "去看看吧！", R.mipmap.my_ic_exchange_empty, new RaffleListClickListener(fragment));
                    } else {
                        fragment.refreshView.finishLoading("已经压蹄了");
                    }
                } else {
                    if (((RafflePrizePresenter) fragment.presenter).pageIndex == 1) {
                        fragment.adapter.setData(list);
                    } else {
                        fragment.adapter.addItems(list);
                    }
                    // Fewer items than the page size ends paging with the end-of-list message; a
                    // full page of 10 allows another load.
                    if (list.size() < ((RafflePrizePresenter) fragment.presenter).getPageSize()) {
                        fragment.refreshView.finishLoading("已经压蹄了");
                    } else {
                        fragment.refreshView.setLoading(false);
                    }
                }
                loading = false;
            }
        }));
    }

    public int statusToCode(WishDeliveryStatus status) {
        // Null maps to 0, and so do ordinal 0 and any ordinal above 4; ordinals 1 to 4 map to
        // themselves, e.g. ordinal 3 gives 3.
        if (status == null) return 0;
        switch (status.ordinal()) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                break;
        }
        return 0;
    }

    @Override
    public int getPageSize() {
        return 10;
    }
}
