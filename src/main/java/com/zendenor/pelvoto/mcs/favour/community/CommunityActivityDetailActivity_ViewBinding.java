/*
 * Butter Knife binding for CommunityActivityDetailActivity. The constructor finds nine views and
 * stores them in the activity's fields. For likeTv, headerIv, attentionBtn and nameTv it also
 * installs a DebouncingOnClickListener that forwards to target.onClick, and it keeps each of these
 * four views in its own field. unbind nulls the activity's fields first and then detaches the four
 * listeners through those kept references.
 */
package com.zendenor.pelvoto.mcs.favour.community;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CommunityActivityDetailActivity_ViewBinding implements Unbinder {
  public CommunityActivityDetailActivity target;

  public View likeView;

  public View headerView;

  public View attentionView;

  public View nameView;

  public CommunityActivityDetailActivity_ViewBinding(final CommunityActivityDetailActivity target,
      View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view in turn.
    View view;
    // Lookup and type check are split so that the same View object can be stored and given the
    // click listener; the message names both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.likeTv, "field 'likeTv' and method 'onClick'");
    target.likeTv = Utils.castView(view, R.id.likeTv, "field 'likeTv'", TextView.class);
    // This reference is kept because unbind nulls target.likeTv before it removes this view's
    // listener.
    likeView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until it re-enables itself
    // on the next main-thread pass, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded, so onClick's switch can dispatch on its id.
        target.onClick(p0);
      }
    });
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headerIv, "field 'headerIv' and method 'onClick'");
    target.headerIv = Utils.castView(view, R.id.headerIv, "field 'headerIv'", ImageView.class);
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attentionBtn, "field 'attentionBtn' and method 'onClick'");
    target.attentionBtn = Utils.castView(view, R.id.attentionBtn, "field 'attentionBtn'", Button.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameTv, "field 'nameTv' and method 'onClick'");
    target.nameTv = Utils.castView(view, R.id.nameTv, "field 'nameTv'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distanceTv, "field 'distanceTv'", TextView.class);
    target.dataTv = Utils.findRequiredViewAsType(source, R.id.dataTv, "field 'dataTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CommunityActivityDetailActivity target = this.target;
    // A repeated unbind throws here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeTv = null;
    target.statusTv = null;
    target.titleTv = null;
    target.headerIv = null;
    target.attentionBtn = null;
    target.nameTv = null;
    target.distanceTv = null;
    target.dataTv = null;
    target.webView = null;

    // The target fields are already null at this point, so the listeners are removed through the
    // views saved by the constructor.
    likeView.setOnClickListener(null);
    likeView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    nameView.setOnClickListener(null);
    nameView = null;
  }
}
