package com.zendenor.pelvoto.mcs.favour.welfare;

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
import app.favour.welfare.ui.LogisticsAdapter;
import app.favour.welfare.ui.LogisticsResponseListener;
import app.helper.EventPoster;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ExpressInfo;

/**
 * 描述：愿望奖品的物流，路由参数 id 为发货单号
 */
@Route(path = "/favour/welfare/wish_logistics")
public class WishLogisticsActivity extends BaseActivity {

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
        activity.hideLoading();
        activity.companyTv.setText(String.format("物流公司：%s", CommonUtils.isEmpty(info.getCompany()) ? "" : info.getCompany()));
        activity.orderNumTv.setText(String.format("物流单号：%s", CommonUtils.isEmpty(info.getOrderNum()) ? "" : info.getOrderNum()));
        activity.addressTv.setText(String.format("%s %s\n%s%s%s%s", info.getName(), info.getPhone(),
                info.getProvince(), info.getCity(), info.getArea(), info.getAddr_detail()));
        if (CommonUtils.isEmpty(info.getProcessList())) {
            activity.listView.setVisibility(View.GONE);
        } else {
            activity.listView.setVisibility(View.VISIBLE);
            activity.listView.setAdapter(new LogisticsAdapter(activity, info.getProcessList()));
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
        ApiClient.getInstance().request("/special/wish/logistics", EventPoster.mapOf("id", logisticsId),
                new PlainDataHandler(WishApi.getInstance(), new LogisticsResponseListener(this)));
    }
}
