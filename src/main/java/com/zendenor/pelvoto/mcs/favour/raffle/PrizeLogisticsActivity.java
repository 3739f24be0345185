package com.zendenor.pelvoto.mcs.favour.raffle;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.activity.PlainDataHandler;
import app.activity.WishApi;
import app.favour.raffle.ui.PrizeLogisticsAdapter;
import app.favour.raffle.ui.PrizeLogisticsCallback;
import app.helper.EventPoster;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ShippingAddress;

/**
 * 描述：奖品物流，路由参数 id 为中奖记录
 */
@Route(path = "/favour/raffle/prize_logistics")
public class PrizeLogisticsActivity extends BaseActivity {

    @Autowired(name = "id")
    public String recordId;

    @BindView(R.id.companyTv)
    public TextView companyTv;
    @BindView(R.id.orderNumTv)
    public TextView orderNumTv;
    @BindView(R.id.addressTv)
    public TextView addressTv;
    @BindView(R.id.listView)
    public ListView listView;

    public static BaseActivity getHostActivity(PrizeLogisticsActivity activity) {
        return activity.activity;
    }

    public static BaseActivity getBaseActivity(PrizeLogisticsActivity activity) {
        return activity;
    }

    /**
     * Shows the shipping address and, once shipped, the parcel's steps; no answer shows the empty
     * prompt.
     */
    public static void showLogistics(PrizeLogisticsActivity activity, ShippingAddress addr) {
        if (addr == null) {
            activity.promptLayout.showEmpty();
            return;
        }
        activity.hideLoading();
        activity.addressTv.setText(String.format("%s %s\n%s%s%s%s", addr.getName(), addr.getPhone(),
                addr.getProvince(), addr.getCity(), addr.getArea(), addr.getAddr_detail()));
        ShippingAddress.ShippingLogistics logistics = addr.getLogistics();
        if (logistics == null || CommonUtils.isEmpty(logistics.getProcessList())) {
            activity.companyTv.setText("待发货");
            activity.orderNumTv.setText("");
            activity.listView.setVisibility(View.GONE);
        } else {
            activity.companyTv.setText(String.format("物流公司：%s", logistics.getCompany()));
            activity.orderNumTv.setText(String.format("物流单号：%s", logistics.getOrderNum()));
            activity.listView.setVisibility(View.VISIBLE);
            activity.listView.setAdapter(new PrizeLogisticsAdapter(activity, logistics.getProcessList()));
        }
    }

    @Override
    public String getTitleExtra() {
        return "物流信息";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wish_logistics);
        showLoading();
        onReload();
    }

    @Override
    public void onReload() {
        ApiClient.getInstance().request("/special/prizedraw/logistics", EventPoster.mapOf("id", recordId),
                new PlainDataHandler(WishApi.getInstance(), new PrizeLogisticsCallback(this)));
    }
}
