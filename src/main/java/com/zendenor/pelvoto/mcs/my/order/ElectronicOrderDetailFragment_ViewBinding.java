/*
 * Attaches the views of an electronic-order detail layout to the matching fields of an
 * ElectronicOrderDetailFragment, and detaches them again in unbind. The constructor looks up each
 * required view id under the given root and stores the view in the fragment. Both buttons forward
 * their clicks to the fragment's single onClick, which tells them apart by the clicked view. The
 * binding keeps the fragment and both button views, so unbind can clear the fields and remove the
 * click listeners exactly once.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvoto.baselibrary.ui.text.ItemTextView;
import com.zendenor.pelvoto.mcs.R;

public class ElectronicOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null and uses that null to detect a
   * second call.
   */
  public ElectronicOrderDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached to this
   * button.
   */
  public View btn1View;

  public View btn2View;

  /**
   * The source must be an inflated root that contains every id looked up below; a missing view
   * makes Utils throw, and the description string names the field in that error.
   */
  public ElectronicOrderDetailFragment_ViewBinding(ElectronicOrderDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.operationLayout = Utils.findRequiredView(source, R.id.operation_layout, "field 'operationLayout'");
    // The same view is used twice: once cast to Button for the field, and once as the target of
    // the click listener, so the lookup happens only once.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    btn1View = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its shared enabled flag is
    // reset, then passes the clicked view to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", Button.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.residueTimeTv = Utils.findRequiredViewAsType(source, R.id.residueTime_tv, "field 'residueTimeTv'", TextView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsName_tv, "field 'goodsNameTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.discountsLayout = Utils.findRequiredView(source, R.id.discounts_layout, "field 'discountsLayout'");
    target.totalItv = Utils.findRequiredViewAsType(source, R.id.total_itv, "field 'totalItv'", ItemTextView.class);
    target.couponItv = Utils.findRequiredViewAsType(source, R.id.coupon_itv, "field 'couponItv'", ItemTextView.class);
    target.combinationItv = Utils.findRequiredViewAsType(source, R.id.combination_itv, "field 'combinationItv'", ItemTextView.class);
    target.goodsNumTv = Utils.findRequiredViewAsType(source, R.id.goodsNum_tv, "field 'goodsNumTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.orderNum_tv, "field 'orderNumTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTime_tv, "field 'createTimeTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.payTime_tv, "field 'payTimeTv'", TextView.class);
    target.payWayTv = Utils.findRequiredViewAsType(source, R.id.payWay_tv, "field 'payWayTv'", TextView.class);
    target.orderTypeTv = Utils.findRequiredViewAsType(source, R.id.orderType_tv, "field 'orderTypeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ElectronicOrderDetailFragment target = this.target;
    // Calling unbind a second time fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so a later call hits the check above even though the
    // fields are cleared afterwards.
    this.target = null;

    target.operationLayout = null;
    target.btn1 = null;
    target.btn2 = null;
    target.statusTv = null;
    target.residueTimeTv = null;
    target.goodsNameTv = null;
    target.recyclerView = null;
    target.discountsLayout = null;
    target.totalItv = null;
    target.couponItv = null;
    target.combinationItv = null;
    target.goodsNumTv = null;
    target.priceTv = null;
    target.totalTv = null;
    target.orderNumTv = null;
    target.createTimeTv = null;
    target.payTimeTv = null;
    target.payWayTv = null;
    target.orderTypeTv = null;

    // Removing the listeners means the button views no longer keep an anonymous listener that
    // holds the fragment after unbinding.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
