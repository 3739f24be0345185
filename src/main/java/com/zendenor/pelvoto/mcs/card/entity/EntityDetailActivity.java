/*
 * Shows one goods of an entity card activity and handles collecting, adding to the cart, buying
 * now and spending points for the right to buy. onCreate defaults the activity id to "0" and calls
 * loadDetail, whose callback hides the loading view and draws the goods with showGoods. The spec
 * dialog from EntityHelper returns a SkuInfo; its id becomes selectedSpecId and drives the shown
 * price, the cart request or the order screen. Collect and cart results come back through the
 * presenter into onCollectResult and onAddCartResult. An order screen that returns result 1 makes
 * the detail load again.
 */
package com.zendenor.pelvoto.mcs.card.entity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.activity.ActivityApi;
import app.activity.BooleanCallback;
import app.activity.CartService;
import app.activity.CartService2;
import app.activity.CollectService;
import app.activity.HomeApi;
import app.activity.MapIdCallback;
import app.card.presenter.CollectSuccessCallback;
import app.card.presenter.EntityDetailInfoCallback;
import app.card.presenter.EntityDetailPresenter;
import app.card.presenter.ExchangePointCallback;
import app.card.presenter.GoodsCartCountCallback;
import app.card.presenter.GoodsDetailInfoCallback;
import app.card.presenter.GoodsFavoriteCallback;
import app.card.ui.listeners.EntityDetailShareItem;
import app.handler.marker.GoodsMarkerM;
import app.helper.EventPoster;
import app.net.CommonUtils;
import app.net2.ShareHelper;
import app.network.ApiClient;
import app.network.ApiUrls;
import app.order.model.GoodsDetail;
import app.order.model.PromotionActivity;
import app.order.model.SkuInfo;
import app.ui.debounce.DebouncedClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 实体卡商品详情：规格、收藏、加入购物车、立即购买，积分商品先换购买资格
 */
@Route(path = "/card/entity/goods_detail")
public class EntityDetailActivity extends BaseActivity implements GoodsMarkerM {

    @Autowired(name = "id")
    public String goodsId;
    /**
     * The activity the goods is sold in; "0" when the goods is opened on its own.
     */
    @Autowired(name = "id2")
    public String activityId;

    public View normalLayout;
    public Button singleBtn;
    public View butView;
    public TextView collectionTv;
    public View addCartBtn;
    public TextView digitTv;

    public ImageView goodsIv;
    public TextView nameTv;
    public TextView priceTv;
    public TextView specTv;
    public WebView detailWv;

    public EntityDetailPresenter presenter;
    public PromotionActivity goodsDetail;
    /**
     * The group goods of a group activity (activity type 5), for the share thumbnail.
     */
    public GoodsDetail groupGoods;
    /**
     * Null until a spec is picked, in which case getSelectedSku falls back to the first spec. The
     * collect request sends this value as goods_sku_id.
     */
    public String selectedSpecId;
    public Bitmap shareThumb;

    /**
     * Exposes the base class's activity field to the share item.
     */
    public static BaseActivity getShareActivity(EntityDetailActivity activity) {
        return activity.activity;
    }

    /**
     * The public goods page shared to WeChat and encoded in the poster's QR code.
     */
    public static String buildGoodsDetailUrl(EntityDetailActivity activity) {
        // For goods 12 in activity 0, the params are id=12 and activityId=0, and
        // CommonUtils.buildUrl adds them to the goodsDetail page address.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", activity.goodsId);
        params.put("activityId", activity.activityId);
        return CommonUtils.buildUrl(ApiUrls.getH5Url("/appweb/goodsDetail"), params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_detail);
        // An empty id becomes "0", and that value reaches the detail query, the collect and cart
        // requests and the order screen.
        if (CommonUtils.isEmpty(activityId)) {
            activityId = "0";
        }
        goodsIv = findViewById(R.id.goodsIv);
        nameTv = findViewById(R.id.nameTv);
        priceTv = findViewById(R.id.priceTv);
        specTv = findViewById(R.id.specTv);
        detailWv = findViewById(R.id.webView);
        // Buying waits for the detail: the callback enables both buttons.
        butView.setEnabled(false);
        addCartBtn.setEnabled(false);
        presenter = new EntityDetailPresenter(this);
        showLoading();
        loadDetail();
    }

