/*
 * Looks up each view of ElectronicSelectGoodsActivity's layout, stores it in the activity's field
 * and sends clicks on three of them to target.onClick. unbind reverses all of this once.
 */
package com.zendenor.pelvoto.mcs.card.electronic;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class ElectronicSelectGoodsActivity_ViewBinding implements Unbinder {
  public ElectronicSelectGoodsActivity target;

  /**
   * Holds the activity_detail_tv view so that unbind can detach its click listener.
   */
  public View view2131230800;

  /**
   * Holds the activity_result_tv view for the same reason.
   */
  public View view2131230802;

  /**
   * Holds the buy_btn view for the same reason.
   */
  public View view2131230874;

  public ElectronicSelectGoodsActivity_ViewBinding(ElectronicSelectGoodsActivity target) {
    // The window's decor view serves as the search root, so any view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public ElectronicSelectGoodsActivity_ViewBinding(final ElectronicSelectGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the quoted text names the
    // field in that error.
    target.topBgIv = Utils.findRequiredViewAsType(source, R.id.top_bg_iv, "field 'topBgIv'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.buyLayout = Utils.findRequiredView(source, R.id.buy_layout, "field 'buyLayout'");
    target.seckillLayout = Utils.findRequiredView(source, R.id.seckill_layout, "field 'seckillLayout'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    // The clickable views are looked up once as View, cast for the field, kept for unbind, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", Button.class);
    view2131230874 = view;
    // DebouncingOnClickListener ignores clicks that repeat in quick succession, so a fast double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    view = Utils.findRequiredView(source, R.id.activity_detail_tv, "field 'activityDetailTv' and method 'onClick'");
    target.activityDetailTv = Utils.castView(view, R.id.activity_detail_tv, "field 'activityDetailTv'", TextView.class);
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_result_tv, "field 'activityResultTv' and method 'onClick'");
    target.activityResultTv = Utils.castView(view, R.id.activity_result_tv, "field 'activityResultTv'", TextView.class);
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronicSelectGoodsActivity target = this.target;
    // A second unbind fails instead of silently clearing nothing; target is dropped before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBgIv = null;
    target.timeTv = null;
    target.buyLayout = null;
    target.seckillLayout = null;
    target.recyclerView = null;
    target.countTv = null;
    target.bottomLayout = null;
    target.hintTv = null;
    target.numberTv = null;
    target.buyBtn = null;
    target.container = null;
    target.activityDetailTv = null;
    target.activityResultTv = null;

    // Removing the listeners drops their references to the activity held by the views.
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
  }
}
