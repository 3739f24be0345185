/*
 * ButterKnife binding for CommitOrderActivity. The constructor finds six views in the source view
 * and assigns each to its field, failing with an exception naming the field if a view is missing
 * or has the wrong type. It then attaches a debouncing click listener to code_btn and to pay_btn,
 * each forwarding to the activity's onClick. The two clicked views are kept in their own fields so
 * that unbind can remove their listeners. unbind also nulls the six fields and throws if it is
 * called a second time.
 */
package com.zendenor.pelvoto.mcs.ui.zc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.kit.TimerButton;

public class CommitOrderActivity_ViewBinding implements Unbinder {
  private CommitOrderActivity target;

  private View view_code_btn;

  private View view_pay_btn;

  @UiThread
  public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
    // From an activity, every id is searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.siteTv = Utils.findRequiredViewAsType(source, R.id.site_tv, "field 'siteTv'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    target.codeBtn = Utils.findRequiredViewAsType(source, R.id.code_btn, "field 'codeBtn'", TimerButton.class);
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'payBtn'", Button.class);
    // code_btn is looked up a second time as a plain View for the click binding. It is the same
    // view that is stored in codeBtn.
    view = Utils.findRequiredView(source, R.id.code_btn, "method 'onClick'");
    view_code_btn = view;
    // DebouncingOnClickListener ignores a click that follows too closely on one just handled, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onClick'");
    view_pay_btn = view;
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
    CommitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above instead of
    // touching views that are already null.
    this.target = null;

    target.nameTv = null;
    target.phoneTv = null;
    target.siteTv = null;
    target.codeEt = null;
    target.codeBtn = null;
    target.payBtn = null;

    // Removing the listeners drops their references to the activity. view_code_btn and
    // view_pay_btn still hold the views after the fields are nulled, which is why they can be used
    // here.
    view_code_btn.setOnClickListener(null);
    view_code_btn = null;
    view_pay_btn.setOnClickListener(null);
    view_pay_btn = null;
  }
}
