/*
 * Connects PeriodCommitOrderActivity's ButterKnife fields and click handlers to its inflated
 * layout. The constructor looks up each required view in source and stores it on the activity. It
 * also wraps the address and submit views in DebouncingOnClickListener instances that forward to
 * onClick. unbind reverses this by nulling every field and detaching both listeners, and it may
 * run only once.
 */
package com.zendenor.pelvoto.mcs.home.period;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class PeriodCommitOrderActivity_ViewBinding implements Unbinder {
  public PeriodCommitOrderActivity target;

  /**
   * Kept so that unbind can remove the address view's click listener; view2131230932 does the same
   * for submit.
   */
  public View view2131230987;

  public View view2131230932;

  public PeriodCommitOrderActivity_ViewBinding(final PeriodCommitOrderActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, and findRequiredViewAsType also throws when
    // the view has another class, so a layout missing any of these views fails here rather than at
    // first use.
    View view;
    target.addressInfoLayout = Utils.findRequiredView(source, R.id.address_info_layout, "field 'addressInfoLayout'");
    target.hintEmptyAddressView = Utils.findRequiredView(source, R.id.hint_empty_address, "field 'hintEmptyAddressView'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.anchor = Utils.findRequiredView(source, R.id.anchor, "field 'anchor'");
    view = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.sku_tv, "field 'specTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.cost_tv, "field 'costTv'", TextView.class);
    target.costHintTv = Utils.findRequiredViewAsType(source, R.id.cost_hint_tv, "field 'costHintTv'", TextView.class);
    target.sendTimeTv = Utils.findRequiredViewAsType(source, R.id.send_time_tv, "field 'sendTimeTv'", TextView.class);
    target.firstSendTimeTv = Utils.findRequiredViewAsType(source, R.id.first_send_time_tv, "field 'firstSendTimeTv'", TextView.class);
    target.aliCb = Utils.findRequiredViewAsType(source, R.id.ali_checkbox, "field 'aliCb'", AppCompatCheckBox.class);
    target.wxCb = Utils.findRequiredViewAsType(source, R.id.wx_checkbox, "field 'wxCb'", AppCompatCheckBox.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_click_view, "method 'onClick'");
    view2131230987 = view;
    // Both click views forward to the same onClick, which tells them apart by id;
    // DebouncingOnClickListener drops clicks that follow another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    view2131230932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PeriodCommitOrderActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressInfoLayout = null;
    target.hintEmptyAddressView = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.anchor = null;
    target.goodsNameTv = null;
    target.specTv = null;
    target.timeTv = null;
    target.costTv = null;
    target.costHintTv = null;
    target.sendTimeTv = null;
    target.firstSendTimeTv = null;
    target.aliCb = null;
    target.wxCb = null;
    target.payMoneyTv = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
  }
}
