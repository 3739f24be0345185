/*
 * Looks up six views of CommunityAttentionFragment in the given root and stores them in its
 * fields. listLayout and emptyLayout are kept as plain views, while the others are checked and
 * cast to FrameLayout or RecyclerView. unbind nulls all six fields so the fragment stops holding
 * the views, and it may run only once per binding.
 */
package com.zendenor.pelvoto.mcs.favour.community;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CommunityAttentionFragment_ViewBinding implements Unbinder {
  public CommunityAttentionFragment target;

  @UiThread
  public CommunityAttentionFragment_ViewBinding(final CommunityAttentionFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id throws at construction with a message that names the
    // field.
    target.listLayout = Utils.findRequiredView(source, R.id.listLayout, "field 'listLayout'");
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", FrameLayout.class);
    target.shopRecyclerView = Utils.findRequiredViewAsType(source, R.id.shopRecyclerView, "field 'shopRecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommendRecyclerView, "field 'recommendRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAttentionFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listLayout = null;
    target.headerLayout = null;
    target.shopRecyclerView = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.recommendRecyclerView = null;
  }
}
