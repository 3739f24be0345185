/*
 * Wires CardExchangeActivity to its inflated layout. The constructor looks up each view by id into
 * the activity's fields. It hangs a debounced listener on four of them, and each listener forwards
 * the click to the activity's onClick. unbind reverses both steps. The four clickable views are
 * also kept in this binding's own fields, so unbind can still reach them after the activity's
 * fields are cleared. unbind may run once; a second call throws.
 */
package com.zendenor.pelvoto.mcs.my.card;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

/**
 * Binds the card exchange views and routes four click targets to onClick.
 */
public class CardExchangeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind; a null here is how a repeated unbind is detected.
   */
  public CardExchangeActivity target;

  /**
   * The raw views that carry the click listeners. They are held apart from the activity's fields
   * so unbind can detach the listeners after those fields are nulled.
   */
  public View addressLayoutView;
  public View getCodeTvView;
  public View exchangeBtnView;
  public View pickBtnView;

  public CardExchangeActivity_ViewBinding(final CardExchangeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, stored, then given its listener.
    View view;
    target.cardNumTv = Utils.findRequiredViewAsType(source, R.id.cardNumTv, "field 'cardNumTv'", TextView.class);
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goodsIv, "field 'goodsIv'", ImageView.class);
    target.goodsTv = Utils.findRequiredViewAsType(source, R.id.goodsTv, "field 'goodsTv'", TextView.class);
    target.exGoodsTv = Utils.findRequiredViewAsType(source, R.id.exGoodsTv, "field 'exGoodsTv'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.formLayout = Utils.findRequiredView(source, R.id.formLayout, "field 'formLayout'");
    // Throws if the layout has no addressLayout, naming both the field and the method in the
    // message. It is kept as a plain View with no type check.
    view = Utils.findRequiredView(source, R.id.addressLayout, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = view;
    addressLayoutView = view;
    // The listener captures target, so until unbind removes it, the view keeps the activity
    // reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.verifyPhoneTv = Utils.findRequiredViewAsType(source, R.id.verifyPhoneTv, "field 'verifyPhoneTv'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCodeTv, "field 'getCodeTv' and method 'onClick'");
    // The found view is cast separately, so a view that is not a TextView throws here, while the
    // untyped view still gets the listener.
    target.getCodeTv = Utils.castView(view, R.id.getCodeTv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchangeBtn, "field 'exchangeBtn' and method 'onClick'");
    target.exchangeBtn = Utils.castView(view, R.id.exchangeBtn, "field 'exchangeBtn'", Button.class);
    exchangeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pickBtn, "field 'pickBtn' and method 'onClick'");
    target.pickBtn = Utils.castView(view, R.id.pickBtn, "field 'pickBtn'", Button.class);
    pickBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.orderNumTv, "field 'orderNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CardExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above instead of nulling
    // everything again.
    this.target = null;

    target.cardNumTv = null;
    target.goodsIv = null;
    target.goodsTv = null;
    target.exGoodsTv = null;
    target.emptyView = null;
    target.formLayout = null;
    target.addressLayout = null;
    target.nameTv = null;
    target.addressTv = null;
    target.verifyPhoneTv = null;
    target.codeEt = null;
    target.getCodeTv = null;
    target.exchangeBtn = null;
    target.pickBtn = null;
    target.orderNumTv = null;

    // Detaching each listener drops its hold on the activity. The saved raw views are used here
    // because the activity's fields are already null.
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    exchangeBtnView.setOnClickListener(null);
    exchangeBtnView = null;
    pickBtnView.setOnClickListener(null);
    pickBtnView = null;
  }
}
