/*
 * Drives a goods detail screen that shows the goods inside an embedded browser. onCreate reads the
 * goods id from the launching intent and loads the detail through the model, and the view is then
 * updated from onNetSuccess and onNetFailed, which branch on ClientBizType. For inner-staff goods,
 * buy-now and add-to-cart first send a staff-buy check and store which action started it in a
 * request code, so a SUCCESS result can resume that action. Links clicked in the page go through
 * handleRoute, which opens them in the system browser, a new hybrid page, an external intent or a
 * native route, depending on the current and requested link types. JS events and login queries are
 * passed on to the injected handler and the model.
 */
package com.zendenor.pelvoto.mcs.ui.goods.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.kit.router.hybrid.HybridRouter;
import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;
import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.GoodsData;
import com.zendenor.pelvoto.mcs.lib.facade.data.ShoppingCartData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.lib.facade.params.GoodsParam;
import com.zendenor.pelvoto.mcs.lib.facade.params.ShoppingCartParam;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BasePresenter;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;
import com.zendenor.pelvoto.mcs.ui.hybrid.model.JsHandler;
import com.zendenor.pelvoto.mcs.ui.order.presenter.SubmitOrderPresenter;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SimpleUiDialog;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;
import com.zendenor.pelvoto.mcs.util.AppUtil;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class RealCardDetailPresenter extends BasePresenter<GoodsContract.RealCardDetailView, GoodsContract.Model>
        implements GoodsContract.RealCardDetailPresenter, HybridContract.InnerPresenter {
    /**
     * Last goods detail received. It is null until the first GET_GOODS_DETAIL success, and it is
     * changed in place when adding to the cart fails because of stock or sale state.
     */
    private Goods mDetail;
    /**
     * Goods id from the launching intent, reused for the detail request and for every staff-buy
     * check.
     */
    private String mGoodsId;

    @Inject
    JsHandler mJsHandler;
    @Inject
    HybridRouter mHybridRouter;
    /**
     * Action waiting on the staff-buy check: 1 for buy now, 2 for add to cart, -1 for none. While
     * it is 1 or 2, further clicks do not send a second check.
     */
    private int mCheckCanInnerStaffBuyRequestCode;
    /**
     * Link type of the page this presenter hosts. onCreate sets it to INNER, and handleRoute reads
     * it to choose how a requested link type is opened.
     */
    private HybridContract.BrowserLinkType mBrowserLinkType;

    @Inject
    public RealCardDetailPresenter(GoodsContract.RealCardDetailView rootView, GoodsContract.Model model) {
        super(rootView, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Intent intent = mRootView.getActivityIntent();
        mGoodsId = intent.getStringExtra("key_goods_id");
        // Without an id there is nothing to load, so the screen closes before the browser is set
        // up or any request is sent.
        if (StringUtil.isEmpty(mGoodsId)) {
            mRootView.finishActivity();
            return;
        }
        mBrowserLinkType = HybridContract.BrowserLinkType.INNER;
        mRootView.initBrowser(mBrowserLinkType);
        // Starts with no pending check, so the first buy or cart click is free to send one.
        clearCheckCanStaffBuyFlag();
        getGoodsDetail();
    }

    private void getGoodsDetail() {
        mModel.getGoodsDetail(GoodsParam.createByGetGoodsDetail(mGoodsId), this);
    }

    /**
     * True only for codes 1 and 2; -1 or any other value means no check is pending.
     */
    private boolean isCheckingInnerStaffBuyFlag() {
        return mCheckCanInnerStaffBuyRequestCode == 1 || mCheckCanInnerStaffBuyRequestCode == 2;
    }

    private void clearCheckCanStaffBuyFlag() {
        mCheckCanInnerStaffBuyRequestCode = -1;
    }

    /**
     * Retry reloads only the detail; a failed staff-buy check or cart add is not sent again.
     */
    @Override
    public void retryNetWork() {
        getGoodsDetail();
    }

    @Override
    public void onNetSuccess(ClientBizType bizType, BaseClientData data) {
        // Results that arrive after the presenter is destroyed are dropped so the view is not
        // touched.
        if (getDestroyFlag()) return;
        switch (bizType) {
            case CHECK_CAN_STAFF_BUY_GOODS:
                GoodsData.CheckCanStaffBuyResult result = ((GoodsData) data).getCheckCanStaffBuyResult();
                // A missing result ends the check with no message, so the user can press the
                // button again.
                if (result == null) {
                    clearCheckCanStaffBuyFlag();
                    return;
                }
                switch (result) {
                    case SUCCESS:
                        // The stored code resumes the action that sent the check: 1 opens the buy
                        // dialog and 2 adds to the cart. The flag is cleared either way, and the
                        // return keeps the detail from being re-applied.
                        switch (mCheckCanInnerStaffBuyRequestCode) {
                            case 1:
                                mRootView.showBuyDialog();
                                break;
                            case 2:
                                addShopCart();
                                break;
                        }
                        clearCheckCanStaffBuyFlag();
                        return;
                    case NO_QUALIFICATION:
                        Context context = mRootView.getBaseActivity();
                        if (context != null) {
                            mRootView.showSingleKeyDialog(context.getString(R.string.tips),
                                    context.getString(R.string.has_no_quatification_buy_this_goods),
                                    context.getString(R.string.confirm), new SimpleUiDialog.Callback() {
                                        @Override
                                        public void clickConfirm(View v, @NonNull DialogCommand dialogCommand) {
                                            dialogCommand.dismiss();
                                        }

                                        @Override
                                        public void clickCancel(View v, @NonNull DialogCommand dialogCommand) {

                                        }

                                        @Override
                                        public void onPostShow(int buttonCount, @NonNull DialogCommand dialogCommand) {

                                        }
                                    });
                        }
                        break;
                    case GOODS_OFF_SALE:
                        mRootView.showToast(R.string.goods_has_offsale);
                        break;
                    case GOODS_NO_STOCK:
                        mRootView.showToast(R.string.goods_has_no_stock);
                        break;
                }
                // Any result other than SUCCESS also ends the check here, so the buttons can start
                // a new one.
                clearCheckCanStaffBuyFlag();
                // no break: continues into GET_GOODS_DETAIL
            case GET_GOODS_DETAIL:
                Goods detail = ((GoodsData) data).getDetail();
                // A null detail leaves the previous mDetail and the view unchanged.
                if (detail == null) {
                    return;
                }
                mDetail = detail;
                mRootView.setGoodsData(mDetail);
                break;
            case ADD_GOODS_2_CART:
                mRootView.showToast(R.string.add_shop_success);
                break;
        }
    }

    @Override
    public void onNetFailed(ClientBizType bizType, @NonNull NetError netError, Object... extra) {
        if (getDestroyFlag()) return;
        switch (bizType) {
            case GET_GOODS_DETAIL:
                checkFailedOrNotFound(netError);
                break;
            case ADD_GOODS_2_CART:
                // A cart failure may carry ShoppingCartData as its first extra. Its result patches
                // the cached detail so the view shows the goods as out of stock (stock "0") or off
                // sale without reloading. mDetail is set here because addShopCart only sends when
                // it is non-null.
                if (extra != null && extra.length > 0
                        && extra[0] instanceof ShoppingCartData) {
                    ShoppingCartData data = (ShoppingCartData) extra[0];
                    switch (data.getHandleCartResult()) {
                        case GOODS_OUT_STOCK:
                            mDetail.setStockCount("0");
                            mRootView.setGoodsData(mDetail);
                            break;
                        case GOODS_OFF_SALE:
                            mDetail.setGoodsState(Goods.State.OFF_SALE.getValue());
                            mRootView.setGoodsData(mDetail);
                            break;
                    }
                    break;
                }
                break;
            case CHECK_CAN_STAFF_BUY_GOODS:
                // Clearing the pending code lets the next click retry the check.
                clearCheckCanStaffBuyFlag();
                break;
            default:
                break;
        }
        // The error toast is shown for every failed type, after any case handling above.
        mRootView.showToast(netError.msg());
    }

    @Override
    public Goods getDetail() {
        return mDetail;
    }

    @Override
    public void addShopCart() {
        // Returns early whenever maybeLogin reports true, before any request is sent.
        if (maybeLogin())   return;
        // The request is sent only when a detail is loaded and isInStock; otherwise the call does
        // nothing.
        if (mDetail != null && mDetail.isInStock()) {
            mModel.addShopCard(ShoppingCartParam.createByAddGoodsToCart(mDetail),
                    this);
        }
    }

    @Override
    public void buy(final String buyCount) {
        if (maybeLogin())  return;
        if (mDetail == null) return;
        // Opens the order page with a one-item list built from the current detail. For example,
        // buyCount "2" gives one ShoppingCartItem holding mDetail, its goods id and count "2".
        mRootView.routing("/ui/order/SubmitOrderActivity",
                new Intent()
                        .putExtra("key_customcard_submit_type", SubmitOrderPresenter.PAGEFROM.GOODDETAIL)
                        .putExtra("key_customcard_submit_shoppingcards", new ArrayList<ShoppingCartItem>() {
                            {
                                ShoppingCartItem item = new ShoppingCartItem();
                                item.setGoods(mDetail);
                                item.setGoodsId(mDetail.getGoodsId());
                                item.setGoodsCount(buyCount);
                                add(item);
                            }
                        }),
                false);
    }

    @Override
    public void performClickBuyNow() {
        // Inner-staff goods need the server check first, and code 1 tells onNetSuccess to open the
        // buy dialog on SUCCESS. A click while a check is pending is ignored, and other goods open
        // the dialog at once.
        if (mDetail.getGoodsDataType() == Goods.DataType.INNER_STAFF) {
            if (isCheckingInnerStaffBuyFlag()) {
                return;
            }
            mCheckCanInnerStaffBuyRequestCode = 1;
            mModel.checkCanStaffBuyGoods(GoodsParam.createByGetGoodsDetail(mGoodsId), this);
        } else {
            mRootView.showBuyDialog();
        }
    }

    @Override
    public void performClickAddToCart() {
        // Same gate as buy-now, but code 2 makes a SUCCESS result call addShopCart instead.
        if (mDetail.getGoodsDataType() == Goods.DataType.INNER_STAFF) {
            if (isCheckingInnerStaffBuyFlag()) {
                return;
            }
            mCheckCanInnerStaffBuyRequestCode = 2;
            mModel.checkCanStaffBuyGoods(GoodsParam.createByGetGoodsDetail(mGoodsId), this);
        } else {
            addShopCart();
        }
    }

    /**
     * Returns true when the link was opened here and false when this presenter leaves it unopened.
     */
    @Override
    public boolean handleRoute(String url) {
        // A null intent means the router produced nothing for the url, so it is not handled.
        Intent intent = mHybridRouter.handleUrl(url);
        if (intent == null) return false;
        // An intent that carries data is handed to the system browser via AppUtil.
        if (intent.getData() != null) {
            AppUtil.callBrowser(mRootView.getBaseActivity(), intent.getData());
            return true;
        }
        String path = intent.getStringExtra("key_route_path");
        // Only hybrid-page routes get link-type handling; any other path is routed natively with
        // the router's intent as-is.
        if ("/ui/hybrid/HybridActivity".equals(path)) {
            String newUrl = intent.getStringExtra("key_url");
            HybridContract.BrowserLinkType newBrowserLinkType = HybridContract.BrowserLinkType.parseValue(
                    intent.getStringExtra("key_browser_link_type"));
            // Both a non-empty url and a parsable link type are required; otherwise the link is
            // left unhandled.
            if (StringUtil.isEmpty(newUrl) || newBrowserLinkType == null) {
                return false;
            }
            // From an INNER page, INNER links open a new hybrid page only when the view is a
            // fragment, and OUTER links always open one. From an OUTER page, INNER links open a
            // new page, http links return false, and other OUTER links are launched as intents.
            switch (mBrowserLinkType) {
                case INNER:
                    if (newBrowserLinkType == HybridContract.BrowserLinkType.INNER) {
                        if(mRootView.isFragment()) {
                            mRootView.routing("/ui/hybrid/HybridActivity",
                                    new Intent()
                                            .putExtra("key_url", newUrl)
                                            .putExtra("key_browser_link_type", HybridContract.BrowserLinkType.INNER.getValue()),
                                    false);
                            return true;
                        }else {
                            return false;
                        }
                    } else if (newBrowserLinkType == HybridContract.BrowserLinkType.OUTER) {
                        mRootView.routing("/ui/hybrid/HybridActivity",
                                new Intent()
                                        .putExtra("key_url", newUrl)
                                        .putExtra("key_browser_link_type", HybridContract.BrowserLinkType.OUTER.getValue()),
                                false);
                        return true;
                    } else {
                        return false;
                    }

                case OUTER:
                    if (newBrowserLinkType == HybridContract.BrowserLinkType.INNER) {
                        mRootView.routing("/ui/hybrid/HybridActivity",
                                new Intent()
                                        .putExtra("key_url", newUrl)
                                        .putExtra("key_browser_link_type", HybridContract.BrowserLinkType.INNER.getValue()),
                                false);
                        return true;
                    } else if (newBrowserLinkType == HybridContract.BrowserLinkType.OUTER) {
                        // The check is case-insensitive, so both http and https links are left
                        // unhandled; only other schemes go on to be launched.
                        if (newUrl.toLowerCase().startsWith("http")) {
                            return false;
                        }
                        try {
                            // URI_INTENT_SCHEME parses an intent: URI into a full Intent. A
                            // malformed string throws, ends in the catch and returns false.
                            Intent targetIntent = Intent.parseUri(newUrl, Intent.URI_INTENT_SCHEME);
                            // only let the page open activities that accept browser links
                            targetIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                            // Clearing the component and selector makes resolution rely on action,
                            // data and categories instead of a named target.
                            targetIntent.setComponent(null);
                            targetIntent.setSelector(null);
                            // If no activity matches, false is returned instead of calling
                            // startActivity.
                            if (targetIntent.resolveActivity(mRootView.getBaseActivity().getPackageManager()) != null) {
                                // setFlags replaces any flags parsed from the URI with NEW_TASK
                                // alone.
                                targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mRootView.getBaseActivity().startActivity(targetIntent);
                                return true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    } else {
                        return false;
                    }
                default:
                    return false;
            }
        } else {
            mRootView.routing(path, intent, false);
            return true;
        }
    }

    @Override
    public String onJsEvent(HybridContract.JsEvent event, String... other) {
        // Returns null after destroy instead of passing the event to the handler.
        if (getDestroyFlag()) return null;
        return mJsHandler.handleJsEvent(event, other);
    }

    @Override
    public void callJs(String function) {
        mRootView.callJs(function, null);
    }

    @Override
    public boolean getLoginState() {
        return mModel.getLoginState();
    }

    @Override
    public User getLoginUser() {
        return mModel.getLoginUser();
    }

    @Override
    public boolean handleClickBack(View v) {
        return mRootView.goBack();
    }
}
