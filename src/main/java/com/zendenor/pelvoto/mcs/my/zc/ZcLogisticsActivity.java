/*
 * Shows the shipping progress of one partner order. onCreate finds the views, builds a
 * LogisticsPresenter2 around this screen, shows loading and calls onReload, which gets
 * /order/app-order-express with the uid and the order id as o_id. The answer comes back through
 * LogisticsCallback2 to showLogistics, which ends loading and fills carrier, waybill number,
 * address, hint and the step list.
 */
package com.zendenor.pelvoto.mcs.my.zc;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.activity.ActivityService;
import app.activity.LoggingCallback;
import app.common.UserIdHelper;
import app.mall.presenter.LogisticsCallback2;
import app.mall.presenter.LogisticsPresenter2;
import app.my.zc.ui.OrderStatusAdapter;
import app.network.ApiClient;
import app.network.ApiUrls;
import app.operation.ShipListCallback;
import app.order.model.LogisticsInfo2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 物流信息 of a partner order ("id"): the carrier, waybill and address, and each step, newest first.
 */
@Route(path = "/zc/logistics_info")
public class ZcLogisticsActivity extends BaseActivity implements ShipListCallback {
    public TextView companyTv;
    public TextView orderNumTv;
    public TextView addressTv;
    public TextView hintTv;
    public ListView listView;

    public String orderId;
    public LogisticsPresenter2 presenter;

    @Override
    public void onParseIntent(Intent intent) {
        // Null when the caller passes no "id"; it is then put in the request as null.
        orderId = intent.getStringExtra("id");
    }

    @Override
    public String getTitleExtra() {
        return "物流信息";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zc_logistics);
        companyTv = findViewById(R.id.company_tv);
        orderNumTv = findViewById(R.id.order_num_tv);
        addressTv = findViewById(R.id.address_tv);
        hintTv = findViewById(R.id.hint_tv);
        listView = findViewById(R.id.list_view);
        presenter = new LogisticsPresenter2(this);
        showLoading();
        onReload();
    }

    @Override
    public void onReload() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", UserIdHelper.getUserId());
        map.put("o_id", orderId);
        ApiClient.getInstance().get(ApiUrls.getApiUrl("/order/app-order-express"), map,
                new LoggingCallback((ActivityService) presenter.model, new LogisticsCallback2(presenter)));
    }

    /**
     * A missing answer shows the hint that no logistics exist yet.
     */
    public void showLogistics(LogisticsInfo2 info) {
        // finishRefresh comes first so a null answer still ends the loading state.
        finishRefresh();
        if (info == null) {
            hintTv.setText("暂无物流信息");
            return;
        }
        companyTv.setText(String.format("物流公司：%s", info.getCompany()));
        orderNumTv.setText(String.format("物流单号：%s", info.getOrderNum()));
        addressTv.setText(String.format("收货地址：%s", info.getAddress()));
        hintTv.setText(info.getHint());
        // A null step list becomes an empty one, and each answer sets a fresh adapter in place of
        // the last.
        listView.setAdapter(new OrderStatusAdapter(this, info.getProcessList() == null ? new ArrayList<>() : info.getProcessList()));
    }
}
