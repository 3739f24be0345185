/*
 * Connects a RealCardDetailActivity to its layout. The constructor looks up each required view by
 * resource id, stores the typed ones in the activity's fields, and gives the clickable ones
 * debouncing listeners. Every listener forwards to the activity's single onClick(View), which
 * tells the views apart. Views that have a listener are also kept in private fields so that unbind
 * can remove it later. unbind clears the activity's view fields and listeners, and calling it a
 * second time throws.
 */
package com.zendenor.pelvoto.mcs.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.hybrid.HybridView;
import com.zendenor.pelvoto.mcs.ui.view.GrayRoundButton;
import com.zendenor.pelvoto.mcs.ui.view.GreenRoundButton;
import com.zendenor.pelvoto.mcs.ui.view.YellowRoundButton;

public class RealCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private RealCardDetailActivity target;

  /**
   * Each of these five fields holds a view that was given a click listener, kept only so unbind
   * can detach it.
   */
  private View view2131230763;

  private View view2131230764;

  private View view2131231036;

  private View view2131231040;

  private View view2131230998;

  @UiThread
  public RealCardDetailActivity_ViewBinding(RealCardDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealCardDetailActivity_ViewBinding(final RealCardDetailActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the id is missing or the view is not a HybridView. The quoted text
    // only names the field in that error.
    target.mHybridView = Utils.findRequiredViewAsType(source, R.id.hybrid_view, "field 'mHybridView'", HybridView.class);
    // The view is looked up once as a plain View, then cast for the field and reused for the
    // listener, because it backs both a field and the click method.
    view = Utils.findRequiredView(source, R.id.bt_add_shop_card, "field 'addShopCard' and method 'onClick'");
    target.addShopCard = Utils.castView(view, R.id.bt_add_shop_card, "field 'addShopCard'", YellowRoundButton.class);
    view2131230763 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy_now, "field 'buyGoods' and method 'onClick'");
    target.buyGoods = Utils.castView(view, R.id.bt_buy_now, "field 'buyGoods'", GreenRoundButton.class);
    view2131230764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llNoGoods and notBy are bound only as fields. They get no listener, so no view field keeps
    // them.
    target.llNoGoods = Utils.findRequiredViewAsType(source, R.id.ll_no_goods, "field 'llNoGoods'", LinearLayout.class);
    target.notBy = Utils.findRequiredViewAsType(source, R.id.not_buy, "field 'notBy'", GrayRoundButton.class);
    // ll_share, ll_shop_card and ll_customer are bound only for clicks, so no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    view2131231036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_card, "method 'onClick'");
    view2131231040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer, "method 'onClick'");
    view2131230998 = view;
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
    RealCardDetailActivity target = this.target;
    // A second unbind fails here, before it would try to use the view fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHybridView = null;
    target.addShopCard = null;
    target.buyGoods = null;
    target.llNoGoods = null;
    target.notBy = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity.
    view2131230763.setOnClickListener(null);
    view2131230763 = null;
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131230998.setOnClickListener(null);
    view2131230998 = null;
  }
}
