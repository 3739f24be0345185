/*
 * Connects WishDetailActivity to the twenty-three views of its layout and sends taps on five of
 * them (detailBtn, cancelTv, operationBtn, helpTaBtn, inviteHelpBtn) to the activity's single
 * onClick, which receives the tapped view. Each lookup throws when its id is missing or the view
 * has another type, so the layout and the activity's fields must stay in step. unbind clears every
 * field, then detaches the five listeners, and it can run only once.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class WishDetailActivity_ViewBinding implements Unbinder {
  public WishDetailActivity target;

  /**
   * Clickable views are also held here, not only on the activity, so unbind can remove their
   * listeners after the activity's fields are nulled.
   */
  public View viewdetailBtn;

  public View viewhelpTaBtn;

  public View viewinviteHelpBtn;

  public View viewcancelTv;

  public View viewoperationBtn;

  @UiThread
  public WishDetailActivity_ViewBinding(final WishDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view that also takes a click is first found as a plain View and then cast for the field,
    // so one lookup serves both the field and the listener. The description names both in the
    // error that a missing id raises.
    view = Utils.findRequiredView(source, R.id.detailBtn, "field 'detailBtn' and method 'onClick'");
    target.detailBtn = Utils.castView(view, R.id.detailBtn, "field 'detailBtn'", Button.class);
    viewdetailBtn = view;
    // The debouncing listener hands the tapped view to onClick unchanged, and a burst of rapid
    // taps does not reach it every time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Labels and images take no click, so each is found and typed in a single call.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.wishTv = Utils.findRequiredViewAsType(source, R.id.wishTv, "field 'wishTv'", TextView.class);
    target.targetNumTv = Utils.findRequiredViewAsType(source, R.id.targetNumTv, "field 'targetNumTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.helpNumTv = Utils.findRequiredViewAsType(source, R.id.helpNumTv, "field 'helpNumTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.endTimeTv, "field 'endTimeTv'", TextView.class);
    target.hourTv = Utils.findRequiredViewAsType(source, R.id.hourTv, "field 'hourTv'", TextView.class);
    target.minuteTv = Utils.findRequiredViewAsType(source, R.id.minuteTv, "field 'minuteTv'", TextView.class);
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.secondTv, "field 'secondTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    viewcancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.launchPeopleTv = Utils.findRequiredViewAsType(source, R.id.launchPeopleTv, "field 'launchPeopleTv'", TextView.class);
    target.launchTimeTv = Utils.findRequiredViewAsType(source, R.id.launchTimeTv, "field 'launchTimeTv'", TextView.class);
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.operationBtn, "field 'operationBtn' and method 'onClick'");
    target.operationBtn = Utils.castView(view, R.id.operationBtn, "field 'operationBtn'", Button.class);
    viewoperationBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // helpLayout and residueLayout are kept as plain View with no cast, so a view of any type with
    // these ids is accepted.
    target.helpLayout = Utils.findRequiredView(source, R.id.helpLayout, "field 'helpLayout'");
    target.residueLayout = Utils.findRequiredView(source, R.id.residueLayout, "field 'residueLayout'");
    target.helpTitle = Utils.findRequiredViewAsType(source, R.id.helpTitle, "field 'helpTitle'", TextView.class);
    // helpTaBtn and inviteHelpBtn go through the same find, cast, keep and listen steps as
    // detailBtn.
    view = Utils.findRequiredView(source, R.id.helpTaBtn, "field 'helpTaBtn' and method 'onClick'");
    target.helpTaBtn = Utils.castView(view, R.id.helpTaBtn, "field 'helpTaBtn'", Button.class);
    viewhelpTaBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteHelpBtn, "field 'inviteHelpBtn' and method 'onClick'");
    target.inviteHelpBtn = Utils.castView(view, R.id.inviteHelpBtn, "field 'inviteHelpBtn'", Button.class);
    viewinviteHelpBtn = view;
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
    WishDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws above instead of running a second
    // time.
    this.target = null;

    target.detailBtn = null;
    target.timeTv = null;
    target.nameTv = null;
    target.priceTv = null;
    target.wishTv = null;
    target.targetNumTv = null;
    target.statusTv = null;
    target.helpNumTv = null;
    target.endTimeTv = null;
    target.hourTv = null;
    target.minuteTv = null;
    target.secondTv = null;
    target.cancelTv = null;
    target.launchPeopleTv = null;
    target.launchTimeTv = null;
    target.imageIv = null;
    target.operationBtn = null;
    target.helpLayout = null;
    target.residueLayout = null;
    target.helpTitle = null;
    target.helpTaBtn = null;
    target.inviteHelpBtn = null;
    target.recyclerView = null;

    // The activity no longer holds these views, but their listeners still reach it. Removing the
    // listeners lets the activity be released even if a view outlives it.
    viewdetailBtn.setOnClickListener(null);
    viewdetailBtn = null;
    viewhelpTaBtn.setOnClickListener(null);
    viewhelpTaBtn = null;
    viewinviteHelpBtn.setOnClickListener(null);
    viewinviteHelpBtn = null;
    viewcancelTv.setOnClickListener(null);
    viewcancelTv = null;
    viewoperationBtn.setOnClickListener(null);
    viewoperationBtn = null;
  }
}
