/*
 * Lists cycle-purchase goods under an auto-turning banner, with page-by-page loading and a toolbar
 * share button. Each resume calls onReload, which resets paging to the first page, requests
 * /cycle/set/info and asks the presenter for the first page of goods. The presenter answers
 * through the ResultLoader methods: setData replaces the list and appendData adds a page. Sharing,
 * both from the toolbar and after a permission grant, needs shareData to be set and opens the
 * dialog through PeriodListShareHandler. The view binding also reads shareData to gate the
 * explanation dialog.
 */
package com.zendenor.pelvoto.mcs.home.period;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;

import app.dialog.DialogHelper;
import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import app.ui.callbacks.ImageItemBinder;
import app.activity.SharedInstanceProvider;
import app.activity.OrderDataHandler;
import app.order.model.CycleGoods;
import app.order.model.PeriodList;
import app.shared.contract.Fetchable;
import app.shared.contract.ResultLoader;
import app.home.presell.PeriodListCallback;
import app.home.presell.PeriodListPresenter;
import d.j.a.a.k.period.PeriodListShareHandler;
import app.net2.ShareHelper;
import app.network.ApiClient;
import app.network.ApiUrls;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/period/home")
public class PeriodListActivity extends BaseActivity implements ResultLoader {

  @BindView(R.id.banner)
  public ConvenientBanner<String> banner;

  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;

  @BindView(R.id.wayTv)
  public TextView wayTv;

  /**
   * Cast to PeriodListPresenter wherever it is used, so any other Fetchable implementation would
   * fail at those casts.
   */
  public Fetchable presenter;
  /**
   * Stays null until loaded. While it is null, the share button and the explanation dialog do
   * nothing.
   */
  public PeriodList shareData;
  public Bitmap posterBitmap;

  public RefreshLayoutForRecycleView refreshView;

  public PeriodGoodsAdapter adapter;

  /**
   * Creates one ImageItemBinder for each banner page.
   */
  public CBViewHolderCreator<ImageItemBinder> bannerHolderCreator = ImageItemBinder::new;

  // Accessors for the activity and the buy url, used from the share dialog
  public static BaseActivity getBaseActivity(PeriodListActivity listActivity) {
    return listActivity.activity;
  }

  public static BaseActivity getShareActivity(PeriodListActivity listActivity) {
    return listActivity.activity;
  }

  /**
   * Ignores its argument and always returns the fixed cycleBuy H5 URL.
   */
  public static String getBuyUrl(PeriodListActivity listActivity) {
    return ApiUrls.getH5Url("/appweb/cycleBuy");
  }

  // Makes the title of the "what is a cycle purchase" dialog bold
  public static void boldDialogTitle(DialogHelper.DialogViewHolder holder) {
    holder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    holder.placeView.setBackgroundResource(R.drawable.home_dialog_bg);
  }

  @Override public void onInitConfig() {
    promptEnabled = true;
    refreshEnabled = true;
    recyclerRefresh = true;
  }

  @Override public String getTitleExtra() {
    return "周期购";
  }

  @Override public void onToolbarReady(Toolbar toolbar) {
    setRightImage(R.mipmap.home_ic_share_top, new DebouncedClickListener() {
      @Override public void onDebouncedClick(View v) {
        String perm = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Asks with request code 200 and stops there. onRequestPermissionsResult then resumes the
        // share on a grant.
        if (!CommonUtils.checkPermission(getBaseActivity(PeriodListActivity.this), 200, perm)) return;

        if (shareData == null) return;
        ShareHelper.showShareDialog(PeriodListActivity.this, new PeriodListShareHandler(PeriodListActivity.this));
      }
    });
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only code 200 belongs to the share flow. An interrupted request gives empty arrays, so those
    // return early.
    if (requestCode != 200) return;
    if (grantResults.length == 0) return;
    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//准备分享
      if (shareData == null) return;
      ShareHelper.showShareDialog(PeriodListActivity.this, new PeriodListShareHandler(PeriodListActivity.this));
    } else {
      //用户没有授权，提示用户去设置中开启权限
      CommonUtils.showPermissionDialog(this, "拒绝权限将无法正常分享，是否前往授权？", "分享失败");
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_period_list);

    refreshView = (RefreshLayoutForRecycleView) refreshLayout;

    // The banner height follows the banner's width. For example, a 1080px screen at density 3
    // loses 28dp = 84px, giving a width of 996 and a height of 996 / 2.4785714 ≈ 401.
    float bannerWidth = CommonUtils.getScreenWidth(this) - CommonUtils.dp2px(this, 28.0F);
    float bannerHeight = bannerWidth / 2.4785714f;
    banner.getLayoutParams().height = (int) bannerHeight;

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new PeriodGoodsAdapter(this, new ArrayList<CycleGoods>());
    recyclerView.setAdapter(adapter);

    refreshView.setLoadingMsg(new String[] { "", "" });
    // Scrolling to the end asks the presenter for the next page.
    refreshView.setOnPagingLoadUpListener(() -> ((PeriodListPresenter) presenter).loadMore());

    // 调整广告位
    banner.startTurning(5000L);
    banner.setPageIndicator(new int[] {
        R.drawable.shape_radius_16_corner1_selected, R.drawable.shape_radius_16_corner1
    });
    banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

    // An 8dp radius converted to pixels, for example 24px at density 3.
    CommonUtils.setCornerRadius(banner, getResources().getDisplayMetrics().density * 8.0F);

    // onReload casts this, and onCreate runs before the first onResume, so it is set in time.
    presenter = new PeriodListPresenter(this);
    showLoading();
  }

  @Override public void onResume() {
    super.onResume();
    onReload();
  }

  @Override public void onReload() {
    PeriodListPresenter listPresenter = (PeriodListPresenter) presenter;
    // Resetting to page 0 before loadPeriods makes every reload start from the first page instead
    // of appending.
    listPresenter.pageNo = 0;
    PeriodListCallback listCallback = new PeriodListCallback(listPresenter);
    SharedInstanceProvider model = (SharedInstanceProvider) listPresenter.repository;
    ApiClient.getInstance().get("/cycle/set/info", null, new OrderDataHandler(model, listCallback));
    ((PeriodListPresenter) presenter).loadPeriods();
  }

  @Override public void setData(List<CycleGoods> list) {
    adapter.setItems(list);
  }

  @Override public void appendData(List<CycleGoods> list) {
    // Ends the loading-more state before adding the page, so the next scroll can trigger another
    // load.
    refreshView.setLoading(false);
    adapter.addItems(list);
  }

  @Override public void showEmptyView() {
    // nothing to do
  }

  @Override public void hideEmptyView() {
    // Shows the end-of-list text in the refresh view.
    refreshView.finishLoading("已经压蹄了", false);
  }

  /**
   * Used as the dialog's click handler and does nothing itself.
   */
  public static void ignoreDialogClick(DialogInterface dialog, int which) {
  }
}
