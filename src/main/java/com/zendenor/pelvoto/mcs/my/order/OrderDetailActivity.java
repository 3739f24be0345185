/*
 * Order detail screen at /my/order/detail. onCreate creates an OrderDetailPresenter over this
 * activity, shows loading and requests the order info for orderId and orderType. Loading, cancel,
 * delete and confirm-receipt each take the presenter's model, cast it to OrderService, and pass a
 * callback wrapping the presenter, so every result returns through the presenter. These methods
 * therefore need onCreate to have set presenter first. refreshOrderList reloads and posts event 3
 * on the default EventBus, and a result with request code 100 and result code 1 triggers it.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zendenor.pelvoto.mcs.R;

import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import app.helper.EventPoster;
import app.activity.OrderService;
import app.operation.CollectListListener;
import app.operation.CouponDetailCallback;
import app.operation.MessageListCallback;
import app.mall.presenter.CancelOrderCallback;
import app.mall.presenter.ConfirmReceiptCallback;
import app.mall.presenter.DeleteOrderCallback;
import app.mall.presenter.OrderDetailCallback;
import app.mall.presenter.OrderDetailPresenter;
import app.order.ui.OrderDetailBaseFragment;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/my/order/detail")
public class OrderDetailActivity extends BaseActivity implements
        MessageListCallback {
  @Autowired(name = "id")
  public String orderId;

  @Autowired(name = "type")
  public String orderType;

  public CollectListListener presenter;

  public OrderDetailBaseFragment orderDialog;

  @Override
  public void onInitConfig() {
    // Runs through the base class's setup hook and sets promptEnabled, the base-class flag for the
    // prompt layout used by showLoading below.
    promptEnabled = true;
  }

  @Override
  public String getTitleExtra() {
    return "订单详情";
  }

  @Override
  public void onToolbarReady(Toolbar toolbar) {
    // The service icon opens customer-service contact; the debounced listener keeps a double tap
    // from opening it twice.
    setRightIcon(R.mipmap.my7_ic_toolbar_service, new DebouncedClickListener(){

      @Override
      public void onDebouncedClick(View v) {
        CommonUtils.contactCustomerService(OrderDetailActivity.this.activity);
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_order_detail);
    presenter = new OrderDetailPresenter(this);
    // Loading is shown before the request so the screen has a state while the response is pending.
    promptLayout.showLoading();
    loadOrderDetail();
  }

  @SensorsDataInstrumented
  public void onRetryClick(View view) {
    promptLayout.showLoading();
    loadOrderDetail();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  public void refreshOrderList() {
    // The reload runs before the event is posted, so this screen starts refreshing as soon as
    // listeners are told.
    loadOrderDetail();
    // 发布事件 3
    EventPoster.post(3, EventBus.getDefault());
  }

  public void cancelOrder(String orderId) {
    // presenter is declared as CollectListListener; this cast throws if anything but an
    // OrderDetailPresenter is stored there.
    OrderDetailPresenter detailPresenter = (OrderDetailPresenter) presenter;
    CouponDetailCallback model = detailPresenter.model;
    CancelOrderCallback callback = new CancelOrderCallback(detailPresenter);
    ((OrderService) model).cancelOrder(orderId, callback);
  }

  public void deleteOrder(String orderId) {
    OrderDetailPresenter detailPresenter = (OrderDetailPresenter) presenter;
    CouponDetailCallback model = detailPresenter.model;
    DeleteOrderCallback callback = new DeleteOrderCallback(detailPresenter);
    ((OrderService) model).deleteOrder(orderId, callback);
  }

  public void confirmReceipt(String orderId) {
    OrderDetailPresenter detailPresenter = (OrderDetailPresenter) presenter;
    CouponDetailCallback model = detailPresenter.model;
    ConfirmReceiptCallback callback = new ConfirmReceiptCallback(detailPresenter);
    ((OrderService) model).confirmReceipt(orderId, callback);
  }

  /**
   * Uses the injected orderId and orderType, so a missing extra is sent as null.
   */
  public final void loadOrderDetail() {
    OrderDetailPresenter detailPresenter = (OrderDetailPresenter) presenter;
    CouponDetailCallback model = detailPresenter.model;
    OrderDetailCallback callback = new OrderDetailCallback(detailPresenter);
    ((OrderService) model).getOrderInfo(orderId, orderType, callback);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode,
                                  Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only this exact pair of codes refreshes; any other result is left to the base class.
    if (requestCode == 100 && resultCode == 1) {
      refreshOrderList();
    }
  }
}
