/*
 * Connects StaffInteriorActivity to its layout. Eleven view fields are looked up as required
 * views, and four views get Butterknife debouncing click listeners that forward to target.onClick.
 * The two text views that are both fields and click targets are looked up once and then cast,
 * while the two help views are kept only for their listeners. unbind clears the target and the
 * fields, then detaches the four listeners, which is why their views are stored here.
 */
package com.zendenor.pelvoto.mcs.my.interior;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class StaffInteriorActivity_ViewBinding implements Unbinder {
  public StaffInteriorActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor; the two help views
   * have no field on the activity.
   */
  public View activityDetailView;
  public View activityResultView;
  public View electronicCardHelpView;
  public View entityCardHelpView;

  public StaffInteriorActivity_ViewBinding(final StaffInteriorActivity target, View source) {
    this.target = target;

    View view;
    target.topBgIv = Utils.findRequiredViewAsType(source, R.id.top_bg_iv, "field 'topBgIv'", ImageView.class);
    // The lookup message names both the field and onClick, so a missing id reports both uses.
    // castView then checks that this same view is a TextView.
    view = Utils.findRequiredView(source, R.id.activity_detail_tv, "field 'activityDetailTv' and method 'onClick'");
    target.activityDetailTv = Utils.castView(view, R.id.activity_detail_tv, "field 'activityDetailTv'", TextView.class);
    activityDetailView = view;
    // Butterknife's DebouncingOnClickListener drops a click that arrives while an earlier click
    // from any such listener is still pending. Other clicks are passed to onClick with the clicked
    // view, whose id picks the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the captured final target parameter, not this.target, so this listener keeps a
        // reference to the activity until unbind removes it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_result_tv, "field 'activityResultTv' and method 'onClick'");
    target.activityResultTv = Utils.castView(view, R.id.activity_result_tv, "field 'activityResultTv'", TextView.class);
    activityResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topBannerIv = Utils.findRequiredViewAsType(source, R.id.top_banner_iv, "field 'topBannerIv'", ImageView.class);
    target.bottomBannerIv = Utils.findRequiredViewAsType(source, R.id.bottom_banner_iv, "field 'bottomBannerIv'", ImageView.class);
    target.electronicCardLayout = Utils.findRequiredView(source, R.id.electronic_card_layout, "field 'electronicCardLayout'");
    target.entityCardLayout = Utils.findRequiredView(source, R.id.entity_card_layout, "field 'entityCardLayout'");
    target.electronicGridView = Utils.findRequiredViewAsType(source, R.id.electronic_grid_view, "field 'electronicGridView'", GridView.class);
    target.entityGridView = Utils.findRequiredViewAsType(source, R.id.entity_grid_view, "field 'entityGridView'", GridView.class);
    target.electronicCardMoreTv = Utils.findRequiredViewAsType(source, R.id.electronic_card_more_tv, "field 'electronicCardMoreTv'", TextView.class);
    target.entityCardMoreTv = Utils.findRequiredViewAsType(source, R.id.entity_card_more_tv, "field 'entityCardMoreTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.electronic_card_help, "method 'onClick'");
    electronicCardHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entity_card_help, "method 'onClick'");
    entityCardHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StaffInteriorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw above, before the listener views,
    // already null by then, would be used.
    this.target = null;

    target.topBgIv = null;
    target.activityDetailTv = null;
    target.activityResultTv = null;
    target.topBannerIv = null;
    target.bottomBannerIv = null;
    target.electronicCardLayout = null;
    target.entityCardLayout = null;
    target.electronicGridView = null;
    target.entityGridView = null;
    target.electronicCardMoreTv = null;
    target.entityCardMoreTv = null;

    // Removing each listener releases the activity reference it holds through the captured target.
    activityDetailView.setOnClickListener(null);
    activityDetailView = null;
    activityResultView.setOnClickListener(null);
    activityResultView = null;
    electronicCardHelpView.setOnClickListener(null);
    electronicCardHelpView = null;
    entityCardHelpView.setOnClickListener(null);
    entityCardHelpView = null;
  }
}
