/*
 * Loads pages of gift cards for a card-list fragment and draws each response into it. loadCards
 * turns the chosen type and status enums into numeric request parameters and asks the server for
 * page pageIndex + 1, ten cards at a time. An inline callback then fills the fragment's adapter,
 * load-more footer and empty prompt. pageIndex, loading and the last type and status are shared by
 * loadCards, its callback and loadNextPage, which repeats the last query for the next page unless
 * a request is still running.
 */
package app.mall.presenter;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvoto.baselibrary.R;
import com.pelvoto.baselibrary.ui.PromptLayout;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.my.card.GiftCardFragment;

import app.activity.CardListDataHandler;
import app.activity.CardService;
import app.activity.ResponseCallback2;
import ui.adapter.BaseItemClickAdapter;
import app.dialog.DebugLog;
import app.my.ui.card.HomeNavigationListener;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.operation.CouponStatus;
import app.operation.NoticeCallback;
import app.operation.PointsCallback;
import app.operation.SearchCallback;
import app.operation.ShipStatus;
import app.order.model.GiftCard;

import java.util.HashMap;
import java.util.List;

public class GiftCardPresenter2 implements NoticeCallback {
    public SearchCallback view;
    public PointsCallback model;

    public CouponStatus cardType;
    public ShipStatus cardStatus;
    /**
     * Count of pages received so far. It only goes up on a successful, non-empty response, so a
     * failed or empty reply leaves the next request on the same page.
     */
    public int pageIndex = 0;
    /**
     * Set when a request starts and cleared in every callback branch. While it is true,
     * loadNextPage starts nothing.
     */
    public boolean loading = false;

    public GiftCardPresenter2(SearchCallback view) {
        this.view = view;
        model = new CardService();
    }

    public void loadCards(CouponStatus type, ShipStatus status) {
        // Stored so that loadNextPage can repeat the same query later.
        cardType = type;
        cardStatus = status;
        loading = true;
        // Example: after two full pages pageIndex is 2, so page 3 is requested.
        int page = pageIndex + 1;
        ResponseCallback2<List<GiftCard>> callback = new ResponseCallback2<List<GiftCard>>() {
            @Override
            public void onErrorResponse(int code, String message) {
                // The callbacks cast view to GiftCardFragment and write its widgets directly, so
                // this presenter only works with that fragment as its view.
                DebugLog.error(ApiClient.handleErrorForView(view, code, message));
                ((GiftCardFragment) view).onLoadError();
                loading = false;
            }

            @Override
            public void onNetErrorResponse(ApiException exception) {
                DebugLog.error(ApiClient.parseErrorForView(view, exception));
                ((GiftCardFragment) view).onLoadError();
                loading = false;
            }

            @Override
            public void onSuccessResponse(List<GiftCard> data) {
                if (CommonUtils.isNotEmpty(data)) {
                    pageIndex++;
                }
                GiftCardFragment fragment = (GiftCardFragment) view;
                SwipeRefreshLayout refreshView = fragment.refreshView;
                // Branches on whether the refresh view is refreshing. When it is, refreshing stops
                // with a toast; otherwise the prompt layout is hidden.
                if (refreshView.isRefreshing()) {
                    refreshView.setRefreshing(false);
                    CommonUtils.showToast(fragment.context, "刷新成功");
                } else {
                    fragment.mPromptLayout.showContent();
                }
                if (CommonUtils.isNotEmpty(data)) {
                    // pageIndex was already incremented above, so 1 means this response is the
                    // first page. The first page replaces the adapter contents; later pages are
                    // appended.
                    if (((GiftCardPresenter2) fragment.presenter).pageIndex == 1) {
                        fragment.adapter.setData(data);
                        RefreshLayoutForRecycleView refreshLayout = fragment.refreshView;
                        // reset the load-more footer after a fresh first page
                        if (refreshLayout.loadingComplete) {
                            refreshLayout.loadingComplete = false;
                            BaseItemClickAdapter footerAdapter = refreshLayout.adapter;
                            footerAdapter.setFooterText("松开加载更多...");
                            BaseItemClickAdapter.FooterViewHolder footerHolder = footerAdapter.footerViewHolder;
                            if (footerHolder != null) {
                                footerHolder.progressBar.setVisibility(View.GONE);
                                footerAdapter.footerViewHolder.leftLine.setVisibility(View.GONE);
                            }
                            // Only one direction's loading flag is cleared. The up listener wins
                            // when both listeners are set.
                            if (refreshLayout.upListener != null) {
                                refreshLayout.setLoadingUp(false);
                            } else if (refreshLayout.downListener != null) {
                                refreshLayout.setLoadingDown(false);
                            }
                        }
                        // Scrolls to the top after a 300 ms delay so the new first page is shown
                        // from its start.
                        fragment.recyclerView.postDelayed(() -> fragment.scrollToTop(), 300L);
                    }else {
                        fragment.adapter.addItems(data);
                        fragment.refreshView.setLoadingUp(false);
                    }
                    int size = data.size();
                    // A page shorter than the requested 10 means no more cards, so the footer
                    // switches to its finished state. Example: 4 cards on page 2 end paging there.
                    if (size < 10) {
                        fragment.refreshView.finishLoading("已经压蹄了");
                    }
                } else if (((GiftCardPresenter2) fragment.presenter).pageIndex == 0) {
                    PromptLayout promptLayout = fragment.mPromptLayout;
                    HomeNavigationListener listener = new HomeNavigationListener(fragment);
                    promptLayout.showPrompt(promptLayout.context.getString(R.string.empty), R.mipmap.status_empty,
                            "去补充营养", listener);
                } else {
                    fragment.refreshView.finishLoading("已经压蹄了");
                }
                loading = false;
            }
        };
        CardService service = (CardService) model;
        if (type != null && status != null) {
            int typeOrdinal = type.ordinal();
            String statusParam = "0";
            // Type ordinals 1, 2 and 3 send the same digit. Every other ordinal, including 0,
            // sends "0".
            String typeParam = typeOrdinal != 1 ? typeOrdinal != 2 ? typeOrdinal != 3 ? "0" : "3" : "2" : "1";
            int statusOrdinal = status.ordinal();
            // Status ordinal 1 sends "5", 2 sends "6", 3 sends "2" and 4 sends "3". Any other
            // ordinal keeps the default "0".
            if (statusOrdinal != 1) {
                if (statusOrdinal != 2) {
                    if (statusOrdinal != 3) {
                        if (statusOrdinal == 4) {
                            statusParam = "3";
                        }
                    } else {
                        statusParam = "2";
                    }
                } else {
                    statusParam = "6";
                }
            } else {
                statusParam = "5";
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(page));
            map.put("page_size", String.valueOf(10));
            map.put("type", typeParam);
            map.put("status", statusParam);
            ApiClient.getInstance().request("/card/list", map, new CardListDataHandler(service, callback));
        } else {
            // A missing type or status goes through the same error callback, with no network call.
            // That callback clears loading and calls the fragment's onLoadError.
            callback.onErrorResponse(-1, "参数错误");
        }
    }

    public void loadNextPage() {
        // Ignores the call while a request is pending. Before the first loadCards, cardType and
        // cardStatus are null, so the call reaches the parameter-error branch.
        if (loading) {
            return;
        }
        loadCards(cardType, cardStatus);
    }
}
