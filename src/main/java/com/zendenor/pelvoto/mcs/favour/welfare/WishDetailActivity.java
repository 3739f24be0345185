/*
 * Shows one wish's details, lets the user act on it, and displays a countdown. onCreate creates a
 * WishDetailPresenter with this activity as its view and asks it to load the wish named by wishId.
 * Button handlers read shared fields such as wishInfo, shareDetail, webDialog and countdownTimer.
 * Each click is debounced and ignored until wishInfo is set, then routed by view id to a confirm
 * prompt, a detail or captcha dialog, a share, navigation, or a WishApi request whose callback
 * reports to the presenter. Each countdown handler message shows remainingSeconds and then
 * decrements it; once the value passed in is negative, the timer is stopped and the wish reloaded.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.ui.debounce.DebouncedClickListener;
import app.dialog.DialogHelper;
import app.net.CommonUtils;
import app.activity.BooleanCallback2;
import app.activity.WishApi;
import app.activity.DataCallbackAdapter;
import app.activity.PlainDataHandler;
import app.order.model.AddressBean;
import app.order.model.GoodsDetail4;
import app.order.model.ShareData;
import app.order.model.WishGroupSummary;
import app.network.ApiClient;
import app.network.ApiUrls;
import app.favour.ui.VerifyCodeDialog;
import app.wish.contract.WishLogisticsHolder;
import app.wish.contract.WishPresenterCallback;
import app.favour.presenter.WishBoostCallback;
import app.favour.presenter.CancelHelpCallback;
import app.favour.presenter.WishDeleteCallback;
import app.favour.presenter.WishDetailPresenter;
import app.favour.presenter.WishLaunchCallback;
import app.favour.presenter.WishDetailCallback;
import app.favour.welfare.ui.WishDetailDialogClickListener;
import app.favour.welfare.ui.WishShareHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * This is the same path that openWishDetail builds, so that helper reopens this screen, and its
 * "id" extra becomes wishId.
 */
@Route(path = "/favour/welfare/wish_detail")
public class WishDetailActivity extends BaseActivity implements WishPresenterCallback {
    /**
     * Wish id filled from the "id" extra by this class's Autowired injector; onCreate and onReload
     * pass it to loadWishDetail.
     */
    @Autowired(name = "id")
    public String wishId;
    @BindView(R.id.detailBtn)
    public Button detailBtn;
    @BindView(R.id.timeTv)
    public TextView timeTv;
    @BindView(R.id.nameTv)
    public TextView nameTv;
    @BindView(R.id.priceTv)
    public TextView priceTv;
    @BindView(R.id.wishTv)
    public TextView wishTv;
    @BindView(R.id.targetNumTv)
    public TextView targetNumTv;
    @BindView(R.id.statusTv)
    public TextView statusTv;
    @BindView(R.id.helpNumTv)
    public TextView helpNumTv;
    @BindView(R.id.endTimeTv)
    public TextView endTimeTv;
    @BindView(R.id.hourTv)
    public TextView hourTv;
    @BindView(R.id.minuteTv)
    public TextView minuteTv;
    @BindView(R.id.secondTv)
    public TextView secondTv;
    @BindView(R.id.cancelTv)
    public TextView cancelTv;
    @BindView(R.id.launchPeopleTv)
    public TextView launchPeopleTv;
    @BindView(R.id.launchTimeTv)
    public TextView launchTimeTv;
    @BindView(R.id.imageIv)
    public ImageView imageIv;
    @BindView(R.id.operationBtn)
    public Button operationBtn;
    @BindView(R.id.helpLayout)
    public View helpLayout;
    @BindView(R.id.residueLayout)
    public View residueLayout;
    @BindView(R.id.helpTitle)
    public TextView helpTitle;
    @BindView(R.id.helpTaBtn)
    public Button helpTaBtn;
    @BindView(R.id.inviteHelpBtn)
    public Button inviteHelpBtn;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Cancelled and set to null both when the countdown goes negative and in onDestroy, so null
     * afterwards means it has been stopped.
     */
    public Timer countdownTimer;
    /**
     * Seconds left; each handler message displays the current value and only then decrements it.
     */
    public long remainingSeconds;
    /**
     * Dialog holding the captcha WebView; the JS bridge dismisses it only while it is still
     * showing.
     */
    public AlertDialog webDialog;
    public WishHelpAdapter helpAdapter;
    /**
     * Loaded wish; while it is null onClick ignores every button, and the confirm callbacks read
     * its id.
     */
    public WishGroupSummary wishInfo;
    public WishLogisticsHolder presenter;
    /**
     * Cached goods detail; while it is null, the detail button fetches it instead of showing the
     * dialog.
     */
    public GoodsDetail4 shareDetail;
    /**
     * The post-decrement shows the value from before the decrement: with remainingSeconds at 2,
     * successive messages show 2, 1 and 0, and the fourth passes -1, which triggers the reload.
     * Returning false lets the Handler's own handleMessage still run.
     */
    public Handler countdownHandler = new Handler(msg -> {
        updateCountdown(remainingSeconds--);
        return false;
    });

