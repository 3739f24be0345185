/*
 * Shows a friend's group-buy invite: onReload clears the member views and asks GroupPresenter2 for
 * the invite of sponsorId. remainSeconds holds the time left, and countdownHandler redraws hours,
 * minutes and seconds on each tick, cancelling and reloading once it passes zero. Choosing a spec
 * calls onSkuSelected, which fetches the addresses, joins the group and opens payment for the
 * returned order. cancelTimer stops both the timer and queued ticks, and onDestroy calls it.
 */
package com.zendenor.pelvoto.mcs.home.group;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.activity.AddressListService;
import app.activity.GroupService;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.home.presell.GroupPresenter2;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.AddressBean;
import app.order.model.OrderTimeout;
import app.order.model.PromotionActivity;
import app.order.model.SkuInfo;
import app.shared.contract.Searchable;
import app.shared.contract.Tappable;

import java.util.List;
import java.util.Timer;

/**
 * 参与拼团：好友邀请的拼团，团员头像、剩余名额与倒计时，选规格后参团
 */
@Route(path = "/group/participate")
public class GroupParticipateActivity extends BaseActivity implements Searchable {

    /**
     * Filled from the "id" intent extra by GroupParticipateActivity$$ARouter$$Autowired; onReload
     * and onSkuSelected both send it.
     */
    @Autowired(name = "id")
    public String sponsorId;
    @BindView(R.id.goods_iv)
    public ImageView goodsIv;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.price_tv)
    public TextView priceTv;
    @BindView(R.id.original_price_tv)
    public TextView originalPriceTv;
    @BindView(R.id.header_captain_iv)
    public ImageView headerCaptainIv;
    @BindView(R.id.header_member_iv)
    public ImageView headerMemberIv;
    @BindView(R.id.member_layout)
    public FrameLayout memberLayout;
    @BindView(R.id.time_layout)
    public View timeLayout;
    @BindView(R.id.hint_tv)
    public TextView hintTv;
    @BindView(R.id.hour_tv)
    public TextView hourTv;
    @BindView(R.id.minute_tv)
    public TextView minuteTv;
    @BindView(R.id.second_tv)
    public TextView secondTv;
    @BindView(R.id.participate_btn)
    public TextView participateBtn;

    public Tappable presenter;
    /**
     * The goods of the group, for the spec dialog; null until GroupJoinCallback fills it.
     */
    public PromotionActivity goodsDetail;
    /**
     * Seconds left until the group closes, counted down once a second by GroupCountdownTask.
     */
    public long remainSeconds;
    /**
     * cancelTimer cancels it and sets it to null.
     */
    public Timer countdownTimer;
    /**
     * Message 1 is one tick: one second less; past zero the invite is loaded again, and the
     * server then answers the timed-out state.
     */
    public Handler countdownHandler = new Handler(msg -> {
        if (msg.what == 1) {
            remainSeconds--;
            // From 0 a tick goes to -1, so 00:00:00 stays on screen for one second before the
            // reload.
            if (remainSeconds < 0L) {
                cancelTimer();
                onReload();
            } else {
                // Example: 3725 seconds gives 1 hour, 62 % 60 = 2 minutes and 5 seconds, shown 01
                // 02 05; hours are not wrapped, so 100 hours shows 100.
                long hour = remainSeconds / 3600L;
                long minute = remainSeconds / 60L % 60L;
                long second = remainSeconds % 60L;
                hourTv.setText(String.format("%02d", hour));
                minuteTv.setText(String.format("%02d", minute));
                secondTv.setText(String.format("%02d", second));
            }
        }
        // Returning true marks the message as handled by this callback.
        return true;
    });

    /**
     * Leaves the invite for the group list.
     */
    public static void navigateToGroupList(GroupParticipateActivity activity) {
        ARouter.getInstance().build("/group/list").navigation(activity);
        // finish removes the invite, so Back from the list does not return to it.
        activity.finish();
    }

    @Override
    public void onInitConfig() {
        promptEnabled = true;
    }

    @Override
    public String getTitleExtra() {
        return "参与拼团";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_participate);
        // presenter must exist before onReload, which casts it to GroupPresenter2.
        presenter = new GroupPresenter2(this);
        onReload();
    }

    @Override
    public void onReload() {
        showLoading();
        // Old member views are removed so the next load does not stack them on the previous ones.
        memberLayout.removeAllViews();
        ((GroupPresenter2) presenter).loadGroupInvite(sponsorId);
    }

    @Override
    public void onDestroy() {
        cancelTimer();
        super.onDestroy();
    }

    public void cancelTimer() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        // Also drops a queued tick, so remainSeconds cannot fall again after cancelling.
        countdownHandler.removeMessages(1);
    }

    /**
     * Joins the group with the chosen spec and count, delivered to the member's default address
     * (else the first one), then opens the payment of the new order.
     */
    public void onSkuSelected(String activityId, SkuInfo spec) {
        AddressListService.getInstance().getAddressList(new ResponseCallback2<List<AddressBean>>() {
            @Override
            public void onSuccessResponse(List<AddressBean> list) {
                // With no addresses the member is told to add one and no join is sent.
                if (CommonUtils.isListEmpty(list)) {
                    CommonUtils.showToast(activity, "请先添加收货地址");
                    return;
                }
                // The first address with is_default 1 wins, else the first: [A(0), B(1)] picks B,
                // [A(0), C(0)] picks A.
                AddressBean address = list.get(0);
                for (AddressBean item : list) {
                    if (item != null && item.getIs_default() == 1) {
                        address = item;
                        break;
                    }
                }
                // The join carries sponsorId, the given activity id, the address id and the chosen
                // spec; the new order's id opens /pay/order.
                GroupService.getInstance().launchGroup(sponsorId, activityId, address.getId(), spec, new ResponseCallback2<OrderTimeout>() {
                    @Override
                    public void onSuccessResponse(OrderTimeout order) {
                        ARouter.getInstance().build("/pay/order").withString("id", order.getOrderId()).navigation(activity);
                    }

                    @Override
                    public void onErrorResponse(int code, String msg) {
                        // Server and network errors go through ApiClient's view handlers and the
                        // result is logged; no payment screen opens.
                        DebugLog.error(ApiClient.handleErrorForView(GroupParticipateActivity.this, code, msg));
                    }

                    @Override
                    public void onNetErrorResponse(ApiException e) {
                        DebugLog.error(ApiClient.parseErrorForView(GroupParticipateActivity.this, e));
                    }
                });
            }

            @Override
            public void onErrorResponse(int code, String msg) {
                DebugLog.error(ApiClient.handleErrorForView(GroupParticipateActivity.this, code, msg));
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(GroupParticipateActivity.this, e));
            }
        });
    }
}
