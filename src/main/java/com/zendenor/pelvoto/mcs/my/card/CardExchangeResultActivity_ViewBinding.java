/*
 * Looks up each view of CardExchangeResultActivity's layout by id into the activity's fields on
 * construction, and clears those fields again on unbind. No listeners are attached, so unbind has
 * nothing to detach.
 */
package com.zendenor.pelvoto.mcs.my.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

/**
 * Binds the exchange result views; a missing or wrongly typed view throws during construction.
 */
public class CardExchangeResultActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws because of it.
   */
  public CardExchangeResultActivity target;

  public CardExchangeResultActivity_ViewBinding(CardExchangeResultActivity target, View source) {
    this.target = target;

    // Each typed lookup fails if the id is absent or the view is not of the given class, e.g. a
    // cardIv view that is not an ImageView.
    target.cardIv = Utils.findRequiredViewAsType(source, R.id.cardIv, "field 'cardIv'", ImageView.class);
    target.cardNameTv = Utils.findRequiredViewAsType(source, R.id.cardNameTv, "field 'cardNameTv'", TextView.class);
    target.cardNumTv = Utils.findRequiredViewAsType(source, R.id.cardNumTv, "field 'cardNumTv'", TextView.class);
    target.goodsTv = Utils.findRequiredViewAsType(source, R.id.goodsTv, "field 'goodsTv'", TextView.class);
    target.exGoodsTv = Utils.findRequiredViewAsType(source, R.id.exGoodsTv, "field 'exGoodsTv'", TextView.class);
    // addressLayout is taken as a plain View, so a view of any type with that id is accepted.
    target.addressLayout = Utils.findRequiredView(source, R.id.addressLayout, "field 'addressLayout'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.orderNumTv, "field 'orderNumTv'", TextView.class);
    target.exchangeTimeTv = Utils.findRequiredViewAsType(source, R.id.exchangeTimeTv, "field 'exchangeTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CardExchangeResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the null check above catches a repeated unbind.
    this.target = null;

    target.cardIv = null;
    target.cardNameTv = null;
    target.cardNumTv = null;
    target.goodsTv = null;
    target.exGoodsTv = null;
    target.addressLayout = null;
    target.nameTv = null;
    target.addressTv = null;
    target.orderNumTv = null;
    target.exchangeTimeTv = null;
  }
}
