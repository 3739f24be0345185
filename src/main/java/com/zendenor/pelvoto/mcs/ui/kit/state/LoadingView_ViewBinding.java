/*
 * Assigns the four child views of a LoadingView by id from a source view and nulls them on unbind.
 * LoadingView.init passes the inflated root, which is the view itself, so the lookups search its
 * own subtree. Each lookup throws if the id is absent or the view has the wrong type.
 */
package com.zendenor.pelvoto.mcs.ui.kit.state;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class LoadingView_ViewBinding implements Unbinder {
  private LoadingView target;

  @UiThread
  public LoadingView_ViewBinding(LoadingView target) {
    this(target, target);
  }

  @UiThread
  public LoadingView_ViewBinding(LoadingView target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'progressBar'", ProgressBar.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading_uilib, "field 'ivLoading'", ImageView.class);
    // EmptyDataView also uses the id tv_text_uilib, but the lookup only searches the source view,
    // so the two do not clash.
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_text_uilib, "field 'tvRemind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingView target = this.target;
    // A repeated unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.llType1 = null;
    target.ivLoading = null;
    target.tvRemind = null;
  }
}
