/*
 * Shows one order, loaded by the id from the launching intent, and lets the user pay for it.
 * onParseIntent stores the id, and onCreate binds the views, wires the pay button, then asks an
 * OrderDetailPresenter2 built on this activity to load that id, so the id must be read before
 * onCreate runs its load. pay hands the order's recipient and ids to the commit screen with
 * request code 1. When that screen finishes with result code 1, the same id is loaded again.
 */
package com.zendenor.pelvoto.mcs.my.zc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.mall.presenter.OrderDetailPresenter2;
import app.operation.TicketRedeemCallback;
import app.operation.VoucherDetailCallback;
import app.order.model.AddressList;
import app.order.model.OrderSummary;
import app.ui.debounce.DebouncedClickListener;

/**
 * 订单详情 of a partner order ("id"): status, recipient, order number, type and times, the goods and
 * the total; an unpaid order can be paid from here.
 */
public class ZcOrderDetailActivity extends BaseActivity implements VoucherDetailCallback {
    public TextView statuesTv;
    public Button payBtn;
    public TextView nameTv;
    public TextView phoneTv;
    public TextView siteTv;
    public TextView orderNumTv;
    public TextView orderTypeTv;
    public TextView createTimeTv;
    public View payTimeView;
    public TextView payTimeTv;
    public TextView goodsTv;
    public ListView listView;
    public TextView totalTv;

    /**
     * Key for every load request; it is null when the intent carried no "id" extra, and it is
     * passed to the presenter as it is.
     */
    public String orderId;
    /**
     * Stays null until an order has been stored here, and pay checks it first, so the pay button
     * has no effect before that.
     */
    public OrderSummary orderDetail;
    /**
     * Held under the callback interface type, so each load call casts it back to
     * OrderDetailPresenter2.
     */
    public TicketRedeemCallback presenter;

    @Override
    public void onParseIntent(Intent intent) {
        orderId = intent.getStringExtra("id");
    }

    @Override
    public void onInitConfig() {
        promptEnabled = false;
    }

    @Override
    public String getTitleExtra() {
        return "订单详情";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zc_order_detail);
        statuesTv = findViewById(R.id.statues_tv);
        payBtn = findViewById(R.id.pay_btn);
        nameTv = findViewById(R.id.name_tv);
        phoneTv = findViewById(R.id.phone_tv);
        siteTv = findViewById(R.id.site_tv);
        orderNumTv = findViewById(R.id.order_num_tv);
        orderTypeTv = findViewById(R.id.order_type_tv);
        createTimeTv = findViewById(R.id.create_time_tv);
        payTimeView = findViewById(R.id.pay_time_layout);
        payTimeTv = findViewById(R.id.pay_time_tv);
        goodsTv = findViewById(R.id.goods_tv);
        listView = findViewById(R.id.list_view);
        totalTv = findViewById(R.id.total_tv);
        // Taps reach pay through DebouncedClickListener's onDebouncedClick callback rather than a
        // plain onClick.
        payBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                pay();
            }
        });
        presenter = new OrderDetailPresenter2(this);
        ((OrderDetailPresenter2) presenter).loadOrderDetail(orderId);
    }

    /**
     * Opens the commit screen with the order's recipient; a paid order comes back with result 1.
     */
    public void pay() {
        if (orderDetail == null) {
            return;
        }
        // The commit screen gets the recipient as a serializable AddressList built from the
        // order's fields, alongside the same activity and org ids as plain strings.
        AddressList bean = new AddressList();
        bean.setUserName(orderDetail.getName());
        bean.setPhone(orderDetail.getPhone());
        bean.setAddress(orderDetail.getAddress());
        bean.setAct_id(orderDetail.getActId());
        bean.setOrg_id(orderDetail.getOrgId());
        // Starting for result with request code 1 is what lets onActivityResult recognise the
        // return from this screen.
        ARouter.getInstance().build("/zc/commit_order")
                .withString("id", orderId)
                .withString("act_id", orderDetail.getActId())
                .withString("org_id", orderDetail.getOrgId())
                .withSerializable("bean", bean)
                .navigation(this, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 1, so any other request, or any other result from the commit
        // screen, leaves the shown order unchanged.
        if (requestCode == 1 && resultCode == 1) {
            ((OrderDetailPresenter2) presenter).loadOrderDetail(orderId);
        }
    }
}
