/*
 * Loads a fragment's order list in up to three chained stages: unpaid orders, then paged compose
 * orders, then paged regular orders. Each load method records its stage in loadMode, sets loading
 * and sends its request with an inline callback. On success the callback fills the
 * OrderListFragment's adapter and either starts the next stage or stays in the current one, so
 * loadNextPage can fetch another page of it. pageIndex counts pages within the current stage,
 * loadedCount counts all items received and decides between replacing and appending, and
 * resetPaging goes back to the first stage.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.my.order.OrderListFragment;

import app.activity.OrderListCallback3;
import app.activity.OrderListCallback2;
import app.activity.GroupOrderListCallback;
import app.activity.OrderService;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.operation.CouponDetailCallback;
import app.operation.GoodsType;
import app.operation.InvoiceCallback;
import app.operation.OrderStatus;
import app.operation.ProfileListCallback;
import app.order.model.OrderInfo;
import app.ui.BaseFragment;

import java.util.HashMap;
import java.util.List;

public class OrderListPresenter implements InvoiceCallback {
    /**
     * loadNextPage reads these two fields. No method in this class assigns them, so the caller
     * must set them before paging.
     */
    public GoodsType orderType;
    public OrderStatus orderStatus;
    public ProfileListCallback view;
    public CouponDetailCallback model;
    /**
     * Pages received in the current paged stage. It is reset to 0 when the compose stage hands
     * over to the order-list stage.
     */
    public int pageIndex = 0;
    /**
     * Items received across all stages. 0 means nothing has been received yet, so the next
     * non-empty page replaces the adapter data instead of appending to it.
     */
    public int loadedCount;
    /**
     * The stage that loadNextPage resumes. Errors leave it unchanged, so a retry repeats the stage
     * that failed.
     */
    public int loadMode = LOAD_MODE_NO_PAY;

    private static final int LOAD_MODE_NO_PAY = 0;
    private static final int LOAD_MODE_COMPOSE = 1;
    private static final int LOAD_MODE_GROUP = 2;
    public boolean loading = false;

    public OrderListPresenter(ProfileListCallback view) {
        this.view = view;
        model = new OrderService();
    }

    /**
     * Requests the unpaid orders of one type in a single call, with no page parameters.
     */
    public final void loadNoPayList(GoodsType type, OrderStatus status) {
        loading = true;
        loadMode = LOAD_MODE_NO_PAY;
        ResponseCallback2<List<OrderInfo>> callback = new ResponseCallback2<List<OrderInfo>>() {
            @Override
            public void onErrorResponse(int code, String message) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, message));
                // Every error branch in the three stages does the same three things: it clears
                // loading, ends the refresh and puts the fragment into its retry state.
                loading = false;
                
                ((OrderListFragment) view).finishRefresh();
                BaseFragment baseFragment = (BaseFragment) view;
                baseFragment.setLoadErrorRetry();
            }

            @Override
            public void onNetErrorResponse(ApiException exception) {
                DebugLog.error(ApiClient.parseErrorForView(view, exception));
                loading = false;
                ((OrderListFragment) view).finishRefresh();
                BaseFragment baseFragment = (BaseFragment) view;
                baseFragment.setLoadErrorRetry();
            }

            @Override
            public void onSuccessResponse(List<OrderInfo> data) {
                loading = false;
                boolean empty = CommonUtils.isEmpty(data);
                // For the waiting-for-payment status this list is the whole result, so the chain
                // stops here and the empty view is shown or hidden. For any other status the
                // unpaid items are shown and the compose stage starts.
                if (status == OrderStatus.WAIT_PAY) {
                    ((OrderListFragment) view).finishRefresh();
                    if (empty) {
                        ((OrderListFragment) view).showEmptyView();
                    } else {
                        ((OrderListFragment) view).adapter.setData(data);
                        ((OrderListFragment) view).hideEmptyView();
                    }
                } else {
                    if (!empty) {
                        ((OrderListFragment) view).adapter.setData(data);
                    }

                    // loadComposeList sets loading back to true and moves loadMode to the compose
                    // stage.
                    loadComposeList(type, status);
                }
                // Adds the unpaid items to the running total that the later stages use to choose
                // between setData and addItems.
                loadedCount += (data != null ? data.size() : 0);
            }
        };
        OrderService service = (OrderService) model;
        if (type == null) {
            // A null type fails through the error callback without a request. This stage does not
            // check status.
            callback.onErrorResponse(-1, "未知订单类型");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("order_type", service.getOrderTypeParam(type));
            ApiClient.getInstance().request("/order/no/pay", map,
                    new OrderListCallback2(service, callback, type));
        }
    }

    public final void loadComposeList(GoodsType type, OrderStatus status) {
        loading = true;
        loadMode = LOAD_MODE_COMPOSE;
        // Example: with pageIndex 0, page 1 is requested. After a full page of 10, pageIndex
        // becomes 1 and loadNextPage asks for page 2.
        int page = pageIndex + 1;
        ResponseCallback2<List<OrderInfo>> callback = new ResponseCallback2<List<OrderInfo>>() {
                    @Override
                    public void onErrorResponse(int code, String message) {
                        DebugLog.error(ApiClient.handleErrorForView(view, code, message));

                        loading = false;

                        ((OrderListFragment) view).finishRefresh();
                        BaseFragment baseFragment = (BaseFragment) view;
                        baseFragment.setLoadErrorRetry();
                    }

                    @Override
                    public void onNetErrorResponse(ApiException exception) {
                        DebugLog.error(ApiClient.parseErrorForView(view, exception));

                        loading = false;

                        ((OrderListFragment) view).finishRefresh();
                        BaseFragment baseFragment = (BaseFragment) view;
                        baseFragment.setLoadErrorRetry();
                    }

                    @Override
                    public void onSuccessResponse(List<OrderInfo> data) {
                        loading = false;
                        boolean empty = CommonUtils.isEmpty(data);
                        if (!empty) {
                            pageIndex++;
                            ((OrderListFragment) view).finishRefresh();

                            // When items are already shown, from unpaid orders or earlier pages,
                            // the page is appended and the load-more state is cleared. Otherwise
                            // it becomes the adapter's first data.
                            if (loadedCount > 0) {
                                //只有非首次加载时才直接设置加载完成
                                ((OrderListFragment) view).refreshView.setLoading(false);

                                ((OrderListFragment) view).adapter.addItems(data);
                            } else {
                                ((OrderListFragment) view).adapter.setData(data);
                            }
                        }
                        // An empty or short page ends the compose stage: pageIndex restarts at 0
                        // and the order-list stage begins at page 1. Example: 10 compose items
                        // keep this stage for the next call, while 4 items switch stages at once.
                        if (!empty && data.size() < getPageSize()) {
                            pageIndex = 0;
                            loadOrderList(type, status);
                        } else if (empty) {
                            pageIndex = 0;
                            loadOrderList(type, status);
                        }
                        loadedCount += (data != null ? data.size() : 0);
                    }
                };
        OrderService service = (OrderService) model;
        if (type == null) {
            callback.onErrorResponse(-1, "未知订单类型");
        } else if (status == null) {
            callback.onErrorResponse(-1, "未知订单状态");
        } else {
            String typeParam = service.getOrderTypeParam(type);
            String statusParam = service.getOrderStatusParam(status);
            HashMap<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(page));
            map.put("page_size", String.valueOf(10));
            map.put("order_status", statusParam);
            map.put("order_type", typeParam);
            ApiClient.getInstance().request("/order/compose/list", map,
                    new OrderListCallback3(service, callback, type, status));
        }
    }

    public final void loadOrderList(GoodsType type, OrderStatus status) {
        loading = true;
        loadMode = LOAD_MODE_GROUP;
        int page = pageIndex + 1;

        ResponseCallback2<List<OrderInfo>> callback = new ResponseCallback2<List<OrderInfo>>() {
            @Override
            public void onErrorResponse(int code, String message) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, message));

                loading = false;

                ((OrderListFragment) view).finishRefresh();
                BaseFragment baseFragment = (BaseFragment) view;
                baseFragment.setLoadErrorRetry();
            }

            @Override
            public void onNetErrorResponse(ApiException exception) {
                DebugLog.error(ApiClient.parseErrorForView(view, exception));

                loading = false;

                ((OrderListFragment) view).finishRefresh();
                BaseFragment baseFragment = (BaseFragment) view;
                baseFragment.setLoadErrorRetry();
            }

            @Override
            public void onSuccessResponse(List<OrderInfo> data) {
                loading = false;

                boolean empty = CommonUtils.isEmpty(data);
                // Starts as true so that an empty page counts as having no more data.
                boolean isNoLeftData = true;
                if (!empty) {
                    pageIndex++;
                }

                ((OrderListFragment) view).finishRefresh();
                if (!empty) {
                    // Fewer than getPageSize items means this was the last page, for example 7 of
                    // 10.
                    isNoLeftData = data.size() < getPageSize();
                }
                // loadedCount above 0 means earlier stages or pages already filled the list, so
                // this page is appended.
                if (loadedCount > 0) {
                    //只有非首次加载时才直接设置加载完成
                    if (!empty) {
                        ((OrderListFragment) view).refreshView.setLoading(false);
                        ((OrderListFragment) view).adapter.addItems(data);
                    }

                    if (isNoLeftData) {
                        ((OrderListFragment) view).hideEmptyView();
                    }
                } else {
                    if (!empty) {
                        ((OrderListFragment) view).adapter.setData(data);
                    }

                    // On a first load the empty view is only decided when no more pages remain: an
                    // empty page shows it and a short page hides it. A full first page leaves it
                    // untouched.
                    if (isNoLeftData) {
                        if (empty) {
                            ((OrderListFragment) view).showEmptyView();
                        } else {
                            ((OrderListFragment) view).hideEmptyView();
                        }
                    }
                }
                loadedCount += (data != null ? data.size() : 0);
            }
        };
        OrderService service = (OrderService) model;
        if (type == null) {
            callback.onErrorResponse(-1, "未知订单类型");
        } else if (status == null) {
            callback.onErrorResponse(-1, "未知订单状态");
        } else {
            String typeParam = service.getOrderTypeParam(type);
            String statusParam = service.getOrderStatusParam(status);
            HashMap<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(page));
            map.put("page_size", String.valueOf(10));
            map.put("order_status", statusParam);
            map.put("order_type", typeParam);
            ApiClient.getInstance().request("/order/list", map,
                    new GroupOrderListCallback(service, callback, type, status));
        }
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    /**
     * Returns -1 whatever pageIndex is.
     */
    @Override
    public int getPageIndex() {
        return -1;
    }

    /**
     * Call before a fresh load. The next loadNextPage then starts again with the unpaid stage, and
     * that stage replaces the list rather than appending to it.
     */
    public void resetPaging() {
        pageIndex = 0;
        loadMode = LOAD_MODE_NO_PAY;
        loadedCount=0;
    }

    public void loadNextPage() {

        if (loading) {
            return;
        }
        // Resumes the stage that was started last. Any mode other than 0 or 1 falls through to the
        // order-list stage.
        switch (loadMode) {
            case LOAD_MODE_NO_PAY:
                loadNoPayList(orderType, orderStatus);
                break;
            case LOAD_MODE_COMPOSE:
                loadComposeList(orderType, orderStatus);
                break;
            default:
                loadOrderList(orderType, orderStatus);
                break;
        }
    }
}
