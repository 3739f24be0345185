/*
 * ButterKnife binding for ZcOrderDetailActivity. The constructor finds twelve views by id in the
 * source view and assigns each to its field, failing with an exception naming the field if one is
 * missing or has the wrong type. It then attaches a debouncing click listener on pay_btn that
 * calls the activity's onClick. The pay button's view is also kept in view_pay_btn, so unbind can
 * clear its listener after nulling the fields. unbind nulls all twelve fields, removes that
 * listener, and throws if it is run twice.
 */
package com.zendenor.pelvoto.mcs.ui.zc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class ZcOrderDetailActivity_ViewBinding implements Unbinder {
  private ZcOrderDetailActivity target;

  private View view_pay_btn;

  @UiThread
  public ZcOrderDetailActivity_ViewBinding(ZcOrderDetailActivity target) {
    // From an activity, every id is searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZcOrderDetailActivity_ViewBinding(final ZcOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.siteTv = Utils.findRequiredViewAsType(source, R.id.site_tv, "field 'siteTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.orderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_type_tv, "field 'orderTypeTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'createTimeTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'payTimeTv'", TextView.class);
    target.goodsTv = Utils.findRequiredViewAsType(source, R.id.goods_tv, "field 'goodsTv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'payBtn'", Button.class);
    target.statuesTv = Utils.findRequiredViewAsType(source, R.id.statues_tv, "field 'statuesTv'", TextView.class);
    // pay_btn is fetched again as a plain View. It is the same view as payBtn, kept separately in
    // view_pay_btn for unbind.
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onClick'");
    view_pay_btn = view;
    // A tap that arrives too soon after one just handled is ignored, so a double tap calls onClick
    // only once.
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
    ZcOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.nameTv = null;
    target.phoneTv = null;
    target.siteTv = null;
    target.orderNumTv = null;
    target.orderTypeTv = null;
    target.createTimeTv = null;
    target.payTimeTv = null;
    target.goodsTv = null;
    target.listView = null;
    target.totalTv = null;
    target.payBtn = null;
    target.statuesTv = null;

    // view_pay_btn still holds the view after payBtn was nulled. Removing the listener drops its
    // reference to the activity.
    view_pay_btn.setOnClickListener(null);
    view_pay_btn = null;
  }
}
