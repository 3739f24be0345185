/*
 * Wires a CombinationActivity to its layout. The constructor looks up each required view under the
 * given source, stores it in the matching activity field, and makes the buy button call the
 * activity's no-argument onClick. unbind reverses this once: it clears the fields and the button's
 * listener so the view tree no longer holds the activity.
 */
package com.zendenor.pelvoto.mcs.home.combination;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CombinationActivity_ViewBinding implements Unbinder {
  public CombinationActivity target;

  /**
   * Kept apart from target.buyBtn so that unbind can still detach the listener after the
   * activity's fields have been nulled.
   */
  public View buyBtnView;

  public CombinationActivity_ViewBinding(final CombinationActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws IllegalStateException naming the field when the id is absent
    // from source. The AsType form also throws when the view has another class, so a layout
    // mismatch fails at bind time.
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.topBgIv = Utils.findRequiredViewAsType(source, R.id.top_bg_iv, "field 'topBgIv'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.buyLayout = Utils.findRequiredView(source, R.id.buy_layout, "field 'buyLayout'");
    target.selTitleTv = Utils.findRequiredViewAsType(source, R.id.sel_title_tv, "field 'selTitleTv'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.explainTv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explainTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", Button.class);
    buyBtnView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks until a runnable it posts to the main
    // thread re-enables them, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CombinationActivity target = this.target;
    // A second unbind fails here, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.topBgIv = null;
    target.recyclerView = null;
    target.timeTv = null;
    target.bottomLayout = null;
    target.buyLayout = null;
    target.selTitleTv = null;
    target.hintTv = null;
    target.explainTv = null;
    target.numberTv = null;
    target.countTv = null;
    target.buyBtn = null;

    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
  }
}
