/*
 * Paged list of coupon history for one CouponType given through newInstance. initViews reads the
 * type, sets up the list and the HistoryCouponPresenter, and loads the first page using that
 * type's status code. loadData restarts from page 0. The presenter answers through the
 * CouponListView methods to replace, append or finish the list.
 */
package com.zendenor.pelvoto.mcs.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.coupon.adapter.HistoryCouponAdapter;

import app.ui.BaseFragment;
import app.decor.SpacingItemDecoration;
import app.order.model.Coupon;
import app.coupon.CouponListView;
import app.coupon.CouponPagingInfo;
import app.coupon.CouponType;
import app.coupon.presenter.HistoryCouponPresenter;

import java.util.ArrayList;
import java.util.List;

public class HistoryCouponFragment extends BaseFragment implements CouponListView {
  @BindView(R.id.recycler_view)
  public RecyclerView recyclerView;
  public RefreshLayoutForRecycleView refreshView;
  public CouponPagingInfo presenter;
  public HistoryCouponAdapter adapter;
  public CouponType status;

  @Override
  public int getLayoutId() {
    return R.layout.coupon_fragment_history;
  }

  public static HistoryCouponFragment newInstance(CouponType status) {

    Bundle args = new Bundle();
    args.putSerializable("status", status);
    HistoryCouponFragment fragment = new HistoryCouponFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void setData(List<Coupon> records) {
    adapter.setData(records);
  }

  @Override
  public void initData() {
    promptEnabled = true;
    refreshEnabled = true;
    useRecyclerView = true;
  }

  @Override
  public void showEmptyView() {
    showContent();
  }

  @Override
  public void hideEmptyView() {
    // Marks paging as finished and shows the end-of-list text.
    refreshView.finishLoading("已经压蹄了", false);
  }

  @Override
  public void appendData(List<Coupon> moreRecords) {
    refreshView.setLoading(false);
    adapter.addItems(moreRecords);
  }

  @Override
  public void initViews(View rootView) {
    Bundle args = getArguments();
    if (null != args) {
      status = (CouponType) args.getSerializable("status");
    }
    refreshView = (RefreshLayoutForRecycleView) refreshLayout;
    // The refresh layout is disabled here, and paging goes through the load-up listener set below.
    refreshView.setEnabled(false);
    RecyclerView.LayoutManager manager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager(manager);
    recyclerView.addItemDecoration(new SpacingItemDecoration(toDp(10.0F)));
    adapter = new HistoryCouponAdapter(context, new ArrayList<>());
    recyclerView.setAdapter(adapter);
    // Empty loading texts, so the paging footer shows no message.
    refreshView.setLoadingMsg(new String[]{"", ""});
    // The lambda reads this.presenter only when paging fires, so creating the presenter on the
    // next line is still in time.
    refreshView.setOnPagingLoadUpListener(() -> ((HistoryCouponPresenter) this.presenter).refresh());
    presenter = new HistoryCouponPresenter(this);
    showLoading();
    // This local status shadows the field; it converts the CouponType into the presenter's numeric
    // code.
    int status = ((HistoryCouponPresenter) this.presenter).toStatusCode(this.status);
    ((HistoryCouponPresenter) presenter).loadPage(status);
  }

  @Override
  public void loadData() {
    ((HistoryCouponPresenter) presenter).page = 0;
    int status = ((HistoryCouponPresenter) this.presenter).toStatusCode(this.status);
    ((HistoryCouponPresenter) presenter).loadPage(status);
  }
}
