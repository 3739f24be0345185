/*
 * Connects PeriodSubscribeDetailActivity to its layout for ButterKnife. The constructor finds each
 * required view by id, casts it and stores it in the activity's field, then hooks three clickable
 * views to the activity's onClick. unbind undoes this: it clears the activity's view fields and
 * the three click listeners and forgets the target. The constructor must run once the layout is in
 * source, and unbind may run only once, since a second call throws IllegalStateException.
 */
package com.zendenor.pelvoto.mcs.my.period_order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

/**
 * Binds the detail screen's views and routes the delivery record entry, the points overlay and the
 * postpone button to onClick.
 */
public class PeriodSubscribeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public PeriodSubscribeDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  public View recordView;

  public View supernatantView;

  public View postponeView;

  public PeriodSubscribeDetailActivity_ViewBinding(final PeriodSubscribeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that message.
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.item_period_subscribe_iv_image, "field 'imageIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_period_subscribe_tv_item_name, "field 'nameTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.item_period_subscribe_tv_period, "field 'specTv'", TextView.class);
    target.payWayTv = Utils.findRequiredViewAsType(source, R.id.item_period_subscribe_tv_pay_way, "field 'payWayTv'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.item_period_subscribe_tv_order_cost, "field 'costTv'", TextView.class);
    target.residueTv = Utils.findRequiredViewAsType(source, R.id.item_period_subscribe_tv_residue_period, "field 'residueTv'", TextView.class);
    target.nextDateTv = Utils.findRequiredViewAsType(source, R.id.item_period_subscribe_tv_next_date, "field 'nextDateTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_bar_tv_client_address, "field 'addressTv'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast; the same
    // view object gets the listener.
    view = Utils.findRequiredView(source, R.id.detail_btn_delivery, "field 'postponeBtn' and method 'onClick'");
    target.postponeBtn = Utils.castView(view, R.id.detail_btn_delivery, "field 'postponeBtn'", Button.class);
    postponeView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has run
    // again, across all views using it, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which has to tell them apart by the view it
        // receives.
        target.onClick(p0);
      }
    });
    target.residuePostponeTv = Utils.findRequiredViewAsType(source, R.id.period_detal_residue_postpone, "field 'residuePostponeTv'", TextView.class);
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.item_period_detal_postponed_to, "field 'orderNumberTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.item_period_detal_order_generation_time, "field 'createTimeTv'", TextView.class);
    target.sendDateTv = Utils.findRequiredViewAsType(source, R.id.period_detal_ship_date, "field 'sendDateTv'", TextView.class);
    target.orderTypeTv = Utils.findRequiredViewAsType(source, R.id.item_period_detail_order_type, "field 'orderTypeTv'", TextView.class);
    target.pointTv = Utils.findRequiredViewAsType(source, R.id.item_period_detal_order_points_refunded, "field 'pointTv'", TextView.class);
    // Click-only binding: the activity gets no field, only the listener.
    view = Utils.findRequiredView(source, R.id.record_tv, "method 'onClick'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supernatant, "method 'onClick'");
    supernatantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PeriodSubscribeDetailActivity target = this.target;
    // The target is read and cleared before anything else, so a second unbind throws instead of
    // touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.nameTv = null;
    target.specTv = null;
    target.payWayTv = null;
    target.costTv = null;
    target.residueTv = null;
    target.nextDateTv = null;
    target.addressTv = null;
    target.postponeBtn = null;
    target.residuePostponeTv = null;
    target.orderNumberTv = null;
    target.createTimeTv = null;
    target.sendDateTv = null;
    target.orderTypeTv = null;
    target.pointTv = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    recordView.setOnClickListener(null);
    recordView = null;
    supernatantView.setOnClickListener(null);
    supernatantView = null;
    postponeView.setOnClickListener(null);
    postponeView = null;
  }
}