    /**
     * Exposes the activity field inherited from BaseActivity to code that holds only this
     * WishDetailActivity.
     */
    public static BaseActivity getHostActivity(WishDetailActivity activity) {
        return activity.activity;
    }

    /**
     * Has the shape of a dialog click handler: only the positive button opens a new detail screen
     * for id, and any other button does nothing.
     */
    public static void openWishDetail(String id, DialogInterface dialog, int which) {
        if (which == AlertDialog.BUTTON_POSITIVE) {
            ARouter.getInstance().build("/favour/welfare/wish_detail").withString("id", id).navigation();
        }
    }

    /**
     * Also called by updateCountdown once the time has run out, so expiry refreshes the whole
     * wish.
     */
    @Override
    public void onReload() {
        ((WishDetailPresenter) presenter).loadWishDetail(wishId);
    }

    /**
     * Splits the seconds into two-digit hours, minutes and seconds. Hours are not wrapped at 24,
     * so 90000 shows 25:00:00. Example: 3725 gives totalMinutes 62, hours 1, minutes 2 and seconds
     * 5, displayed as "01", "02" and "05".
     */
    public final void updateCountdown(long secondsLeft) {
        // A negative value means the countdown has passed zero. The timer is stopped so no further
        // ticks arrive, then the wish is reloaded, and the last digits stay on screen.
        if (secondsLeft < 0) {
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }
            onReload();
            return;
        }

