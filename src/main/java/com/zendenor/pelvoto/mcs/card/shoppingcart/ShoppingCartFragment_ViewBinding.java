/*
 * Binds the cart fragment's views and click handlers from a root view, then undoes that binding.
 * The constructor fills the target's fields by id and routes clicks on the settle and home views
 * to target.onClick, which tells them apart by id. unbind clears the same fields and listeners and
 * may run only once.
 */
package com.zendenor.pelvoto.mcs.card.shoppingcart;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
    public ShoppingCartFragment target;

    public View settleBtnView;
    public View homeView;

    public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing from the layout, naming the field in
        // its message.
        target.cartView = Utils.findRequiredView(source, R.id.cart_view, "field 'cartView'");
        target.recommendView = Utils.findRequiredView(source, R.id.recommend_view, "field 'recommendView'");
        target.recommendLl = Utils.findRequiredView(source, R.id.recommend_ll, "field 'recommendLl'");
        target.placeholder = Utils.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
        target.allSelBox = Utils.findRequiredViewAsType(source, R.id.all_sel_box, "field 'allSelBox'", AppCompatCheckBox.class);
        // The settle view is both a field and a click source, so it is looked up once, cast to
        // Button, and kept in settleBtnView for unbind.
        View view = Utils.findRequiredView(source, R.id.settle_btn, "field 'settleBtn' and method 'onClick'");
        target.settleBtn = Utils.castView(view, R.id.settle_btn, "field 'settleBtn'", Button.class);
        settleBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
        // The home view has no field on the target; it is kept only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.home_view, "method 'onClick'");
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShoppingCartFragment target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cartView = null;
        target.recommendView = null;
        target.recommendLl = null;
        target.placeholder = null;
        target.expandableListView = null;
        target.allSelBox = null;
        target.settleBtn = null;
        target.totalPriceTv = null;
        target.gridView = null;

        settleBtnView.setOnClickListener(null);
        settleBtnView = null;
        homeView.setOnClickListener(null);
        homeView = null;
    }
}
