/*
 * Single shared, stateless group-click handler that delegates to ShoppingCartFragment's static
 * onGroupClick.
 */
package app.shoppingcart.listener;

import android.view.View;
import android.widget.ExpandableListView;

import com.zendenor.pelvoto.mcs.card.shoppingcart.ShoppingCartFragment;

public final class ShoppingCartGroupClickListener implements ExpandableListView.OnGroupClickListener {

    public static final ShoppingCartGroupClickListener INSTANCE = new ShoppingCartGroupClickListener();

    private ShoppingCartGroupClickListener() {
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        ShoppingCartFragment.onGroupClick(parent, view, groupPosition, id);
        // Returning true marks the click as handled, so ExpandableListView does not expand or
        // collapse the group by itself.
        return true;
    }
}
