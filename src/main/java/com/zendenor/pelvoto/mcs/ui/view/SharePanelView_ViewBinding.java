/*
 * Connects a SharePanelView's close icon and three share rows to its onClick for ButterKnife,
 * assigning no view fields on the target and adding only click listeners. Each found view is kept
 * in a private field so that unbind can remove its listener again. unbind clears target and these
 * fields and throws if the binding was already cleared.
 */
package com.zendenor.pelvoto.mcs.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class SharePanelView_ViewBinding implements Unbinder {
  private SharePanelView target;

  private View view2131230931;

  private View view2131231038;

  private View view2131231039;

  private View view2131231037;

  @UiThread
  public SharePanelView_ViewBinding(SharePanelView target) {
    this(target, target);
  }

  @UiThread
  public SharePanelView_ViewBinding(final SharePanelView target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception findRequiredView throws when iv_close
    // is missing from source.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131230931 = view;
    // Every listener passes the clicked view itself, so onClick tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wx, "method 'onClick'");
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wxmoments, "method 'onClick'");
    view2131231039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_weibo, "method 'onClick'");
    view2131231037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePanelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    view2131231037.setOnClickListener(null);
    view2131231037 = null;
  }
}
