/*
 * Binds a GroupOrderDetailFragment's view fields to views found by id in a source hierarchy, and
 * sends clicks on six views to the fragment's single onClick(View). unbind undoes both steps. The
 * constructor fills the target's fields. It also keeps the six clickable views in its own fields,
 * because four of them (timeline, wx_friend, wx_friend_layout, save) have no field on the target
 * and could not otherwise be reached to clear their listeners. Every lookup uses a required-view
 * helper, so a layout missing any of these ids fails when binding instead of leaving a null field.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class GroupOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind sets it to null to mark the binding
   * as cleared.
   */
  public GroupOrderDetailFragment target;

  /**
   * Kept here so unbind can remove the listener after target.btn1 has already been set to null.
   */
  public View btn1View;

  public View btn2View;

  /**
   * Holds the view with id timeline; the target has no field for that view.
   */
  public View shareView;

  public View seeOtherGroupView;

  public View seeOtherSaleView;

  public View refundView;

  public GroupOrderDetailFragment_ViewBinding(final GroupOrderDetailFragment target, View source)
  {
    this.target = target;

    target.operationLayout = Utils.findRequiredView(source, R.id.operation_layout, "field 'operationLayout'");
    // Reused for each clickable lookup; each view is copied into its own field before the variable
    // is overwritten.
    View view;
    // The description names both the field and the method, so a missing-view error points at both.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    btn1View = view;
    // ButterKnife's debouncing listener drops further clicks until its posted re-enable runs, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        // All six clickable views call this same method, so the fragment must tell them apart by
        // v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", Button.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // The typed lookup also throws if the view found is not a TextView.
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusTv'", TextView.class);
    target.residueTimeTv = Utils.findRequiredViewAsType(source, R.id.residue_time, "field 'residueTimeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTv'", TextView.class);
    target.anchor = Utils.findRequiredView(source, R.id.anchor, "field 'anchor'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.priceLayout = Utils.findRequiredView(source, R.id.price_layout, "field 'priceLayout'");
    // refundBtn is bound to the generic id btn, not to the refund view stored below.
    target.refundBtn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'refundBtn'", Button.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total, "field 'totalTv'", TextView.class);
    target.shareLayout = Utils.findRequiredView(source, R.id.share_layout, "field 'shareLayout'");
    target.groupCountTv = Utils.findRequiredViewAsType(source, R.id.group_items_num, "field 'groupCountTv'", TextView.class);
    target.participationLayout = Utils.findRequiredView(source, R.id.participation_layout, "field 'participationLayout'");
    target.memberLayout = Utils.findRequiredViewAsType(source, R.id.memberLayout, "field 'memberLayout'", FrameLayout.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNumTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTimeTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTimeTv'", TextView.class);
    target.payWayTv = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWayTv'", TextView.class);
    // Bound for the click only; nothing is assigned on the target.
    view = Utils.findRequiredView(source, R.id.timeline, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_friend, "method 'onClick'");
    seeOtherGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_friend_layout, "method 'onClick'");
    seeOtherSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    refundView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind()
  {
    // Copied into a local and the field set to null first, so a second unbind finds null and
    // throws.
    GroupOrderDetailFragment target = this.target;
    if(target==null)
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing these lets the fragment's old views be garbage collected while the fragment object
    // lives on.
    target.operationLayout = null;
    target.btn1 = null;
    target.btn2 = null;
    target.statusTv = null;
    target.residueTimeTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.anchor = null;
    target.recyclerView = null;
    target.priceLayout = null;
    target.refundBtn = null;
    target.priceTv = null;
    target.totalTv = null;
    target.shareLayout = null;
    target.groupCountTv = null;
    target.participationLayout = null;
    target.memberLayout = null;
    target.orderNumTv = null;
    target.createTimeTv = null;
    target.payTimeTv = null;
    target.payWayTv = null;

    // The listeners are removed through this binding's own fields, since the target's btn1 and
    // btn2 are already null at this point.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    shareView.setOnClickListener(null);
    shareView = null;
    seeOtherGroupView.setOnClickListener(null);
    seeOtherGroupView = null;
    seeOtherSaleView.setOnClickListener(null);
    seeOtherSaleView = null;
    refundView.setOnClickListener(null);
    refundView = null;
  }
}
