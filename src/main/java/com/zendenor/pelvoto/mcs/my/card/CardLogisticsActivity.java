package com.zendenor.pelvoto.mcs.my.card;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.activity.CardService;
import app.mall.presenter.CardLogisticsCallback;
import app.mall.presenter.CardLogisticsPresenter;
import app.operation.GoodsCommentCallback;
import app.operation.OrderRefundCallback;
import app.order.model.ExchangeOrder;

/**
 * Shipping of the goods a gift card was exchanged for: the delivery address of the exchange, then
 * the tracking steps. Opened by route with the card id in the "id" extra.
 */
@Route(path = "/my/gift_card/logistics")
public class CardLogisticsActivity extends BaseActivity implements GoodsCommentCallback {
    /**
     * The name must match the key the generated injector reads; renaming only one side leaves
     * cardId null.
     */
    @Autowired(name = "id")
    public String cardId;

    @BindView(R.id.addressLayout) public View addressLayout;
    @BindView(R.id.logisticsLayout) public View logisticsLayout;
    @BindView(R.id.nameTv) public TextView nameTv;
    @BindView(R.id.phoneTv) public TextView phoneTv;
    @BindView(R.id.addressTv) public TextView addressTv;
    @BindView(R.id.companyNameTv) public TextView companyNameTv;
    @BindView(R.id.orderNumTv) public TextView orderNumTv;
    @BindView(R.id.listView) public ListView listView;
    @BindView(R.id.emptyView) public View emptyView;

    /**
     * The exchange of this card, whose address heads the tracking steps; null until loaded.
     */
    public ExchangeOrder dataModel;

    /**
     * Always the CardLogisticsPresenter made in onCreate.
     */
    public OrderRefundCallback presenter;

    @Override
    public String getTitleExtra() {
        return "物流信息";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_logistics);
        // The presenter exists before the request, so the callback below has its target when the
        // answer comes. cardId must already be injected here, since it is sent as is.
        CardLogisticsPresenter logisticsPresenter = new CardLogisticsPresenter(this);
        presenter = logisticsPresenter;
        // The exchange's address is asked first; its callback then loads the tracking steps.
        CardService.getInstance().fetchExCardInfo(cardId, new CardLogisticsCallback(logisticsPresenter));
    }
}
