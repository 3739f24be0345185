/*
 * Lists the coupons that can be used for the current request and lets the user pick one. initViews
 * reads the request JSON and the preselected id, sets up the adapter and asks a
 * CouponRecordPresenter to load records; loadData repeats that load. setRecords pre-checks the
 * preselected coupon, reports the count through tabListener and fills the adapter. Checking an
 * item stores it and relabels the confirm button, while the confirm click itself is wired in the
 * view binding.
 */
package com.zendenor.pelvoto.mcs.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.coupon.adapter.SelectCouponAdapter;

import app.ui.BaseFragment;
import app.decor.SpacingItemDecoration;
import app.net.CommonUtils;
import app.coupon.ExchangeListView;
import app.coupon.SelectableMarker;
import app.coupon.presenter.CouponRecordPresenter;
import app.order.model.CommitItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 可用优惠券列表
 */
public class UsableCouponFragment extends BaseFragment implements ExchangeListView {
    public String json;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.confirm)
    public Button confirmBtn;
    public SelectableMarker presenter;
    public SelectCouponAdapter adapter;
    /**
     * Null until the adapter's checked callback fires, and the confirm click does nothing while it
     * is null.
     */
    public CommitItem selectedCoupon;
    /**
     * Holds the isUsable flag from that callback; it is passed on when the user confirms.
     */
    public boolean isChecked;
    public TabCountListener tabListener;
    public String couponId;

    public static UsableCouponFragment newInstance(String json, String couponId) {
        Bundle args = new Bundle();
        args.putString("json", json);
        args.putString("id", couponId);
        UsableCouponFragment fragment = new UsableCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        promptEnabled = true;
    }

    @Override
    public void setRecords(List<CommitItem> list) {
        // An empty result returns early, so the tab count is not updated and the adapter keeps
        // whatever it showed before.
        if (CommonUtils.isEmpty(list)) {
            return;
        }
        if (couponId != null) {
            for (CommitItem item : list) {
                // Only the first item whose id matches is checked.
                if (couponId.equals(item.getId())) {
                    item.setChecked(true);
                    break;
                }
            }
        }
        if (tabListener != null) {
            // The count is the full list size; for example, 4 records show as 可用优惠券(4) in the
            // parent's tab.
            int count = list.size();
            tabListener.onDataChanged(count);
        }
        adapter.setData(list);
    }

    @Override
    public void initViews(View view) {
        Bundle b = getArguments();
        if (b != null) {
            json = b.getString("json");
            couponId = b.getString("id");
        }
        LinearLayoutManager mng = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mng);
        recyclerView.addItemDecoration(new SpacingItemDecoration(toDp(10.0F)));
        adapter = new SelectCouponAdapter(context, true, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.checkedListener = new SelectCouponAdapter.OnCouponCheckedListener() {
            @Override
            public void onItemChecked(int position, CommitItem item, boolean isUsable) {
                selectedCoupon = item;
                isChecked = isUsable;
                // If formatMoney returns 5.00, the text is 确定\n（共省¥5.00）, and the span from index
                // 2 (the line break) to the end shrinks the savings line to 0.56 of the normal
                // size.
                String str = String.format("确定\n（共省¥%s）", CommonUtils.formatMoney(item.getMoney()));
                CharSequence span = CommonUtils.relativeSizeSpan(str, 0.56f, 2, str.length());
                confirmBtn.setText(span);
                confirmBtn.setEnabled(true);
            }
        };
        presenter = new CouponRecordPresenter(this);
        // Loading starts as soon as the views exist, using the JSON in which the dialog has
        // already set is_use.
        showLoading();
        ((CouponRecordPresenter) presenter).loadRecords(json);
    }

    @Override
    public void loadData() {
        ((CouponRecordPresenter) presenter).loadRecords(json);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_recycler;
    }

    public interface TabCountListener {
        void onDataChanged(int count);

        void onConfirm(CommitItem item, int position, boolean isUsable);
    }
}
