/*
 * Shows the delivery record of one period order, named by orderId from the intent extra id.
 * onCreate builds a HomePresenter and wraps it in a DeliveryRecordCallback. It then requests
 * /cycle/deliver/list with that id and passes the response to a CycleResultCallback that holds the
 * presenter's model and that callback.
 */
package com.zendenor.pelvoto.mcs.my.period_order;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.activity.CycleService;
import app.activity.CycleResultCallback;
import app.mall.presenter.HomePresenter;
import app.mall.presenter.DeliveryRecordCallback;
import app.operation.RefundListCallback;
import app.operation.ShipCallback;
import app.network.ApiClient;
import app.helper.EventPoster;

import java.util.HashMap;

@Route(path = "/period/delivery_record")
public class PeriodDeliveryRecordActivity extends BaseActivity implements RefundListCallback {
    @Autowired(name = "id")
    public String orderId;
    @BindView(R.id.delivery_record_rv_list)
    public RecyclerView recyclerView;

    @Override
    public String getTitleExtra() {
        return "派送记录";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_record);
        HomePresenter presenter = new HomePresenter(this);
        ShipCallback model = presenter.model;
        DeliveryRecordCallback callback = new DeliveryRecordCallback(presenter);
        // The cast expects the presenter's model to be a CycleService; any other type throws
        // ClassCastException here.
        CycleService service = (CycleService) model;
        // The order id goes out as cycle_order_id; the request is still sent if orderId is null.
        HashMap params = EventPoster.newHashMap("cycle_order_id", orderId);
        ApiClient.getInstance().request("/cycle/deliver/list", params, new CycleResultCallback(service, callback));
    }
}
