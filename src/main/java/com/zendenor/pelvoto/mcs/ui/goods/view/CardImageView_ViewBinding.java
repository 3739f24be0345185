/*
 * Wires CardImageView's annotated fields to the views in its layout and clears them again. The
 * constructor looks each id up under the source view and throws if one is missing or of the wrong
 * type; unbind() releases the references and may be called only once.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.view.RatioLayout;

public class CardImageView_ViewBinding implements Unbinder {
  private CardImageView target;

  @UiThread
  public CardImageView_ViewBinding(CardImageView target) {
    // The view is its own search root.
    this(target, target);
  }

  @UiThread
  public CardImageView_ViewBinding(CardImageView target, View source) {
    this.target = target;

    target.ratioLayout = Utils.findRequiredViewAsType(source, R.id.ratio, "field 'ratioLayout'", RatioLayout.class);
    target.ivCardIcon = Utils.findRequiredViewAsType(source, R.id.iv_card_icon, "field 'ivCardIcon'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardImageView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratioLayout = null;
    target.ivCardIcon = null;
    target.ivSelect = null;
  }
}
