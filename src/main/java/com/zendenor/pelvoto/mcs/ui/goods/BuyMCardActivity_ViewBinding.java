/*
 * Binds no fields or listeners for BuyMCardActivity. The constructors only chain from activity to
 * view to Context, and unbind has nothing to clear, so both binding and unbinding do nothing.
 */
package com.zendenor.pelvoto.mcs.ui.goods;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

public class BuyMCardActivity_ViewBinding implements Unbinder {
  @UiThread
  public BuyMCardActivity_ViewBinding(BuyMCardActivity target) {
    this(target, target);
  }

  @Deprecated
  @UiThread
  public BuyMCardActivity_ViewBinding(BuyMCardActivity target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public BuyMCardActivity_ViewBinding(BuyMCardActivity target, Context context) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
