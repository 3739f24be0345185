/*
 * Drives the order submission screen. onCreate reads from the intent which of three sources the
 * order comes from, together with the matching payload: the goods detail page, the shopping cart,
 * or a custom-made item. It then shows the login user's default address. submitOrder builds the
 * request for that source. A successful submission opens the pay-order screen with the new order
 * id and closes the custom-card screen if it is still open. Address changes come back through
 * onActivityResult. submitOrder depends on the type that onCreate set.
 */
package com.zendenor.pelvoto.mcs.ui.order.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.kit.EventStatistic;
import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.bean.Address;
import com.zendenor.pelvoto.mcs.lib.bean.Order;
import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.OrderData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.lib.facade.params.OrderParam;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BasePresenter;
import com.zendenor.pelvoto.mcs.ui.goods.CustomCardMadeActivity;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.model.DiySubmitData;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SimpleUiDialog;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;
import com.zendenor.pelvoto.mcs.util.AppUtil;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

/**
 * ui-type：
 * 商品详情中的商品 {@link ShoppingCartItem}
 * 购物车中选中的商品列表 {@link ShoppingCartItem}
 * 自定义的商品 {@link #diySubmitData}
 */
@ActivityScope
public class SubmitOrderPresenter extends BasePresenter<OrderContract.SubmitOrderView, OrderContract.Model> implements OrderContract.SubmitOrderPresenter {

    /**********************************开始自定义*******************************************/
    public enum PAGEFROM implements Serializable {
        GOODDETAIL,//商品详情
        SHOPPINGCARD,//购物车
        DIYMADE//自定义的商品
    }

    /**
     * Null until onCreate reads it; a missing extra makes onCreate close the screen.
     */
    private PAGEFROM type;//管理类型

    /**
     * 商品详情中的商品
     * 购物车中选中的商品列表
     */
    private List<ShoppingCartItem> shoppingCartItemList;

    /**
     * 自定义的商品
     */
    private DiySubmitData diySubmitData;

    /**********************************结束自定义*******************************************/

    private Order mCreatedOrder;

    @Inject
    public SubmitOrderPresenter(OrderContract.SubmitOrderView rootView, OrderContract.Model model) {
        super(rootView, model);
    }

    /**
     * GOODDETAIL and SHOPPINGCARD share one list extra. If that extra is absent, the view is not
     * initialised, but the default address is still set. DIYMADE passes its data to the view even
     * when the extra is null.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Intent intent = mRootView.getActivityIntent();
        type = (PAGEFROM) intent.getSerializableExtra("key_customcard_submit_type");
        if (type == null) {
            mRootView.finishActivity();
            return;
        }
        switch (type) {
            case GOODDETAIL:
            case SHOPPINGCARD:
                shoppingCartItemList = (List<ShoppingCartItem>) intent.getSerializableExtra("key_customcard_submit_shoppingcards");
                if (shoppingCartItemList != null) {
                    mRootView.initView(type, shoppingCartItemList);
                }
                break;
            case DIYMADE:
                diySubmitData = (DiySubmitData) intent.getSerializableExtra("key_customcard_submit_diysubmitdata");
                mRootView.initView(type, diySubmitData);
                break;
            default:
                mRootView.finishActivity();
                return;
        }
        getDefaluteAddress();
    }

    /**
     * Fills the address from the login user's default. A later choice can replace it through
     * onActivityResult.
     */
    private void getDefaluteAddress() {
        Address address = mModel.getLoginUser().getDefaultAddress();
        mRootView.setDefalutAddress(address);
    }

