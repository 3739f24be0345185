/*
 * Connects PresellElectronicActivity to its inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the activity. Five views also
 * get a DebouncingOnClickListener that forwards to the activity's onClick, and those views are
 * kept here so that unbind can detach their listeners. homeView is bound for clicks only and has
 * no field. unbind clears every field and listener and may be called only once.
 */
package com.zendenor.pelvoto.mcs.home.presell;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zendenor.pelvoto.mcs.R;

public class PresellElectronicActivity_ViewBinding implements Unbinder {
  public PresellElectronicActivity target;

  /**
   * The clickable views are held only so that unbind can remove their listeners.
   */
  public View viewRemindTv;

  public View viewActivityDetailTv;

  public View viewActivityResultTv;

  public View viewBuyBtn;

  public View viewHome;

  public PresellElectronicActivity_ViewBinding(final PresellElectronicActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field in that error.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.emptyLayout = Utils.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.expectTv = Utils.findRequiredViewAsType(source, R.id.expectTv, "field 'expectTv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    // Clickable views take two steps, a lookup and then castView to the field's type, so the error
    // text mentions both the field and onClick.
    view = Utils.findRequiredView(source, R.id.activityDetailTv, "field 'activityDetailTv' and method 'onClick'");
    target.activityDetailTv = Utils.castView(view, R.id.activityDetailTv, "field 'activityDetailTv'", TextView.class);
    viewActivityDetailTv = view;
    // Both this listener and onClick apply a debounce, so a click has to pass both before it acts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activityResultTv, "field 'activityResultTv' and method 'onClick'");
    target.activityResultTv = Utils.castView(view, R.id.activityResultTv, "field 'activityResultTv'", TextView.class);
    viewActivityResultTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.remindTv, "field 'remindTv' and method 'onClick'");
    target.remindTv = Utils.castView(view, R.id.remindTv, "field 'remindTv'", TextView.class);
    viewRemindTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
    target.buyLayout = Utils.findRequiredView(source, R.id.buyLayout, "field 'buyLayout'");
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hintTv, "field 'hintTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyBtn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = Utils.castView(view, R.id.buyBtn, "field 'buyBtn'", Button.class);
    viewBuyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    // A click target only; the activity has no field for homeView.
    view = Utils.findRequiredView(source, R.id.homeView, "method 'onClick'");
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PresellElectronicActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer refer to the layout.
    target.container = null;
    target.emptyLayout = null;
    target.expectTv = null;
    target.banner = null;
    target.activityDetailTv = null;
    target.activityResultTv = null;
    target.recyclerView = null;
    target.remindTv = null;
    target.bottomLayout = null;
    target.buyLayout = null;
    target.hintTv = null;
    target.countTv = null;
    target.numberTv = null;
    target.buyBtn = null;
    target.timeTv = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    viewRemindTv.setOnClickListener(null);
    viewRemindTv = null;
    viewActivityDetailTv.setOnClickListener(null);
    viewActivityDetailTv = null;
    viewActivityResultTv.setOnClickListener(null);
    viewActivityResultTv = null;
    viewBuyBtn.setOnClickListener(null);
    viewBuyBtn = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
  }
}
