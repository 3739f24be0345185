/*
 * Shows the partner's orders as a list that is reloaded on every onResume. A tap on a row opens
 * ZcOrderDetailActivity with that order's id, and the row buttons go to OrderActionHandler. The
 * static helpers let the callback classes reach the fragment's context, reload it, and send a
 * cancel request. A successful cancel leads back to loadData through CancelOrderCallback. service
 * is the ActivityService passed to the callback wrappers.
 */
package com.zendenor.pelvoto.mcs.my.zc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendenor.pelvoto.mcs.R;

import app.activity.ActivityService;
import app.activity.LikeCallback;
import app.activity.LoggingCallback;
import app.activity.ResponseCallback2;
import app.common.UserIdHelper;
import app.decor.SpacingItemDecoration;
import app.dialog.DebugLog;
import app.my.zc.ui.CancelOrderCallback;
import app.my.zc.ui.OrderActionHandler;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.network.ApiUrls;
import app.order.model.OrderDetail2;
import app.ui.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The partner's orders, newest first; a tap opens the order, its buttons pay, cancel or show the
 * logistics.
 */
public class ZcOrderFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public ZcOrderAdapter orderAdapter;
    /**
     * Taken in initViews; it is null until the view is created.
     */
    public Activity activity;
    public ActivityService service = new ActivityService();

    public static ZcOrderFragment newInstance() {
        return new ZcOrderFragment();
    }

    public static Context getErrorContext(ZcOrderFragment fragment) {
        return fragment.context;
    }

    public static Context getNetErrorContext(ZcOrderFragment fragment) {
        return fragment.context;
    }

    /**
     * Lets callbacks outside this class, such as the cancel flow, reload the list.
     */
    public static void refreshList(ZcOrderFragment fragment) {
        fragment.loadData();
    }

    /**
     * Cancels an unpaid order; the list reloads when the server agrees.
     */
    public static void cancelOrder(ZcOrderFragment fragment, String id) {
        // The request names the member by uid and the order by o_id.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", UserIdHelper.getUserId());
        map.put("o_id", id);
        ApiClient.getInstance().post(ApiUrls.getApiUrl("/order/app-order-delete"), map,
                new LikeCallback(fragment.service, new CancelOrderCallback(fragment)));
    }

    @Override
    public void initData() {
        // Turns on the base class's pull-to-refresh, which is ended through finishRefresh once the
        // list arrives.
        refreshEnabled = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.zc_order_fragment;
    }

    @Override
    public void initViews(View view) {
        activity = getActivity();
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacingItemDecoration(CommonUtils.dp2px(context, 10.0F)));
        orderAdapter = new ZcOrderAdapter(context, new ArrayList<>());
        orderAdapter.actionListener = new OrderActionHandler(this);
        orderAdapter.setOnItemClickListener((holder, position) -> {
            // The position is checked against the adapter's current orders, so a tap on a row that
            // a reload has just removed is ignored.
            if (position >= 0 && position < orderAdapter.orders.size()) {
                startActivity(new Intent(context, ZcOrderDetailActivity.class)
                        .putExtra("id", orderAdapter.orders.get(position).getId()));
            }
        });
        recyclerView.setAdapter(orderAdapter);
        // No load starts here, because onResume runs after the view is created and makes the first
        // request.
        showLoading();
    }

    /**
     * Every return to the list (from paying, the detail or the logistics) shows it afresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Because the list reloads on every resume, it also picks up a paid or cancelled order
        // after returning from another screen.
        loadData();
    }

    @Override
    public void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", UserIdHelper.getUserId());
        ApiClient.getInstance().get(ApiUrls.getApiUrl("/order/app-order-list"), map, new LoggingCallback(service, new ResponseCallback2<List<OrderDetail2>>() {
            @Override
            public void onSuccessResponse(List<OrderDetail2> response) {
                finishRefresh();
                // A null or empty response still replaces the list with an empty one, so orders
                // from an earlier load do not stay on screen.
                if (CommonUtils.isEmpty(response)) {
                    orderAdapter.setData(new ArrayList<>());
                    showContent();
                } else {
                    orderAdapter.setData(response);
                    showContent();
                }
            }

            @Override
            public void onErrorResponse(int errorCode, String msg) {
                DebugLog.error(ApiClient.handleErrorCode(context, errorCode, msg));
                // Both error kinds first log the message from ApiClient, then switch to the retry
                // prompt; on errors the pull-to-refresh is not ended here.
                setLoadErrorRetry();
            }

            @Override
            public void onNetErrorResponse(ApiException error) {
                DebugLog.error(ApiClient.parseError(context, error));
                setLoadErrorRetry();
            }
        }));
    }
}
