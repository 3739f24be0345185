/*
 * Binds CustomCardMadeActivity's annotated view fields to views found under a source view and
 * sends clicks on grb_next to onClick; unbind undoes both. The one-argument constructor uses the
 * window's decor view as the source. Every lookup is required, so a missing id or a view of the
 * wrong type throws during binding.
 */
package com.zendenor.pelvoto.mcs.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.goods.view.CardTypeSelect;
import com.zendenor.pelvoto.mcs.ui.goods.view.GiftOjectView;
import com.zendenor.pelvoto.mcs.ui.goods.view.SelectBlessingView;
import com.zendenor.pelvoto.mcs.ui.view.RatioLayout;
import com.zendenor.pelvoto.mcs.ui.view.round.RoundedImageView;

public class CustomCardMadeActivity_ViewBinding implements Unbinder {
  private CustomCardMadeActivity target;

  /**
   * Kept so unbind can remove the click listener from the next button.
   */
  private View grbNextView;

  @UiThread
  public CustomCardMadeActivity_ViewBinding(CustomCardMadeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomCardMadeActivity_ViewBinding(final CustomCardMadeActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_customcard_made, "field 'scrollView'", ScrollView.class);
    target.cardTypeSelect = Utils.findRequiredViewAsType(source, R.id.cts, "field 'cardTypeSelect'", CardTypeSelect.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_customcard_made, "field 'recyclerView'", RecyclerView.class);
    target.ratioLayout = Utils.findRequiredViewAsType(source, R.id.rl_ratio, "field 'ratioLayout'", RatioLayout.class);
    target.divIcon = Utils.findRequiredViewAsType(source, R.id.diy_icon, "field 'divIcon'", RoundedImageView.class);
    target.selectBlessingView = Utils.findRequiredViewAsType(source, R.id.sbv, "field 'selectBlessingView'", SelectBlessingView.class);
    target.giftOjectView = Utils.findRequiredViewAsType(source, R.id.gov, "field 'giftOjectView'", GiftOjectView.class);
    view = Utils.findRequiredView(source, R.id.grb_next, "method 'onClick'");
    grbNextView = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap on next does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomCardMadeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.cardTypeSelect = null;
    target.recyclerView = null;
    target.ratioLayout = null;
    target.divIcon = null;
    target.selectBlessingView = null;
    target.giftOjectView = null;

    // Removing the listener drops the listener's reference to the activity along with the field
    // references.
    grbNextView.setOnClickListener(null);
    grbNextView = null;
  }
}
