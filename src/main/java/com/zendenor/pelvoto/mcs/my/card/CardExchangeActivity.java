/*
 * Runs the gift-card exchange form. onCreate starts four requests at once: card detail, member
 * info, the address list filtered to the default address, and the card's order. Their callbacks
 * are built around the ZcOrderPresenter, and this screen's show methods and setExchangeResult
 * update the views. The member first asks for an SMS code, which starts a 60-second countdown
 * driven by a Timer task and shown through countdownHandler on the thread that created the screen.
 * Then they either exchange (needs an address and the code) or pick up (needs only the code). A
 * successful exchange opens the result screen for the same card.
 */
package com.zendenor.pelvoto.mcs.my.card;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.activity.AddressListService;
import app.activity.BooleanCallbackAdapter;
import app.activity.CardService;
import app.activity.DefaultAddressCallback;
import app.activity.HomeApi;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.helper.EventPoster;
import app.mall.presenter.CardDetailCallback2;
import app.mall.presenter.CardExchangeCallback;
import app.mall.presenter.CardNoCallback;
import app.mall.presenter.PickCallback;
import app.mall.presenter.VerifyPhoneCallback;
import app.mall.presenter.ZcOrderPresenter;
import app.my.ui.card.CardExchangeCountdownTask;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.operation.CollectCallback;
import app.operation.MessageCallback;
import app.order.model.AddressBean;
import app.order.model.ExchangeOrder;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * 礼卡兑换: what the card is exchanged for, the delivery address (the default one), and the SMS code
 * sent to the member's phone. "兑换" sends the goods to the address; "自提" picks them up without
 * one. Opened by route with the card id in the "id" extra.
 */
@Route(path = "/my/gift_card/exchange")
public class CardExchangeActivity extends BaseActivity implements MessageCallback {
    /**
     * The card id sent with the detail, order, exchange and pick-up requests, and passed on to the
     * result screen.
     */
    @Autowired(name = "id")
    public String cardId;

    @BindView(R.id.cardNumTv) public TextView cardNumTv;
    @BindView(R.id.goodsIv) public ImageView goodsIv;
    @BindView(R.id.goodsTv) public TextView goodsTv;
    @BindView(R.id.exGoodsTv) public TextView exGoodsTv;
    @BindView(R.id.emptyView) public View emptyView;
    @BindView(R.id.formLayout) public View formLayout;
    @BindView(R.id.addressLayout) public View addressLayout;
    @BindView(R.id.nameTv) public TextView nameTv;
    @BindView(R.id.addressTv) public TextView addressTv;
    @BindView(R.id.verifyPhoneTv) public TextView verifyPhoneTv;
    @BindView(R.id.codeEt) public EditText codeEt;
    @BindView(R.id.getCodeTv) public TextView getCodeTv;
    @BindView(R.id.exchangeBtn) public Button exchangeBtn;
    @BindView(R.id.pickBtn) public Button pickBtn;
    @BindView(R.id.orderNumTv) public TextView orderNumTv;

    /**
     * Always the ZcOrderPresenter made in onCreate.
     */
    public CollectCallback presenter;
    /**
     * The member's phone the code goes to; null until the member info arrives.
     */
    public String phone;
    /**
     * The delivery address, the member's default one; null when the member has none.
     */
    public AddressBean address;

