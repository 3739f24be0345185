package app.shoppingcart.listener;

import android.view.View;

import com.zendenor.pelvoto.mcs.card.shoppingcart.ShoppingCartActivity;

import d.f.a.d.b_2;

/**
 * Tab-change listener that tracks the selected tab and shows or hides the bottom view per tab.
 */
public class ShoppingCartPageListener implements b_2 {

    public final ShoppingCartActivity activity;

    public ShoppingCartPageListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(int position) {
        activity.selectedTab = position;
        // Position must be a valid index into tabItems, or get throws.
        activity.bottomView.setVisibility(activity.tabItems.get(position).hideBottomView ? View.GONE : View.VISIBLE);
    }

    @Override
    public void a(int position) {
    }
}
