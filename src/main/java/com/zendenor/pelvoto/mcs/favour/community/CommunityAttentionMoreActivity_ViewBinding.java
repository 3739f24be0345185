/*
 * Wires CommunityAttentionMoreActivity's two filter bars and its list to views in the given root.
 * wheel1 and wheel2 are stored as TextViews, and both send their clicks to the activity's onClick,
 * while recyclerView is stored as a RecyclerView. The two bar views are also kept here so that
 * unbind, after nulling the activity's fields, can remove their click listeners.
 */
package com.zendenor.pelvoto.mcs.favour.community;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CommunityAttentionMoreActivity_ViewBinding implements Unbinder {
  public CommunityAttentionMoreActivity target;

  public View viewwheel1;

  public View viewwheel2;

  @UiThread
  public CommunityAttentionMoreActivity_ViewBinding(final CommunityAttentionMoreActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with a message that names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.wheel1, "field 'wheel1' and method 'onClick'");
    target.wheel1 = Utils.castView(view, R.id.wheel1, "field 'wheel1'", TextView.class);
    viewwheel1 = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before the current click has
    // finished, so one quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wheel2, "field 'wheel2' and method 'onClick'");
    target.wheel2 = Utils.castView(view, R.id.wheel2, "field 'wheel2'", TextView.class);
    viewwheel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAttentionMoreActivity target = this.target;
    // Throws on a second unbind, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheel1 = null;
    target.wheel2 = null;
    target.recyclerView = null;

    // Removing the listeners from the kept views means those views no longer reach the activity
    // through them.
    viewwheel1.setOnClickListener(null);
    viewwheel1 = null;
    viewwheel2.setOnClickListener(null);
    viewwheel2 = null;
  }
}
