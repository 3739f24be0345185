/*
 * Connects a GiftOjectView to the widgets of its inflated layout and unwires them again. The
 * constructor assigns the three package-visible fields by id and sends clicks on ll_friend and
 * ll_mine to the view's onClick. unbind clears all of it and may run only once.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class GiftOjectView_ViewBinding implements Unbinder {
  private GiftOjectView target;

  private View friendView;
  private View mineView;

  @UiThread
  public GiftOjectView_ViewBinding(GiftOjectView target) {
    this(target, target);
  }

  @UiThread
  public GiftOjectView_ViewBinding(final GiftOjectView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing or
    // has another type, so the layout must contain all three.
    target.ivFriend = Utils.findRequiredViewAsType(source, R.id.iv_friend, "field 'ivFriend'", ImageView.class);
    target.etFriendPhone = Utils.findRequiredViewAsType(source, R.id.wri_friendphone, "field 'etFriendPhone'", EditText.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_friend, "method 'onClick'");
    friendView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
    // previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onClick'");
    mineView = view;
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
    GiftOjectView target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFriend = null;
    target.etFriendPhone = null;
    target.ivMine = null;

    friendView.setOnClickListener(null);
    friendView = null;
    mineView.setOnClickListener(null);
    mineView = null;
  }
}
