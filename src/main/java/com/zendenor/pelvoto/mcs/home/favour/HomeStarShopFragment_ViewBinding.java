/*
 * Binds the gallery RecyclerView and the ViewPager into a HomeStarShopFragment and wires the
 * "more" view to open the shop list route. The more view is kept in a field so that unbind can
 * remove its click listener.
 */
package com.zendenor.pelvoto.mcs.home.favour;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;

public class HomeStarShopFragment_ViewBinding implements Unbinder {
  public HomeStarShopFragment target;

  public View moreView;

  public HomeStarShopFragment_ViewBinding(final HomeStarShopFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.shopVp = Utils.findRequiredViewAsType(source, R.id.shop_vp, "field 'shopVp'", ViewPager.class);
    // The description names onClick, but the click is handled by the listener below.
    moreView = Utils.findRequiredView(source, R.id.more_tv, "method 'onClick'");
    // A DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, which prevents opening the list twice.
    moreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        ARouter.getInstance().build("/favour/star/shop_list").navigation();
      }
    });
  }

  @Override
  public void unbind() {
    HomeStarShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.shopVp = null;

    // Removing the listener drops the anonymous class, which holds a reference to the fragment as
    // target.
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
