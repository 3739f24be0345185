/*
 * Shows the order-confirmation screen in one of two layouts and hands submission to the injected
 * presenter. The presenter fills the screen through one of the two initView overloads. A list of
 * cart items fills the goods section and computes its total, while a DiySubmitData fills the
 * custom-made section with its own price and gift details. setDefalutAddress pre-fills the address
 * picker, and tapping the picker opens the address list for a result. The submit button checks the
 * presenter's page type: goods and cart orders need an address, and custom-made orders are
 * submitted without one.
 */
package com.zendenor.pelvoto.mcs.ui.order;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.kit.EventStatistic;
import com.zendenor.pelvoto.mcs.lib.bean.Address;
import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.goods.view.PriceView;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.zendenor.pelvoto.mcs.ui.order.di.component.DaggerSubmitOrderComponent;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.model.DiySubmitData;
import com.zendenor.pelvoto.mcs.ui.order.presenter.SubmitOrderPresenter;
import com.zendenor.pelvoto.mcs.ui.order.view.GoodLableView;
import com.zendenor.pelvoto.mcs.ui.order.view.OrderSubmitListView;
import com.zendenor.pelvoto.mcs.ui.user.view.SelectAddressView;

import java.math.BigDecimal;
import java.util.List;

@Route(path = "/ui/order/SubmitOrderActivity")
public class SubmitOrderActivity extends ContentActivity<OrderContract.SubmitOrderPresenter> implements OrderContract.SubmitOrderView {

    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.sav)
    SelectAddressView selectAddressView;
    @BindView(R.id.gdv_submit)
    OrderSubmitListView orderSubmitListView;
    @BindView(R.id.ll_diy)
    LinearLayout ll_diy;
    @BindView(R.id.iv_image)
    ImageView diyImage;
    @BindView(R.id.tv_diy_receiver_name)
    TextView diyReceiverName;
    @BindView(R.id.tv_send_name)
    TextView diySendName;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.glv_catagory)
    GoodLableView glv_catagory;
    @BindView(R.id.tv_goods_show)
    TextView tvGoodsShow;
    @BindView(R.id.glv_gift_object)
    GoodLableView glv_gift_object;
    @BindView(R.id.tr_send_to_other_tips)
    TableRow tr_send_to_other_tips;
    @BindView(R.id.tv_submit_account)
    TextView tvAccount;
    @BindView(R.id.pv)
    PriceView priceView;


    /**
     * Builds the Dagger component with this activity as the view, which injects mPresenter and the
     * other members before the presenter is used; super runs first so the base setup is done.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerSubmitOrderComponent.builder()
                .provideAppComponent(appComponent)
                .provideView(this)
                .build()
                .inject(this);
    }

    @Override
    public UIHeader onCreateHeader(RelativeLayout rl_header) {
        return new UIHeader.Builder(this, rl_header)
                .leftBackWhite()
                .title(UIHeaderWidget.ViewType.TEXT_VIEW, getString(R.string.submit_order))
                .leftBackWhite()
                .build();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_submit_order, null);
    }

    @Override
    public void initView() {
        super.initView();

        priceView.setLookObvious();
        orderSubmitListView.setGoodAccountVisit(true);

        selectAddressView.setListener(new SelectAddressView.CallBack() {
            @Override
            public void click() {
                // The extra asks the address list to act as a picker, and request code 1000
                // identifies this pick when its result comes back.
                routingForResult("/ui/user/AddressListActivity",
                        new Intent().putExtra("key_select_address", true), 1000);
            }
        });
    }

    @OnClick(R.id.bt_submit)
    public void onClick() {
        // The presenter's page type picks the checks; a type not listed falls out of the switch,
        // and nothing is submitted.
        switch (mPresenter.getType()) {
            case GOODDETAIL:
            case SHOPPINGCARD:
                // Goods and cart orders stop here with a toast when no address is chosen, so the
                // statistics event is logged only for attempts that reach the presenter.
                if (selectAddressView.getData() == null) {
                    showToast(getResources().getString(R.string.please_select_address));
                    return;
                }
                EventStatistic.onEvent(EventStatistic.Event.CLICK_SUBMIT_ORDER);
                mPresenter.submitOrder(selectAddressView.getData());
                break;
            case DIYMADE:
                EventStatistic.onEvent(EventStatistic.Event.CLICK_SUBMIT_ORDER);
                // Custom-made orders skip the address check and pass null to the presenter.
                mPresenter.submitOrder(null);
                break;
        }
    }

    @Override
    public void initView(SubmitOrderPresenter.PAGEFROM from, List<ShoppingCartItem> shoppingCartItems) {
        llGoods.setVisibility(View.VISIBLE);
        ll_diy.setVisibility(View.GONE);
        orderSubmitListView.setData(shoppingCartItems);
        // The total is summed in BigDecimal to keep decimal prices exact. For example, items at
        // 9.90 × 2 and 5.00 × 1 with whole counts give 24.80 and a count of 3, shown as "24.80".
        // An empty list leaves 0.0 and 0.
        BigDecimal totalPrice = new BigDecimal("0.0");
        int goodsCount = 0;
        for (ShoppingCartItem shoppingCartItem : shoppingCartItems) {
            totalPrice = totalPrice.add(shoppingCartItem.getGoods().getDiscountPriceAsBigDecimal().multiply(shoppingCartItem.getGoodsCountAsBigDecimal()));

            // The count is parsed from the item's string, so a non-numeric value throws
            // NumberFormatException and leaves the count and price text unset.
            goodsCount = goodsCount + Integer.parseInt(shoppingCartItem.getGoodsCount());
        }

        tvAccount.setText(String.format(getString(R.string.common_pay_number), goodsCount));
        priceView.setText(totalPrice.toPlainString());
    }

    @Override
    public void initView(SubmitOrderPresenter.PAGEFROM from, DiySubmitData diySubmitData) {
        llGoods.setVisibility(View.GONE);
        ll_diy.setVisibility(View.VISIBLE);
        ImagePlayer.get().displayImage(diySubmitData.getImageUrl(), diyImage, R.drawable.default_image_big);
        diyReceiverName.setText(diySubmitData.getReceiverName());
        tvMessage.setText(diySubmitData.getContent());
        diySendName.setText(diySubmitData.getSendName());
        // A custom-made order is always shown as a single piece, and its price string is displayed
        // as supplied, not recomputed.
        tvAccount.setText(String.format(getString(R.string.common_pay_number), 1));
        priceView.setText(diySubmitData.getPrice());//价格
        glv_catagory.setText(diySubmitData.getGoodsName());
        tvGoodsShow.setText(diySubmitData.getGoodsShow());

        // MINE and FRIEND set the gift label. Any other type leaves glv_gift_object with its
        // previous text and only hides the tip row.
        switch (diySubmitData.getType()) {
            case MINE:
                glv_gift_object.setText(getString(R.string.send_mine));
                tr_send_to_other_tips.setVisibility(View.GONE);
                break;
            case FRIEND:
                // If formatting the phone into the string fails, the label falls back to the plain
                // friend text, and the tip row is still shown.
                try {
                    glv_gift_object.setText(String.format(getString(R.string.send_friend_mobile_format), diySubmitData.getGiftObjectPhone()));
                } catch (Exception e) {
                    e.printStackTrace();
                    glv_gift_object.setText(getString(R.string.send_friend));
                }
                tr_send_to_other_tips.setVisibility(View.VISIBLE);
                break;
            default:
                tr_send_to_other_tips.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setDefalutAddress(Address address) {
        selectAddressView.setData(address);
    }
}