    /**
     * Seconds left before another code can be asked for; the task lowers it once a second and the
     * handler shows it, re-enabling the button at 0.
     */
    public int countdown = 60;
    /**
     * Non-null only while a countdown runs; the handler clears it when the count reaches 0.
     */
    public Timer countdownTimer;
    /**
     * The Timer runs its task off the UI thread, so each tick is handed to this handler, which
     * updates getCodeTv on the thread that created the screen. msg.what carries the seconds left.
     */
    public Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            getCodeTv.setText(String.format("%ss后重新获取", msg.what));
            // At 0 the countdown text is replaced straight away: the timer stops and the button
            // reads "重发验证码" and can be tapped again. So 60 ticks after the first message, the
            // member may ask for a new code.
            if (msg.what <= 0) {
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                getCodeTv.setText("重发验证码");
                getCodeTv.setEnabled(true);
            }
            return false;
        }
    });

    @Override
    public String getTitleExtra() {
        return "礼卡兑换";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_exchange);
        // The presenter's model is used as the CardService for the detail request and later for
        // the exchange and pick-up adapters, so every call goes through the same service instance.
        ZcOrderPresenter orderPresenter = new ZcOrderPresenter(this);
        presenter = orderPresenter;
        CardService service = (CardService) orderPresenter.model;
        service.getCardDetail(cardId, new CardNoCallback(orderPresenter));
        HomeApi.getInstance().getMemberInfo(new VerifyPhoneCallback(orderPresenter));
        // The address list is narrowed to the default address, which reaches showCardDetail
        // through CardDetailCallback2; until it arrives, address stays null and exchanging is
        // refused.
        AddressListService.getInstance().getAddressList(new DefaultAddressCallback(service, new CardDetailCallback2(orderPresenter)));
        orderPresenter.fetchCardOrder(cardId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks once the screen is gone, so the task no longer posts countdown messages.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * The goods of the card; an exchange already made shows its number in place of the form.
     */
    public void showExchangeOrder(ExchangeOrder order) {
        emptyView.setVisibility(View.GONE);
        // The empty view is hidden first because a loaded order replaces the empty state that
        // showEmpty may have shown.
        CommonUtils.loadImage(activity, order.getGoods_image(), goodsIv, R.mipmap.default_image);
        goodsTv.setText(order.getGoods_name());
        // Each exchanged item becomes one line, such as "A ×2\nB ×1"; with no items the text is
        // "".
        StringBuilder items = new StringBuilder();
        List<ExchangeOrder.ExchangeGoods> goods = order.getEx_goods();
        if (CommonUtils.isNotEmpty(goods)) {
            for (ExchangeOrder.ExchangeGoods item : goods) {
                if (items.length() > 0) {
                    items.append('\n');
                }
                items.append(item.getEx_name()).append(" ×").append(item.getEx_number());
            }
        }
        exGoodsTv.setText(items.toString());
        // Status 0 means not exchanged yet, so the form stays visible. Any other status hides the
        // form and shows the order number, so a used card cannot be sent again from here.
        if (order.getStatus() == 0) {
            formLayout.setVisibility(View.VISIBLE);
            orderNumTv.setVisibility(View.GONE);
        } else {
            formLayout.setVisibility(View.GONE);
            orderNumTv.setVisibility(View.VISIBLE);
            orderNumTv.setText(String.format("兑换单号：%s", order.getOrder_cd()));
        }
    }

    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        formLayout.setVisibility(View.GONE);
    }

    /**
     * The default address, or a prompt to add one.
     */
    public void showCardDetail(AddressBean addressBean) {
        // Stored even when null, because the exchange button checks this field before sending.
        address = addressBean;
        if (addressBean == null) {
            nameTv.setText("请添加收货地址");
            addressTv.setText("");
        } else {
            nameTv.setText(String.format("%s  %s", addressBean.getName(), addressBean.getPhone()));
            addressTv.setText(String.format("%s%s%s%s", addressBean.getProvince(), addressBean.getCity(),
                    addressBean.getArea(), addressBean.getDetail()));
        }
    }

    /**
     * A done exchange opens its result, tells the card screens and closes this one; a failed one
     * lets the user try again.
     */
    public void setExchangeResult(boolean succeed) {
        // Re-enabled in both outcomes, which undoes the disabling done in onClick. After a failure
        // the member can try again.
        exchangeBtn.setEnabled(true);
        if (succeed) {
            // The event is posted on the default bus before the result screen opens. finish() then
            // removes this form so Back does not return to a card that is already used.
            EventPoster.post(5, EventBus.getDefault());
            ARouter.getInstance().build("/my/gift_card/exchange_result").withString("id", cardId).navigation();
            finish();
        }
    }

    @OnClick({R.id.addressLayout, R.id.getCodeTv, R.id.exchangeBtn, R.id.pickBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addressLayout:
                ARouter.getInstance().build("/my/address/list").navigation();
                break;
            case R.id.getCodeTv:
                // phone is null until the member info arrives, so an early tap gets a toast
                // instead of a request.
                if (CommonUtils.isEmpty(phone)) {
                    CommonUtils.showToast(this, "未获取到手机号");
                    return;
                }
                // Disabled before the request so that repeated taps cannot send several codes.
                // Only the two error callbacks enable it again; on success the countdown does
                // that.
                getCodeTv.setEnabled(false);
                HomeApi.getInstance().sendPhoneCode(phone, "exchange", new ResponseCallback2<Boolean>() {
                    @Override
                    public void onSuccessResponse(Boolean sent) {
                        CommonUtils.showToast(CardExchangeActivity.this, "验证码发送成功");
                        // The count is reset to 60 and a new Timer is made for every code that is
                        // sent. The handler shows 60 at once, and the task first runs after one
                        // second and then every second.
                        countdown = 60;
                        countdownTimer = new Timer();
                        countdownHandler.sendEmptyMessage(countdown);
                        countdownTimer.schedule(new CardExchangeCountdownTask(CardExchangeActivity.this), 1000L, 1000L);
                    }

                    @Override
                    public void onErrorResponse(int code, String msg) {
                        DebugLog.error(ApiClient.handleErrorCode(activity, code, msg));
                        getCodeTv.setEnabled(true);
                    }

                    @Override
                    public void onNetErrorResponse(ApiException e) {
                        DebugLog.error(ApiClient.parseError(activity, e));
                        getCodeTv.setEnabled(true);
                    }
                });
                break;
            case R.id.exchangeBtn: {
                String code = codeEt.getText().toString();
                // The address is checked before the code, so a member with no default address
                // always sees the address prompt first.
                if (address == null) {
                    CommonUtils.showToast(this, "请添加收货地址");
                } else if (CommonUtils.isEmpty(code)) {
                    CommonUtils.showToast(this, "请输入验证码");
                } else {
                    // The button stays disabled until setExchangeResult runs, which blocks a
                    // second exchange request for the same card.
                    exchangeBtn.setEnabled(false);
                    ZcOrderPresenter orderPresenter = (ZcOrderPresenter) presenter;
                    // The request carries card_id, code and address_id.
                    HashMap<String, String> params = EventPoster.mapOf("card_id", cardId, "code", code);
                    params.put("address_id", address.getId());
                    ApiClient.getInstance().post("/card/exchange", params,
                            new BooleanCallbackAdapter((CardService) orderPresenter.model, new CardExchangeCallback(orderPresenter)));
                }
                break;
            }
            case R.id.pickBtn: {
                String code = codeEt.getText().toString();
                // Picking up needs no address, so only the code is checked, and the request leaves
                // out address_id.
                if (CommonUtils.isEmpty(code)) {
                    CommonUtils.showToast(this, "请输入验证码");
                } else {
                    pickBtn.setEnabled(false);
                    ZcOrderPresenter orderPresenter = (ZcOrderPresenter) presenter;
                    ApiClient.getInstance().post("/card/pick", EventPoster.mapOf("card_id", cardId, "code", code),
                            new BooleanCallbackAdapter((CardService) orderPresenter.model, new PickCallback(orderPresenter)));
                }
                break;
            }
        }
    }
}
