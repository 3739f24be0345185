/*
 * Attaches SelectBlessingView's six widget fields by id and sends clicks on rl_blessing to its
 * onClick through a debouncing listener. unbind clears the fields and that listener, and throws if
 * called a second time.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.view.WhiteRoundInput;

public class SelectBlessingView_ViewBinding implements Unbinder {
  private SelectBlessingView target;

  private View blessingView;

  @UiThread
  public SelectBlessingView_ViewBinding(SelectBlessingView target) {
    this(target, target);
  }

  @UiThread
  public SelectBlessingView_ViewBinding(final SelectBlessingView target, View source) {
    this.target = target;

    View view;
    // rl_blessing is looked up once and serves both as the rlBlessing field and as the click
    // source, so its error description names both uses.
    view = Utils.findRequiredView(source, R.id.rl_blessing, "field 'rlBlessing' and method 'onClick'");
    // castView fails if the view found is not a RelativeLayout.
    target.rlBlessing = Utils.castView(view, R.id.rl_blessing, "field 'rlBlessing'", RelativeLayout.class);
    blessingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBlessingName = Utils.findRequiredViewAsType(source, R.id.tv_blessing_name, "field 'tvBlessingName'", TextView.class);
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'ivIndicator'", ImageView.class);
    // call and name must be WhiteRoundInput views in the layout; the view reads their text in
    // getReceiverName and getSendName.
    target.call = Utils.findRequiredViewAsType(source, R.id.wri_call, "field 'call'", WhiteRoundInput.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.wri_name, "field 'name'", WhiteRoundInput.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBlessingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBlessing = null;
    target.tvBlessingName = null;
    target.ivIndicator = null;
    target.call = null;
    target.etContent = null;
    target.name = null;

    // Only rl_blessing carries a listener, so it is the only one detached.
    blessingView.setOnClickListener(null);
    blessingView = null;
  }
}
