/*
 * Shows one order in one of two scroll layouts, chosen by the order's goods type. The real-card
 * layout shows the address, goods list, total and payment rows. The custom-card layout shows the
 * greeting-card content, card number, validity and exchange state. The order arrives through
 * setData, which stores it and, for custom cards, its first item. The click callbacks registered
 * in initView read those fields, so they rely on setData having run first. For a finished order, a
 * logistics request follows, and a usable response reveals a button that opens LogisticsActivity
 * with the parsed logistics.
 */
package com.zendenor.pelvoto.mcs.ui.order;

import android.content.Intent;
import androidx.core.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.kit.EventStatistic;
import com.zendenor.pelvoto.mcs.kit.ShareHelper;
import com.zendenor.pelvoto.mcs.lib.bean.Gift;
import com.zendenor.pelvoto.mcs.lib.bean.Order;
import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.BaseBean;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.Logistics;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.ZcOrder;
import com.zendenor.pelvoto.mcs.lib.jLib.net.GsonUtil;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JExceptionHandle;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseCallback;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseException;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResult;
import com.zendenor.pelvoto.mcs.lib.jLib.net.request.RequestAPI;
import com.zendenor.pelvoto.mcs.lib.jLib.net.request.RequestClient;
import com.zendenor.pelvoto.mcs.lib.jLib.util.L;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.BaseApplication;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.goods.view.PriceView;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.zendenor.pelvoto.mcs.ui.order.di.component.DaggerOrderDetailComponent;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.presenter.OrderDetailPresenter;
import com.zendenor.pelvoto.mcs.ui.order.view.ExchangeView;
import com.zendenor.pelvoto.mcs.ui.order.view.ExpressInfoView;
import com.zendenor.pelvoto.mcs.ui.order.view.GoodLableView;
import com.zendenor.pelvoto.mcs.ui.order.view.OrderGoodListView;
import com.zendenor.pelvoto.mcs.ui.order.view.OrderStateView;
import com.zendenor.pelvoto.mcs.ui.zc.LogisticsActivity;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/ui/order/OrderDetailActivity")
public class OrderDetailActivity extends ContentActivity<OrderContract.OrderDetailPresenter> implements OrderContract.OrderDetailView {

