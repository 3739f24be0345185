/*
 * Shows one period order's detail, loaded by a PeriodSubscribePresenter for the routed orderId. It
 * offers three actions: the delivery record screen, the points screen, and postponing the next
 * delivery after a confirm dialog. onCreate creates the presenter, shows loading and requests the
 * detail; onReload requests it again and posts event 11 on the default EventBus. The postpone
 * click does nothing until detail is assigned. Going back also opens the order list when the route
 * passed flag true.
 */
package com.zendenor.pelvoto.mcs.my.period_order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.net.CommonUtils;
import app.dialog.DialogHelper;
import app.order.model.CycleOrder;
import app.operation.TicketDetailCallback;
import app.operation.VoucherListCallback;
import app.mall.presenter.PeriodSubscribePresenter;
import app.ui.debounce.DebouncedClickListener;
import app.helper.EventPoster;
import org.greenrobot.eventbus.EventBus;

@Route(path = "/period/order_detail")
public class PeriodSubscribeDetailActivity extends BaseActivity implements VoucherListCallback {
    /**
     * Stays null until assigned, and while it is null the postpone click returns at once.
     */
    public CycleOrder detail;
    @Autowired(name = "id")
    public String orderId;
    /**
     * When true, backing out also opens the order list route.
     */
    @Autowired(name = "flag")
    public boolean returnToList;

    @BindView(R.id.item_period_subscribe_iv_image)
    public ImageView imageIv;
    @BindView(R.id.item_period_subscribe_tv_item_name)
    public TextView nameTv;
    @BindView(R.id.item_period_subscribe_tv_period)
    public TextView specTv;
    @BindView(R.id.item_period_subscribe_tv_pay_way)
    public TextView payWayTv;
    @BindView(R.id.item_period_subscribe_tv_order_cost)
    public TextView costTv;
    @BindView(R.id.item_period_subscribe_tv_residue_period)
    public TextView residueTv;

    @BindView(R.id.item_period_subscribe_tv_next_date)
    public TextView nextDateTv;

    @BindView(R.id.address_bar_tv_client_address)
    public TextView addressTv;

    @BindView(R.id.detail_btn_delivery)
    public Button postponeBtn;
    @BindView(R.id.period_detal_residue_postpone)
    public TextView residuePostponeTv;
    @BindView(R.id.item_period_detal_postponed_to)
    public TextView orderNumberTv;
    @BindView(R.id.item_period_detal_order_generation_time)
    public TextView createTimeTv;

    @BindView(R.id.period_detal_ship_date)
    public TextView sendDateTv;
    @BindView(R.id.item_period_detail_order_type)
    public TextView orderTypeTv;
    @BindView(R.id.item_period_detal_order_points_refunded)
    public TextView pointTv;

    /**
     * onCreate assigns it a PeriodSubscribePresenter, and the casts in onReload and onClick rely
     * on that; onReload before onCreate would find it null.
     */
    public TicketDetailCallback presenter;

    @Override
    public String getTitleExtra() {
        return "订购详情";
    }

    @Override
    public void onReload() {
        ((PeriodSubscribePresenter) presenter).loadSubscribeDetail(orderId);
        // The event is posted after the reload request has been issued.
        EventPoster.post(11, EventBus.getDefault());
    }

    @Override
    public void onToolbarReady(Toolbar toolbar) {
        // The toolbar's right icon opens customer service through a debounced listener, so rapid
        // repeat taps are filtered.
        setRightIcon(R.mipmap.my7_ic_toolbar_service, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                CommonUtils.contactCustomerService(activity);
            }
        });
    }

    @OnClick({R.id.record_tv, R.id.supernatant, R.id.detail_btn_delivery})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.record_tv:
                // Sends orderId under extra id, which the record screen's autowiring reads back
                // into its own orderId.
                ARouter.getInstance().build("/period/delivery_record")
                        .withString("id", orderId).navigation();
                break;
            case R.id.supernatant:
                ARouter.getInstance().build("/my/points/my_points").navigation();
                break;
            case R.id.detail_btn_delivery:
                // With no loaded detail there are no dates for the message, so the click is
                // ignored.
                if (detail == null) {
                    return;
                }
                String tips = String.format("确定将下次派送日期由%s延至%s吗", detail.getSend_date(), detail.getExtension_date());
                DialogHelper.createWithTheme(this, R.style.HomeDialog)
                        .buildConfirmDialog("提示", tips, (dialog, which) -> {
                            // Only the positive button triggers the call, and it sends the
                            // delivery id from detail, not orderId.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                ((PeriodSubscribePresenter) presenter).cancelSubscribe(detail.getCycle_deliver_id());
                            }
                        }).show();
                break;
        }
    }

    @Override
    public void handleBack() {
        // The base back handling runs first; the order list opens afterwards only when
        // returnToList is set.
        super.handleBack();
        if (returnToList) {
            ARouter.getInstance().build("/period/order_list").navigation();
        }
    }

    @Override
    public void onInitConfig() {
        promptEnabled = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period_subscribe_detail);

        presenter = new PeriodSubscribePresenter(this);
        // Loading is shown before the request starts so it covers the wait for the detail.
        showLoading();
        ((PeriodSubscribePresenter) presenter).loadSubscribeDetail(orderId);
    }
}
