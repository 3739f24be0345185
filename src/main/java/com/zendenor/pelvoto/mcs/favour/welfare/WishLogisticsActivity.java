/*
 * Shows a parcel's carrier, number, delivery address and trace for a wish prize. onCreate shows
 * the loading state and calls onReload, which posts the route id to the logistics endpoint and
 * hands the answer to a LogisticsResponseListener built on this activity. fillLogisticsInfo turns
 * an ExpressInfo into the labels and step list through showParcel. The static helpers take the
 * activity as a parameter, so code outside it can reach its views and its base activity.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.activity.PlainDataHandler;
import app.activity.WishApi;
import app.favour.welfare.ui.LogisticsAdapter;
import app.favour.welfare.ui.LogisticsResponseListener;
import app.helper.EventPoster;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ExpressInfo;

/**
 * 描述：愿望奖品的物流，路由参数 id 为发货单号；奖品物流（PrizeLogisticsActivity）用同一界面
 */
@Route(path = "/favour/welfare/wish_logistics")
public class WishLogisticsActivity extends BaseActivity {

    /** The route's id: the parcel's number here, the prize record on the prize screen. */
    @Autowired(name = "id")
    public String logisticsId;

    @BindView(R.id.companyTv)
    public TextView companyTv;
    @BindView(R.id.orderNumTv)
    public TextView orderNumTv;
    @BindView(R.id.addressTv)
    public TextView addressTv;
    @BindView(R.id.listView)
    public ListView listView;

    /**
     * Returns the base class's activity field, not the instance itself as getBaseActivity below
     * does.
     */
    public static BaseActivity getHostActivity(WishLogisticsActivity activity) {
        return activity.activity;
    }

    public static BaseActivity getBaseActivity(WishLogisticsActivity activity) {
        return activity;
    }

    /**
     * Shows the parcel and its trace, newest step first; no answer shows the empty prompt.
     */
    public static void fillLogisticsInfo(WishLogisticsActivity activity, ExpressInfo info) {
        if (info == null) {
            activity.promptLayout.showEmpty();
            return;
        }
        // A blank company or number still shows its label, with an empty value after it. An empty
        // process list passes null as the adapter, which hides the list.
        activity.showParcel(String.format("物流公司：%s", CommonUtils.isEmpty(info.getCompany()) ? "" : info.getCompany()),
                String.format("物流单号：%s", CommonUtils.isEmpty(info.getOrderNum()) ? "" : info.getOrderNum()),
                addressOf(info.getName(), info.getPhone(), info.getProvince(), info.getCity(), info.getArea(), info.getAddr_detail()),
                CommonUtils.isEmpty(info.getProcessList()) ? null : new LogisticsAdapter(activity, info.getProcessList()));
    }

    /** The receiver over the full address, as the wish and the prize logistics show them. */
    public static String addressOf(String name, String phone, String province, String city, String area, String detail) {
        // Example: name N, phone P, province Pr, city C, area A and detail D give "N P" on the
        // first line and "PrCAD" on the second, with the address parts joined and no spaces
        // between them.
        return String.format("%s %s\n%s%s%s%s", name, phone, province, city, area, detail);
    }

    /** Shows the parcel's company, number and address, and its steps; no steps hide the list. */
    public void showParcel(String company, String orderNum, String address, ListAdapter steps) {
        // Clears the loading state first so the filled labels can be seen.
        hideLoading();
        companyTv.setText(company);
        orderNumTv.setText(orderNum);
        addressTv.setText(address);
        listView.setVisibility(steps == null ? View.GONE : View.VISIBLE);
        // A null adapter also clears any steps shown before.
        listView.setAdapter(steps);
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
        // Sends logisticsId as the request's id; if injection has not run, that id is null.
        ApiClient.getInstance().request("/special/wish/logistics", EventPoster.mapOf("id", logisticsId),
                new PlainDataHandler(WishApi.getInstance(), new LogisticsResponseListener(this)));
    }
}
