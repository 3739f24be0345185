/*
 * Stores twelve view fields on ShoppingCartInnerView and sends clicks from four views to its
 * single onClick, which receives the clicked view: settlement, delete, the select-all frame and
 * the login button. The select-all frame and the login button get listeners but no field on the
 * target, so this binding's own fields are the only references to them. unbind nulls every field,
 * detaches all four listeners and may be called only once.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.zendenor.pelvoto.mcs.ui.goods.view.PriceView;
import com.zendenor.pelvoto.mcs.ui.kit.state.EmptyDataView;
import com.zendenor.pelvoto.mcs.ui.view.SelectThreeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

/**
 * Binds ShoppingCartInnerView's views and click handlers.
 */
public class ShoppingCartInnerView_ViewBinding implements Unbinder {
  private ShoppingCartInnerView target;

  private View view_fl_select_all;

  private View view_bt_settlement;

  private View view_bt_del;

  private View view_bt_login;

  /**
   * Used when the inner view binds itself, so it is both the target and the search root.
   */
  @UiThread
  public ShoppingCartInnerView_ViewBinding(ShoppingCartInnerView target) {
    this(target, target);
  }

  @UiThread
  public ShoppingCartInnerView_ViewBinding(final ShoppingCartInnerView target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws if the id is missing from source or the view has another type,
    // so the cart layout must define all of them.
    target.rl_un_login = Utils.findRequiredViewAsType(source, R.id.rl_un_login, "field 'rl_un_login'", RelativeLayout.class);
    target.rl_cart_bottom = Utils.findRequiredViewAsType(source, R.id.rl_cart_bottom, "field 'rl_cart_bottom'", RelativeLayout.class);
    target.rv_shopping_cart = Utils.findRequiredViewAsType(source, R.id.rv_shopping_cart, "field 'rv_shopping_cart'", RecyclerView.class);
    target.sr_refresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'sr_refresh'", SwipeRefreshLayout.class);
    target.ll_bottom_price = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'll_bottom_price'", LinearLayout.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", PriceView.class);
    // The checkbox is bound as a field only, and taps are taken by fl_select_all, which is bound
    // below.
    target.cb_select_all = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cb_select_all'", CheckBox.class);
    // The settlement and delete buttons are each found as a plain view, cast into a typed field
    // and kept for unbind, and both go to the same onClick.
    view = Utils.findRequiredView(source, R.id.bt_settlement, "field 'bt_settlement' and method 'onClick'");
    target.bt_settlement = Utils.castView(view, R.id.bt_settlement, "field 'bt_settlement'", Button.class);
    view_bt_settlement = view;
    // After one click, the debouncing listener drops clicks on any debounced view until a task it
    // posts re-enables them on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'bt_del' and method 'onClick'");
    target.bt_del = Utils.castView(view, R.id.bt_del, "field 'bt_del'", Button.class);
    view_bt_del = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmptyDataView = Utils.findRequiredViewAsType(source, R.id.view_empty_data, "field 'mEmptyDataView'", EmptyDataView.class);
    target.rlShoppingCart = Utils.findRequiredViewAsType(source, R.id.rl_shopping_cart, "field 'rlShoppingCart'", RelativeLayout.class);
    target.layout_indicator = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'layout_indicator'", SelectThreeView.class);
    // The target has no field for this frame, so the binding holds the only reference, which
    // unbind uses to remove the listener.
    view = Utils.findRequiredView(source, R.id.fl_select_all, "method 'onClick'");
    view_fl_select_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the select-all frame, the login button is bound for its click only.
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    view_bt_login = view;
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
    ShoppingCartInnerView target = this.target;
    // target is nulled by the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the twelve fields set in the constructor is cleared, so no bound view stays
    // referenced from the target.
    target.rl_un_login = null;
    target.rl_cart_bottom = null;
    target.rv_shopping_cart = null;
    target.sr_refresh = null;
    target.ll_bottom_price = null;
    target.tv_total_price = null;
    target.cb_select_all = null;
    target.bt_settlement = null;
    target.bt_del = null;
    target.mEmptyDataView = null;
    target.rlShoppingCart = null;
    target.layout_indicator = null;

    // Each listener captured target, and detaching them ends that reference.
    view_fl_select_all.setOnClickListener(null);
    view_fl_select_all = null;

    view_bt_settlement.setOnClickListener(null);
    view_bt_settlement = null;

    view_bt_del.setOnClickListener(null);
    view_bt_del = null;

    view_bt_login.setOnClickListener(null);
    view_bt_login = null;
  }
}
