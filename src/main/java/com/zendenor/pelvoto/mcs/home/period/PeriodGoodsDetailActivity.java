/*
 * Shows one cycle-purchase goods item as an H5 page in a WebView, with native collect, order and
 * customer-service buttons around it. Each resume fetches the goods info from the server and
 * reloads the page. The page reports the shopper's choices through the JavaScript bridge into
 * selectedSpec, and the bridge's back, home and share calls go through the handler. The collect,
 * order and share actions read the shared detail, selectedSpec and shareThumb fields and do
 * nothing while the ones they need are still null. Collecting and cancelling report back through
 * updateCollectState, which keeps collect_id and the icon in step.
 */
package com.zendenor.pelvoto.mcs.home.period;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.pelvoto.baselibrary.core.WebViewActivity;
import com.zendenor.pelvoto.mcs.R;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.net.CommonUtils;
import app.helper.EventPoster;
import app.activity.ExtractIdCallback;
import app.activity.CollectService;
import app.activity.OrderDataHandler;
import app.activity.SharedInstanceProvider;
import app.order.model.CycleGoodsDetail;
import app.shared.contract.Resettable;
import app.shared.contract.Bindable;
import app.home.presell.PeriodCollectStateCallback;
import app.home.presell.PeriodCollectCallback;
import app.home.presell.PeriodGoodsDetailCallback;
import app.home.presell.PeriodGoodsDetailPresenter;
import app.net2.ShareHelper;
import app.network.ApiClient;
import app.network.ApiUrls;

import java.util.HashMap;
import java.util.List;

@Route(path = "/period/goods_detail")
public class PeriodGoodsDetailActivity extends WebViewActivity implements Bindable {

  /**
   * Set from the "id" extra by the ARouter injector. It goes into the page URL, the share URL, the
   * goods-info query and every new SelectParams.
   */
  @Autowired(name = "id")
  public String goodsId;

  /**
   * Typed as Resettable, but onResume and onClick cast it to PeriodGoodsDetailPresenter, so any
   * other implementation would throw ClassCastException there.
   */
  public Resettable presenter;

  /**
   * Stays null until goods info is loaded. The SKU callback, collect, order and share all return
   * early while it is null.
   */
  public CycleGoodsDetail detail;
  /**
   * Created lazily by the first bridge callback. It holds the spec id, sub-spec id and send day
   * that are used for collecting, ordering and pricing the share poster.
   */
  public CycleGoodsDetail.SelectParams selectedSpec;

  /**
   * shareToWechat returns early while this is null. Once set, it is compressed into the WeChat
   * thumbnail.
   */
  public Bitmap shareThumb;

  @BindView(R.id.collectionTv)
  public TextView collectionTv;

  @BindView(R.id.operationBtn)
  public Button operationBtn;

  public Handler handler = new Handler(msg -> {
    switch (msg.what) {
      case 1:
        finish();
        break;
      case 2:
        ARouter.getInstance().build("/main/home").navigation();
        break;
      case 3:
        String perm = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // If the storage permission is not yet held, sharing stops here. Request code 200 is the
        // one onRequestPermissionsResult checks, and a grant there calls shareToWechat.
        if (!CommonUtils.checkPermission(activity, 200, perm)) return false;
        shareToWechat();
        break;
    }
    return false;
  });

  // Accessors for the activity and its share url, used from the share dialog
  public static BaseActivity getBaseActivity(PeriodGoodsDetailActivity detailActivity) {
    return detailActivity.activity;
  }

  public static BaseActivity getShareActivity(PeriodGoodsDetailActivity detailActivity) {
    return detailActivity.activity;
  }

  /**
   * Uses a different H5 path from getUrl but the same id parameter. The result is both the WeChat
   * link and the QR code content, so the two always point to the same page.
   */
  public static String getShareUrl(PeriodGoodsDetailActivity detailActivity) {
    String url = ApiUrls.getH5Url("/appweb/cycleGoodsDetailWeb");
    HashMap<String, String> params = new HashMap<>();
    params.put("id", detailActivity.goodsId);
    return CommonUtils.buildUrl(url, params);
  }

