/*
 * Shows the ordered items as a fixed vertical list with 1 dp gray dividers, backed by an
 * OrderSubmitListAdapter that is created empty in the constructor. setData and the two display
 * switches go straight to that adapter, so callers set up the list only through this view. Any
 * finger lift on the list is reported to the listener as clickView.
 */
package com.zendenor.pelvoto.mcs.ui.order.view;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;
import com.zendenor.pelvoto.mcs.ui.order.adapter.OrderSubmitListAdapter;
import com.zendenor.pelvoto.mcs.ui.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OrderSubmitListView extends LinearLayout {
    private Context context;
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    private OrderSubmitListAdapter orderGoodListAdapter;
    private CallBack callBack;

    public OrderSubmitListView(Context context) {
        this(context, null);
    }

    public OrderSubmitListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderSubmitListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_good_list, this);
        ButterKnife.bind(this, view);
        // Refusing vertical scrolling stops the RecyclerView from scrolling on its own, so its
        // rows move only with whatever contains this view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration divide = DividerItemDecoration.createVertical(context,
                getResources().getColor(R.color.app_gray), ScreenUtil.dp2px(1));
        recyclerView.addItemDecoration(divide);
        // Starts with an empty list so the RecyclerView has an adapter before any data arrives.
        // The price color defaults to green and can be switched with setGoodPriceColorGreen.
        orderGoodListAdapter = new OrderSubmitListAdapter(context, new ArrayList<>(), null);
        orderGoodListAdapter.setGoodPriceColorGreen(true);
        recyclerView.setAdapter(orderGoodListAdapter);
    }

    public void setData(List<ShoppingCartItem> list) {
        orderGoodListAdapter.setDataList(list, true);
    }

    public void setGoodAccountVisit(boolean visit) {
        orderGoodListAdapter.setGoodAccountVisit(visit);
    }

    public void setGoodPriceColorGreen(boolean green) {
        orderGoodListAdapter.setGoodPriceColorGreen(green);
    }

    public void setListener(CallBack callBack) {
        this.callBack = callBack;
    }

    @OnTouch(R.id.rv)
    public boolean onRvTouch(View v, MotionEvent event) {
        // Fires on every ACTION_UP, including the end of a drag. Returning false leaves the event
        // unconsumed, so the RecyclerView and its rows still handle the touch as usual.
        if (event.getAction() == MotionEvent.ACTION_UP && callBack != null) {
            callBack.clickView();
        }
        return false;
    }

    public interface CallBack {
        void clickView();
    }
}
