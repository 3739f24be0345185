/*
 * Coupon center screen that lists claimable coupons with paging and offers a WeChat share of the
 * coupon collection page. onCreate builds the list and the CouponHomePresenter, then requests the
 * "coupon_share" detail. onResume restarts the list from page 0 each time the screen is shown. The
 * presenter calls back through the ReceiveListView methods to replace, append or end the list, and
 * adapter taps claim a coupon through it. Sharing needs both couponInfo and thumbnail, and
 * onDestroy recycles the thumbnail bitmap.
 */
package com.zendenor.pelvoto.mcs.coupon;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.coupon.adapter.ReceiveAdapter;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import app.decor.SpacingItemDecoration;
import app.activity.HomeApi;
import app.order.model.CouponHomeInfo;
import app.order.model.CouponInfo;
import app.coupon.ReceiveListView;
import app.coupon.ReceivePagingConfig;
import app.coupon.RecyclerRefreshListener;
import app.coupon.presenter.CouponHomeInfoCallback;
import app.coupon.presenter.CouponHomePresenter;
import app.net2.ShareHelper;
import app.network.ApiUrls;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/coupon/home")
public class CouponHomeActivity extends BaseActivity implements ReceiveListView {

  @BindView(R.id.recycler_view)
  public RecyclerView recyclerView;
  /**
   * Declared as ReceivePagingConfig, but the only value assigned is a CouponHomePresenter, which
   * every use casts to.
   */
  public ReceivePagingConfig presenter;
  public ReceiveAdapter adapter;

  public RefreshLayoutForRecycleView refreshView;
  public Bitmap thumbnail;

  /**
   * Resets paging to the first page and reloads, replacing the list instead of appending to it.
   */
  @Override
  public void onReload() {
    ((CouponHomePresenter) presenter).page = 0;
    ((CouponHomePresenter) presenter).loadPage();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.coupon_activity_home);
    refreshView = (RefreshLayoutForRecycleView) refreshLayout;
    // The presenter must exist before initRecyclerView, which hands it to the paging listener and
    // the adapter's claim listener.
    presenter = new CouponHomePresenter(this);
    initRecyclerView();
    showLoading();
    HomeApi.getInstance().getDetail("coupon_share", new CouponHomeInfoCallback((CouponHomePresenter) presenter));
  }

  @Override
  public void onToolbarReady(Toolbar toolbar) {
    setRightImage(R.mipmap.home_ic_share_top, new DebouncedClickListener() {

      @Override
      public void onDebouncedClick(View v) {
        // Taps before both the share detail and the thumbnail are present do nothing.
        if (couponInfo != null && null != thumbnail) {
          ShareHelper.showShareDialog(activity, isTimeline -> buildShareMessage(isTimeline));
        }
      }
    });
  }

  /**
   * Builds the same page link for both share targets, because isTimeline is never read here.
   * Assumes couponInfo and thumbnail are non-null, which the share click checks first.
   */
  public WXMediaMessage buildShareMessage(boolean isTimeline) {
    WXWebpageObject obj = new WXWebpageObject();
    obj.webpageUrl = ApiUrls.getH5Url("/appweb/coupon-collection");
    WXMediaMessage msg = new WXMediaMessage(obj);
    msg.title = couponInfo.getWechat_title();
    msg.description = couponInfo.getWechat_content();
    msg.thumbData = CommonUtils.compressBitmap(thumbnail);
    return msg;
  }

  /**
   * The share icon shows once the share thumbnail is ready, since sharing needs it.
   */
  public void onThumbnailLoaded() {
    showRightImage();
  }

  @Override
  public void onDestroy() {
    // Frees the share thumbnail as the screen goes away, so it must not be shared after this
    // point.
    CommonUtils.recycleBitmap(thumbnail);
    super.onDestroy();
  }

  @Override
  public void onInitConfig() {
    promptEnabled = true;
    refreshEnabled = true;
    recyclerRefresh = true;
  }

  @Override
  public void onResume() {
    super.onResume();
    // This also runs on first display, so the list is loaded here and not in onCreate.
    onReload();
  }

  @Override
  public String getTitleExtra() {
    return "领券中心";
  }

  private void initRecyclerView() {

    RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(manager);
    recyclerView.addItemDecoration(new SpacingItemDecoration(CommonUtils.dp2px(this, 10.0F)));
    adapter = new ReceiveAdapter(this, new ArrayList<>());
    recyclerView.setAdapter(adapter);
    adapter.listener = c -> ((CouponHomePresenter) presenter).receiveCoupon(c);
    refreshView.setOnPagingLoadUpListener(new RecyclerRefreshListener(presenter));
  }

  @Override
  public void setData(List<CouponInfo> couponInfoList) {
    adapter.setData(couponInfoList);
  }

  /**
   * Null until assigned, which keeps the share click inert and buildShareMessage uncalled.
   */
  public CouponHomeInfo couponInfo;

  @Override
  public void showEmptyView() {
    hideLoading();
  }

  @Override
  public void hideEmptyView() {
    // Ends paging with the no-more-data message under the list.
    refreshView.finishLoading("已经压蹄了");
  }

  @Override
  public void appendData(List<CouponInfo> moreRecords) {
    // Clears the paging spinner, then adds the next page's items to the end.
    refreshView.setLoading(false);
    adapter.addItems(moreRecords);
  }

}
