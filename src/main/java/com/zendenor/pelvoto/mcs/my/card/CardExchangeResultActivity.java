/*
 * Shows the exchange already made with a gift card. onCreate shows the loading prompt and asks
 * CardService for the exchange info. CardExchangeResultCallback then fills the views through the
 * static onExchangeResult, and it gets its error context from the two static accessors. The
 * address block is shown only when the order has a detailed address.
 */
package com.zendenor.pelvoto.mcs.my.card;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.activity.CardService;
import app.dialog.DateUtils;
import app.my.ui.card.CardExchangeResultCallback;
import app.net.CommonUtils;
import app.order.model.ExchangeOrder;

import java.util.Date;
import java.util.List;

/**
 * 兑换结果: the exchange made with a gift card (goods, delivery address, order number), opened by
 * route with the card id in the "id" extra.
 */
@Route(path = "/my/gift_card/exchange_result")
public class CardExchangeResultActivity extends BaseActivity {
    @Autowired(name = "id")
    public String cardId;

    @BindView(R.id.cardIv) public ImageView cardIv;
    @BindView(R.id.cardNameTv) public TextView cardNameTv;
    @BindView(R.id.cardNumTv) public TextView cardNumTv;
    @BindView(R.id.goodsTv) public TextView goodsTv;
    @BindView(R.id.exGoodsTv) public TextView exGoodsTv;
    @BindView(R.id.addressLayout) public View addressLayout;
    @BindView(R.id.nameTv) public TextView nameTv;
    @BindView(R.id.addressTv) public TextView addressTv;
    @BindView(R.id.orderNumTv) public TextView orderNumTv;
    @BindView(R.id.exchangeTimeTv) public TextView exchangeTimeTv;

    /**
     * The screen as the context of the exchange callback's error handling.
     */
    public static BaseActivity getErrorContext(CardExchangeResultActivity activity) {
        // Both accessors return the base class's activity field, so any error handling made from
        // the callback uses this screen.
        return activity.activity;
    }

    public static BaseActivity getNetErrorContext(CardExchangeResultActivity activity) {
        return activity.activity;
    }

    /**
     * Shows the exchange; with none, the empty prompt.
     */
    public static void onExchangeResult(CardExchangeResultActivity activity, ExchangeOrder order) {
        // With no order, the screen shows the empty prompt and the loading state ends without
        // filling any views.
        if (order == null) {
            activity.promptLayout.showEmpty();
            return;
        }
        // Replaces the loading prompt that onCreate showed before the request.
        activity.promptLayout.showContent();
        CommonUtils.loadImage(activity, order.getCard_image(), activity.cardIv, R.mipmap.default_image);
        activity.cardNameTv.setText(order.getCard_name());
        activity.cardNumTv.setText(String.format("卡号：%s", order.getCard_no()));
        activity.goodsTv.setText(order.getGoods_name());
        // One line per exchanged item, e.g. "鲜奶 ×12".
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
        activity.exGoodsTv.setText(items.toString());
        // Electronic goods have no delivery address.
        if (CommonUtils.isEmpty(order.getAddr_detail())) {
            activity.addressLayout.setVisibility(View.GONE);
        } else {
            activity.addressLayout.setVisibility(View.VISIBLE);
            activity.nameTv.setText(String.format("%s  %s", order.getName(), order.getPhone()));
            activity.addressTv.setText(String.format("%s%s%s%s", order.getProvince(), order.getCity(),
                    order.getArea(), order.getAddr_detail()));
        }
        // The number and the time are always set, whether or not the address block is shown.
        activity.orderNumTv.setText(String.format("兑换单号：%s", order.getOrder_cd()));
        // created_at is in seconds. Multiplying by 1000L turns it into the milliseconds Date
        // expects, done in long arithmetic so it cannot overflow an int.
        activity.exchangeTimeTv.setText(String.format("兑换时间：%s",
                DateUtils.formatDate(new Date(order.getCreated_at() * 1000L), "yyyy-MM-dd HH:mm")));
    }

    @Override
    public void onInitConfig() {
        // Switches on the base class's prompt layout; onCreate and onExchangeResult use it for the
        // loading, empty and content states.
        promptEnabled = true;
    }

    @Override
    public String getTitleExtra() {
        return "兑换结果";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_exchange_result);
        // The loading state stays until onExchangeResult chooses empty or content.
        promptLayout.showLoading();
        CardService.getInstance().fetchExCardInfo(cardId, new CardExchangeResultCallback(this));
    }
}
