/*
 * Binds CommitExchangeActivity's view fields to views inside a given root, wires three clickable
 * views to its onClick, and undoes all of it in unbind. The constructor looks up each id with
 * ButterKnife's required-view helpers, which throw when an id is missing or a view has the wrong
 * type. The three clickable views are also kept in fields here so unbind can clear their
 * listeners. unbind may run only once per binding.
 */
package com.zendenor.pelvoto.mcs.my.point;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CommitExchangeActivity_ViewBinding implements Unbinder {
  public CommitExchangeActivity target;

  public View deliveryAddressView;

  public View getVercodeView;

  public View submitView;

  public CommitExchangeActivity_ViewBinding(final CommitExchangeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method; it appears only in the error raised when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.delivery_address_layout, "field 'deliveryAddressLayout' and method 'onClick'");
    target.deliveryAddressLayout = view;
    deliveryAddressView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another and passes the
    // rest to doClick, which forwards the tapped view to onClick's id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressInfoLayout = Utils.findRequiredView(source, R.id.address_info_layout, "field 'addressInfoLayout'");
    target.hintEmptyAddressView = Utils.findRequiredView(source, R.id.hint_empty_address_view, "field 'hintEmptyAddressView'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.anchor = Utils.findRequiredView(source, R.id.anchor, "field 'anchor'");
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", ImageView.class);
    target.goodsTv = Utils.findRequiredViewAsType(source, R.id.goods_tv, "field 'goodsTv'", TextView.class);
    target.pointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'pointTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.totalPointTv = Utils.findRequiredViewAsType(source, R.id.total_point_tv, "field 'totalPointTv'", TextView.class);
    target.verifyPhoneTv = Utils.findRequiredViewAsType(source, R.id.verify_phone_tv, "field 'verifyPhoneTv'", TextView.class);
    target.vercodeEt = Utils.findRequiredViewAsType(source, R.id.vercode_et, "field 'vercodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_vercode_tv, "field 'getVercodeTv' and method 'onClick'");
    // Looked up as a plain View first so the same instance can take the listener, then cast to
    // TextView for the activity field.
    target.getVercodeTv = Utils.castView(view, R.id.get_vercode_tv, "field 'getVercodeTv'", TextView.class);
    getVercodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.bottomPointTv = Utils.findRequiredViewAsType(source, R.id.bottom_point_tv, "field 'bottomPointTv'", TextView.class);
    // submit_tv has no field on the activity, so this binding keeps its only reference, used to
    // remove its listener later.
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommitExchangeActivity target = this.target;
    // A second unbind throws instead of working on an already-released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the old view tree.
    target.deliveryAddressLayout = null;
    target.addressInfoLayout = null;
    target.hintEmptyAddressView = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.anchor = null;
    target.goodsIv = null;
    target.goodsTv = null;
    target.pointTv = null;
    target.countTv = null;
    target.totalPointTv = null;
    target.verifyPhoneTv = null;
    target.vercodeEt = null;
    target.getVercodeTv = null;
    target.hintTv = null;
    target.bottomPointTv = null;

    // Each anonymous listener holds target, so removing the listeners stops the views from keeping
    // the activity reachable.
    deliveryAddressView.setOnClickListener(null);
    deliveryAddressView = null;
    getVercodeView.setOnClickListener(null);
    getVercodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
