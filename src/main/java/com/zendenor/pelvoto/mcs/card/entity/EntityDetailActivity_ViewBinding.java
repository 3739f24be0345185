/*
 * Connects the entity detail activity to its views. It stores six views in the activity's fields
 * and routes clicks from six views to the activity's single onClick, which receives the clicked
 * view. Every click listener is a ButterKnife debouncing listener, which drops repeat clicks that
 * arrive in quick succession. The clicked views are also kept in this object's own fields so
 * unbind can detach their listeners; unbind runs at most once and throws if called again.
 */
package com.zendenor.pelvoto.mcs.card.entity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EntityDetailActivity_ViewBinding implements Unbinder {
  public EntityDetailActivity target;

  /**
   * Each of these six fields holds a view whose click listener this object set, so unbind can
   * remove it.
   */
  public View singleBtnView;

  public View cardView;

  public View butBtnView;

  public View collectionView;

  public View addCartView;

  public View extraClickView;

  public EntityDetailActivity_ViewBinding(final EntityDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. Each listener passes along the view that was
    // clicked, so onClick tells the sources apart by that view.
    View view;
    target.normalLayout = Utils.findRequiredView(source, R.id.normalLayout, "field 'normalLayout'");
    view = Utils.findRequiredView(source, R.id.singleBtn, "field 'singleBtn' and method 'onClick'");
    target.singleBtn = Utils.castView(view, R.id.singleBtn, "field 'singleBtn'", Button.class);
    singleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The card view gets no activity field; it is wired only for clicks.
    view = Utils.findRequiredView(source, R.id.cardTv, "field 'cardTv' and method 'onClick'");
    Utils.castView(view, R.id.cardTv, "field 'cardTv'", TextView.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id butTv is stored in the activity as butView, as a plain View.
    view = Utils.findRequiredView(source, R.id.butTv, "field 'butView' and method 'onClick'");
    target.butView = view;
    butBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectionTv, "field 'collectionTv' and method 'onClick'");
    target.collectionTv = Utils.castView(view, R.id.collectionTv, "field 'collectionTv'", TextView.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCartBtn, "field 'addCartBtn' and method 'onClick'");
    target.addCartBtn = view;
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.digitTv = Utils.findRequiredViewAsType(source, R.id.digitTv, "field 'digitTv'", TextView.class);
    // This view has only a click handler and no field on the activity.
    view = Utils.findRequiredView(source, R.id.sepView, "method 'onClick'");
    extraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EntityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed; after unbind, no bound view can call
    // back into the activity.
    target.normalLayout = null;
    target.singleBtn = null;
    target.butView = null;
    target.collectionTv = null;
    target.addCartBtn = null;
    target.digitTv = null;

    singleBtnView.setOnClickListener(null);
    singleBtnView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    butBtnView.setOnClickListener(null);
    butBtnView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    extraClickView.setOnClickListener(null);
    extraClickView = null;
  }
}
