/*
 * Wires a CardSelectAdapter.ViewHolder to its row view. The constructor finds the view with id
 * civ, stores it as the holder's cardImageView, and sends its clicks through a debouncing listener
 * to the holder's onClick. unbind undoes both steps, and calling it a second time throws
 * IllegalStateException.
 */
package com.zendenor.pelvoto.mcs.ui.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.goods.view.CardImageView;

public class CardSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardSelectAdapter.ViewHolder target;

  private View view2131230803;

  @UiThread
  public CardSelectAdapter$ViewHolder_ViewBinding(final CardSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.civ, "field 'cardImageView' and method 'onClick'");
    target.cardImageView = Utils.castView(view, R.id.civ, "field 'cardImageView'", CardImageView.class);
    view2131230803 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardImageView = null;

    // Detaching the listener, which captures target, stops the view from calling into a holder
    // whose fields are now null.
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
  }
}
