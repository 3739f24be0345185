/*
 * Logistics screen at route /my/order/logistics that requests the delivery address of orderId from
 * /order/address and shows name, phone, address and logistics views. onCreate creates a
 * LogisticsPresenter over this activity, wraps it in a LogisticsCallback, and passes that inside a
 * PayCallback to the request, so the response reaches the presenter. After layout, nameTv is
 * capped at anchor's width.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.helper.EventPoster;
import app.activity.OrderService;
import app.activity.PayCallback;
import app.order.model.AddressBean;
import app.operation.CouponRedeemCallback;
import app.operation.OrderPayCallback;
import app.mall.presenter.LogisticsCallback;
import app.mall.presenter.LogisticsPresenter;
import app.network.ApiClient;

import java.util.HashMap;

@Route(path = "/my/order/logistics")
public class LogisticsActivity extends BaseActivity implements OrderPayCallback
{
  /**
   * Filled from the "id" extra by the injector and sent as the order_id request parameter.
   */
  @Autowired(name = "id")
  public String orderId;

  /**
   * Filled from the "id2" extra by the injector.
   */
  @Autowired(name = "id2")
  public String secondaryId;

  @SuppressWarnings("unused")
  @BindView(R.id.addressLayout)
  public View addressLayout;

  @SuppressWarnings("unused")
  @BindView(R.id.logisticsLayout)
  public View logisticsLayout;

  @BindView(R.id.nameTv)
  public TextView nameTv;

  @BindView(R.id.phoneTv)
  public TextView phoneTv;

  @SuppressWarnings("unused")
  @BindView(R.id.addressTv)
  public TextView addressTv;

  @SuppressWarnings("unused")
  @BindView(R.id.anchor)
  public View anchor;

  @BindView(R.id.companyNameTv)
  public TextView companyNameTv;

  @BindView(R.id.orderNumTv)
  public TextView orderNumTv;

  @BindView(R.id.listView)
  public ListView listView;

  @SuppressWarnings("unused")
  @BindView(R.id.emptyView)
  public View emptyView;

  @BindView(R.id.logisticsDetailLayout)
  public View logisticsDetailLayout;

  public AddressBean logisticsModel;

  /**
   * Holds the LogisticsPresenter created in onCreate, typed through the interface.
   */
  public CouponRedeemCallback presenter;

  @Override
  public String getTitleExtra()
  {
    // Toolbar title text, meaning "logistics information".
    return "物流信息";
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_logistics);
    // Created before the request so the callback chain can hold it when the response arrives.
    LogisticsPresenter logisticsPresenter = new LogisticsPresenter(this);
    presenter = logisticsPresenter;
    LogisticsCallback callback = new LogisticsCallback(logisticsPresenter);
    // 请求订单地址
    OrderService orderService = new OrderService();
    HashMap map = EventPoster.mapOf("order_id", orderId);
    ApiClient.getInstance().request("/order/address", map, new PayCallback(orderService, callback));
    // post waits until anchor has been laid out; before that getWidth returns 0 and would cap
    // nameTv at zero width.
    anchor.post(() ->
    {
      nameTv.setMaxWidth(anchor.getWidth());
    });
  }
}
