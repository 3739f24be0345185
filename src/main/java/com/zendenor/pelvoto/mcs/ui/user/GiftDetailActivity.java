/*
 * Shows a received gift card, including its blessing, sender, contents, card number and validity,
 * plus buttons whose function depends on the gift's state. setData stores the Gift and fills the
 * views, and the onClick handler reads that stored gift. As a result, taps only work after
 * setData. The exchange button opens the exchange screen for an unexchanged gift, or the result
 * screen for an exchanged one. The express button opens express tracking for the card. Clicks on
 * gifts whose give type is OTHER are also recorded as statistics events.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.kit.EventStatistic;
import com.zendenor.pelvoto.mcs.lib.bean.DIYInfo;
import com.zendenor.pelvoto.mcs.lib.bean.Gift;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.zendenor.pelvoto.mcs.ui.user.di.component.DaggerGiftDetailComponent;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.view.GreenRoundButton;

/**
 * 礼物详情
 *
 */
@Route(path = "/ui/goods/GiftDetailActivity")
public class GiftDetailActivity extends ContentActivity<UserContract.GiftDetailPresenter> implements
        UserContract.GiftDetailView {

    @BindView(R.id.iv_image)
    ImageView imageView;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_gift_man)
    TextView tvGiftMan;
    @BindView(R.id.tv_gift_product)
    TextView tvGiftProduct;
    @BindView(R.id.tv_gift_include)
    TextView tvGiftInclude;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_card_password)
    TextView tvCardPassword;
    @BindView(R.id.tr_vaild_date)
    TableRow trVaildDate;
    @BindView(R.id.tv_vaild_date)
    TextView tvVaildDate;
    @BindView(R.id.bt_exchange)
    GreenRoundButton btExchange;
    @BindView(R.id.bt_expressinfo)
    GreenRoundButton btExpressInfo;

    /**
     * This is null until setData runs, and onClick dereferences it without a check.
     */
    private Gift gift;

    @Override
    public void setupActivityComponent(AppComponent component) {
        super.setupActivityComponent(component);
        // Same injection as the other screens, with the builder calls in the opposite order.
        // inject fills mPresenter.
        DaggerGiftDetailComponent.builder()
                .provideAppComponent(component)
                .proivdeView(this)
                .build()
                .inject(this);
    }

    @Override
    public UIHeader onCreateHeader(RelativeLayout contentLayout) {
        return new UIHeader.Builder(this, contentLayout)
                .leftBackWhite()
                .title(UIHeaderWidget.ViewType.TEXT_VIEW, getResources().getString(R.string.gift_detail))
                .build();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_gift_detail, null);
    }

    @OnClick({R.id.bt_exchange, R.id.bt_expressinfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_exchange:
                // States other than UN_EXCHANGED and EXCHANGED do nothing here. setData also hides
                // the button in those states.
                switch (gift.getState()) {
                    case UN_EXCHANGED:
                        // Only OTHER give types are counted. Both branches route the same way
                        // whatever the give type.
                        if (gift.getGiveType() == DIYInfo.GiveType.OTHER){
                            EventStatistic.onEvent(EventStatistic.Event.CLICK_GIFTDETAIL_SEND_MINE_TOEXCHANGE);
                        }
                        // Passes the whole card info object under key_exchange_data. The result
                        // branch passes only the card id.
                        routing("/ui/order/MilkExchangeActivity",
                                new Intent().putExtra("key_exchange_data", gift
                                        .getCardInfo()), false);

                        break;
                    case EXCHANGED:
                        if (gift.getGiveType() == DIYInfo.GiveType.OTHER){
                            EventStatistic.onEvent(EventStatistic.Event.CLICK_GIFTDETAIL_SEND_MINE_LOOK_EXCHANGE_RESULT);
                        }
                        routing("/ui/order/ExchangeResultActivity",
                                new Intent().putExtra("key_exchange_result_data",
                                        gift.getCardInfo().cardId), false);
                        break;
                }
                break;
            case R.id.bt_expressinfo:
                // Only this branch checks for null card info. The exchange branch reads
                // getCardInfo() directly.
                if (gift.getCardInfo() != null)
                    routing("/ui/order/ExpressInfoActivity",
                            new Intent().putExtra("key_order_card_id", gift.getCardInfo().cardId), false);
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        // Returns true from the base-class hook; no event handler methods are declared in this
        // class itself.
        return true;
    }

    @Override
    public void setData(Gift data) {
        this.gift = data;
        // The blessing texts and cover image are set only when DIY info exists. Without it, those
        // views keep whatever they showed before.
        if (data.getDiyInfo() != null) {
            ImagePlayer.get().displayImage(data.getDiyInfo().getCoverImg(), imageView, R.drawable
                    .default_image_small);
            tvReceiverName.setText(data.getDiyInfo().getBlessTitle());
            tvMessage.setText(data.getDiyInfo().getBlessContent());
            tvSendName.setText(data.getDiyInfo().getBlessSign());
        }
        tvGiftMan.setText(data.getSendUserNickname());
        tvGiftProduct.setText(R.string.diy_edible);

        tvGiftInclude.setText(data.getGoodsBrief());
        // getCardInfo() is dereferenced unconditionally here and below, so setData requires
        // non-null card info.
        tvCardNumber.setText(data.getCardInfo().cardNumber);

        // The range is shown only when both ends are non-empty. For example, startDate S and
        // endDate E become "S~E". If either end is empty, the making text is shown instead.
        if (!StringUtil.isEmpty(data.getCardInfo().startDate) && !StringUtil.isEmpty
                (data.getCardInfo()
                        .endDate)) {
            tvVaildDate.setText(data.getCardInfo().startDate + "~" + data.getCardInfo()
                    .endDate);
        } else {
            tvVaildDate.setText(R.string.making);
        }

        // Each branch sets the enabled flag and visibility again, because the default branch
        // disables and hides the exchange button and a later setData call must undo that.
        switch (data.getState()) {
            case UN_EXCHANGED:
                btExchange.setEnabled(true);
                btExchange.setVisibility(View.VISIBLE);
                btExpressInfo.setVisibility(View.GONE);
                btExchange.setText(R.string.to_exchange);
                break;
            case EXCHANGED:
                btExchange.setEnabled(true);
                btExchange.setVisibility(View.VISIBLE);
                btExchange.setText(R.string.lock_result);
                // The express button is shown only for exchanged cards whose exchange belongs to
                // the current user, matching the ownership check on the result screen.
                if (data.getCardInfo().getIsMineExchange()) {
                    btExpressInfo.setVisibility(View.VISIBLE);
                } else {
                    btExpressInfo.setVisibility(View.GONE);
                }
                break;
            default:
                // In any other state, the card number is replaced with the making text.
                tvCardNumber.setText(R.string.making);
                btExchange.setEnabled(false);
                btExchange.setVisibility(View.GONE);
                btExpressInfo.setVisibility(View.GONE);
                break;
        }

    }
}