        long totalMinutes = secondsLeft / 60;
        long hours = totalMinutes / 60;
        long minutes = totalMinutes % 60;
        long seconds = secondsLeft % 60;
        // The conditional yields either a padded String or the long itself, so String.valueOf
        // takes Object; values of 10 or more print unpadded.
        hourTv.setText(String.valueOf(hours < 10 ? "0" + hours : hours));
        minuteTv.setText(String.valueOf(minutes < 10 ? "0" + minutes : minutes));
        secondTv.setText(String.valueOf(seconds < 10 ? "0" + seconds : seconds));
    }

    /**
     * Positive button of the prompt opened from cancelTv. It sends cancelWish for the current
     * wish, and a CancelHelpCallback reports the result to the presenter. It relies on wishInfo
     * being non-null, which onClick checked before showing the prompt.
     */
    public void onCancelTvConfirm(DialogInterface dialog, int which) {
        if (which == AlertDialog.BUTTON_POSITIVE) {
            String id = wishInfo.getId();
            WishDetailPresenter detailPresenter = (WishDetailPresenter) presenter;
            CancelHelpCallback callback = new CancelHelpCallback(detailPresenter);
            ((WishApi) detailPresenter.model).cancelWish(id, callback);
        }
    }

    /**
     * Sends the same request as onCancelTvConfirm, but is reached from the operation button's
     * ordinal 0 case.
     */
    public void onOperationCancelConfirm(DialogInterface dialog, int which) {
        if (which == AlertDialog.BUTTON_POSITIVE) {
            String id = wishInfo.getId();
            WishDetailPresenter detailPresenter = (WishDetailPresenter) presenter;
            CancelHelpCallback callback = new CancelHelpCallback(detailPresenter);
            ((WishApi) detailPresenter.model).cancelWish(id, callback);
        }
    }

    /**
     * Positive button of the delete prompt; it sends deleteWish with a WishDeleteCallback bound to
     * the presenter.
     */
    public void onDeleteConfirm(DialogInterface dialog, int which) {
        if (which == AlertDialog.BUTTON_POSITIVE) {
            String id = wishInfo.getId();
            WishDetailPresenter detailPresenter = (WishDetailPresenter) presenter;
            WishDeleteCallback callback = new WishDeleteCallback(detailPresenter);
            ((WishApi) detailPresenter.model).deleteWish(id, callback);
        }
    }

    /** 展示详情 */
    public final void showDetailDialog(GoodsDetail4 detail) {
        // Inflated with a null parent because the dialog builder takes it as content through
        // setView.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_wish_detail, null);
        DialogHelper helper = DialogHelper.createWithTheme(this, R.style.DialogTheme);
        helper.builder.setView(dialogView);
        DialogHelper.DialogParams size = helper.createParams();
        int height = CommonUtils.dp2px(this, 512.0F);
        // A width of -1 is MATCH_PARENT; the height is a fixed 512 dp converted to pixels.
        size.width = -1;
        size.height = height;
        DialogHelper owner = size.owner;
        owner.params = size;
        AlertDialog dialog = owner.showBottom();
        // The holder binds the banner, arrows and text views found inside dialogView.
        DialogViewHolder holder = new DialogViewHolder(dialogView);
        // 配置轮播图
        List<String> images = detail.getDetail_images();
        // With no images, both arrows are hidden and looping is left at the banner's default.
        if (CommonUtils.isEmpty(images)) {
            holder.preIv.setVisibility(View.GONE);
            holder.nextIv.setVisibility(View.GONE);
        } else {
            // Arrows and looping need two or more images; a single image gives hidden arrows and
            // no loop.
            holder.preIv.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
            holder.nextIv.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
            holder.banner.setCanLoop(images.size() > 1);
        }
        // Pages turn every 3000 ms. A null image list is replaced by an empty one, and
        // BannerHolder::new supplies a fresh holder for each page.
        holder.banner.startTurning(3000)
                .setPages(BannerHolder::new, images == null ? new ArrayList<>() : images);
        // 基础信息
        holder.nameTv.setText(detail.getName());
        // The price line is shown only when market_status is 1; any other value hides it.
        if (detail.getMarket_status() == 1) {
            holder.priceTv.setVisibility(View.VISIBLE);
            String price = WishShareHelper.formatMarketPrice(detail.getMarket_price());
            List<Map<String, Object>> spannable = new ArrayList<>();
            int color = 0xFFFA6C54;
            int textLength = price.length();
            Map<String, Object> state = new HashMap<>();
            state.put("span", new ForegroundColorSpan(color));
            // The color runs from index 4 to the end of the formatted price, so the first four
            // characters keep the default color, and setSpan needs the string to be at least four
            // characters long.
            state.put("start", 4);
            state.put("end", textLength);
            spannable.add(state);
            SpannableString priceText = new SpannableString(price);
            // The list holds a single entry; the loop applies each entry's span over its start and
            // end.
            for (Map<String, Object> item : spannable) {
                priceText.setSpan(item.get("span"), (Integer) item.get("start"), (Integer) item.get("end"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            holder.priceTv.setText(priceText);
        } else {
            holder.priceTv.setVisibility(View.GONE);
        }
        // people_number and aging are inserted into the fixed help-count and day-limit labels.
        holder.numberTv.setText(String.format("需助力次数：%s次", detail.getPeople_number()));
        holder.timeTv.setText(String.format("时限：%s天", detail.getAging()));
        String comment = detail.getComment();
        // The divider and notes text appear only when the comment has text; otherwise both are
        // hidden.
        if (CommonUtils.hasText(comment)) {
            holder.line.setVisibility(View.VISIBLE);
            holder.extraTv.setVisibility(View.VISIBLE);
            String preComment = "许愿须知：\n";
            String info = preComment + comment;
            List<Map<String, Object>> spannable = new ArrayList<>();
            Map<String, Object> state = new HashMap<>();
            state.put("span", new RelativeSizeSpan(1.17f));
            state.put("start", 0);
            // End 5 covers exactly the five-character heading "许愿须知：", enlarging it 1.17 times and
            // leaving the newline and the comment at normal size.
            state.put("end", 5);
            spannable.add(state);
            SpannableString infoText = new SpannableString(info);
            for (Map<String, Object> item : spannable) {
                infoText.setSpan(item.get("span"), (Integer) item.get("start"), (Integer) item.get("end"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            holder.extraTv.setText(infoText);
        } else {
            holder.line.setVisibility(View.GONE);
            holder.extraTv.setVisibility(View.GONE);
        }
        // One listener serves the close button and both arrows; it is given the holder and the
        // dialog so it can reach the banner and dismiss the dialog.
        WishDetailDialogClickListener listener = new WishDetailDialogClickListener(this, holder, dialog);
        holder.closeIv.setOnClickListener(listener);
        holder.preIv.setOnClickListener(listener);
        holder.nextIv.setOnClickListener(listener);
    }

    /**
     * Banner page holder. createView builds the page and stores its ImageView, and UpdateUI loads
     * each URL into that same view, so UpdateUI depends on createView having run on this instance.
     */
    public static class BannerHolder implements Holder<String> {
        public ImageView imageView;

        @Override
        public View createView(Context context) {
            // 4 dp, converted to pixels, serves both as the image padding and as the bottom
            // margin.
            int p = CommonUtils.dp2px(context, 4.0F);
            FrameLayout frameLayout = new FrameLayout(context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.bottomMargin = p;
            imageView = new ImageView(context);
            // An elevation of 4 dp, converted to pixels using the display density.
            imageView.setElevation(4 * context.getResources().getDisplayMetrics().density);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setPadding(p, p, p, p);
            imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.main_white));
            imageView.setAdjustViewBounds(true);
            frameLayout.addView(imageView, layoutParams);
            return frameLayout;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Loads data into the view created by createView, with default_image passed as the
            // default image.
            CommonUtils.loadImage(context, data, imageView, R.mipmap.default_image);
        }
    }

    /**
     * Methods exposed to page script under the name "android" by the helpTaBtn case; they reach
     * the activity's webDialog and presenter.
     */
    public class WebJsBridge {
        @JavascriptInterface
        public void clsview() {
            if (webDialog != null && webDialog.isShowing()) {
                webDialog.dismiss();
            }
        }

        @JavascriptInterface
        public void helpcode(String ticket, String randStr) {
            if (webDialog != null && webDialog.isShowing()) {
                webDialog.dismiss();
            }
            WishDetailPresenter captchaPresenter = (WishDetailPresenter) presenter;
            DialogHelper.showProgress(((BaseActivity) captchaPresenter.view).activity, "", R.style.FavourProgressDialog);
            WishBoostCallback callback = new WishBoostCallback(captchaPresenter);
            WishApi api = (WishApi) captchaPresenter.model;
            HashMap params = new HashMap();
            params.put("ticket", ticket);
            params.put("randstr", randStr);
            ApiClient.getInstance().request("/valid/captcha", params, new BooleanCallback2(api, callback));
        }
    }

    /**
     * Its fields are filled by WishDetailActivity$DialogViewHolder_ViewBinding through
     * ButterKnife.bind in the constructor, so every bound id must exist in the dialog layout.
     */
    public static class DialogViewHolder {
        @BindView(R.id.banner)
        public ConvenientBanner<String> banner;
        @BindView(R.id.preIv)
        public ImageView preIv;
        @BindView(R.id.nextIv)
        public ImageView nextIv;
        @BindView(R.id.closeIv)
        public ImageView closeIv;
        @BindView(R.id.nameTv)
        public TextView nameTv;
        @BindView(R.id.priceTv)
        public TextView priceTv;
        //需助力次数
        @BindView(R.id.numberTv)
        public TextView numberTv;
        //时间
        @BindView(R.id.timeTv)
        public TextView timeTv;
        @BindView(R.id.line)
        public View line;
        @BindView(R.id.extraTv)
        public TextView extraTv;

        public DialogViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onInitConfig() {
        promptEnabled = true;
    }

    @Override
    public String getTitleExtra() {
        // Title text meaning "wish details".
        return "愿望详情";
    }

    @OnClick({R.id.detailBtn, R.id.helpTaBtn, R.id.inviteHelpBtn, R.id.cancelTv, R.id.operationBtn})
    public void onClick(View v) {
        if (!DebouncedClickListener.tryAcquireClick()) {
            return;
        }
        if (wishInfo == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.detailBtn:
                // The first press disables the button and requests "/special/wish/info/" plus the
                // wish's wish_id, with WishDetailCallback reporting to the presenter; once
                // shareDetail is set, presses show it directly.
                if (shareDetail == null) {
                    detailBtn.setEnabled(false);
                    String wishGoodsId = wishInfo.getWish_id();
                    WishDetailPresenter infoPresenter = (WishDetailPresenter) presenter;
                    WishDetailCallback infoCallback = new WishDetailCallback(infoPresenter);
                    WishApi infoApi = (WishApi) infoPresenter.model;
                    ApiClient.getInstance().request("/special/wish/info/" + wishGoodsId, null,
                            new PlainDataHandler(infoApi, infoCallback));
                } else {
                    showDetailDialog(shareDetail);
                }
                break;
            case R.id.helpTaBtn:
                if (wishInfo == null) {
                    return;
                }
                // A new WebView is created on each press, configured and given the bridge before
                // the captcha page loads; loadUrl2 also passes the page to the analytics helper.
                WebView webView = new WebView(this);
                CommonUtils.configureWebView(webView);
                webView.addJavascriptInterface(new WebJsBridge(), "android");
                String url = ApiUrls.getH5Url("/appweb/code");
                webView.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                DialogHelper webHelper = DialogHelper.createWithTheme(this, R.style.DialogTheme);
                webHelper.builder.setView(webView);
                DialogHelper.DialogParams webSize = webHelper.createParams();
                // The dialog is the screen width minus 16 dp, with its height wrapping the
                // content.
                webSize.width = CommonUtils.getScreenWidth(this) - CommonUtils.dp2px(this, 16.0F);
                webSize.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                DialogHelper webOwner = webSize.owner;
                webOwner.params = webSize;
                webDialog = webOwner.show();
                // The height is set only after show, because the WebView has layout params only
                // once the dialog has added it to a parent; before that, getLayoutParams returns
                // null.
                webView.getLayoutParams().height = CommonUtils.dp2px(this, 400.0F);
                break;
            case R.id.inviteHelpBtn:
                if (wishInfo == null) {
                    return;
                }
                // Share fields fall back to empty strings when a list or its first entry is
                // missing.
                List<WishGroupSummary.MemberInfo> members = wishInfo.getMemberinfo();
                String nickname = "";
                if (CommonUtils.isNotEmpty(members)) {
                    WishGroupSummary.MemberInfo first = members.get(0);
                    if (first != null) {
                        nickname = first.getNikename();
                    }
                }
                List<WishGroupSummary.WishItem> wishes = wishInfo.getWishinfo();
                String goodsName = "";
                String poster = "";
                if (CommonUtils.isNotEmpty(wishes)) {
                    WishGroupSummary.WishItem item = wishes.get(0);
                    if (item != null) {
                        goodsName = item.getName();
                        List<String> share_image = item.getShare_image();
                        // The poster is the first share image, else the first product image, else
                        // an empty string.
                        if (CommonUtils.isNotEmpty(share_image)) {
                            poster = share_image.get(0);
                        } else {
                            List<String> images = item.getImages();
                            if (CommonUtils.isNotEmpty(images)) {
                                poster = images.get(0);
                            }
                        }
                    }
                }
                // The last argument is true only when isself is 1.
                ShareData shareData = new ShareData(
                        wishInfo.getId(),
                        poster,
                        nickname,
                        goodsName,
                        wishInfo.getPeople_number(),
                        wishInfo.getAl_people_number(),
                        wishInfo.getIsself() == 1
                );
                WishShareHelper.getInstance().share(this, shareData);
                break;
            case R.id.cancelTv:
                // Shows the same prompt as the operation button's ordinal 0 case, but routes the
                // answer to onCancelTvConfirm.
                DialogHelper.createWithTheme(this, R.style.DialogTheme)
                        .buildConfirmDialog("提示", "确认要取消许愿吗", this::onCancelTvConfirm)
                        .show();
                break;
            case R.id.operationBtn:
                if (wishInfo == null) {
                    return;
                }
                // Dispatch is on the enum's ordinal, so reordering that enum's constants changes
                // the mapping: 0 opens the cancel prompt, 1 the delete prompt, 2 the verify-code
                // dialog, 3 opens logistics and 4 sends the launch request.
                switch (wishInfo.getOperation().ordinal()) {
                    case 0:
                        DialogHelper.createWithTheme(this, R.style.DialogTheme)
                                .buildConfirmDialog("提示", "确认要取消许愿吗", this::onOperationCancelConfirm)
                                .show();
                        break;
                    case 1:
                        DialogHelper.createWithTheme(this, R.style.DialogTheme)
                                .buildConfirmDialog("提示", "确认要删除许愿吗", this::onDeleteConfirm)
                                .show();
                        break;
                    case 2:
                        // This is the shared dialog instance that onActivityResult later hands a
                        // picked address to.
                        VerifyCodeDialog dialog = VerifyCodeDialog.getInstance();
                        app.favour.welfare.ui.WishDetailCallback callback = new app.favour.welfare.ui.WishDetailCallback(this);
                        dialog.fetchAddressAndShow(this, VerifyCodeDialog.ReceiveType.WISH, callback);
                        break;
                    case 3:
                        WishGroupSummary.ShippingInfo logistics = wishInfo.getLogistics();
                        // Without logistics info, the button does nothing.
                        if (logistics != null) {
                            String orderId = logistics.getId();
                            ARouter.getInstance().build("/favour/welfare/wish_logistics")
                                    .withString("id", orderId)
                                    .navigation();
                        }
                        break;
                    case 4:
                        // "/special/wish/happen" is requested only after checkLogin passes for
                        // this activity.
                        if (!CommonUtils.checkLogin(this)) {
                            break;
                        }
                        WishDetailPresenter happenPresenter = (WishDetailPresenter) presenter;
                        WishLaunchCallback happenCallback = new WishLaunchCallback(happenPresenter);
                        WishApi happenApi = (WishApi) happenPresenter.model;
                        ApiClient.getInstance().request("/special/wish/happen", null,
                                new DataCallbackAdapter(happenApi, happenCallback));
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favour_wish_detail);
        // The presenter must exist before loading starts, and wishId must already be injected at
        // this point.
        presenter = new WishDetailPresenter(this);
        showLoading();
        ((WishDetailPresenter) presenter).loadWishDetail(wishId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 如果有选择新的地址返回
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with result code 1 and non-null data carries a picked address,
        // read from the "bean" extra and shown in the shared verify-code dialog.
        if (requestCode == 100 && resultCode == 1) {
            if (data != null) {
                AddressBean bean = (AddressBean) data.getSerializableExtra("bean");
                VerifyCodeDialog.getInstance().showAddress(bean);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The timer is stopped before the base class tears down, so no further ticks arrive.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroy();
    }
}
