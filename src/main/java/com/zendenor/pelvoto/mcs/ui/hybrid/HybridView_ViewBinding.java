/*
 * Binds HybridView's mWebView to the wv_browser view found in a source view and clears that
 * binding on unbind. The one-argument constructor searches the HybridView itself.
 */
package com.zendenor.pelvoto.mcs.ui.hybrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.tencent.smtt.sdk.WebView;

public class HybridView_ViewBinding implements Unbinder {
  private HybridView target;

  @UiThread
  public HybridView_ViewBinding(HybridView target) {
    this(target, target);
  }

  @UiThread
  public HybridView_ViewBinding(HybridView target, View source) {
    this.target = target;

    // Throws if wv_browser is missing from source or is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_browser, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HybridView target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
