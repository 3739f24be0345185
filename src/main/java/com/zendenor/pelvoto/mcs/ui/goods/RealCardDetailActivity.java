/*
 * Product detail page for a real card. The page body is a web page loaded into HybridView from the
 * goods' URL, with native buy, add-to-cart, customer service, cart and share controls below it.
 * The presenter pushes the goods through setGoodsData and opens the purchase sheet through
 * showBuyDialog. The injected DetailBuyDialog's confirm callback sends the chosen quantity back to
 * mPresenter.buy. The activity also serves as the hybrid browser view, and its browser methods
 * pass each call directly to mHybridView.
 */
package com.zendenor.pelvoto.mcs.ui.goods;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.kit.EventStatistic;
import com.zendenor.pelvoto.mcs.kit.ShareHelper;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.bean.ShareInfo;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.goods.di.component.DaggerRealCardDetailComponent;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.dialog.DetailBuyDialog;
import com.zendenor.pelvoto.mcs.ui.hybrid.HybridView;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.zendenor.pelvoto.mcs.ui.view.GrayRoundButton;
import com.zendenor.pelvoto.mcs.ui.view.GreenRoundButton;
import com.zendenor.pelvoto.mcs.ui.view.YellowRoundButton;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SimpleUiDialog;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;
import com.zendenor.pelvoto.mcs.util.AppUtil;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.Map;

import javax.inject.Inject;

