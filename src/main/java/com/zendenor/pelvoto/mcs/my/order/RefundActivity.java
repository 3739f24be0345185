/*
 * Refund-detail screen reached through the ARouter path /my/order/refund, with the order id passed
 * as the "id" extra. onCreate sets the layout, creates a RefundPresenter bound to this activity
 * and requests the refund for orderId. onReload repeats the same request, and onInitConfig turns
 * on the prompt layout.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.net.CommonUtils;
import app.mall.presenter.RefundPresenter;
import app.operation.NoticeListCallback;
import app.operation.SearchListCallback;
import app.ui.debounce.DebouncedClickListener;

@Route(path = "/my/order/refund")
public class RefundActivity extends BaseActivity implements SearchListCallback {

    /**
     * Set only by the generated ARouter injector from the "id" extra, and used for both the first
     * load and every reload.
     */
    @Autowired(name = "id") public String orderId;
    @BindView(R.id.tv_number) public TextView numberTv;
    @BindView(R.id.tv_way) public TextView wayTv;
    @BindView(R.id.lv_list) public ListView listView;
    /**
     * Created as a RefundPresenter in onCreate and cast back to that type at each call.
     */
    public NoticeListCallback presenter;

    /**
     * Gives the anonymous click listener access to the inherited activity field.
     */
    public static BaseActivity activityOf(RefundActivity refundActivity) {
        return refundActivity.activity;
    }

    @Override
    public void onToolbarReady(Toolbar toolbar) {
        // The right toolbar icon's click passes the activity to CommonUtils.goBack.
        setRightIcon(R.mipmap.nav_share, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                CommonUtils.goBack(RefundActivity.activityOf(RefundActivity.this));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);

        // The presenter has to exist before loadRefund is called, and onReload reuses this same
        // instance.
        presenter = new RefundPresenter(this);
        ((RefundPresenter) presenter).loadRefund(orderId);
    }

    @Override
    public void onReload() {
        ((RefundPresenter) presenter).loadRefund(orderId);
    }

    @Override
    public void onInitConfig() {
        // Enables the base activity's prompt layout for this screen.
        promptEnabled = true;
    }

    @Override
    public String getTitleExtra() {
        return "退款详情";
    }
}
