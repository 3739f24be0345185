/*
 * Wires the about screen's views and click handlers: three fields are looked up by id, and the two
 * agreement rows get listeners that route to the activity's onClick. unbind reverses all of it,
 * clearing the fields and detaching the listeners so the rows no longer hold the activity.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.view.round.RoundedImageView;

public class AboutAppActivity_ViewBinding implements Unbinder {

  private AboutAppActivity target;

  /**
   * Kept so unbind can detach the listener from the user agreement row.
   */
  private View view2131231050;

  /**
   * Kept so unbind can detach the listener from the privacy policy row.
   */
  private View view2131231031;

  @UiThread
  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    // Searching from the decor view covers the view tree of the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is of another type, so the layout must
    // supply all of them.
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.riv, "field 'roundedImageView'", RoundedImageView.class);
    target.tvVersionMessage = Utils.findRequiredViewAsType(source, R.id.tv_version_message, "field 'tvVersionMessage'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_user_agreement, "method 'onClick'");
    view2131231050 = view;
    // Both listeners pass the clicked view through, so the shared onClick can tell the rows apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_policy, "method 'onClick'");
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAppActivity target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundedImageView = null;
    target.tvVersionMessage = null;
    target.llContent = null;

    view2131231050.setOnClickListener(null);
    view2131231050 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
  }
}
