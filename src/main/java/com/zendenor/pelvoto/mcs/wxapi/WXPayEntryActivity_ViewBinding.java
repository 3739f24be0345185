/*
 * Connects the views of a layout to fields of a WXPayEntryActivity and sends taps on nine text
 * views to its onClick method, then undoes all of it in unbind. The constructor finds each view by
 * resource id inside the source view and stores it in the activity's field. It also keeps its own
 * reference to every clickable view so the listener can be detached later. unbind may run only
 * once after construction; a second call throws.
 */
package com.zendenor.pelvoto.mcs.wxapi;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; that null is what marks the bindings as
   * cleared.
   */
  public WXPayEntryActivity target;

  /**
   * The clickable views are kept here because most of them have no matching field on the activity,
   * and unbind needs them to remove their listeners.
   */
  public View electronicLookOrderView;

  public View purseView;

  public View lookOrderView;

  public View scanTicketView;

  public View newOrderView;

  public View groupRefreshView;

  public View inviteUserView;

  public View shareFriendView;

  public View groupSavePosterView;

  /**
   * Each required lookup fails with an exception quoting its description string when the id is
   * absent from source. Fields assigned before the failing lookup stay set on the target.
   */
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.wayTv = Utils.findRequiredViewAsType(source, R.id.wayTv, "field 'wayTv'", TextView.class);
    // A lookup without a type returns a plain View, so these layout fields need no cast.
    target.pointLayout = Utils.findRequiredView(source, R.id.pointLayout, "field 'pointLayout'");
    target.pointHintTv = Utils.findRequiredViewAsType(source, R.id.pointHintTv, "field 'pointHintTv'", TextView.class);
    target.pointTv = Utils.findRequiredViewAsType(source, R.id.pointTv, "field 'pointTv'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.electronicLayout = Utils.findRequiredView(source, R.id.electronicLayout, "field 'electronicLayout'");
    target.entityLayout = Utils.findRequiredView(source, R.id.entityLayout, "field 'entityLayout'");
    target.groupLayout = Utils.findRequiredView(source, R.id.groupLayout, "field 'groupLayout'");
    target.periodLayout = Utils.findRequiredView(source, R.id.periodLayout, "field 'periodLayout'");
    // One lookup serves both the field and the click binding. castView then checks that the view
    // really is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.electronicLookOrderTv, "field 'electronicLookOrderTv' and method 'onClick'");
    target.electronicLookOrderTv = Utils.castView(view, R.id.electronicLookOrderTv, "field 'electronicLookOrderTv'", TextView.class);
    electronicLookOrderView = view;
    // The debouncing listener drops a tap that arrives while an earlier click is still being
    // handled, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same onClick, so the activity must tell the views apart, for
        // example by v.getId().
        target.onClick(v);
      }
    });
    target.groupSucceedTv = Utils.findRequiredViewAsType(source, R.id.groupSucceedTv, "field 'groupSucceedTv'", TextView.class);
    target.groupCountTv = Utils.findRequiredViewAsType(source, R.id.groupCountTv, "field 'groupCountTv'", TextView.class);
    target.groupShareLayout = Utils.findRequiredView(source, R.id.groupShareLayout, "field 'groupShareLayout'");
    target.recommendLayout = Utils.findRequiredView(source, R.id.recommendLayout, "field 'recommendLayout'");
    // The description names only the method because purseTv, like the later clickable views, is
    // never stored on the activity.
    view = Utils.findRequiredView(source, R.id.purseTv, "method 'onClick'");
    purseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lookOrderTv, "method 'onClick'");
    lookOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanTicketTv, "method 'onClick'");
    scanTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.newOrderTv, "method 'onClick'");
    newOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupRefreshTv, "method 'onClick'");
    groupRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteUserTv, "method 'onClick'");
    inviteUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareFriendTv, "method 'onClick'");
    shareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupSavePosterTv, "method 'onClick'");
    groupSavePosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the fields first and the listeners second. The target is read into a local before
   * this.target is nulled so that the fields can still be reached.
   */
  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second unbind, or any later call, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTv = null;
    target.numberTv = null;
    target.wayTv = null;
    target.pointLayout = null;
    target.pointHintTv = null;
    target.pointTv = null;
    target.gridView = null;
    target.electronicLayout = null;
    target.entityLayout = null;
    target.groupLayout = null;
    target.periodLayout = null;
    target.electronicLookOrderTv = null;
    target.groupSucceedTv = null;
    target.groupCountTv = null;
    target.groupShareLayout = null;
    target.recommendLayout = null;

    // Removing each listener drops the anonymous object that captures target, so a view that
    // outlives the activity cannot keep the activity reachable.
    electronicLookOrderView.setOnClickListener(null);
    electronicLookOrderView = null;
    purseView.setOnClickListener(null);
    purseView = null;
    lookOrderView.setOnClickListener(null);
    lookOrderView = null;
    scanTicketView.setOnClickListener(null);
    scanTicketView = null;
    newOrderView.setOnClickListener(null);
    newOrderView = null;
    groupRefreshView.setOnClickListener(null);
    groupRefreshView = null;
    inviteUserView.setOnClickListener(null);
    inviteUserView = null;
    shareFriendView.setOnClickListener(null);
    shareFriendView = null;
    groupSavePosterView.setOnClickListener(null);
    groupSavePosterView = null;
  }
}
