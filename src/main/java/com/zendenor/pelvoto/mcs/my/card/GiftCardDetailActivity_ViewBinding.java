/*
 * Binds every @BindView field of the gift card detail screen to its view inside a given root view,
 * and clears those fields again on unbind. The constructor looks up all 25 views by id. Each
 * lookup is a required one, so a layout missing any of these ids makes construction fail with an
 * error naming the field. unbind may run only once per binding.
 */
package com.zendenor.pelvoto.mcs.my.card;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class GiftCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound screen; set by the constructor and set to null by unbind, which is how a second
   * unbind is detected.
   */
  public GiftCardDetailActivity target;

  /**
   * source is the root to search; the lookups run in field order, and the first missing or wrongly
   * typed view stops the binding.
   */
  public GiftCardDetailActivity_ViewBinding(GiftCardDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts the view, so a view of another class under this id fails
    // the binding here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The plain findRequiredView calls keep the result as a View, for fields that are only shown,
    // hidden or clicked.
    target.placeholder = Utils.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.topIv = Utils.findRequiredViewAsType(source, R.id.topIv, "field 'topIv'", ImageView.class);
    target.cardTv = Utils.findRequiredViewAsType(source, R.id.cardTv, "field 'cardTv'", TextView.class);
    target.wishTv = Utils.findRequiredViewAsType(source, R.id.wishTv, "field 'wishTv'", TextView.class);
    target.givePeopleLayout = Utils.findRequiredView(source, R.id.givePeopleLayout, "field 'givePeopleLayout'");
    target.receiveTimeLayout = Utils.findRequiredView(source, R.id.receiveTimeLayout, "field 'receiveTimeLayout'");
    target.receivePeopleLayout = Utils.findRequiredView(source, R.id.receivePeopleLayout, "field 'receivePeopleLayout'");
    target.giveTimeLayout = Utils.findRequiredView(source, R.id.giveTimeLayout, "field 'giveTimeLayout'");
    target.givePeopleTv = Utils.findRequiredViewAsType(source, R.id.givePeopleTv, "field 'givePeopleTv'", TextView.class);
    target.receiveTimeTv = Utils.findRequiredViewAsType(source, R.id.receiveTimeTv, "field 'receiveTimeTv'", TextView.class);
    target.receivePeopleTv = Utils.findRequiredViewAsType(source, R.id.receivePeopleTv, "field 'receivePeopleTv'", TextView.class);
    target.giveTimeTv = Utils.findRequiredViewAsType(source, R.id.giveTimeTv, "field 'giveTimeTv'", TextView.class);
    target.hintSendTv = Utils.findRequiredViewAsType(source, R.id.hintSendTv, "field 'hintSendTv'", TextView.class);
    target.goodsTv = Utils.findRequiredViewAsType(source, R.id.goodsTv, "field 'goodsTv'", TextView.class);
    target.goodsIncludeTv = Utils.findRequiredViewAsType(source, R.id.goodsIncludeTv, "field 'goodsIncludeTv'", TextView.class);
    target.cardNumTv = Utils.findRequiredViewAsType(source, R.id.cardNumTv, "field 'cardNumTv'", TextView.class);
    target.indateTv = Utils.findRequiredViewAsType(source, R.id.indateTv, "field 'indateTv'", TextView.class);
    target.cardStatusTv = Utils.findRequiredViewAsType(source, R.id.cardStatusTv, "field 'cardStatusTv'", TextView.class);
    target.orderLayout = Utils.findRequiredView(source, R.id.orderLayout, "field 'orderLayout'");
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.orderNumTv, "field 'orderNumTv'", TextView.class);
    target.buyTimeTv = Utils.findRequiredViewAsType(source, R.id.buyTimeTv, "field 'buyTimeTv'", TextView.class);
    target.operationLayout = Utils.findRequiredView(source, R.id.operationLayout, "field 'operationLayout'");
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
  }

  @Override
  public void unbind() {
    GiftCardDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a call that fails part way still
    // counts as unbound.
    this.target = null;

    // Every bound field is set to null, so later code that touches these views after unbind gets a
    // NullPointerException.
    target.scrollView = null;
    target.placeholder = null;
    target.topIv = null;
    target.cardTv = null;
    target.wishTv = null;
    target.givePeopleLayout = null;
    target.receiveTimeLayout = null;
    target.receivePeopleLayout = null;
    target.giveTimeLayout = null;
    target.givePeopleTv = null;
    target.receiveTimeTv = null;
    target.receivePeopleTv = null;
    target.giveTimeTv = null;
    target.hintSendTv = null;
    target.goodsTv = null;
    target.goodsIncludeTv = null;
    target.cardNumTv = null;
    target.indateTv = null;
    target.cardStatusTv = null;
    target.orderLayout = null;
    target.orderNumTv = null;
    target.buyTimeTv = null;
    target.operationLayout = null;
    target.btn1 = null;
    target.btn2 = null;
  }
}
