/*
 * Binds GoodDetailView's eight fields, including a RatioLayout and an OrderLableView, by id and
 * type from the source view, and clears them on unbind. No click listeners are attached, so unbind
 * only nulls fields.
 */
package com.zendenor.pelvoto.mcs.ui.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.view.RatioLayout;

public class GoodDetailView_ViewBinding implements Unbinder {
  private GoodDetailView target;

  @UiThread
  public GoodDetailView_ViewBinding(GoodDetailView target) {
    this(target, target);
  }

  @UiThread
  public GoodDetailView_ViewBinding(GoodDetailView target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another class throws with the quoted
    // field name, so the layout and these types must stay in step.
    target.ratioLayout = Utils.findRequiredViewAsType(source, R.id.rl, "field 'ratioLayout'", RatioLayout.class);
    target.lable = Utils.findRequiredViewAsType(source, R.id.olv, "field 'lable'", OrderLableView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.ivGoodIcon = Utils.findRequiredViewAsType(source, R.id.iv_good_icon, "field 'ivGoodIcon'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.ivYuan = Utils.findRequiredViewAsType(source, R.id.iv_yuan, "field 'ivYuan'", ImageView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_detail_number, "field 'tvDetailNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailView target = this.target;
    // A second unbind throws because the first clears target before nulling the fields. After
    // unbind, any GoodDetailView setter that touches a field would hit a null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratioLayout = null;
    target.lable = null;
    target.llOrder = null;
    target.ivGoodIcon = null;
    target.tvGoodName = null;
    target.ivYuan = null;
    target.tvGoodPrice = null;
    target.tvDetailNumber = null;
  }
}