@Route(path = "/ui/goods/RealCardDetailActivity")
public class RealCardDetailActivity
        extends ContentActivity<GoodsContract.RealCardDetailPresenter>
        implements GoodsContract.RealCardDetailView {

    /**
     * Filled by RealCardDetailActivity_MembersInjector during setupActivityComponent, not by view
     * binding.
     */
    @Inject
    DetailBuyDialog mBuyDialog;


    @BindView(R.id.hybrid_view)
    HybridView mHybridView;

    @BindView(R.id.bt_buy_now)
    GreenRoundButton buyGoods;
    @BindView(R.id.not_buy)
    GrayRoundButton notBy;
    @BindView(R.id.bt_add_shop_card)
    YellowRoundButton addShopCard;
    @BindView(R.id.ll_no_goods)
    LinearLayout llNoGoods;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // The same activity is given as both the goods view and the hybrid view, so one component
        // serves both contracts.
        DaggerRealCardDetailComponent.builder()
                .appComponent(appComponent)
                .provideView(this)
                .provideHybridView(this)
                .build()
                .inject(this);
    }

    @Override
    public UIHeader onCreateHeader(RelativeLayout rlHeader) {
        return new UIHeader.Builder(this, rlHeader)
                .leftBackWhite()
                .title(UIHeaderWidget.ViewType.TEXT_VIEW, getString(R.string.good_detail_realcard))
                .build();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_realcard_detail, null);
    }

    @Override
    public void initView() {
        super.initView();
        // Hides the standard header container set up in onCreateHeader.
        mUIHeader.setContainerVisible(false);
        initListener();
    }

    private void initListener() {
        mBuyDialog.setCallback(new DetailBuyDialog.Callback() {
            @Override
            public void clickClose() {
                mBuyDialog.dismiss();
            }

            // The quantity comes from getNumberData, not from the mNumber argument. For example, 3
            // becomes "3". The reset runs after buy, because reading after the reset would lose
            // the user's number.
            @Override
            public void clickSure(long mNumber) {
                EventStatistic.onEvent(EventStatistic.Event.CLICK_GOODS_DETAIL_BUY_NOW_CONFIRM);
                mBuyDialog.dismiss();
                mPresenter.buy(String.valueOf(mBuyDialog.getNumberData()));
                mBuyDialog.resetNumber();
            }
        });
    }

    @Override
    public void setGoodsData(Goods mGoodDetail) {
        // Loads the web page with no extra headers.
        mHybridView.loadUrl(mGoodDetail.getWebPageUrl(), null);
        // The dialog is given the presenter's current detail, not the mGoodDetail argument.
        mBuyDialog.setData(mPresenter.getDetail());
        // Same state rules as the custom card badge. Only ON_SALE with stock hides the no-goods
        // bar. The other states show it with a reason text on notBy.
        switch (mGoodDetail.getGoodsState()){
            case ON_SALE:
                if (mGoodDetail.isInStock()){
                    llNoGoods.setVisibility(View.GONE);
                }else{
                    notBy.setText(getString(R.string.no_goods));
                    llNoGoods.setVisibility(View.VISIBLE);
                }
                break;
            case OFF_SALE:
                notBy.setText(getString(R.string.off_sale));
                llNoGoods.setVisibility(View.VISIBLE);
                break;
            case NONE:
                notBy.setText(getString(R.string.none));
                llNoGoods.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public boolean useThirdSocialPlatform() {
        return true;
    }

    @Override
    public void showBuyDialog() {
        // Does nothing if the dialog was never injected.
        if (mBuyDialog != null){
            mBuyDialog.show();
        }
    }

    @Override
    public void loadUrl(@NonNull String url, @Nullable Map<String, String> newExtraHeaders) {
        mHybridView.loadUrl(url, newExtraHeaders);
    }

    @Override
    public void reload() {
        mHybridView.reload();
    }

    @Override
    public void initBrowser(@NonNull HybridContract.BrowserLinkType linkType) {
        mHybridView.init(this, linkType);
    }

    @Override
    public void setUserCookie() {
    }

    @Override
    public void resetCookie() {
        mHybridView.resetCookie();
    }

    @Override
    public void callJs(String script, ValueCallback<String> callback) {
        mHybridView.callJs(script, callback);
    }

    @Override
    public boolean canGoBack() {
        return mHybridView.canGoBack();
    }

    @Override
    public boolean goBack() {
        return mHybridView.goBack();
    }

    /**
     * The buy and add-to-cart clicks are handled entirely by the presenter. The other three ids
     * are handled here.
     */
    @OnClick({R.id.bt_buy_now, R.id.bt_add_shop_card, R.id.ll_customer, R.id.ll_shop_card, R.id.ll_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_add_shop_card:
                mPresenter.performClickAddToCart();
                break;
            case R.id.bt_buy_now:
                mPresenter.performClickBuyNow();
                break;
            case R.id.ll_customer:
                EventStatistic.onEvent(EventStatistic.Event.CLICK_GOODS_DETAIL_CUSTOMER_SERVICE);
                // Confirming dismisses the reminder and then dials the number stored in the
                // customer_phone string. Cancelling only dismisses.
                new SimpleUiDialog(this)
                        .setTitle(getString(R.string.remind))
                        .setContent(getResources().getString(R.string.customer_remind), 1)
                        .setPositiveBtn(getResources().getString(R.string.sure))
                        .setCallback(new SimpleUiDialog.Callback() {
                            @Override
                            public void clickConfirm(View view, @NonNull DialogCommand command) {
                                command.dismiss();
                                AppUtil.callDial(RealCardDetailActivity.this, getResources().getString(R.string.customer_phone));
                            }

                            @Override
                            public void clickCancel(View view, @NonNull DialogCommand command) {
                                command.dismiss();
                            }

                            @Override
                            public void onPostShow(int dialogId, @NonNull DialogCommand command) {

                            }
                        })
                        .setCancelable(true)
                        .setNegativeBtn(getResources().getString(R.string.cancel))
                        .show();

                break;
            case R.id.ll_shop_card:
                EventStatistic.onEvent(EventStatistic.Event.CLICK_GOODS_DETAIL_SHOPPING_CART);
                // Routes to the shopping cart only when maybeLogin returns false. When it returns
                // true, this click does nothing more here.
                if (!mPresenter.maybeLogin()){
                    routing("/ui/home/ShoppingCartActivity", null, false);
                }
                break;
            case R.id.ll_share:
                Goods goods = mPresenter.getDetail();
                // Sharing needs both loaded goods and share info. Without them the tap does
                // nothing.
                if (goods != null && goods.getShareInfo() != null){
                    ShareInfo shareInfo = goods.getShareInfo();
                    ShareHelper.newInstanceInActivity(RealCardDetailActivity.this)
                            .shareLink(RealCardDetailActivity.this,
                            shareInfo.getTitle(),
                            shareInfo.getContent(),
                            shareInfo.getImgUrl(),
                            shareInfo.getLinkUrl());
                }
                break;
        }
    }
}
