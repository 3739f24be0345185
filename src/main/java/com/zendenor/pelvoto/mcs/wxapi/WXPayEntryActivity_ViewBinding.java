package com.zendenor.pelvoto.mcs.wxapi;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  public WXPayEntryActivity target;

  public View electronicLookOrderView;

  public View electronicLayoutButtonView;

  public View entityButtonView;

  public View groupButtonView;

  public View periodButtonView;

  public View clickView1;

  public View clickView2;

  public View clickView3;

  public View clickView4;

  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.wayTv = Utils.findRequiredViewAsType(source, R.id.way_tv, "field 'wayTv'", TextView.class);
    target.pointLayout = Utils.findRequiredView(source, R.id.point_layout, "field 'pointLayout'");
    target.pointHintTv = Utils.findRequiredViewAsType(source, R.id.point_hint_tv, "field 'pointHintTv'", TextView.class);
    target.pointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'pointTv'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    target.electronicLayout = Utils.findRequiredView(source, R.id.electronic_layout, "field 'electronicLayout'");
    target.entityLayout = Utils.findRequiredView(source, R.id.entity_layout, "field 'entityLayout'");
    target.groupLayout = Utils.findRequiredView(source, R.id.group_layout, "field 'groupLayout'");
    target.periodLayout = Utils.findRequiredView(source, R.id.period_layout, "field 'periodLayout'");
    view = Utils.findRequiredView(source, R.id.electronic_look_order_tv, "field 'electronicLookOrderTv' and method 'onClick'");
    target.electronicLookOrderTv = Utils.castView(view, R.id.electronic_look_order_tv, "field 'electronicLookOrderTv'", TextView.class);
    electronicLookOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.groupSucceedTv = Utils.findRequiredViewAsType(source, R.id.group_succeed_tv, "field 'groupSucceedTv'", TextView.class);
    target.groupCountTv = Utils.findRequiredViewAsType(source, R.id.group_count_tv, "field 'groupCountTv'", TextView.class);
    target.groupShareLayout = Utils.findRequiredView(source, R.id.group_share_layout, "field 'groupShareLayout'");
    target.recommendLayout = Utils.findRequiredView(source, R.id.recommend_layout, "field 'recommendLayout'");
    view = Utils.findRequiredView(source, R.id.electronic_layout_button, "method 'onClick'");
    electronicLayoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.entity_button, "method 'onClick'");
    entityButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_button, "method 'onClick'");
    groupButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.period_button, "method 'onClick'");
    periodButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view1, "method 'onClick'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view2, "method 'onClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view3, "method 'onClick'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view4, "method 'onClick'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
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

    electronicLookOrderView.setOnClickListener(null);
    electronicLookOrderView = null;
    electronicLayoutButtonView.setOnClickListener(null);
    electronicLayoutButtonView = null;
    entityButtonView.setOnClickListener(null);
    entityButtonView = null;
    groupButtonView.setOnClickListener(null);
    groupButtonView = null;
    periodButtonView.setOnClickListener(null);
    periodButtonView = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
  }
}
