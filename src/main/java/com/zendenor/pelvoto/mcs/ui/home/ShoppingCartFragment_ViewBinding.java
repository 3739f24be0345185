/*
 * Binds the fragment's inner cart view by looking up R.id.root_view_cart in the given root view,
 * and clears that field again on unbind. The lookup fails if the id is missing or the view is not
 * a ShoppingCartInnerView.
 */
package com.zendenor.pelvoto.mcs.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.home.view.ShoppingCartInnerView;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  @UiThread
  public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
    this.target = target;

    target.mInnerView = Utils.findRequiredViewAsType(source, R.id.root_view_cart, "field 'mInnerView'", ShoppingCartInnerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInnerView = null;
  }
}
