/*
 * Shows coupon records loaded from a JSON string supplied at creation. newInstance keeps the JSON
 * in the fragment arguments. initViews reads it back and has CouponRecordPresenter load records
 * from it, and setRecords fills the adapter and reports the count to an optional listener.
 */
package com.zendenor.pelvoto.mcs.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.coupon.adapter.SelectCouponAdapter;

import app.ui.BaseFragment;
import app.net.CommonUtils;
import app.decor.SpacingItemDecoration;
import app.order.model.CommitItem;
import app.coupon.ExchangeListView;
import app.coupon.SelectableMarker;
import app.coupon.presenter.CouponRecordPresenter;

import java.util.ArrayList;
import java.util.List;

public class DisableCouponFragment extends BaseFragment implements ExchangeListView {

  @BindView(R.id.recycler_view)
  public RecyclerView recyclerView;

  public SelectCouponAdapter adapter;
  public SelectableMarker presenter;
  public String json;
  /**
   * Optional; when it is null, record counts are simply not reported.
   */
  public CountListener countListener;

  public interface CountListener {
    void onCountChanged(int count);
  }

  @Override
  public int getLayoutId() {
    return R.layout.coupon_fragment_disable;
  }

  public static DisableCouponFragment newInstance(String json) {

    Bundle args = new Bundle();
    args.putString("json", json);
    DisableCouponFragment fragment = new DisableCouponFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initData() {
    promptEnabled = true;
  }

  @Override
  public void initViews(View rootView) {
    Bundle args = getArguments();
    if (null != args) {
      // Without arguments, json stays null and is still passed to loadRecords.
      json = args.getString("json");
    }
    RecyclerView.LayoutManager manager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager(manager);
    recyclerView.addItemDecoration(new SpacingItemDecoration(toDp(10.0F)));

    adapter = new SelectCouponAdapter(context, false, new ArrayList<>());
    recyclerView.setAdapter(adapter);
    presenter = new CouponRecordPresenter(this);
    showLoading();
    ((CouponRecordPresenter) presenter).loadRecords(json);
  }

  @Override
  public void setRecords(List<CommitItem> records) {
    // A null or empty result returns early, so the old list stays and no count of 0 is reported.
    if (CommonUtils.isListEmpty(records)) {
      return;
    }
    if (countListener != null) {
      countListener.onCountChanged(records.size());
    }
    adapter.setData(records);
  }

  @Override
  public void loadData() {
    ((CouponRecordPresenter) presenter).loadRecords(json);
  }
}
