/*
 * Shows a grid of order-status entries for one goods type, each with an icon, a status name and a
 * count badge. initViews reads the type from the arguments set by newInstance and asks an
 * OrderEntrancePresenter to load the entries. showEntrances turns a list of OrderStatusCount into
 * maps for the grid. Its first call creates the adapter and click listener, and later calls only
 * replace the data. Tapping an entry while logged in opens /my/order/list with this fragment's
 * type and the tapped status.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import ui.adapter.MapListAdapter;
import app.ui.BaseFragment;
import app.net.CommonUtils;
import app.order.model.OrderStatusCount;
import app.operation.GoodsType;
import app.operation.LogisticsCallback;
import app.operation.ReviewCallback;
import app.mall.presenter.OrderEntrancePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderEntranceFragment extends BaseFragment implements
        ReviewCallback {
  @BindView(R.id.gridView)
  public GridView gridView;

  public GoodsType orderType;
  public MapListAdapter adapter;

  public LogisticsCallback presenter;

  /**
   * Stores the type as a Serializable under "type", which initViews reads back.
   */
  public static OrderEntranceFragment newInstance(GoodsType type) {
    Bundle args = new Bundle();
    args.putSerializable("type", type);
    OrderEntranceFragment fragment = new OrderEntranceFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_my_order_entrance;
  }

  @Override
  public void initViews(View view) {
    // Without arguments, orderType stays null.
    if (getArguments() != null) {
      orderType = (GoodsType) getArguments().getSerializable("type");
    }
    presenter = new OrderEntrancePresenter(this);
    ((OrderEntrancePresenter) presenter).loadEntrances(context, orderType,
            null);
  }

  public void showEntrances(final List<OrderStatusCount> list) {
    // Each map holds keys image, text and digit, which the adapter maps in order to R.id.image,
    // R.id.tv and R.id.digitTv.
    List<Map<String, Object>> entries = new ArrayList<>();
    for (OrderStatusCount statusCount : list) {
      Map<String, Object> entry = new HashMap<>();
      entry.put("image", statusCount.getStatusResId());
      entry.put("text", statusCount.getStatusName());
      // Stored as a String so the badge check can compare it with "0"; for example, a count of 0
      // becomes "0" and the badge is hidden.
      entry.put("digit", String.valueOf(statusCount.getNum()));
      entries.add(entry);
    }
    if (adapter == null) {
      adapter = new MapListAdapter(context, entries,
              R.layout.item_my_order_entrance,
              new String[]{"image", "text", "digit"},
              new int[]{R.id.image, R.id.tv, R.id.digitTv}) {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
          View itemView = super.getView(position, convertView, parent);
          TextView digitTv = itemView.findViewById(R.id.digitTv);
          // Read from the adapter's own dataList, so after setData the badge follows the new
          // entries.
          String num = (String) ((Map) dataList.get(position)).get("digit");
          // 数量为 0 或为空时隐藏角标
          if (!"0".equals(num) && !"".equals(num)) {
            digitTv.setVisibility(View.VISIBLE);
          } else {
            digitTv.setVisibility(View.GONE);
          }
          return itemView;
        }
      };
      gridView.setAdapter(adapter);
      gridView.setOnItemClickListener((parent, view, pos, id) ->
      {
        // Navigation happens only when the login check passes; the click is recorded for analytics
        // either way.
        if (CommonUtils.checkLogin(context)) {
          ARouter.getInstance().build("/my/order/list").withString("type", orderType.getStringValue()).
                  withString("status", list.get(pos).getStatus().getStringValue()).navigation();
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, pos);
      });
    } else {
      // Later calls keep the existing adapter and click listener and swap in only the new entries.
      adapter.setData(entries);
    }

  }
}
