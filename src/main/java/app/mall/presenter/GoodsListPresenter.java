/*
 * Loads the point mall goods list page by page for one PointMallGoodsFragment from
 * /integral/goods/list and feeds the results into that fragment's adapter and refresh view.
 * pageNum counts the pages received so far: each request asks for pageNum + 1, and only a
 * non-empty reply advances it. The last isStock, categoryId and isIntegral are kept so that
 * refresh can repeat the same query. The loading flag keeps refresh from starting a second request
 * while one is pending.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.my.point.PointMallGoodsFragment;

import app.activity.DefaultRepository;
import app.activity.ResponseCallback2;
import app.activity.UnwrapDataCallback;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.operation.CouponListListener;
import app.operation.LogisticsListCallback;
import app.operation.ReviewListCallback;
import app.order.model.ExchangeGoods;
import app.ui.BaseFragment;

import java.util.HashMap;
import java.util.List;

public class GoodsListPresenter implements LogisticsListCallback {
    public ReviewListCallback view;
    public CouponListListener model;

    public GoodsListPresenter(ReviewListCallback view) {
        this.view = view;
        model = DefaultRepository.getInstance();
    }

    /**
     * Starts at 0, and nothing in this class sets it back, so a later call asks for the page after
     * the last one received rather than page 1.
     */
    public int pageNum = 0;
    /**
     * Set at the start of loadGoods and cleared in each of the three callback outcomes; refresh
     * returns early while it is true.
     */
    public boolean loading = false;

    @Override
    public int getPageIndex() {
        return pageNum;
    }

    public boolean isStock;
    public String categoryId;
    public String isIntegral;

    /**
     * loadGoods does not check loading itself, so only refresh is guarded against a request
     * already in flight.
     */
    public void loadGoods(boolean isStock,String categoryId,String isIntegral) {
        loading = true;
        this.isStock = isStock;
        this.categoryId = categoryId;
        this.isIntegral = isIntegral;
        // Example: after two non-empty pages pageNum is 2, so page 3 is requested.
        int page = getPageIndex() + 1;
        ResponseCallback2<List<ExchangeGoods>> callback = new ResponseCallback2<List<ExchangeGoods>>() {
            @Override
            public void onSuccessResponse(List<ExchangeGoods> response) {
                if (CommonUtils.isNotEmpty(response)) {
                    // An empty reply does not advance the page, so the next call asks for the same
                    // page again.
                    pageNum += 1;
                }
                if (((BaseFragment) view).refreshing) {
                    ((BaseFragment) view).setRefreshing(false);
                    CommonUtils.showToast(((BaseFragment) view).context, "刷新成功");
                } else {
                    ((BaseFragment) view).finishRefresh();
                }
                PointMallGoodsFragment goodsFragment = (PointMallGoodsFragment) view;
                goodsFragment.pointTv.setEnabled(true);
                goodsFragment.stockTv.setEnabled(true);
                if (CommonUtils.isEmpty(response)) {
                    // This is read after the increment, so 0 means no page with items has ever
                    // arrived and the empty state is shown. Otherwise the list is ended with a
                    // fixed message.
                    if (((GoodsListPresenter) goodsFragment.presenter).getPageIndex() == 0) {
                        goodsFragment.showEmpty();
                    } else {
                        goodsFragment.refreshView.finishLoading("\u5df2\u7ecf\u538b\u8e44\u4e86");
                    }
                } else {
                    // Because the increment has already happened, 1 marks the first page, which
                    // replaces the adapter's data; later pages are appended.
                    if (((GoodsListPresenter) goodsFragment.presenter).getPageIndex() == 1) {
                        goodsFragment.adapter.setData(response);
                    } else {
                        goodsFragment.adapter.addItems(response);
                    }
                    int size = response.size();
                    // A page shorter than getPageSize ends loading with no message, while a full
                    // page leaves more loading possible. Example: 7 items ends the list, but 10
                    // items does not.
                    if (size < ((GoodsListPresenter) goodsFragment.presenter).getPageSize()) {
                        goodsFragment.refreshView.finishLoading("");
                    } else {
                        goodsFragment.refreshView.setLoading(false);
                    }
                }
                loading = false;
            }

            @Override
            public void onNetErrorResponse(ApiException error) {
                DebugLog.error(ApiClient.parseErrorForView(view, error));
                // On failure an active pull refresh is stopped and the view shows its retry state.
                // pageNum is left unchanged, so a retry asks for the same page.
                if (((BaseFragment) view).refreshing) {
                    ((BaseFragment) view).setRefreshing(false);
                }
                ((BaseFragment) view).setLoadErrorRetry();
                PointMallGoodsFragment goodsFragment = (PointMallGoodsFragment) view;
                // The filter buttons are re-enabled here just as on success, so every outcome
                // leaves them usable.
                goodsFragment.pointTv.setEnabled(true);
                goodsFragment.stockTv.setEnabled(true);
                loading = false;
            }

            @Override
            public void onErrorResponse(int code, String error) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, error));
                if (((BaseFragment) view).refreshing) {
                    ((BaseFragment) view).setRefreshing(false);
                }
                ((BaseFragment) view).setLoadErrorRetry();
                PointMallGoodsFragment goodsFragment = (PointMallGoodsFragment) view;
                goodsFragment.pointTv.setEnabled(true);
                goodsFragment.stockTv.setEnabled(true);
                loading = false;
            }
        };
        DefaultRepository repository = (DefaultRepository) model;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // page_size is 10, the same value getPageSize returns for the short-page check, so the two
        // must change together.
        map.put("page_size", String.valueOf(10));
        map.put("is_stock", isStock ? "1" : "0");
        // String.valueOf turns a null categoryId into the text null, while a null isIntegral is
        // put into the map as a null value.
        map.put("goods_category_id", String.valueOf(categoryId));
        map.put("is_integral", isIntegral);
        // The reply passes through an UnwrapDataCallback that holds the shared repository before
        // it reaches the callback above.
        ApiClient.getInstance().request("/integral/goods/list", map, new UnwrapDataCallback(repository, callback));
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    public void refresh() {
        if (loading) {
            return;
        }
        // Repeats the last query with the stored filters; before any loadGoods call these are
        // false, null and null.
        loadGoods(isStock,categoryId,isIntegral);
    }
}