    @Override
    public void onToolbarReady(Toolbar toolbar) {
        setRightIcon(R.mipmap.home_ic_share_top, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The share dialog opens only once the detail has loaded.
                if (goodsDetail != null) {
                    ShareHelper.showShareDialog(EntityDetailActivity.this, new EntityDetailShareItem(EntityDetailActivity.this));
                }
            }
        });
    }

    public final void loadDetail() {
        // Also called by onReload and after an order returns with result 1, so each call fetches
        // the goods state and stock again.
        ActivityApi.getInstance().getGoodsInfo(goodsId, activityId, new GoodsDetailInfoCallback(presenter) {
            @Override
            public void onSuccessResponse(PromotionActivity detail) {
                // showGoods runs only after the base callback has handled the detail.
                hideLoading();
                super.onSuccessResponse(detail);
                showGoods();
            }
        });
    }

    @Override
    public void onReload() {
        loadDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart badge follows the cart on every return, but only for a logged-in user.
        if (CommonUtils.isLoggedIn(this)) {
            ((CartService2) presenter.model).getCount(new GoodsCartCountCallback(presenter));
        }
    }

    @Override
    public String getTitleExtra() {
        return "商品详情";
    }

    /**
     * Name, price of the chosen spec and the detail text of the loaded goods.
     */
    public final void showGoods() {
        // Returns quietly before the detail has loaded.
        if (goodsDetail == null) {
            return;
        }
        setTitle(goodsDetail.getName());
        nameTv.setText(goodsDetail.getName());
        CommonUtils.loadImage(this, goodsDetail.getHumbnail_img(), goodsIv, R.mipmap.default_image);
        SkuInfo sku = getSelectedSku();
        // Price and spec text change only when a spec exists; with none, the previous text stays.
        if (sku != null) {
            priceTv.setText(String.format("¥%s", CommonUtils.formatPrice(sku.getDiscount_price())));
            specTv.setText(String.format("已选规格：“%s”", sku.getSku_name()));
        }
        if (CommonUtils.isNotEmpty(goodsDetail.getDetail())) {
            CommonUtils.loadHtml(detailWv, goodsDetail.getDetail());
        }
    }

    /**
     * The spec picked in the dialog, else the first one; null before the detail arrives.
     */
    public SkuInfo getSelectedSku() {
        if (goodsDetail == null || CommonUtils.isListEmpty(goodsDetail.getGoods_sku())) {
            return null;
        }
        for (SkuInfo sku : goodsDetail.getGoods_sku()) {
            // Each spec's id is compared to selectedSpecId, so a null selection never matches and
            // the first spec is used. With specs A and B and nothing picked, A is returned.
            if (sku.getId() != null && sku.getId().equals(selectedSpecId)) {
                return sku;
            }
        }
        return goodsDetail.getGoods_sku().get(0);
    }

    /**
     * Listed goods only; status 1 is on sale.
     */
    public boolean isActivityOpen() {
        return goodsDetail != null && goodsDetail.getStatus() == 1;
    }

    public boolean hasStock() {
        SkuInfo sku = getSelectedSku();
        // Reads the stock of the spec getSelectedSku returns; the result is false when there is no
        // detail or no spec.
        return sku != null && sku.getStock() > 0;
    }

    /**
     * Replaces both buy buttons with one disabled button that says why nothing can be bought.
     */
    public void showSingleButtonText(String text) {
        normalLayout.setVisibility(View.GONE);
        singleBtn.setVisibility(View.VISIBLE);
        singleBtn.setEnabled(false);
        singleBtn.setText(text);
    }

    /**
     * Points goods that the user may not buy yet show one button to spend the points for the right
     * to buy; everything else shows cart and buy.
     */
    public void updateSingleButton() {
        // With integral 200 and is_buy 0, the button reads "200积分获取购买资格". With is_buy 1 or
        // integral 0, the cart and buy pair shows instead.
        if (needsQualification()) {
            normalLayout.setVisibility(View.GONE);
            singleBtn.setVisibility(View.VISIBLE);
            singleBtn.setEnabled(true);
            singleBtn.setText(String.format("%s积分获取购买资格", goodsDetail.getIntegral()));
        } else {
            singleBtn.setVisibility(View.GONE);
            normalLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True only for loaded goods whose integral is above 0 and whose is_buy is 0.
     */
    public final boolean needsQualification() {
        return goodsDetail != null && goodsDetail.getIntegral() > 0 && goodsDetail.getIs_buy() == 0;
    }

    /**
     * After a collect (cancelled false, with the new collect id) or a cancel (cancelled true).
     */
    public void onCollectResult(boolean cancelled, String collectId) {
        if (goodsDetail == null) {
            return;
        }
        // A collect id of "0" marks the goods as not collected, and onClick checks that value to
        // choose between collecting and cancelling.
        if (cancelled) {
            goodsDetail.setCollect_id("0");
            collectionTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.home_ic_collect, 0, 0);
            CommonUtils.showToast(this, "已取消收藏");
        } else {
            goodsDetail.setCollect_id(collectId);
            collectionTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.home_ic_collected, 0, 0);
            CommonUtils.showToast(this, "收藏成功");
        }
    }

    public void onAddCartResult(boolean added) {
        if (added) {
            CommonUtils.showToast(this, "加入购物车成功");
            ((CartService2) presenter.model).getCount(new GoodsCartCountCallback(presenter));
        }
    }

    @OnClick({R.id.singleBtn, R.id.cardTv, R.id.butTv, R.id.collectionTv, R.id.addCartBtn, R.id.sepView})
    public void onClick(View view) {
        // One shared debounce guards every button here, so a click inside its window is dropped.
        if (!DebouncedClickListener.tryAcquireClick()) {
            return;
        }
        int id = view.getId();
        // The cart opens without the detail. The spec picker needs the detail but not a login, and
        // every other action needs both.
        if (id == R.id.cardTv) {
            if (CommonUtils.checkLogin(activity)) {
                ARouter.getInstance().build("/shopping/cart").navigation();
            }
            return;
        }
        if (goodsDetail == null) {
            return;
        }
        if (id == R.id.sepView) {
            // Picking a spec here only changes the remembered spec and the shown price and spec
            // text.
            EntityHelper.getInstance().show(this, goodsDetail.getHumbnail_img(), goodsDetail.getGoods_sku(), selectedSpecId, sku -> {
                selectedSpecId = sku.getId();
                showGoods();
            });
            return;
        }
        if (!CommonUtils.checkLogin(activity)) {
            return;
        }
        if (id == R.id.singleBtn) {
            if (needsQualification()) {
                // Member statistics are fetched first, and the callback carries the points,
                // activity, goods and spec for the exchange.
                HomeApi.getInstance().getMemberStatistics(new ExchangePointCallback(presenter, goodsDetail.getIntegral(), activityId, goodsId, selectedSpecId));
            }
        } else if (id == R.id.collectionTv) {
            String collectId = goodsDetail.getCollect_id();
            // No id or "0" means not collected yet, so a collect is posted with cancel "0" and
            // type_at "2". Otherwise the stored id is cancelled.
            if (CommonUtils.isEmpty(collectId) || "0".equals(collectId)) {
                HashMap<String, String> params = EventPoster.mapOf("cancel", "0", "goods_id", goodsId);
                params.put("goods_sku_id", selectedSpecId);
                params.put("activity_id", activityId);
                params.put("type_at", "2");
                ApiClient.getInstance().post("/collect", params, new MapIdCallback(CollectService.getInstance(), new EntityDetailInfoCallback(presenter)));
            } else {
                CollectService.getInstance().cancelCollect(collectId, new CollectSuccessCallback(presenter, collectId));
            }
        } else if (id == R.id.addCartBtn) {
            // Cart and buy both open the spec dialog first and act on the spec it returns.
            EntityHelper.getInstance().show(this, goodsDetail.getHumbnail_img(), goodsDetail.getGoods_sku(), selectedSpecId, this::addCart);
        } else if (id == R.id.butTv) {
            EntityHelper.getInstance().show(this, goodsDetail.getHumbnail_img(), goodsDetail.getGoods_sku(), selectedSpecId, this::commitOrder);
        }
    }

    public final void addCart(SkuInfo sku) {
        // The chosen spec is remembered so the next dialog opens on it; amount is the count picked
        // in the dialog.
        selectedSpecId = sku.getId();
        HashMap<String, String> params = EventPoster.mapOf("goods_id", goodsId, "sku_id", sku.getId());
        params.put("amount", String.valueOf(sku.getNumber()));
        params.put("activity_id", activityId);
        ApiClient.getInstance().post("/cart/add", params, new BooleanCallback(CartService.getInstance(), new GoodsFavoriteCallback(presenter)));
    }

    /**
     * Buy now: the order screen gets this goods with the chosen spec and count.
     */
    public final void commitOrder(SkuInfo sku) {
        selectedSpecId = sku.getId();
        // The chosen spec rides on the goods object, where the order screen reads it as selSku.
        goodsDetail.setSelSku(sku);
        ArrayList<PromotionActivity> list = new ArrayList<>();
        list.add(goodsDetail);
        Intent intent = new Intent(this, EntityCommitOrderActivity.class);
        intent.putExtra("id", activityId);
        intent.putExtra("list", list);
        intent.putExtra("type", goodsDetail.getActivity_type());
        // Sale target 2 sets flag, which keeps the coupon off on the order screen.
        intent.putExtra("flag", goodsDetail.getSale_target() == 2);
        // Request code 100 pairs with onActivityResult below.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The order was placed and paid for: the stock and the buttons are read again.
        if (requestCode == 100 && resultCode == 1) {
            loadDetail();
        }
    }
}
