/*
 * Shows the result of redeeming a card, with the exchange state, the products received and, for
 * the user's own exchange, the receiver and express details. setupActivityComponent injects the
 * presenter, which passes a Gift.CardExchangedInfo to setData. setData fills the texts, uses the
 * exchange state to choose which sections are visible, rebuilds the product list, and then applies
 * the ownership check, which can override the receiver table chosen earlier. onCreate wires the
 * express info view so a tap opens the express info route with the presenter's card id.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Gift;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.zendenor.pelvoto.mcs.ui.order.view.ExpressInfoView;
import com.zendenor.pelvoto.mcs.ui.user.di.component.DaggerExchangeResultComponent;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.view.ExchangeProductView;

/**
 * 兑换结果
 *
 */
@Route(path = "/ui/order/ExchangeResultActivity")
public class ExchangeResultActivity extends ContentActivity<UserContract.ExchangeResultPresenter>
        implements UserContract.ExchangeResultView {

    /**
     * The bound fields are package-private because ExchangeResultActivity_ViewBinding, in the same
     * package, assigns and clears them directly. The names are kept as they stand: trExchangeData
     * binds tr_exchange_date and tvExchangeDate binds tv_valid_date.
     */
    @BindView(R.id.tl_cardinfo_data)
    TableLayout tbCardInfoData;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_exchange_state)
    TextView tvExchangeState;
    @BindView(R.id.tr_exchange_date)
    TableRow trExchangeData;
    @BindView(R.id.tv_valid_date)
    TextView tvExchangeDate;
    @BindView(R.id.ll_product_data)
    LinearLayout llProductData;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    @BindView(R.id.ev_expressinfo)
    ExpressInfoView expressInfoView;
    @BindView(R.id.tb_receiver_data)
    TableLayout tbReceiverData;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_mobile_number)
    TextView tvMobileNumber;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;


    @Override
    public void setupActivityComponent(AppComponent component) {
        super.setupActivityComponent(component);
        // Builds the screen's component from this view and the app component, then injects the
        // presenter into mPresenter. onCreate's click handler depends on mPresenter, so this must
        // have run before a tap.
        DaggerExchangeResultComponent.builder()
                .proivdeView(this)
                .provideAppComponent(component)
                .build()
                .inject(this);
    }

    @Override
    public UIHeader onCreateHeader(RelativeLayout contentLayout) {
        return new UIHeader.Builder(this, contentLayout)
                .leftBackWhite()
                .title(UIHeaderWidget.ViewType.TEXT_VIEW, getResources().getString(R.string.milk_exchange))
                .build();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        // The layout is inflated with no parent, so layout_ attributes on its root are not
        // resolved against a parent here.
        return inflater.inflate(R.layout.activity_exchange_result, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // expressInfoView is dereferenced right after super.onCreate, so the view binding must
        // already have filled it by the time super.onCreate returns.
        expressInfoView.setListener(new ExpressInfoView.Callback() {
            @Override
            public void clickState() {
                // The card id is read from the presenter at tap time, not when the listener is
                // created, so it reflects whatever the presenter holds when the user taps.
                routing("/ui/order/ExpressInfoActivity", new Intent().putExtra("key_order_card_id",
                        mPresenter.getCardId()), false);
            }
        });
    }


    @Override
    public void setData(Gift.CardExchangedInfo Data) {
        // The card number and date are set before the switch for every state. In states other than
        // SUCCESS the date text is still written, but its row is hidden.
        tvCardNumber.setText(Data.cardNumber);
        tvExchangeDate.setText(Data.createDate);

        // Every branch keeps the card info table visible. Only SUCCESS also shows the date row,
        // the product section and the receiver table. FAILED, EXPIRED and any other state differ
        // only in their state text, and the default branch uses R.string.none.
        switch (Data.getExchangedState()) {
            case FAILED:
                //兑换失败
                tbCardInfoData.setVisibility(View.VISIBLE);
                trExchangeData.setVisibility(View.GONE);
                tvExchangeState.setText(R.string.exchange_fail);
                llProductData.setVisibility(View.GONE);
                tbReceiverData.setVisibility(View.GONE);
                break;
            case SUCCESS:
                //兑换成功
                tbCardInfoData.setVisibility(View.VISIBLE);
                trExchangeData.setVisibility(View.VISIBLE);
                tvExchangeState.setText(R.string.exchange_success);
                llProductData.setVisibility(View.VISIBLE);
                tbReceiverData.setVisibility(View.VISIBLE);
                break;
            case EXPIRED:
                //已过期
                tbCardInfoData.setVisibility(View.VISIBLE);
                trExchangeData.setVisibility(View.GONE);
                tvExchangeState.setText(R.string.milk_timeout);
                llProductData.setVisibility(View.GONE);
                tbReceiverData.setVisibility(View.GONE);
                break;
            default:
                tbCardInfoData.setVisibility(View.VISIBLE);
                trExchangeData.setVisibility(View.GONE);
                tvExchangeState.setText(R.string.none);
                llProductData.setVisibility(View.GONE);
                tbReceiverData.setVisibility(View.GONE);
                break;
        }


        // Clearing first means a repeated setData call replaces the product rows instead of
        // appending duplicates. One ExchangeProductView is added per goodsInfo entry, and an empty
        // list leaves the container empty. Rows are built even when the product section is hidden.
        llProduct.removeAllViews();
        for (Gift.CardExchangedInfo.GoodsInfo goodsInfo : Data.goodsInfo) {
            ExchangeProductView exchangeProductView = new ExchangeProductView(this);
            exchangeProductView.setData(goodsInfo);
            llProduct.addView(exchangeProductView);
        }

        // This check runs after the switch, so it decides the final receiver table visibility. For
        // example, a FAILED exchange that is the user's own ends with the receiver table visible,
        // while a SUCCESS exchange that is not ends with it hidden. The express info view's
        // visibility is set only here.
        if (Data.getIsMineExchange()) {
            //是我的兑换
            tbReceiverData.setVisibility(View.VISIBLE);
            tvReceiverName.setText(Data.receiverName);
            tvMobileNumber.setText(Data.receiverMobile);
            tvReceiverAddress.setText(Data.receiverAddress);
            expressInfoView.setVisibility(View.VISIBLE);
        } else {
            //不是我的兑换
            tbReceiverData.setVisibility(View.GONE);
            expressInfoView.setVisibility(View.GONE);
        }
    }


}
