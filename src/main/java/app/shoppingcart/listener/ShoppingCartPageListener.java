/*
 * On tab selection, records the index on the cart activity. It shows the right text view only when
 * the matching fragment's cart is not empty. Reselecting a tab does nothing.
 */
package app.shoppingcart.listener;

import android.view.View;

import com.zendenor.pelvoto.mcs.card.shoppingcart.ShoppingCartActivity;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class ShoppingCartPageListener implements OnTabSelectListener {

    public final ShoppingCartActivity activity;

    public ShoppingCartPageListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        // tabIndex is written before the fragment lookup, so it holds the new position even if
        // that lookup throws.
        activity.tabIndex = position;
        // Position must be a valid index into fragments, or get throws.
        activity.rightTextView.setVisibility(activity.fragments.get(position).mCartIsEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
