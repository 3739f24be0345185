/*
 * Home screen of the app, built as a fragment over a base fragment whose layout is bound by view
 * injection. initViews creates the HomeAboutPresenter and registers with EventBus, sizes and
 * starts two image carousels, and asks for the about data; refreshData then sends the home
 * requests, whose callbacks all take that same presenter. Taps are routed through ARouter, each
 * behind one shared debounce gate, and a lazily built about dialog is kept for reuse. onResume can
 * also start a self-update: fetch app info, ask for storage permission (code 201), download an APK
 * to the cache, check that it is signed like the installed app, and install it either directly or
 * after the unknown-sources settings screen (code 101). EventBus code 1 resets the header and
 * reloads everything; code 9 switches the sign icon to its signed image.
 */
package com.zendenor.pelvoto.mcs.home;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.pelvoto.baselibrary.zxing.ScanActivity;
import com.zendenor.pelvoto.mcs.MainActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.card.SendCardActivity;
import com.zendenor.pelvoto.mcs.home.welfare.HomeWelfareWishAdapter;
import com.zendenor.pelvoto.mcs.ui.JNestedScrollView;
import com.zendenor.pelvoto.mcs.ui.SignView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import ui.adapter.BaseListAdapter;
import app.ui.BaseFragment;
import app.net.CommonUtils;
import app.dialog.DebugLog;
import app.dialog.DialogHelper;
import app.dialog.SpannableBuilder;
import app.home.listener.HomeScrollCallback;
import app.home.listener.HomeRecommendPopupCallback;
import app.home.listener.HomeDismissDialogListener;
import app.home.listener.HomeLikeClickListener;
import app.home.listener.BannerOutlineProvider;
import app.shared.contract.Filterable;
import app.shared.contract.Sortable;
import app.home.presell.HomeAboutPresenter;
import app.home.presell.HomeSwitchCallback;
import app.home.presell.HomeLikeCountCallback;
import app.home.presell.HomeSignStatusCallback;
import app.home.presell.HomeUserInfoCallback;
import app.home.presell.HomeAvatarCallback;
import app.home.presell.HomeGreetingCallback;
import app.home.presell.HomeRefreshCallback;
import app.home.presell.BannerCallback;
import app.home.presell.HomeGridCallback;
import app.activity.AppInfoService;
import app.activity.GreetingResultCallback;
import app.activity.PlainCallback;
import app.activity.ProductDetailCallback;
import app.activity.HomeApi;
import app.activity.FlagCallback;
import app.activity.DefaultRepository;
import app.order.model.BannerInfo;
import app.order.model.HomeBanner;
import app.order.model.HomeData;
import app.order.model.CartItem;
import app.order.model.AboutInfo;
import app.order.model.MessageEvent;
import app.order.model.JumpTarget;
import app.common.StringResultCallback;
import app.common.ContextResponseHandler;
import app.net2.ProgressCallback;
import app.ui.callbacks.ImageItemBinder;
import app.ui.debounce.DebouncedClickListener;
import app.network.ApiClient;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class HomeFragment extends BaseFragment implements Sortable {
    @BindView(R.id.banner)
    public ConvenientBanner<String> banner;
    /**
     * Assigned in initViews to a constructor reference, so each carousel page gets a new
     * ImageItemBinder.
     */
    public CBViewHolderCreator<ImageItemBinder> holderHolderCreator;

    @BindView(R.id.gv_home)
    public GridView gridView;
    public BaseListAdapter<HomeBanner> feedAdapter;

    @BindView(R.id.rg_marketing)
    public RadioGroup marketingRg;
    @BindView(R.id.rb_presell)
    public RadioButton presellRb;
    @BindView(R.id.rb_group_buy)
    public RadioButton groupRb;
    @BindView(R.id.rb_seckill)
    public RadioButton seckillRb;

    @BindView(R.id.iv_header)
    public ImageView headerIv;
    @BindView(R.id.iv_sign)
    public SignView signView;
    @BindView(R.id.header)
    public View headerLayout;
    @BindView(R.id.content)
    public JNestedScrollView scrollView;
    @BindView(R.id.placeholder)
    public View placeholder;
    @BindView(R.id.button_layout)
    public View buttonLayout;
    @BindView(R.id.marketing_layout)
    public View marketingLayout;

    @BindView(R.id.entity_card_vp)
    public ViewPager entityCardVp;
    @BindView(R.id.electronic_card_vp)
    public ViewPager electronicCardVp;
    @BindView(R.id.tv_help)
    public TextView helloTv;
    @BindView(R.id.tv_point)
    public TextView pointTv;
    @BindView(R.id.entity_card_layout)
    public View entityCardLayout;
    @BindView(R.id.electronic_card_layout)
    public View electronicCardLayout;
    @BindView(R.id.card_module)
    public View cardModule;

    @BindView(R.id.fans_banner)
    public ConvenientBanner<String> fansBanner;
    @BindView(R.id.star_shop_container)
    public ViewGroup starShopContainer;
    @BindView(R.id.fans_area_layout)
    public ViewGroup fansAreaLayout;
    @BindView(R.id.star_layout)
    public ViewGroup starLayout;
    @BindView(R.id.bg_top_iv)
    public ImageView bgTopIv;
    @BindView(R.id.tv_level)
    public TextView levelTv;
    @BindView(R.id.tv_msg_digit)
    public TextView msgDigitTv;
    @BindView(R.id.star_module)
    public View startModule;

    @BindView(R.id.welfare_rv)
    public RecyclerView welfareRv;
    @BindView(R.id.welfare_module)
    public View welfareModule;

    @BindView(R.id.iv_nmm)
    public ImageView nmmIv;
    @BindView(R.id.iv_close_nmm)
    public ImageView closeNmmIv;
    /**
     * Created on the first tap of the iv_nmm view and reused after that, so the three TextViews
     * below stay null until then; showLikeCount and setLiked check dialogLikeTv for that reason.
     */
    public AlertDialog dialog;
    public TextView dialogTitleTv;
    public TextView dialogContentTv;
    public TextView dialogLikeTv;

    /**
     * True from onResume until onPause.
     */
    public boolean resumed;
    public boolean wantsRefresh;

    /**
     * Passed to refreshLayout.setEnabled in initViews; with the default false, pull-to-refresh
     * stays off.
     */
    public boolean pullRefreshEnabled = false;
    public boolean firstLoad = true;

    /**
     * Read at click time by the carousel listeners, which index it with the tapped page position;
     * an empty or null list makes the tap do nothing.
     */
    public List<BannerInfo> bannerItems;
    public List<BannerInfo> fansBannerItems;
    public HomeData dataHolder;
    public HomeWelfareWishAdapter welfareAdapter;
    public AboutInfo popupInfo;

    public AnimatorSet topAnimatorSet;
    public AnimatorSet placeholderAnimatorSet;

    public int cachedWidth, cachedHeight;

    public int animDuration = 400;
    /**
     * Only read in showLoginHint, where true hides the greeting text and false shows it.
     */
    public boolean loggedIn = false;

    /**
     * Created in initViews with this fragment; refreshData, onClick and setLiked cast it to
     * HomeAboutPresenter, so any other Filterable here would throw a ClassCastException.
     */
    public Filterable presenter;

    /**
     * Attaches an empty Bundle, so getArguments() is non-null though it holds no keys.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The card module is hidden only when all three sections are not VISIBLE; INVISIBLE counts the
     * same as GONE here.
     */
    public final void updateCardModuleVisibility() {
        if (electronicCardLayout.getVisibility() != View.VISIBLE
                && entityCardLayout.getVisibility() != View.VISIBLE
                && marketingLayout.getVisibility() != View.VISIBLE) {
            cardModule.setVisibility(View.GONE);
        } else {
            cardModule.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule for the star module: hidden only when both the star layout and the fans area are
     * not VISIBLE.
     */
    public final void updateStarModuleVisibility() {
        if (starLayout.getVisibility() != View.VISIBLE
                && fansAreaLayout.getVisibility() != View.VISIBLE) {
            startModule.setVisibility(View.GONE);
        } else {
            startModule.setVisibility(View.VISIBLE);
        }
    }

    public final void downloadAndInstallApk(String downloadUrl) {
        // The APK always goes to the same file name in the cache directory, and any earlier file
        // there is deleted before the new download starts.
        String path = CommonUtils.getCacheDir(context) + "nmm.apk";
        final File file = new File(path);
        CommonUtils.deleteFile(file);
        CommonUtils.downloadFile(context, downloadUrl, path, new ProgressCallback() {
            // Download progress is ignored; nothing on screen shows it.
            @Override
            public void onProgress(long loaded, long total, int progress) {

            }

            // This callback receives the downloaded path and runs the install step from it. The
            // path is kept in apkPath so onActivityResult can still install it after the settings
            // screen returns, and a file that fails the signature check is deleted and not
            // installed.
            @Override
            public void onError(String apkPath) {
                HomeFragment.this.apkPath = apkPath;
                if (!isSignedAsThisApp(apkPath)) {
                    if (apkPath != null) {
                        CommonUtils.deleteFile(new File(apkPath));
                    }
                    return;
                }
                // From API 26 the app needs its own permission to install unknown apps; when that
                // is missing, the system settings page for this package opens with request code
                // 101, and onActivityResult finishes the install.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (context.getPackageManager().canRequestPackageInstalls()) {
                        DebugLog.info("8.0手机已经拥有安装未知来源应用的权限，直接安装！");
                        CommonUtils.installApk(context, apkPath);
                    } else {
                        Uri packageURI = Uri.parse("package:" + context.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        HomeFragment.this.startActivityForResult(intent, 101);
                    }
                } else {
                    CommonUtils.installApk(context, apkPath);
                }
            }
        });
    }

    /**
     * Returns false for a null path, an archive the PackageManager cannot parse, an archive with
     * no signatures, or one whose package name is not this app's. Otherwise it compares the
     * installed package's signature array with the archive's using Arrays.equals, which needs the
     * same length and the same order; a missing installed package also yields false.
     */
    private boolean isSignedAsThisApp(String apkFilePath) {
        if (apkFilePath == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Navigation for both carousels goes through here, so any change to how a banner opens applies
     * to both.
     */
    public final void openBannerItem(BannerInfo bannerItem) {
        CommonUtils.jumpToBanner(context, bannerItem);
    }

    /**
     * The prompt text starts with a two-character word and two spaces, so span indices 4 to 10
     * colour and underline the six characters after them. The avatar is reset to its placeholder,
     * compound drawables are cleared, and the level and message-count views are hidden.
     */
    public final void showLoginHint() {
        String registerTxt = "登录  查看更多精彩";
        SpannableBuilder helper = new SpannableBuilder(registerTxt);
        helper.addColor(Color.parseColor("#FDCE35"), 4, 10);
        helper.addSpan(new UnderlineSpan(), 4, 10);
        SpannableString text = helper.build();
        pointTv.setText(text);
        pointTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        headerIv.setImageResource(R.mipmap.place_avatar);
        pointTv.setVisibility(View.VISIBLE);
        if (loggedIn) {
            helloTv.setVisibility(View.GONE);
        } else {
            helloTv.setVisibility(View.VISIBLE);
        }
        levelTv.setVisibility(View.GONE);
        msgDigitTv.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public void initData() {
        refreshEnabled = true;
        promptEnabled = true;
    }

    @Override
    public void initViews(View v) {
        // The presenter must exist before EventBus registration, because an incoming event calls
        // refreshData, which casts and uses it.
        presenter = new HomeAboutPresenter(this);
        EventBus.getDefault().register(this);
        refreshLayout.setEnabled(pullRefreshEnabled);
        // Carousel height follows a fixed aspect ratio of the screen width less 28: for example,
        // an available width of 1040 px gives 1040 / 2.4785714 ≈ 419.6, truncated to 419 px, and
        // both carousels get that same height.
        float screenWidth = CommonUtils.getScreenWidth(context) - toDp(28.0F);
        float scale = 2.4785714F;
        int height = (int) (screenWidth / scale);
        banner.getLayoutParams().height = height;
        fansBanner.getLayoutParams().height = height;
        // With clipToOutline on, scroll content is clipped to whatever outline
        // BannerOutlineProvider supplies for this fragment.
        scrollView.setOutlineProvider(new BannerOutlineProvider(this));
        scrollView.setClipToOutline(true);

        holderHolderCreator = ImageItemBinder::new;
        //设置广告轮播
        banner.startTurning(5000L);
        // Two drawables are passed: one for unselected pages and one for the focused page.
        banner.setPageIndicator(new int[]{R.drawable.page_indicator, R.drawable.page_indicator_focused});
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        CommonUtils.setCornerRadius(banner, CommonUtils.dp2px(context, 8.0F));

        // The gate is checked before anything else, so a rejected tap neither opens a page nor
        // reads the list.
        banner.setOnItemClickListener(position -> {
            if (!DebouncedClickListener.tryAcquireClick()) {
                return;
            }
            List<BannerInfo> banners = bannerItems;
            if (CommonUtils.isNotEmpty(banners)) {
                openBannerItem(banners.get(position));
            }
        });

        // The fans carousel repeats the main carousel's setup, with the same 5-second turn
        // interval, indicators and 8 dp corners, and reads its own list when tapped.
        fansBanner.startTurning(5000L);
        fansBanner.setPageIndicator(new int[]{R.drawable.page_indicator, R.drawable.page_indicator_focused});
        fansBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        CommonUtils.setCornerRadius(fansBanner, CommonUtils.dp2px(context, 8.0F));

        fansBanner.setOnItemClickListener(position -> {
            if (!DebouncedClickListener.tryAcquireClick()) {
                return;
            }
            List<BannerInfo> banners = fansBannerItems;
            if (CommonUtils.isNotEmpty(banners)) {
                openBannerItem(banners.get(position));
            }
        });

        // Both card sections start hidden; unless marketingLayout is visible,
        // updateCardModuleVisibility would then hide the whole card module.
        electronicCardLayout.setVisibility(View.GONE);
        entityCardLayout.setVisibility(View.GONE);
        scrollView.setScrollCallback(new HomeScrollCallback(this));
        helloTv.setText("牛蒙蒙对你说，你好");
        HomeAboutPresenter aboutPresenter = (HomeAboutPresenter) presenter;
        // The about data is requested as soon as the views exist, so it can already be there when
        // the about dialog is first built.
        aboutPresenter.loadAboutInfo();
    }

    @OnClick({R.id.iv_header, R.id.tv_level, R.id.iv_scan, R.id.iv_message,
            R.id.iv_nmm, R.id.iv_close_nmm, R.id.tv_point, R.id.fans_area_more, R.id.marketing_more,
            R.id.back_entity_card, R.id.back_electronic_card_layout, R.id.welfare_wish_btn})
    public void onClick(View v) {
        // tryAcquireClick is a static gate shared by every handler in this class and the adapter
        // below, and a rejected tap is dropped without feedback.
        if (!DebouncedClickListener.tryAcquireClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_scan:
                // When the check returns false, the scanner is opened instead from
                // onRequestPermissionsResult under code 200 once the camera is granted; the scan
                // result comes back under code 100.
                if (CommonUtils.checkPermission(this, 200, Manifest.permission.CAMERA)) {
                    Intent intent = new Intent(context, ScanActivity.class);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.tv_point:
                if (CommonUtils.checkLogin(context)) {
                    ARouter.getInstance()
                            .build("/my/points/my_points")
                            .navigation();
                }
                break;

            // Header and level taps use isLoggedIn, while points and messages use checkLogin.
            case R.id.tv_level:
            case R.id.iv_header:
                if (CommonUtils.isLoggedIn(context)) {
                    ARouter.getInstance()
                            .build("/my/level/home")
                            .navigation();
                }
                break;

            case R.id.iv_message:
                if (CommonUtils.checkLogin(context)) {
                    ARouter.getInstance()
                            .build("/my/message/home")
                            .navigation();
                }
                break;
            case R.id.iv_close_nmm:
                nmmIv.setVisibility(View.GONE);
                closeNmmIv.setVisibility(View.GONE);
                break;
            // Each tap asks for the about data again, the like status (only when logged in) and
            // the like count, then shows the dialog. The first tap builds it, and later taps reuse
            // it and reset the like icon to grey when logged out.
            case R.id.iv_nmm:
                HomeAboutPresenter aboutPresenter = (HomeAboutPresenter) presenter;
                aboutPresenter.loadAboutInfo();

                if (CommonUtils.isLoggedIn(context)) {
                    ApiClient.getInstance().post("/nmm/islike", null,
                            new FlagCallback(aboutPresenter.model, new HomeSwitchCallback(aboutPresenter)));
                }

                HomeApi.getInstance().getDetail("like_nmm", new HomeLikeCountCallback(aboutPresenter));
                if (dialog == null) {
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.dialog_about_nmm, null);

                    dialogTitleTv = dialogView.findViewById(R.id.dialog_title_tv);
                    dialogContentTv = dialogView.findViewById(R.id.content_tv);
                    dialogLikeTv = dialogView.findViewById(R.id.like_tv);

                    CommonUtils.applyFont(context, dialogTitleTv);
                    // Title and content are only filled here, when the dialog is built, so if
                    // popupInfo is still null on the first tap, this code never fills the reused
                    // dialog.
                    if (popupInfo != null) {
                        dialogTitleTv.setText(popupInfo.getTitle());
                        dialogContentTv.setText(Html.fromHtml(popupInfo.getContent()));
                    }

                    DialogHelper dialogHelper = DialogHelper.createWithTheme(context, R.style.MaterialDialog);
                    // The view is set on the static DialogHelper.builder, and the returned params
                    // are attached back to their owner before show().
                    DialogHelper.builder.setView(dialogView);
                    DialogHelper.DialogParams params = dialogHelper.createParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    DialogHelper owner = params.owner;
                    owner.params = params;
                    dialog = owner.show();
                    // Close and like listeners are attached after the dialog is shown, once per
                    // build; reused dialogs keep them.
                    dialogView.findViewById(R.id.charge_iv).setOnClickListener(new HomeDismissDialogListener(this));
                    dialogLikeTv.setOnClickListener(new HomeLikeClickListener(this));
                } else {
                    dialog.show();
                    if (!CommonUtils.isLoggedIn(context)) {
                        dialogLikeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.like_grey, 0, 0, 0);
                    }
                }
                break;
            // Both card routes open the same send-card screen and differ only in the CardType
            // passed as "type".
            case R.id.back_entity_card:
                ARouter.getInstance().build("/card/send_card")
                        .withSerializable("type", SendCardActivity.CardType.ENTITY)
                        .navigation();
                break;
            case R.id.back_electronic_card_layout:
                ARouter.getInstance().build("/card/send_card")
                        .withSerializable("type", SendCardActivity.CardType.ELECTRONIC)
                        .navigation();
                break;
            case R.id.fans_area_more:
                ARouter.getInstance().build("/main/home")
                        .withSerializable("module", MainActivity.Tab.FAVOUR_FANS)
                        .navigation();
                break;
            case R.id.welfare_wish_btn:
                ARouter.getInstance().build("/favour/welfare/home").navigation();
                break;
            default:
        }
    }

    /**
     * The analytics tracking call is made on both paths, so a tap that the debounce gate rejects
     * is still tracked. A non-null item is turned into a JumpTarget from its type, related type,
     * IDs and Android URL, with an empty last argument, and handed to CommonUtils.handleJump.
     */
    @SensorsDataInstrumented
    public void onListItemClick(List<HomeBanner> mDatas, AdapterView<?> parent, View view, int position, long id) {
        if (!DebouncedClickListener.tryAcquireClick()) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        HomeBanner item = mDatas.get(position);
        if (item != null) {
            int appRealType = item.getType();
            int relatedType = item.getRelated_type();
            String realId = item.getReal_id();
            String childId = item.getChild_id();
            String url = item.getAndroid_url();
            JumpTarget jumpTarget = new JumpTarget(appRealType, relatedType, realId, childId, url, "");
            CommonUtils.handleJump(context, jumpTarget);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Picks the fragment at the index of the checked button, and the last match wins. With buttons
     * [a, b, c] and b checked, index 1 is used; if no ID matches, index stays 0 and the first
     * fragment is shown. The fragments list must be at least as long as the buttons list.
     */
    @SensorsDataInstrumented
    public void onRadioGroupChecked(List<RadioButton> radioButtons, List<Fragment> fragments,
                                    RadioGroup radioGroup, int checkedId) {
        int index = 0;
        for (int i = 0; i < radioButtons.size(); i++) {
            if (radioButtons.get(i).getId() == checkedId) {
                index = i;
            }
        }
        switchFragment(R.id.home_marketing_fl, fragments.get(index));
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId);
    }

    /**
     * Code 1 drops both animator sets and restores full scale and opacity on the points and
     * greeting texts, then reloads and sets level visibility from the login state. Code 9 sets the
     * signed icon, and other codes are ignored.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        if (event.getCode() == 1) {
            topAnimatorSet = null;
            placeholderAnimatorSet = null;
            pointTv.setScaleX(1f);
            pointTv.setScaleY(1f);
            pointTv.setAlpha(1.0f);
            helloTv.setScaleX(1f);
            helloTv.setScaleY(1f);
            helloTv.setAlpha(1.0f);
            refreshData();
            if (!CommonUtils.isLoggedIn(context)) {
                levelTv.setVisibility(View.GONE);
                showLoginHint();
            } else {
                levelTv.setVisibility(View.VISIBLE);
            }
        } else if (event.getCode() == 9) {
            signView.setSrc(R.drawable.ic_qiandao);
        }
    }

    /**
     * true shows the signed icon and false its grey variant.
     */
    public void setSignIcon(boolean signed) {
        signView.setSrc(signed ? R.drawable.ic_qiandao : R.drawable.ic_qiandao_gray);
    }

    /**
     * The animated value is cast to float, so the animator must produce float values; the height
     * is truncated to whole pixels and requestLayout applies it.
     */
    public void onTopBgAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        bgTopIv.getLayoutParams().height = (int) value;

        bgTopIv.requestLayout();
    }

    public void onPlaceholderAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        placeholder.getLayoutParams().height = (int) value;
        placeholder.requestLayout();
    }

    /**
     * Same body as onTopBgAnimationUpdate; either can serve as a listener for the top background
     * height.
     */
    public void onTopBgHeightUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        bgTopIv.getLayoutParams().height = (int) value;
        bgTopIv.requestLayout();
    }

    /**
     * Same body as onPlaceholderAnimationUpdate.
     */
    public void onPlaceholderHeightUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        placeholder.getLayoutParams().height = (int) value;
        placeholder.requestLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Home data reloads on every resume, not only on first load.
        refreshData();
        SharedPreferences prefs = CommonUtils.getPreferences(context);
        // The update check runs unless the "show_upload" preference is stored as false; the
        // default is true.
        boolean visible = prefs.getBoolean("show_upload", true);
        if (visible) {
            // The string this callback receives is used as the download URL. It is saved to
            // pendingApkUrl first so that code 201 in onRequestPermissionsResult can start the
            // download if storage permission has to be asked for.
            StringResultCallback versionCallback = newVersionCode -> {
                pendingApkUrl = newVersionCode;
                if (CommonUtils.checkPermission(this, 201, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    downloadAndInstallApk(newVersionCode);
                }
            };
            // AppInfoService.instance is created on first use and kept in a static field.
            if (AppInfoService.instance == null) {
                AppInfoService.instance = new AppInfoService();
            }
            AppInfoService.instance.fetchAppInfo(CommonUtils.getAppVersion(context),
                    new ContextResponseHandler(context, versionCallback));
        }
        // The popup request is skipped while the shared loading dialog is showing, so the two do
        // not appear at once.
        Dialog loadingDialog = CommonUtils.loadingDialog;
        boolean showing = loadingDialog != null && loadingDialog.isShowing();
        if (!showing) {
            HomeApi.getInstance().getPopups(new HomeRecommendPopupCallback(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews so the fragment stops getting events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set by the download callback and read again when the unknown-sources settings screen
     * returns.
     */
    public String apkPath;
    public String pendingApkUrl;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == 1) {
                if (data != null) {
                    String scanResult = data.getStringExtra("result");
                    CommonUtils.showToast(context, scanResult);
                }
            }
        } else if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK && isSignedAsThisApp(apkPath)) {
                CommonUtils.installApk(context, apkPath);
            }
        }
    }

    @Override
    public void loadData() {
        refreshData();
    }

    /**
     * Member statistics, member info and sign status are requested only when logged in; otherwise
     * the login hint is shown. Greetings, module settings, the carousel and the area grid are
     * requested either way, the last two with argument 1.
     */
    public final void refreshData() {
        if (CommonUtils.isLoggedIn(context)) {
            HomeAboutPresenter aboutPresenter = (HomeAboutPresenter) presenter;
            HomeApi.getInstance().getMemberStatistics(new HomeUserInfoCallback(aboutPresenter));
            HomeApi.getInstance().getMemberInfo(new HomeAvatarCallback(aboutPresenter));
            DefaultRepository repository = DefaultRepository.getInstance();
            HomeSignStatusCallback signStatusCallback = new HomeSignStatusCallback(aboutPresenter);
            ApiClient.getInstance().get("/task", null, new ProductDetailCallback(repository, signStatusCallback));
        } else {
            showLoginHint();
        }
        HomeAboutPresenter aboutPresenter = (HomeAboutPresenter) presenter;
        ApiClient.getInstance().get("/greetings", null,
                new GreetingResultCallback(aboutPresenter.model, new HomeGreetingCallback(aboutPresenter)));
        ApiClient.getInstance().get("/settings/home/module", null,
                new PlainCallback(aboutPresenter.model, new HomeRefreshCallback(aboutPresenter)));
        HomeApi.getInstance().getCarousel(1, new BannerCallback(aboutPresenter));
        HomeApi.getInstance().getAreas(1, new HomeGridCallback(aboutPresenter));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array is returned early, as happens when a permission request is
        // interrupted; only the first entry is checked after that.
        if (grantResults.length == 0) {
            return;
        }

        if (requestCode == 200) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(context, ScanActivity.class);
                startActivityForResult(intent, 100);
            } else {
                CommonUtils.showPermissionDialog(context, "拒绝相机权限，将无法开启扫一扫，是否前往授权？", "");
            }
        } else if (requestCode == 201) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadAndInstallApk(pendingApkUrl);
            } else {
                CommonUtils.showPermissionDialog(context, "不授予写入权限将无法下载更新，是否前往授予？", "下载失败");
            }
        }
    }

    /**
     * The number and the character after it are coloured: for a count of 25 the text is "25次爱蒙蒙",
     * and the span covers indices 0 to 3, that is "25" and the next character.
     */
    public void showLikeCount(int count) {
        if (dialogLikeTv != null) {
            String content = String.format("%s次爱蒙蒙", count);
            SpannableString spannableString = CommonUtils
                    .colorSpan(content, Color.parseColor("#FA6C54"),
                            0, String.valueOf(count).length() + 1);
            dialogLikeTv.setText(spannableString);
        }
    }

    public boolean liked;

    /**
     * The like view is re-enabled in both cases, but only true changes state. It shows a thank-you
     * toast, sets liked, fills the icon and asks for the count again so the dialog shows the new
     * total.
     */
    public void setLiked(boolean liked) {
        if (dialogLikeTv != null) {
            dialogLikeTv.setEnabled(true);
            if (liked) {
                CommonUtils.showToast(context, "谢谢比心");
                this.liked = true;
                dialogLikeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.like_grey_full_h, 0, 0, 0);
                HomeApi.getInstance().getDetail("like_nmm", new HomeLikeCountCallback((HomeAboutPresenter) presenter));
            }
        }
    }


    // 适配器
    public static class CardPagerAdapter extends PagerAdapter {

        /**
         * Pages are built from the cards list given at construction; getCount reads its current
         * size.
         */
        public Context context;
        public List<CartItem> cards;

        public CardPagerAdapter(Context context, List<CartItem> list) {
            this.context = context;
            this.cards = list;
        }

        /**
         * Removes the same view that instantiateItem added and returned.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and added to the container by hand, and the view itself is
            // returned as the page key, which isViewFromObject matches by identity.
            View v = LayoutInflater.from(context).inflate(R.layout.item_card, null);
            ImageView imageView = v.findViewById(R.id.image);
            TextView textView = v.findViewById(R.id.text);

            CartItem cartItem = cards.get(position);
            String image = cartItem.getImage();
            CommonUtils.loadImage(context, image, imageView, R.color.event_image_bg);

            textView.setText(cartItem.getName());
            imageView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Card type 1 opens the electronic product selection; any other value opens
                    // the entity goods detail. Both pass the card ID as "id".
                    if (cartItem.getCartType() == 1) {
                        ARouter.getInstance()
                                .build("/card/electronic/select_product")
                                .withString("id", cartItem.getId())
                                .navigation();
                    } else {
                        ARouter.getInstance()
                                .build("/card/entity/goods_detail")
                                .withString("id", cartItem.getId())
                                .navigation();
                    }
                }
            });
            container.addView(v);
            return v;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
