/*
 * Shows a physical-goods order: status, a payment countdown, delivery address, goods list, price
 * breakdown, points, payment details and up to two action buttons. newInstance stores an
 * OrderDetail in the arguments, and initViews passes it to bindOrder3, which fills every view and
 * sets leftAction and rightAction from the order status. Clicks on the two buttons run the stored
 * actions through performAction. For an unpaid order, a Timer ticks once a second. The handler
 * counts remainTime down and, when it runs out, switches the screen to a closed order and reloads
 * it. Both onDestroy and the expiry path cancel the timer.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.ui.text.ItemTextView;
import com.zendenor.pelvoto.mcs.R;

import app.ui.debounce.DebouncedClickListener;
import app.dialog.DateUtils;
import app.net.CommonUtils;
import app.order.model.OrderDetail;
import app.order.model.OrderInfo;
import app.order.model.UserProfile;
import app.order.ui.EntityOrderTimerTask;
import app.order.ui.OrderDetailBaseFragment;
import app.operation.GoodsType;
import app.operation.OrderAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class EntityOrderDetailFragment extends OrderDetailBaseFragment {
  @BindView(R.id.anchor)
  public View anchor;
  @BindView(R.id.name_tv)
  public TextView nameTv;
  @BindView(R.id.phone_tv)
  public TextView phoneTv;
  @BindView(R.id.address_tv)
  public TextView addressTv;
  @BindView(R.id.recycler_view)
  public RecyclerView recyclerView;

  //折扣
  @BindView(R.id.discounts_layout)
  public View discountsLayout;
  @BindView(R.id.total_itv)
  public ItemTextView totalItv;
  @BindView(R.id.coupon_itv)
  public ItemTextView couponItv;
  @BindView(R.id.combination_itv)
  public ItemTextView combinationItv;

  @BindView(R.id.goods_num_tv)
  public TextView goodsNumTv;
  @BindView(R.id.price_tv)
  public TextView priceTv;

  @BindView(R.id.total_tv)
  public TextView totalTv;

  @BindView(R.id.order_num_tv)
  public TextView orderNumTv;
  @BindView(R.id.create_time_tv)
  public TextView createTimeTv;
  @BindView(R.id.pay_time_tv)
  public TextView payTimeTv;
  @BindView(R.id.pay_way_tv)
  public TextView payWayTv;
  @BindView(R.id.order_type_tv)
  public TextView orderTypeTv;

  @BindView(R.id.point_layout)
  public View pointLayout;
  @BindView(R.id.point_tv)
  public TextView pointTv;
  @BindView(R.id.look_point_tv)
  public TextView lookPointTv;

  /**
   * 操作按钮
   */
  @BindView(R.id.operation_layout)
  public View operationLayout;
  /**
   * 操作按钮1
   */
  @BindView(R.id.btn_1)
  public Button btn1;
  /**
   * 操作按钮2
   */
  @BindView(R.id.btn_2)
  public Button btn2;

  /**
   * 状态
   */
  @BindView(R.id.status_tv)
  public TextView statusTv;

  @BindView(R.id.residue_time_tv)
  public TextView residueTimeTv;

  /**
   * Comes from the "bean" argument; performAction reads its ids when a button action runs.
   */
  public OrderDetail orderDetail;

  /**
   * Seconds left to pay; set from the order in bindOrder3 and lowered by one on each handler
   * message.
   */
  public long remainTime; //剩余时间：秒
  /**
   * Created only for status 1 with time remaining; set back to null when it is cancelled on expiry
   * or in onDestroy.
   */
  public Timer countdownTimer; //待付款状态倒计时定时器

  /**
   * bindOrder3 reassigns both actions for each status; onClick runs leftAction for btn_1 and
   * rightAction for btn_2.
   */
  public OrderAction leftAction = OrderAction.IGNORE;
  public OrderAction rightAction = OrderAction.IGNORE;

  public static EntityOrderDetailFragment newInstance(OrderDetail bean) {
    Bundle args = new Bundle();
    args.putSerializable("bean", bean);

    EntityOrderDetailFragment fragment = new EntityOrderDetailFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_entity_order_detail_layout;
  }

  @Override
  public void initViews(View view) {
    Bundle args = getArguments();
    if (args != null) {
      this.orderDetail = (OrderDetail) args.getSerializable("bean");
    }
    if (orderDetail != null) {
      bindOrder3(orderDetail);
    }

    // Posting defers the read until anchor has been laid out, so its width is real rather than 0
    // when it caps nameTv.
    anchor.post(() -> nameTv.setMaxWidth(anchor.getWidth()));
  }

  @OnClick({R.id.btn_1, R.id.btn_2, R.id.look_point_tv})
  public void onClick(View v) {
    // Clicks that the shared debounce check rejects are dropped before any navigation or order
    // action runs.
    if (!DebouncedClickListener.tryAcquireClick()) {
      return;
    }

    switch (v.getId()) {
      case R.id.btn_1:
        performAction(leftAction);
        break;
      case R.id.btn_2:
        performAction(rightAction);
        break;
      case R.id.look_point_tv:
        ARouter.getInstance().build("/my/points/my_points").navigation();
        break;
    }
  }

  /**
   * A null action returns at once, and IGNORE matches no case, so it does nothing either.
   */
  public final void performAction(OrderAction action) {
    if (action == null) {
      return;
    }

    switch (action) {
      case CANCEL_ORDER:
        confirmCancelOrder(orderDetail.getOrder_id());
        break;
      case DELETE_ORDER:
        confirmDeleteOrder(orderDetail.getOrder_id());
        break;
      case GO_PAY:
        payOrder(orderDetail.getOrder_id());
        break;
      case LOGISTICS:
        // The logistics screen gets the address's order id, or null when the order has no address,
        // plus the order's own id as "id2".
        OrderDetail.OrderAddress orderAddress = orderDetail.getOrder_addr();
        String orderId = orderAddress != null ? orderAddress.getOrder_id() : null;
        ARouter.getInstance().build("/my/order/logistics")
                .withString("id", orderId)
                .withString("id2", orderDetail.getId())
                .navigation();
        break;
    }
  }

  @Override
  public void bindOrder(OrderDetail order) {
    bindOrder3(order);
  }

  public final void bindOrder3(OrderDetail order) {
    if (order == null) {
      return;
    }

    // Every status except awaiting payment hides the countdown text; the statusTv layout params
    // are given a centering rule and then assigned to residueTimeTv.
    int status = order.getOrder_status();
    if (status != 1) {
      residueTimeTv.setVisibility(View.GONE);

      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusTv.getLayoutParams();
      params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
      residueTimeTv.setLayoutParams(params);
    }
    // Known codes 1 to 6 get a label; any other code leaves the status text empty.
    switch (status) {
      case 1: //待付款
        statusTv.setText("待付款");

        remainTime = order.getRemain_time();
        if (remainTime > 0) {
          // Cancelling an existing timer first stops a second bind from leaving two countdowns
          // running at once.
          if (countdownTimer != null) {
            countdownTimer.cancel();
          }
          countdownTimer = new Timer();
          // The task runs with no delay and then every 1000 ms, matching remainTime's one-second
          // unit.
          countdownTimer.schedule(new EntityOrderTimerTask(this), 0, 1000);
        } else {
          residueTimeTv.setText("");
        }

        break;
      case 2: //已完成
        statusTv.setText("已完成");
        break;
      case 3: //已关闭
        statusTv.setText("已关闭");
        break;
      case 4: //已取消
        statusTv.setText("已取消");
        break;
      case 5: //已退款
        statusTv.setText("已退款");
        break;
      case 6:
        statusTv.setText("待收货");
        break;
      default:
        statusTv.setText("");
        break;
    }

    OrderDetail.OrderAddress address = order.getOrder_addr();
    if (address != null) {
      nameTv.setText(address.getName());
      phoneTv.setText(address.getPhone());
      // The four parts are joined with no separator, and String.format writes "null" for any part
      // that is null.
      String addressStr = String.format("%s%s%s%s", address.getProvince(), address.getCity(), address.getArea(), address.getDetail());
      addressTv.setText(addressStr);
    }

    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    List<OrderDetail.OrderGoods> goodsList = order.getGoods();
    // Each detail item is copied into the OrderInfo.OrderGoods shape that OrderGoodsAdapter
    // displays; both price strings are parsed with CommonUtils.parseFloat.
    List<OrderInfo.OrderGoods> orderGoodsList = new ArrayList<>();
    if (!CommonUtils.isEmpty(goodsList)) {
      for (OrderDetail.OrderGoods orderGoods : goodsList) {
        OrderInfo.OrderGoods commonOrderBean = new OrderInfo.OrderGoods();
        commonOrderBean.setGoodsId(orderGoods.getId());
        commonOrderBean.setType(GoodsType.ENTITY);
        commonOrderBean.setImage(orderGoods.getGoods_image());
        commonOrderBean.setGoodsName(orderGoods.getGoods_name());
        commonOrderBean.setNum(orderGoods.getAmount());
        commonOrderBean.setOrderPrice(CommonUtils.parseFloat(orderGoods.getGoods_price()));
        commonOrderBean.setPrice(CommonUtils.parseFloat(orderGoods.getReal_price()));
        commonOrderBean.setSpecName(orderGoods.getSku_name());
        commonOrderBean.setActivityId(orderGoods.getActivity_id());
        commonOrderBean.setActivityType(orderGoods.getActivity_type());
        orderGoodsList.add(commonOrderBean);
      }
    }
    OrderGoodsAdapter adapter = new OrderGoodsAdapter(context, orderGoodsList);
    recyclerView.setAdapter(adapter);
    // Opens the goods page for the tapped item, using its goods id and activity id.
    adapter.setOnItemClickListener((holder, position) -> {
      if (orderGoodsList.get(position) != null) {
        ARouter.getInstance().build("/card/entity/goods_detail")
                .withString("id", orderGoodsList.get(position).getGoodsId())
                .withString("id2", orderGoodsList.get(position).getActivityId())
                .navigation();
      }
    });

    //订单支付成本 = 商品价格 - 优惠金额
    //金额都是以分为单位
    int goodsNum = 0; //商品件数
    float goodsTotalPrice = 0; //商品总价(原价或者优惠价)
    // The order source decides which unit price is summed: source 6 uses the listed goods price,
    // and other sources use the item's real price.
    int source = order.getSource();
    float couponPrice = CommonUtils.parseFloat(order.getCoupon_money()); //优惠券优惠金额
    if (CommonUtils.isNotEmpty(orderGoodsList)) {
      for (OrderInfo.OrderGoods orderGoods : orderGoodsList) {
        goodsNum = goodsNum + orderGoods.getNum();

        // 商品成交单价
        float priceGoods = source == 6 ? orderGoods.getOrderPrice() : orderGoods.getPrice();
        // Amounts are in fen. For example, 2 items at 1500 plus 1 at 3000 give 6000, which is
        // shown below as 6000 / 100 = 60 yuan.
        goodsTotalPrice = goodsTotalPrice + priceGoods * orderGoods.getNum();
      }
    }
    // The breakdown appears only for source 6 or when a coupon applies; otherwise the block is
    // hidden and the price label changes.
    if (source == 6 || couponPrice > 0) {
      discountsLayout.setVisibility(View.VISIBLE);

      totalItv.setText(String.format("¥%s", CommonUtils.formatDecimal(goodsTotalPrice / 100)));

      if (source == 6) {
        combinationItv.setVisibility(View.VISIBLE);
        // For example, a goods total of 6000 and an order real price of 5000 give 1000 fen, shown
        // as a 10 yuan reduction.
        float priceDifference = goodsTotalPrice -
                CommonUtils.parseFloat(order.getReal_price()); //商品总价（原价）-商品总价（优惠价）
        combinationItv.setText(String.format("-¥%s", CommonUtils.formatDecimal(priceDifference / 100)));
      } else {
        combinationItv.setVisibility(View.GONE);
      }

      if (couponPrice > 0) {
        couponItv.setVisibility(View.VISIBLE);
        couponItv.setText(String.format("-¥%s", CommonUtils.formatDecimal(couponPrice / 100))); //优惠券优惠金额
      } else {
        couponItv.setVisibility(View.GONE);
      }

      priceTv.setTextColor(Color.parseColor("#E06E0E"));
      goodsNumTv.setText(R.string.UnitPrice);
    } else {
      discountsLayout.setVisibility(View.GONE);

      priceTv.setTextColor(getColorCompat(R.color.color_value_13));
      goodsNumTv.setText(R.string.TotalPrice);
    }
    totalTv.setText(String.format("共%s件商品", goodsNum));

    // Unlike the breakdown amounts, this value is passed to formatPrice as the raw real_price
    // string rather than being divided by 100 here.
    priceTv.setText(String.format("¥%s", CommonUtils.formatPrice(order.getReal_price())));

    int orderState = order.getOrder_status();
    int point = order.getIntegral();
    // Points are described as earned only for completed orders (status 2), which also show the
    // link to the points page; other statuses show them as pending until the goods are signed for.
    if (point > 0) {
      pointLayout.setVisibility(View.VISIBLE);
      pointTv.setText(String.format("积分：%s积分（货物签收后可获得）", point));
      if (orderState == 2) {
        pointTv.setText(String.format("积分：%s积分", point));
        lookPointTv.setVisibility(View.VISIBLE);
      } else {
        pointTv.setText(String.format("积分：%s积分（货物签收后可获得）", point));
        lookPointTv.setVisibility(View.GONE);
      }
    } else {
      pointLayout.setVisibility(View.GONE);
      lookPointTv.setVisibility(View.GONE);
    }

    orderNumTv.setText(String.format("订单编号：%s", order.getOrder_no()));
    // created_at is in seconds; multiplying by 1000L makes the product a long number of
    // milliseconds.
    createTimeTv.setText(String.format("创建时间：%s",
            DateUtils.formatMillis(order.getCreated_at() * 1000L, "yyyy-MM-dd HH:mm:ss")));

    // Unpaid, closed and cancelled orders (1, 3, 4) have no payment, so the payment time and
    // method are hidden.
    if (orderState == 1 || orderState == 3 || orderState == 4) {
      payTimeTv.setVisibility(View.GONE);
      payWayTv.setVisibility(View.GONE);
    } else {
      payTimeTv.setVisibility(View.VISIBLE);
      payWayTv.setVisibility(View.VISIBLE);

      payTimeTv.setText(String.format("付款时间：%s",
              DateUtils.formatMillis(order.getPay_time() * 1000L, "yyyy-MM-dd HH:mm:ss")));
      String payMethod;
      // Channel 1 and 2 are named; 0 and any other value show the unknown label.
      switch (order.getPay_channel()) {
        case 1:
          payMethod = "微信支付";
          break;
        case 2:
          payMethod = "支付宝";
          break;
        case 0:
        default:
          payMethod = "未知";
          break;
      }
      payWayTv.setText(String.format("支付方式：%s", payMethod));
    }

    UserProfile user = CommonUtils.getUserProfile(context);
    if (user != null) {
      // Only users of type 2 see the order type, and an order_type of 2 is labelled an
      // internal-purchase order.
      if (user.getType() == 2) {
        orderTypeTv.setVisibility(View.VISIBLE);
        if (order.getOrder_type() == 2) {
          orderTypeTv.setText(String.format("订单类型：%s", "内购订单"));
        } else {
          orderTypeTv.setText(String.format("订单类型：%s", "普通订单"));
        }
      } else {
        orderTypeTv.setVisibility(View.GONE);
      }
    } else {
      orderTypeTv.setVisibility(View.GONE);
    }

    int actionStatus = order.getOrder_status();
    // Each status fixes the button labels and the actions they trigger; status 5 and unknown codes
    // hide the whole button bar and reset both actions to IGNORE.
    switch (actionStatus) {
      case 1: //待付款
        btn1.setText("取消订单");
        btn2.setText("去付款");

        leftAction = OrderAction.CANCEL_ORDER;
        rightAction = OrderAction.GO_PAY;

        break;
      case 3: //已关闭
      case 4: //已取消
        btn1.setText("删除订单");
        btn2.setVisibility(View.GONE);

        leftAction = OrderAction.DELETE_ORDER;
        rightAction = OrderAction.IGNORE;

        break;
      case 2: //已完成
      case 6: //待收货
        btn1.setText("查看物流");
        btn2.setVisibility(View.GONE);

        leftAction = OrderAction.LOGISTICS;
        rightAction = OrderAction.IGNORE;

        break;
      case 5: //已退款
      default:
        operationLayout.setVisibility(View.GONE);

        leftAction = rightAction = OrderAction.IGNORE;

        break;
    }
  }

  @Override
  public void onDestroy() {
    // Stops the ticking timer so it does not keep running once the fragment is destroyed.
    if (countdownTimer != null) {
      countdownTimer.cancel();
      countdownTimer = null;
    }
    super.onDestroy();
  }

  /**
   * Each message shows the current remainTime and then lowers it by one. Starting from 3 it shows
   * 3, 2 and 1; the next message sees 0 and switches the screen to an expired order.
   */
  public Handler handler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      // the value before decrementing is the one shown
      long current = remainTime;
      remainTime--;

      if (current > 0) {
        residueTimeTv.setText(String.format("剩余时间：%s", DateUtils.formatSecondsAsClock(current)));
      } else {
        // Cancelling here stops further messages, which would otherwise keep lowering remainTime
        // and repeat the expiry steps.
        if (countdownTimer != null) {
          countdownTimer.cancel();
          countdownTimer = null;
        }

        statusTv.setText("已关闭");

        residueTimeTv.setText("支付超时，订单已失效");
        residueTimeTv.setTextColor(Color.parseColor("#D0021B"));

        btn1.setText("删除订单");
        btn2.setVisibility(View.GONE);

        // The button and actions now match a closed order, so the only action left is delete.
        leftAction = OrderAction.DELETE_ORDER;
        rightAction = OrderAction.IGNORE;

        //等一秒后刷新订单
        residueTimeTv.postDelayed(() -> refreshOrderDetail(), 1000);
      }
      // Returning false lets the Handler's own handleMessage run after this callback.
      return false;
    }
  });
}
