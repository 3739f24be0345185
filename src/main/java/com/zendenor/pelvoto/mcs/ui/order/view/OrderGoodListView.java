/*
 * Shows an order's goods as a non-scrolling vertical RecyclerView with 1 dp dividers. The
 * constructor inflates view_good_list and binds the list. It wires an OrderGoodListAdapter that
 * starts empty and reports item taps to genItemClickListener, which forwards them to the CallBack
 * set through setListener. setData replaces the items and passes the order's state and data type
 * to the adapter. The display setters only relay flags to the adapter.
 */
package com.zendenor.pelvoto.mcs.ui.order.view;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Order;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.ui.order.adapter.OrderGoodListAdapter;
import com.zendenor.pelvoto.mcs.ui.view.DividerItemDecoration;

import java.util.ArrayList;

public class OrderGoodListView extends LinearLayout {
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    private Context context;
    private CallBack callBack;
    private OrderGoodListAdapter orderGoodListAdapter;

    public OrderGoodListView(Context context) {
        this(context, null);
    }

    public OrderGoodListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderGoodListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.view_good_list, this);
        ButterKnife.bind(this, view);
        //设置LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setNestedScrollingEnabled(false);//关闭滚动

        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = DividerItemDecoration.createVertical(
                context,
                getResources().getColor(R.color.app_gray),
                ScreenUtil.dp2px(1.0F));
        recyclerView.addItemDecoration(decoration);
        // genItemClickListener is a field initializer, so it is already assigned when this
        // constructor body runs, and the adapter receives a non-null listener.
        orderGoodListAdapter = new OrderGoodListAdapter(context, new ArrayList<Order.Item>(), genItemClickListener);
        recyclerView.setAdapter(orderGoodListAdapter);
    }

    public void setData(Order order) {
        // An order with a null or empty item list returns early: the adapter keeps its previous
        // rows and setState is skipped. A null order throws on getItemList.
        if (!ConditionUtil.isNullOrZero(order.getItemList())) {
            orderGoodListAdapter.setDataList(order.getItemList(), true);
        } else {
            return;
        }

        setState(order.getState(), order.getOrderDataType());
    }

    /**
     * Can be called on its own to change row state without replacing the items.
     */
    public void setState(Order.State state, Order.DataType dataType) {
        orderGoodListAdapter.setState(state, dataType);
    }

    public interface CallBack {
        void clickView(Order.Item item);
    }

    private GenItemClickListener<Order.Item> genItemClickListener = new GenItemClickListener<Order.Item>() {
        @Override
        public void onItemClick(View v, Order.Item data, int position, Object... objects) {
            // Taps before setListener, or with a null CallBack, are ignored.
            if (callBack != null) {
                callBack.clickView(data);
            }
        }
    };

    public void setListener(CallBack callBack) {
        this.callBack = callBack;
    }


    public void setLableVisit(boolean visit) {
        orderGoodListAdapter.setVisitLableView(visit);
    }

    public void setGoodAccountVisit(boolean bottomAccount) {
        orderGoodListAdapter.setGoodAccountVisit(bottomAccount);
    }

    public void setGoodPriceColorGreen(boolean isGreen) {
        orderGoodListAdapter.setGoodPriceColorGreen(isGreen);
    }

}