  @Override public void onInitConfig() {
    promptEnabled = true;
    toolbarEnabled = false;
    skipDefaultLayout = true;
    clearCacheOnLoad = false;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must contain collectionTv, operationBtn and service, because the view binding
    // requires all three.
    setContentViewWithWebView(R.layout.activity_period_goods_detail, R.id.webview);

    presenter = new PeriodGoodsDetailPresenter(this);
    showLoading();
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Other request codes belong to other requests. An interrupted request delivers empty arrays,
    // so index 0 is read only when a result exists.
    if (requestCode != 200 || grantResults.length == 0) return;
    // Only one permission is requested, so the first result decides.
    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) shareToWechat();
    else CommonUtils.showPermissionDialog(this, "拒绝权限将无法正常分享，是否前往授权？", "分享失败");
  }

  /**
   * Runs on first show and after returning, for example from the commit-order screen, so the goods
   * info and collect state are fetched fresh each time.
   */
  @Override public void onResume() {
    super.onResume();
    PeriodGoodsDetailPresenter detailPresenter = (PeriodGoodsDetailPresenter) presenter;
    PeriodGoodsDetailCallback detailCallback = new PeriodGoodsDetailCallback(detailPresenter);
    SharedInstanceProvider model = (SharedInstanceProvider) detailPresenter.repository;
    // The server query key is cycle_goods_id, while the H5 pages use id for the same value.
    HashMap params = EventPoster.mapOf("cycle_goods_id", goodsId);
    ApiClient.getInstance().get("/cycle/goods/info", params,
        new OrderDataHandler(model, detailCallback));

    // Skips the reload while no WebView exists; the goods-info request above has already been
    // sent.
    if (webView == null) return;
    refreshing = true;
    webView.reload();
  }

  /**
   * Page loaded into the WebView. For example, goodsId "42" gives the cycleGoodsDetail H5 URL with
   * id=42 added by buildUrl.
   */
  @Override public String getUrl() {
    String url = ApiUrls.getH5Url("/appweb/cycleGoodsDetail");
    HashMap<String, String> params = new HashMap<>();
    params.put("id", goodsId);
    return CommonUtils.buildUrl(url, params);
  }

  @Override public void onPageStarted(WebView webView, String url) {
    // Registered under the name "android" on every page start, so page scripts call methods such
    // as android.actSkuChange.
    this.webView.addJavascriptInterface(new JsInterface(), "android");
  }

  public class JsInterface {
    @JavascriptInterface
    public void actSkuChange(String skuId) {
      // Choosing a SKU needs detail to look it up, so calls that come before the goods info are
      // dropped.
      if (detail == null) return;
      if (selectedSpec == null) selectedSpec = new CycleGoodsDetail.SelectParams(goodsId);
      // The spec id is recorded before the lookup. If the SKU is unknown, the sub-spec id and send
      // day keep their earlier values.
      selectedSpec.setSpecId(skuId);

      CycleGoodsDetail.CycleSku sku = CommonUtils.findSku(detail, skuId);
      if (sku == null) return;

      List<CycleGoodsDetail.CycleSku.SkuSubPrice> priceList = sku.getSku_sub();
      List<CycleGoodsDetail.CycleSku.SendDay> dayList = sku.getSend_day();
      // Defaults to the first sub-price and the first send day. For example, a SKU with sub-prices
      // [A, B] selects A's id. A null first entry leaves the previous choice.
      if (CommonUtils.isListNotEmpty(priceList)) {
        CycleGoodsDetail.CycleSku.SkuSubPrice price = priceList.get(0);
        if (price != null) selectedSpec.setSpecSubId(price.getCycle_goods_sku_sub_id());
      }

      if (CommonUtils.isListNotEmpty(dayList)) {
        CycleGoodsDetail.CycleSku.SendDay day = dayList.get(0);
        if (day != null) selectedSpec.setSendDay(day.getDay());
      }
    }

    @JavascriptInterface
    public void changePrice(String skuId, String skuSubId) {
      // The page states both ids directly, so detail is not needed and the ids are not checked
      // against it.
      if (selectedSpec == null) selectedSpec = new CycleGoodsDetail.SelectParams(goodsId);
      selectedSpec.setSpecId(skuId);
      selectedSpec.setSpecSubId(skuSubId);
    }

    @JavascriptInterface
    public void changeSendDay(String sendDay) {
      if (selectedSpec == null) selectedSpec = new CycleGoodsDetail.SelectParams(goodsId);
      selectedSpec.setSendDay(sendDay);
    }

    @JavascriptInterface // 返回
    public void back() {
      handler.sendEmptyMessage(1);
    }

    @JavascriptInterface // 首页
    public void home() {
      handler.sendEmptyMessage(2);
    }

    @JavascriptInterface // 分享
    public void share() {
      handler.sendEmptyMessage(3);
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Wired by the view binding with debounced listeners, so rapid repeated taps are dropped.
   */
  @OnClick({ R.id.collectionTv, R.id.service, R.id.operationBtn })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.collectionTv:
        if (detail == null) return;
        if (!CommonUtils.checkLogin(activity)) return;

        // 当前是否已经收藏
        String collectId = detail.getCollect_id();
        // An empty id or "0" means not collected. updateCollectState writes "0" after a cancel and
        // the new id after a collect, so the next tap takes the other branch.
        if (CommonUtils.isEmpty(collectId) || "0".equals(collectId)) {
          // 当前未收藏，请求收藏
          if (selectedSpec == null) return;
          String cycleGoodsId = detail.getCycle_goods_id();
          String specSubId = selectedSpec.getSpecSubId();
          PeriodGoodsDetailPresenter detailPresenter = (PeriodGoodsDetailPresenter) presenter;
          CollectService collectService = CollectService.getInstance();
          PeriodCollectCallback collectCallback = new PeriodCollectCallback(detailPresenter);
          // The body is cancel=0, goods_id, goods_sku_id = sub-spec id, and type_at=1, posted to
          // /collect.
          HashMap params = EventPoster.mapOfTwo("cancel", "0", "goods_id", cycleGoodsId);
          EventPoster.putTwoForClient(params, "goods_sku_id", specSubId, "type_at", "1")
              .post("/collect", params, new ExtractIdCallback(collectService, collectCallback));
        } else {
          // 当前已收藏，请求取消收藏
          PeriodGoodsDetailPresenter detailPresenter = (PeriodGoodsDetailPresenter) presenter;
          CollectService.getInstance()
              .cancelCollect(collectId, new PeriodCollectStateCallback(detailPresenter, collectId));
        }

        break;
      case R.id.operationBtn:
        if (!CommonUtils.checkLogin(activity)) return;
        // Ordering needs both the goods info and a chosen spec. The spec is copied into detail so
        // that the serialized "bean" carries it to commit order, and 100 is the request code.
        if (detail == null || selectedSpec == null) return;
        // 设置选择的商品规格
        detail.setSelectParams(selectedSpec);
        ARouter.getInstance()
            .build("/period/commit_order")
            .withSerializable("bean", detail)
            .navigation(activity, 100);
        break;

      case R.id.service:
        CommonUtils.contactCustomerService(this);
        break;
    }
  }

  @Override public void onPageFinished(WebView webView, String url) {
    // 补充一次Token
    webView.postDelayed(new Runnable() {
      @Override public void run() {
        String token = CommonUtils.getToken(getBaseActivity(PeriodGoodsDetailActivity.this));
        CommonUtils.callJs(webView, "setToken", token);
      }
    }, 1000L);
  }

  /**
   * With cancelled true, the outline icon is shown and collect_id becomes "0". With false, the
   * filled icon is shown and the new id is stored, so the next tap cancels it.
   */
  public void updateCollectState(boolean cancelled, String collectId) {
    if (cancelled) {
      CommonUtils.showToast(this, "取消收藏成功");
      collectionTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.home_ic_collect,
          0, 0);
      if (detail != null) detail.setCollect_id("0");
    } else {
      CommonUtils.showToast(this, "收藏成功");
      collectionTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.home_ic_collected, 0,
          0);
      if (detail != null) detail.setCollect_id(collectId);
    }
  }

  public final void shareToWechat() {
    // No dialog opens unless detail, a chosen spec, the thumbnail and the share info all exist.
    if (detail == null || selectedSpec == null || shareThumb == null) return;
    CycleGoodsDetail.ShareInfo info = detail.getShare();
    if (info == null) return;

    ShareHelper.showShareDialog(activity, new ShareHelper.BaseShareItem() {
      @Override public View createView(ViewGroup parent) {
        View view =
            PeriodGoodsDetailActivity.this.getLayoutInflater().inflate(R.layout.item_period_spec, parent, false);

        ImageView goodsImgView = view.findViewById(R.id.goodsImgView);
        TextView tagTv = view.findViewById(R.id.tagTv);
        TextView priceTv = view.findViewById(R.id.priceTv);
        TextView originalPriceTv = view.findViewById(R.id.originalPriceTv);
        TextView titleTv = view.findViewById(R.id.titleTv);
        ImageView qrImgView = view.findViewById(R.id.qrImgView);

        float density = getResources().getDisplayMetrics().density;
        // The width is the screen width minus 14dp on each side. For example, 1080px at density 3
        // gives 1080 − 84 = 996, and the height is 996 / 1.5772728 ≈ 631.
        int width = (int) (CommonUtils.getScreenWidth(getShareActivity(PeriodGoodsDetailActivity.this))
            - 14 * density * 2);
        goodsImgView.getLayoutParams().width = width;
        // keep the poster's aspect ratio
        goodsImgView.getLayoutParams().height = (int) (width / 1.5772728f);
        CommonUtils.loadImage(PeriodGoodsDetailActivity.this.activity, info.getPoster_image(),
            goodsImgView, R.mipmap.default_image);
        titleTv.setText(info.getPoster_title());

        CommonUtils.findSku(detail, selectedSpec.getSpecId());
        CycleGoodsDetail.CycleSku.SkuSubPrice subPrice =
            CommonUtils.findSkuSubPrice(detail, selectedSpec.getSpecId(),
                selectedSpec.getSpecSubId());
        // Applied up front, but the struck-through price only shows in the first-price branch.
        CommonUtils.setStrikeThrough(originalPriceTv);
        if (subPrice != null) {
          // Priority is first-order price, then limited offer, then the plain price with an
          // optional tag. If subPrice is null, these views keep their layout defaults.
          if (subPrice.getIs_first_price() == 1) {
            originalPriceTv.setVisibility(View.VISIBLE);
            originalPriceTv.setText(CommonUtils.formatPrice(subPrice.getCycle_price()));
            tagTv.setVisibility(View.VISIBLE);
            tagTv.setText("首次订购价");
            priceTv.setText(CommonUtils.formatPrice(subPrice.getFirst_price()));
          }
          else if (subPrice.getIs_limit() == 1) {
            originalPriceTv.setVisibility(View.GONE);
            tagTv.setVisibility(View.VISIBLE);
            tagTv.setText("限时优惠");
            priceTv.setText(CommonUtils.formatPrice(subPrice.getCycle_price()));
          }
          else {
            originalPriceTv.setVisibility(View.GONE);
            String tag = subPrice.getTag();
            if (CommonUtils.isEmpty(tag)) {
              tagTv.setVisibility(View.GONE);
            } else {
              tagTv.setVisibility(View.VISIBLE);
              tagTv.setText(tag);
            }
            priceTv.setText(CommonUtils.formatPrice(subPrice.getCycle_price()));
          }
        }

        // The 64dp QR code encodes the same URL as the WeChat link.
        int qrSize = CommonUtils.dp2px(PeriodGoodsDetailActivity.this, 64.0F);
        Bitmap qrBitmap =
            CommonUtils.createQrCode(getShareUrl(PeriodGoodsDetailActivity.this), qrSize, qrSize, null);
        qrImgView.setImageBitmap(qrBitmap);

        return view;
      }

      // The timeline flag is not read, so friends and timeline get the same message.
      @Override public WXMediaMessage buildMessage(boolean timeline) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = getShareUrl(PeriodGoodsDetailActivity.this);
        WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
        mediaMessage.title = info.getWechat_title();
        mediaMessage.description = info.getWechat_content();
        // shareThumb is non-null here because of the check at the start of shareToWechat.
        mediaMessage.thumbData = CommonUtils.compressBitmap(shareThumb);
        return mediaMessage;
      }
    });
  }
}
