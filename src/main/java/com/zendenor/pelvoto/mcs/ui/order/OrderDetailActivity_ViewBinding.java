/*
 * Connects OrderDetailActivity's fields to the views of its layout and routes clicks on two views
 * to the activity's onClick, then undoes both on unbind. The one-argument constructor searches the
 * activity's window decor view; the two-argument form accepts any root. Each lookup fails at once
 * if an id is missing or the view has another type, so the layout and these fields must change
 * together. The two click views are kept in fields only so unbind can remove their listeners.
 */
package com.zendenor.pelvoto.mcs.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.goods.view.PriceView;
import com.zendenor.pelvoto.mcs.ui.order.view.ExchangeView;
import com.zendenor.pelvoto.mcs.ui.order.view.ExpressInfoView;
import com.zendenor.pelvoto.mcs.ui.order.view.GoodLableView;
import com.zendenor.pelvoto.mcs.ui.order.view.OrderGoodListView;
import com.zendenor.pelvoto.mcs.ui.order.view.OrderStateView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which limits unbind to one successful call.
   */
  private OrderDetailActivity target;

  /**
   * Held for unbind to clear its click listener. The same id is also bound to the activity's
   * rlNoticeWx field.
   */
  private View view_rl_notice_weixin;

  private View view_iv_weixin;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The activity's content must already be set, since every view is searched under its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread. target is final so the click listeners below can call it.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that only gets a click listener.
    View view;
    // Each assignment finds one id under source, checks it against the given class and stores it.
    // The quoted text names the field in the failure message.
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceView'", PriceView.class);
    target.orderGoodListView = Utils.findRequiredViewAsType(source, R.id.detail_item, "field 'orderGoodListView'", OrderGoodListView.class);
    // sv_realcard is bound as a NestedScrollView and sv_custom as a plain ScrollView, so the
    // layout must use those types for each.
    target.svRealCard = Utils.findRequiredViewAsType(source, R.id.sv_realcard, "field 'svRealCard'", NestedScrollView.class);
    target.svCustom = Utils.findRequiredViewAsType(source, R.id.sv_custom, "field 'svCustom'", ScrollView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvVaildDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'tvVaildDate'", TextView.class);
    // Pay time and pay channel each get a TableRow field and a TextView field, bound from separate
    // ids.
    target.trPayTime = Utils.findRequiredViewAsType(source, R.id.tr_pay_time, "field 'trPayTime'", TableRow.class);
    target.trPayChannel = Utils.findRequiredViewAsType(source, R.id.tr_pay_channel, "field 'trPayChannel'", TableRow.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayChannel = Utils.findRequiredViewAsType(source, R.id.tv_pay_channel, "field 'tvPayChannel'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // The tvCustom and trCustom fields mirror the plain ones under tv_custom_ and tr_custom_ ids.
    // Both sets must exist in the layout, even where one is hidden.
    target.tvCustomCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_custom_create_time, "field 'tvCustomCreateTime'", TextView.class);
    target.tvCustomPayTime = Utils.findRequiredViewAsType(source, R.id.tv_custom_pay_time, "field 'tvCustomPayTime'", TextView.class);
    target.tvCustomPayChannel = Utils.findRequiredViewAsType(source, R.id.tv_custom_pay_channel, "field 'tvCustomPayChannel'", TextView.class);
    target.trCustomPayTime = Utils.findRequiredViewAsType(source, R.id.tr_custom_pay_time, "field 'trCustomPayTime'", TableRow.class);
    target.trCustomPayChannel = Utils.findRequiredViewAsType(source, R.id.tr_custom_pay_channel, "field 'trCustomPayChannel'", TableRow.class);
    target.tvGoodAccount = Utils.findRequiredViewAsType(source, R.id.tv_good_account, "field 'tvGoodAccount'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_addrees_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressDes = Utils.findRequiredViewAsType(source, R.id.tv_address_des, "field 'tvAddressDes'", TextView.class);
    target.trExpressInfo = Utils.findRequiredViewAsType(source, R.id.tr_expressinfo, "field 'trExpressInfo'", TableRow.class);
    target.exchangeView = Utils.findRequiredViewAsType(source, R.id.ev_exchange, "field 'exchangeView'", ExchangeView.class);
    target.expressInfoView = Utils.findRequiredViewAsType(source, R.id.ev_expressinfo, "field 'expressInfoView'", ExpressInfoView.class);
    target.tv_order_data_type = Utils.findRequiredViewAsType(source, R.id.tv_order_data_type, "field 'tv_order_data_type'", TextView.class);
    target.tv_custom_order_data_type = Utils.findRequiredViewAsType(source, R.id.tv_custom_order_data_type, "field 'tv_custom_order_data_type'", TextView.class);
    target.tr_custom_order_data_type = Utils.findRequiredViewAsType(source, R.id.tr_custom_order_data_type, "field 'tr_custom_order_data_type'", TableRow.class);
    target.tr_order_data_type = Utils.findRequiredViewAsType(source, R.id.tr_order_data_type, "field 'tr_order_data_type'", TableRow.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvCustomOrderId = Utils.findRequiredViewAsType(source, R.id.tv_custom_order_id, "field 'tvCustomOrderId'", TextView.class);
    // tb_cardinfo must be a TableLayout or a subclass of it, or binding fails.
    target.tbCardInfo = Utils.findRequiredViewAsType(source, R.id.tb_cardinfo, "field 'tbCardInfo'", TableLayout.class);
    target.gifObject = Utils.findRequiredViewAsType(source, R.id.glv_gift_object, "field 'gifObject'", GoodLableView.class);
    target.glvCatagory = Utils.findRequiredViewAsType(source, R.id.glv_catagory, "field 'glvCatagory'", GoodLableView.class);
    target.llGiftObject = Utils.findRequiredViewAsType(source, R.id.ll_gift_object, "field 'llGiftObject'", LinearLayout.class);
    target.tvGoodsShow = Utils.findRequiredViewAsType(source, R.id.tv_goods_show, "field 'tvGoodsShow'", TextView.class);
    target.orderStateView = Utils.findRequiredViewAsType(source, R.id.osv, "field 'orderStateView'", OrderStateView.class);
    // rl_notice_weixin is bound here as a field and again below for its click listener.
    target.rlNoticeWx = Utils.findRequiredViewAsType(source, R.id.rl_notice_weixin, "field 'rlNoticeWx'", RelativeLayout.class);
    target.logisticsBtn = Utils.findRequiredViewAsType(source, R.id.logistics_btn, "field 'logisticsBtn'", Button.class);
    // The description names the method, so a missing id is reported against onClick instead of a
    // field.
    view = Utils.findRequiredView(source, R.id.rl_notice_weixin, "method 'onClick'");
    view_rl_notice_weixin = view;
    // The debouncing listener ignores further clicks until the main thread has run its pending
    // reset, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views share the activity's onClick, which must tell them apart by view id.
        target.onClick(p0);
      }
    });
    // iv_weixin only needs a click listener, so it sets no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_weixin, "method 'onClick'");
    view_iv_weixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first, so a second unbind throws instead of nulling
    // the fields again.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views. The activity must not use
    // these fields after unbind.
    target.llCategory = null;
    target.imageView = null;
    target.priceView = null;
    target.orderGoodListView = null;
    target.svRealCard = null;
    target.svCustom = null;
    target.tvReceiverName = null;
    target.tvMessage = null;
    target.tvSendName = null;
    target.tvCardNumber = null;
    target.tvVaildDate = null;
    target.trPayTime = null;
    target.trPayChannel = null;
    target.tvPayTime = null;
    target.tvPayChannel = null;
    target.tvCreateTime = null;
    target.tvCustomCreateTime = null;
    target.tvCustomPayTime = null;
    target.tvCustomPayChannel = null;
    target.trCustomPayTime = null;
    target.trCustomPayChannel = null;
    target.tvGoodAccount = null;
    target.tvAddressPhone = null;
    target.tvAddressName = null;
    target.tvAddressDes = null;
    target.trExpressInfo = null;
    target.exchangeView = null;
    target.expressInfoView = null;
    target.tv_order_data_type = null;
    target.tv_custom_order_data_type = null;
    target.tr_custom_order_data_type = null;
    target.tr_order_data_type = null;
    target.tvProductName = null;
    target.tvPrice = null;
    target.tvOrderId = null;
    target.tvCustomOrderId = null;
    target.tbCardInfo = null;
    target.gifObject = null;
    target.glvCatagory = null;
    target.llGiftObject = null;
    target.tvGoodsShow = null;
    target.orderStateView = null;
    target.rlNoticeWx = null;
    target.logisticsBtn = null;

    // The listeners hold the final target and would still call onClick after unbind unless they
    // are removed.
    view_rl_notice_weixin.setOnClickListener(null);
    view_rl_notice_weixin = null;
    view_iv_weixin.setOnClickListener(null);
    view_iv_weixin = null;
  }
}