    /**
     * Assigned in setData and read later by the pay callback, setCustomData, setPayTimeAndChannel
     * and both logistics requests, which all assume it is non-null.
     */
    private Order order;
    /**
     * First entry of the item list, assigned only on the custom-card branch of setData, so it
     * stays null for real-card and other goods types.
     */
    private Order.Item item;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.iv_image)
    ImageView imageView;
    @BindView(R.id.price)
    PriceView priceView;
    @BindView(R.id.detail_item)
    OrderGoodListView orderGoodListView;
    /**
     * The two alternative content containers; setData shows at most one of them and hides the
     * other.
     */
    @BindView(R.id.sv_realcard)
    NestedScrollView svRealCard;
    @BindView(R.id.sv_custom)
    ScrollView svCustom;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_valid_date)
    TextView tvVaildDate;
    /**
     * Payment rows of the real-card layout; setPayTimeAndChannel shows them only for paid orders.
     */
    @BindView(R.id.tr_pay_time)
    TableRow trPayTime;
    @BindView(R.id.tr_pay_channel)
    TableRow trPayChannel;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_channel)
    TextView tvPayChannel;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_custom_create_time)
    TextView tvCustomCreateTime;
    @BindView(R.id.tv_custom_pay_time)
    TextView tvCustomPayTime;
    @BindView(R.id.tv_custom_pay_channel)
    TextView tvCustomPayChannel;
    /**
     * Payment rows of the custom-card layout, toggled by the same pay-state rule as the real-card
     * rows.
     */
    @BindView(R.id.tr_custom_pay_time)
    TableRow trCustomPayTime;
    @BindView(R.id.tr_custom_pay_channel)
    TableRow trCustomPayChannel;
    @BindView(R.id.tv_good_account)
    TextView tvGoodAccount;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_addrees_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_des)
    TextView tvAddressDes;
    /**
     * Shown only when the card is exchanged and the exchange was the buyer's own.
     */
    @BindView(R.id.tr_expressinfo)
    TableRow trExpressInfo;
    @BindView(R.id.ev_exchange)
    ExchangeView exchangeView;
    @BindView(R.id.ev_expressinfo)
    ExpressInfoView expressInfoView;
    @BindView(R.id.tv_order_data_type)
    TextView tv_order_data_type;
    @BindView(R.id.tv_custom_order_data_type)
    TextView tv_custom_order_data_type;
    @BindView(R.id.tr_custom_order_data_type)
    TableRow tr_custom_order_data_type;
    @BindView(R.id.tr_order_data_type)
    TableRow tr_order_data_type;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_custom_order_id)
    TextView tvCustomOrderId;
    /**
     * Card number and validity table, visible only when the pay state is PAID.
     */
    @BindView(R.id.tb_cardinfo)
    TableLayout tbCardInfo;
    @BindView(R.id.glv_gift_object)
    GoodLableView gifObject;
    @BindView(R.id.glv_catagory)
    GoodLableView glvCatagory;
    @BindView(R.id.ll_gift_object)
    LinearLayout llGiftObject;
    @BindView(R.id.tv_goods_show)
    TextView tvGoodsShow;
    @BindView(R.id.osv)
    OrderStateView orderStateView;
    /**
     * Share-to-friend panel, visible only for a paid order whose gift goes to someone else.
     */
    @BindView(R.id.rl_notice_weixin)
    RelativeLayout rlNoticeWx;
    /**
     * This class only ever makes it visible, from one of the logistics response handlers.
     */
    @BindView(R.id.logistics_btn)
    Button logisticsBtn;

    /**
     * Builds the order-detail component from the app component and this view, then injects the
     * fields of this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerOrderDetailComponent.builder()
                .provideAppComponent(appComponent)
                .provideView(this)
                .build()
                .inject(this);
    }

    /**
     * Header with a white back arrow and the order-detail title as text.
     */
    @Override
    public UIHeader onCreateHeader(RelativeLayout relativeLayout) {
        return new UIHeader.Builder(this, relativeLayout)
                .leftBackWhite()
                .title(UIHeaderWidget.ViewType.TEXT_VIEW, getString(R.string.order_detail))
                .leftBackWhite()
                .build();
    }

    /**
     * No parent is passed, so the inflated root is returned unattached.
     */
    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_order_detail, null);
    }

    /**
     * Registers the child-view callbacks; none of them fire with data until setData has filled
     * order and item.
     */
    @Override
    public void initView() {
        super.initView();
        orderGoodListView.setLableVisit(false);
        orderGoodListView.setGoodAccountVisit(true);
        // EXCHANGED opens the result screen with only the card id, and UN_EXCHANGED opens the
        // exchange screen with the whole card info; any other state does nothing.
        exchangeView.setListener(new ExchangeView.Callback() {
            @Override
            public void clickState(Gift.CardInfo.ExchangeState state) {
                switch (state) {
                    case EXCHANGED:
                        routing("/ui/order/ExchangeResultActivity", new Intent().putExtra("key_exchange_result_data", item.cardInfo.cardId), false);
                        break;
                    case UN_EXCHANGED:
                        routing("/ui/order/MilkExchangeActivity", new Intent().putExtra("key_exchange_data", item.cardInfo), false);
                        break;
                }
            }
        });

        // Opens express info only when the item carries card info.
        expressInfoView.setListener(new ExpressInfoView.Callback() {
            @Override
            public void clickState() {
                if (item.cardInfo != null) {
                    routing("/ui/order/ExpressInfoActivity", new Intent().putExtra("key_order_card_id", item.cardInfo.cardId), false);
                }
            }
        });

        // Only real-card orders log an event before the pay screen opens; the order id is the only
        // extra, and this is the one route here passed true.
        orderStateView.setLisener(new OrderStateView.CallBack() {
            @Override
            public void clickPay() {
                switch (order.getOrderGoodsType()) {
                    case REALCARD:
                        EventStatistic.onEvent(EventStatistic.Event.CLICK_REAL_GOODS_DETAIL_TO_PAY);
                        break;
                    case CUSTOMCARD:
                        break;
                    default:
                        break;
                }
                routing("/ui/order/PayOrderActivity", new Intent().putExtra("key_order_id", order.getId()), true);
            }

            // Countdown expiry changes nothing on this screen.
            @Override
            public void timeOut() {

            }
        });
        // The callback parameter shadows the item field, so the goods id comes from the tapped
        // entry.
        orderGoodListView.setListener(new OrderGoodListView.CallBack() {
            @Override
            public void clickView(Order.Item item) {
                routing("/ui/goods/RealCardDetailActivity", new Intent().putExtra("key_goods_id", item.getGoodsId()), false);
            }
        });
    }

    /**
     * Bound to both the notice panel and its icon, but only the icon id has a case, so taps on the
     * panel itself do nothing.
     */
    @OnClick({R.id.rl_notice_weixin, R.id.iv_weixin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_weixin:
                EventStatistic.onEvent(EventStatistic.Event.CLICK_VIRTUAL_GOODS_NOTIFY_FRIEND);
                // shareInfo can only come from item, which is set for custom-card orders alone.
                if (item != null && item.shareInfo != null) {
                    ShareHelper.newInstanceInActivity(this).shareWx(this, item.shareInfo.getTitle(), item.shareInfo.getContent(), item.shareInfo.getImgUrl(), item.shareInfo.getLinkUrl());
                }
                break;
        }
    }

    @Override
    public void setData(Order order) {
        this.order = order;
        // The state view gets both states plus the remaining pay time as a long, from which it can
        // count down and report timeOut.
        orderStateView.setData(order.getPayState(), order.getState(), order.getPayRestTimeAsLong());
        switch (order.getOrderGoodsType()) {
            case REALCARD:
                svRealCard.setVisibility(View.VISIBLE);
                svCustom.setVisibility(View.GONE);

                // Without an address, the address views keep whatever text they had.
                if (order.getAddress() != null) {
                    tvAddressName.setText(order.getAddress().getReceiverName());
                    tvAddressPhone.setText(order.getAddress().getReceiverMobile());
                    // The parts are joined with no separator, so province, city, district and
                    // detail run together in one string.
                    tvAddressDes.setText(order.getAddress().getProvinceText() + order.getAddress().getCityText() + order.getAddress().getDistrictText() + order.getAddress().getDetailAddress());
                }

                orderGoodListView.setData(order);
                // The total_account format string receives the order's goods count.
                tvGoodAccount.setText(String.format(getString(R.string.total_account), order.getOrderGoodsAccount()));
                priceView.setText(order.getTotalAmount());
                tvOrderId.setText(order.getId());
                // Only inner-staff orders show the data-type row; every other type hides it and
                // blanks its text.
                switch (order.getOrderDataType()) {
                    case INNER_STAFF:
                        tr_order_data_type.setVisibility(View.VISIBLE);
                        tv_order_data_type.setText(getString(R.string.inner_staff_order));
                        break;
                    default:
                        tr_order_data_type.setVisibility(View.GONE);
                        tv_order_data_type.setText("");
                        break;
                }
                tvCreateTime.setText(order.getCreateDate());
                setPayTimeAndChannel(OrderDetailPresenter.TYPE.REALCARD);

                break;
            case CUSTOMCARD:
                // An empty or null item list hides both layouts and returns at once, skipping the
                // card-info table and the finished-order logistics request below.
                if (ConditionUtil.isNullOrZero(order.getItemList())) {
                    svRealCard.setVisibility(View.GONE);
                    svCustom.setVisibility(View.GONE);
                    return;
                }
                // Only the first item is shown, even if the list holds more.
                item = order.getItemList().get(0);
                if (item != null) {
                    if (item.diyInfo != null) {

                        // SELF hides the share panel, while OTHER shows it only once paid; both
                        // fill the custom layout and its payment rows.
                        switch (item.diyInfo.getGiveType()) {
                            case SELF:
                                svRealCard.setVisibility(View.GONE);
                                svCustom.setVisibility(View.VISIBLE);
                                rlNoticeWx.setVisibility(View.GONE);
                                exchangeView.setVisibility(View.VISIBLE);
                                setCustomData();
                                setPayTimeAndChannel(OrderDetailPresenter.TYPE.CUSTOMCARD_SEND_MINE);
                                gifObject.setText(getString(R.string.send_mine));
                                break;
                            case OTHER: {
                                svRealCard.setVisibility(View.GONE);
                                svCustom.setVisibility(View.VISIBLE);
                                if (order.getPayState() == Order.PayState.PAID) {
                                    rlNoticeWx.setVisibility(View.VISIBLE);
                                } else {
                                    rlNoticeWx.setVisibility(View.GONE);
                                }
                                exchangeView.setVisibility(View.VISIBLE);
                                setCustomData();
                                setPayTimeAndChannel(OrderDetailPresenter.TYPE.CUSTOMCARD_SEND_FRIEND);
                                // Any exception from formatting the receiver mobile falls back to
                                // the plain send-friend label.
                                try {
                                    gifObject.setText(String.format(getString(R.string.send_friend_mobile_format), item.diyInfo.getReceiverMobile()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    gifObject.setText(getString(R.string.send_friend));
                                }
                            }

                            break;
                            // A NONE give type hides both layouts and fills no data.
                            case NONE:
                                svRealCard.setVisibility(View.GONE);
                                svCustom.setVisibility(View.GONE);
                                break;
                        }

                    }
                }

                // Runs even when item or its diy info is null, so the table follows the pay state
                // alone.
                switch (order.getPayState()) {
                    case UN_PAID:
                        tbCardInfo.setVisibility(View.GONE);
                        break;
                    case PAID:
                        tbCardInfo.setVisibility(View.VISIBLE);

                        break;
                    case NONE:
                        tbCardInfo.setVisibility(View.GONE);
                        break;
                }

                break;
            default:
                svRealCard.setVisibility(View.GONE);
                svCustom.setVisibility(View.GONE);
                break;
        }
        // Applies to every goods type that reached this point, always with the "card" type.
        if (order.getState() == Order.State.FINISHED) {
            logistics("card");
        }
    }

    /**
     * Fills the custom-card layout from item and order; it does nothing when item is null.
     */
    private void setCustomData() {
        if (item == null) {
            return;
        }
        if (item.diyInfo != null) {
            // The default large image stands in until the cover loads, or if it has none.
            ImagePlayer.get().displayImage(item.diyInfo.getCoverImg(), imageView, R.drawable.default_image_big);
            tvReceiverName.setText(item.diyInfo.getBlessTitle());
            tvMessage.setText(item.diyInfo.getBlessContent());
            tvSendName.setText(item.diyInfo.getBlessSign());
        }

        if (item.cardInfo != null) {
            // The exchange view shows the state, and the express row is shown only for EXCHANGED
            // with getIsMineExchange true.
            exchangeView.setState(item.cardInfo.getExchangeState());
            switch (item.cardInfo.getExchangeState()) {
                case EXCHANGED:
                    if (item.cardInfo.getIsMineExchange()) {
                        trExpressInfo.setVisibility(View.VISIBLE);
                    } else {
                        trExpressInfo.setVisibility(View.GONE);
                    }
                    break;
                case UN_EXCHANGED:
                default:
                    trExpressInfo.setVisibility(View.GONE);
                    break;
            }
            // An empty card number shows the card-info failure message instead.
            tvCardNumber.setText(StringUtil.isEmpty(item.cardInfo.cardNumber) ? getString(R.string.get_card_info_failed) : item.cardInfo.cardNumber);
            // Validity uses format_from_to only when both dates are non-empty; if either is empty,
            // the failure message is shown.
            tvVaildDate.setText(!StringUtil.isEmpty(item.cardInfo.startDate) && !StringUtil.isEmpty(item.cardInfo.endDate) ? String.format(getString(R.string.format_from_to), item.cardInfo.startDate, item.cardInfo.endDate) : getString(R.string.get_card_info_failed));
        }
        tvProductName.setText(getString(R.string.diy_edible));

        // These lines sit outside the card-info check and assume only that item is non-null.
        tvPrice.setText(item.getDiscountPrice());
        glvCatagory.setText(item.getName());
        tvGoodsShow.setText(item.getBriefDesc());

        tvCustomOrderId.setText(order.getId());
        switch (order.getOrderDataType()) {
            case INNER_STAFF:
                tr_custom_order_data_type.setVisibility(View.VISIBLE);
                tv_custom_order_data_type.setText(getString(R.string.inner_staff_order));
                break;
            default:
                tr_custom_order_data_type.setVisibility(View.GONE);
                tv_custom_order_data_type.setText("");
                break;
        }
        tvCustomCreateTime.setText(order.getCreateDate());
        // Pay time is written even for unpaid orders, but setPayTimeAndChannel then hides its row.
        tvCustomPayTime.setText(order.getPayDate());
    }

    /**
     * Both custom-card types share one branch, so the type only picks which layout's payment rows
     * are set. In each branch PAID shows the rows and maps the pay type to a label, while UN_PAID
     * and NONE hide them.
     */
    private void setPayTimeAndChannel(OrderDetailPresenter.TYPE type) {
        switch (type) {
            case REALCARD:
                switch (order.getPayState()) {
                    case PAID:
                        trPayTime.setVisibility(View.VISIBLE);
                        trPayChannel.setVisibility(View.VISIBLE);
                        tvPayTime.setText(order.getPayDate());
                        switch (order.getPayType()) {
                            case ALIPAY:
                                tvPayChannel.setText(R.string.alipay);
                                break;
                            case WE_CHAT:
                                tvPayChannel.setText(R.string.wx_pay);
                                break;
                            case NONE:
                                tvPayChannel.setText(R.string.none);
                                break;
                        }

                        break;
                    case UN_PAID:
                    case NONE:
                        trPayTime.setVisibility(View.GONE);
                        trPayChannel.setVisibility(View.GONE);
                        break;
                }
                break;
            case CUSTOMCARD_SEND_MINE:
            case CUSTOMCARD_SEND_FRIEND:

                switch (order.getPayState()) {
                    case PAID:
                        trCustomPayTime.setVisibility(View.VISIBLE);
                        trCustomPayChannel.setVisibility(View.VISIBLE);
                        tvCustomPayTime.setText(order.getPayDate());
                        switch (order.getPayType()) {
                            case ALIPAY:
                                tvCustomPayChannel.setText(R.string.alipay);
                                break;
                            case WE_CHAT:
                                tvCustomPayChannel.setText(R.string.wx_pay);
                                break;
                            case NONE:
                                tvCustomPayChannel.setText(R.string.none);
                                break;
                        }

                        break;
                    case UN_PAID:
                    case NONE:
                        trCustomPayTime.setVisibility(View.GONE);
                        trCustomPayChannel.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Releases the order state view, which was given the remaining pay time, after the base
     * teardown; the null check covers the case where binding never took place.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (orderStateView != null) {
            orderStateView.release();
        }
    }

    /**
     * Asks for the order's relation info by id and, on an OK code, requests logistics with the
     * derived type; errors are dropped.
     */
    private void orderType() {
        String url = "/app-rel-order-info/" + order.getId();
        RequestClient.getInstance().getCommon(url, new JResponseCallback<BaseBean>() {
            @Override
            public void onSuccessResponse(BaseBean jResult, JResult<BaseBean> originResult) {
                if (jResult.getCode() == RequestAPI.REQUEST_OK) {
                    // map data means a "zc" order, anything else a card order
                    String type = (jResult.getData() instanceof Map) ? "zc" : "card";
                    logistics(type);
                }
            }

            @Override
            public void onErrorResponse(JResponseException jException) {
            }
        });
    }

    /**
     * Requests order info with the order id, type and fixed "v" of "s"; uid is added only when a
     * user is logged in.
     */
    private void logistics(final String type) {
        // Switches debug output of L on each time this runs.
        L.setDebug(true);
        Map<String, String> params = new HashMap<>();
        User user = BaseApplication.getInstance().getLibrary().getLoginUser();
        if (user != null) {
            params.put("uid", user.getUid());
        }
        params.put("o_id", order.getId());
        params.put("type", type);
        params.put("v", "s");
        RequestClient.getInstance().getCommon("/order/app-order-info", params, new JResponseCallback<BaseBean<ZcOrder>>() {
            @Override
            public void onSuccessResponse(BaseBean<ZcOrder> jResult, JResult<BaseBean<ZcOrder>> originResult) {
                // The button appears only for an OK code with non-null data, though the logistics
                // taken from that data may still be null.
                if (jResult.getCode() == RequestAPI.REQUEST_OK) {
                    ZcOrder generalOrder = jResult.getData();
                    if (generalOrder != null) {
                        final Logistics logistics = generalOrder.getLogistics();
                        logisticsBtn.setVisibility(View.VISIBLE);
                        logisticsBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // /zc/logistics_info is version A's screen in the route table (it
                                // reads an order id only): this version's is opened by its class.
                                startActivity(new Intent(OrderDetailActivity.this, LogisticsActivity.class)
                                        .putExtra("bean", logistics));
                            }
                        });
                    }
                }
            }

            @Override
            public void onErrorResponse(JResponseException jException) {
                RequestClient.dealError(jException);
                // When the body fails to parse as the default JSON, it is parsed again with the
                // "logistics" Gson. If that succeeds the button is shown and opens the
                // logistics screen with the parsed logistics, which may itself be null.
                if (jException.error() == JExceptionHandle.ERROR.JSON_ERROR) {
                    // The anonymous TypeToken subclass keeps the generic type BaseBean<ZcOrder>
                    // for Gson; unlike the success path, the button is shown even when the data is
                    // null.
                    BaseBean<ZcOrder> jResult = GsonUtil.fromJson(GsonUtil.createGson("logistics"), jException.jsonInfo(), new TypeToken<BaseBean<ZcOrder>>() {
                    }.getType());
                    if (jResult != null) {
                        final Logistics logistics = jResult.getData() != null ? jResult.getData().getLogistics() : null;
                        logisticsBtn.setVisibility(View.VISIBLE);
                        logisticsBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(OrderDetailActivity.this, LogisticsActivity.class)
                                        .putExtra("bean", logistics));
                            }
                        });
                    }
                }
            }
        });
    }

}