    /**
     * The new order id is sent under key_order_id, the same extra that PayOrderPresenter.onCreate
     * reads.
     */
    @Override
    public void onNetSuccess(ClientBizType bizType, BaseClientData data) {
        if (getDestroyFlag())
            return;
        switch (bizType) {
            case SUBMIT_ORDER:
                mCreatedOrder = ((OrderData) data).getCreatedOrder();
                mRootView.routing("/ui/order/PayOrderActivity",
                        new Intent().putExtra("key_order_id", mCreatedOrder.getId()),
                        true);

                // The custom-card screen is reached through a static instance. It is finished only
                // when checkActivityState passes, and an exception while finishing is printed and
                // ignored, since routing has already happened.
                if (AppUtil.checkActivityState(CustomCardMadeActivity.instance)) {
                    try {
                        CustomCardMadeActivity.instance.finishActivity();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * A SUBMIT_ORDER failure whose first argument is Boolean true, with a live context, shows a
     * one-button dialog with the error message and returns. Example: args {true} shows the dialog;
     * args {"x"} reads as false and falls through to the toast that every other failure gets.
     */
    @Override
    public void onNetFailed(ClientBizType bizType, @NonNull NetError error, Object... args) {
        if (getDestroyFlag())
            return;
        switch (bizType) {
            case SUBMIT_ORDER:
                if (args != null && args.length > 0) {
                    boolean isMarketEnd = args[0] instanceof Boolean ? (boolean) args[0] : false;
                    Context context = mRootView.getBaseActivity();
                    if (isMarketEnd && context != null) {
                        mRootView.showSingleKeyDialog(context.getString(R.string.tips),
                                error.msg(),
                                context.getString(R.string.confirm),
                                new SimpleUiDialog.Callback() {
                                    @Override
                                    public void clickConfirm(View view, @NonNull DialogCommand command) {
                                        // Confirm only dismisses the dialog; cancel and onPostShow
                                        // do nothing.
                                        command.dismiss();
                                    }

                                    @Override
                                    public void clickCancel(View view, @NonNull DialogCommand command) {

                                    }

                                    @Override
                                    public void onPostShow(int nTimerStartNum, @NonNull DialogCommand dialogCommand) {

                                    }
                                }
                        );
                        return;
                    }
                }
                break;
        }

        mRootView.showToast(error.msg());
    }

    /**
     * GOODDETAIL submits only the first list item, with its count and the address. SHOPPINGCARD
     * submits the whole list with the address. DIYMADE uses the goods id and diy id and no
     * address. Each case sends the request, then records its statistics event: real goods for the
     * first two, virtual goods for DIY.
     */
    @Override
    public void submitOrder(Address address) {
        switch (type) {
            case GOODDETAIL:
                ShoppingCartItem item = shoppingCartItemList.get(0);
                OrderParam orderParam = OrderParam.createBySubmitOrderInGoodsDetail(
                        item.getGoods(),
                        item.getGoodsCountAsInt(),
                        address);
                mModel.submitOrder(orderParam, this);
                // 打点
                EventStatistic.onEvent(EventStatistic.Event.CLICK_SUBMIT_ORDER_REAL_GOODS);
                break;
            case SHOPPINGCARD:
                orderParam = OrderParam.createBySubmitOrderInShoppingCart(shoppingCartItemList, address);
                mModel.submitOrder(orderParam, this);
                // 打点
                EventStatistic.onEvent(EventStatistic.Event.CLICK_SUBMIT_ORDER_REAL_GOODS);
                break;
            case DIYMADE:
                orderParam = OrderParam.createBySubmitOrderInVirtualGoods(diySubmitData.getGoodsId(), diySubmitData.getDiyId());
                mModel.submitOrder(orderParam, this);
                // 打点
                EventStatistic.onEvent(EventStatistic.Event.CLICK_SUBMIT_ORDER_VIRTUAL_GOODS);
                break;
        }
    }

    @Override
    public PAGEFROM getType() {
        return type;
    }

    /**
     * 接收结果
     */
    public static final int GETADDRESS = 1000;

    /**
     * Only request code GETADDRESS (1000) with RESULT_OK replaces the address, taken from the
     * key_address_data extra. Other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GETADDRESS && resultCode == Activity.RESULT_OK) {
            Address address = (Address) data.getSerializableExtra("key_address_data");
            mRootView.setDefalutAddress(address);
        }
    }

    @Override
    public void retryNetWork() {

    }
}
