/*
 * Landing page for sending cards. It sizes a banner and a card area from the screen width and
 * auto-rotates the banners, and clicking one opens that banner's target. It creates a
 * SendCardPresenter to load banners and asks OrderApi for boutique goods through a presenter-bound
 * callback. Buttons open SendCardActivity with an ELECTRONIC or ENTITY type, show help dialogs or
 * open the cart. On every resume it refreshes the cart count for logged-in users and requests
 * banners again while items is empty.
 */
package com.zendenor.pelvoto.mcs.card;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.zendenor.pelvoto.mcs.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.debounce.DebouncedClickListener;
import app.dialog.DialogHelper;
import app.ui.BaseFragment;
import app.net.CommonUtils;
import app.activity.CartService;
import app.activity.OrderApi;
import app.activity.OrderListCallback;
import app.order.model.ActivityGoods2;
import app.order.model.BannerInfo;
import app.handler.marker.GoodsMarkerO;
import app.handler.marker.GoodsMarkerP;
import app.card.presenter.SendCardCartCountCallback;
import app.card.presenter.SendCardCategoryCallback;
import app.card.presenter.SendCardPresenter;
import app.network.ApiClient;
import app.ui.callbacks.ImageItemBinder;

import java.util.List;

public class SendCardFragment extends BaseFragment implements GoodsMarkerP {

    @BindView(R.id.placeholder)
    public View placeholder;
    @BindView(R.id.cardLayout)
    public View cardLayout;
    @BindView(R.id.num_tv)
    public TextView numTv;
    @BindView(R.id.banner)
    public ConvenientBanner<String> banner;
    @BindView(R.id.gridView)
    public GridView gridView;

    public static SendCardFragment newInstance() {
        Bundle args = new Bundle();
        SendCardFragment fragment = new SendCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public CBViewHolderCreator<ImageItemBinder> holderFactory;
    public List<BannerInfo> items;
    public GoodsMarkerO presenter;

   @Override
    public void initViews(View view) {
       // On API 23 and above the status-bar placeholder gets the white colour, and below it the
       // dark one. Its height is then set to the status bar height so content starts beneath it.
       if (Build.VERSION.SDK_INT >= 23) {
           placeholder.setBackgroundColor(getColorCompat(R.color.home_text_white));
       } else {
           placeholder.setBackgroundColor(getColorCompat(R.color.home_text_dark));
       }
       placeholder.getLayoutParams().height = CommonUtils.getStatusBarHeight(context);

       // 按固定宽高比计算轮播图和卡片区域的高度
       float g = CommonUtils.getScreenWidth(context) - toDp(28);
       // The height is the available width divided by a fixed ratio and truncated. For example, g
       // = 1000 gives 1000 / 2.4785714 ≈ 403.46, so the banner is 403 tall.
       banner.getLayoutParams().height = (int) (g / 2.4785714f);
       float cw = (CommonUtils.getScreenWidth(context) - toDp(35)) / 2.0f;
       // Two cards share the width left after toDp(35), so cw is half of it. For example, cw = 500
       // gives 500 / 0.6995885 ≈ 714.7, so the card area is 714 tall.
       cardLayout.getLayoutParams().height = (int) (cw / 0.6995885f);

       banner.startTurning(5000)//设置轮播时间
               .setPageIndicator(new int[]{R.drawable.shape_radius_16_corner1_selected, R.drawable.shape_radius_16_corner1})//设置指示器图标
               .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);//设置指示器的对齐方式
       holderFactory = ImageItemBinder::new;
       CommonUtils.setCornerRadius(banner, toPx(8));

       // The clicked position is used directly as an index into items, so items must line up with
       // the pages the banner shows. The shared debounce drops rapid repeat taps.
       banner.setOnItemClickListener(position -> {
           if (DebouncedClickListener.tryAcquireClick()) {
               BannerInfo bannerInfo = items.get(position);
               CommonUtils.jumpToBanner(context, bannerInfo);
           }
       });

       presenter = new SendCardPresenter(this);
       ((SendCardPresenter) presenter).loadBanners();

       // The same presenter instance is handed to the goods callback, and it is cast to
       // SendCardPresenter here and in onResume, so presenter must stay a SendCardPresenter.
       SendCardPresenter cardPresenter = (SendCardPresenter) presenter;
       OrderApi.getInstance().getBoutiqueGoods("1", "2", "", "", new SendCardCategoryCallback(cardPresenter, "1", "2"));

    }

    /**
     * The item at position is cast to ActivityGoods2. Only types "2" and "3" open the entity goods
     * detail with the item's id, but the click is tracked for every type.
     */
    @SensorsDataInstrumented
    public static void onGridItemClick(List data, String type, AdapterView<?> parent, View view, int position, long id) {
       ActivityGoods2 bean = (ActivityGoods2) data.get(position);
       if ("2".equals(type) || "3".equals(type)) {
          ARouter.getInstance().build("/card/entity/goods_detail")
                  .withString("id", bean.getId()).navigation();
       }
       SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @OnClick({R.id.cart_button, R.id.electronicCard, R.id.electronicHelpButton, R.id.entityCard, R.id.entityHelpButton})
    public void onClick(View view) {
       // This is the same tryAcquireClick gate the banner uses, and it applies on top of the
       // DebouncingOnClickListener that wraps these views in the binding class.
       if (!DebouncedClickListener.tryAcquireClick()) {
          return;
       }
       switch (view.getId()) {
          case R.id.electronicCard:
             // Both card entries open SendCardActivity's route with "type" as a Serializable,
             // which its injector reads back as CardType.
             ARouter.getInstance().build("/card/send_card").withSerializable("type", SendCardActivity.CardType.ELECTRONIC).navigation();
             break;
          case R.id.entityCard:
             ARouter.getInstance().build("/card/send_card").withSerializable("type", SendCardActivity.CardType.ENTITY).navigation();
             break;
          case R.id.electronicHelpButton:
             DialogHelper.createWithTheme(context, R.style.HomeDialog).buildTipDialog("什么是电子卡？", getString(R.string.card_electronic_help), null).show();
             break;
          case R.id.cart_button:
             // The cart opens only when checkLogin passes; otherwise nothing navigates.
             if (CommonUtils.checkLogin(context))
                ARouter.getInstance().build("/shopping/cart").navigation();
             break;
          case R.id.entityHelpButton:
             DialogHelper.createWithTheme(context, R.style.HomeDialog).buildTipDialog("什么是实体卡？", getString(R.string.card_entity_help), null).show();
             break;
       }
    }

    @Override
    public void onResume() {
       super.onResume();
       // The cart count is fetched on every resume, and only for logged-in users. The response
       // passes through OrderListCallback to a SendCardCartCountCallback tied to the presenter.
       if (CommonUtils.isLoggedIn(context)) {
          SendCardPresenter cardPresenter = (SendCardPresenter) presenter;
          SendCardCartCountCallback countCallback = new SendCardCartCountCallback(cardPresenter);
          CartService cartService = CartService.getInstance();
          ApiClient.getInstance().request("/cart/amount", null, new OrderListCallback(cartService, countCallback));
       }
       // Banners are requested again only while items is empty according to CommonUtils.isEmpty,
       // so a failed first load is retried when the user comes back.
       if (CommonUtils.isEmpty(items)) {
          ((SendCardPresenter) presenter).loadBanners();
       }
    }

    @Override
    public int getLayoutId() {
       return R.layout.card_fragment_send_card;
    }
}
