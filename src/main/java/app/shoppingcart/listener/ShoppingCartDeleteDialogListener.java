/*
 * Cart dialog click handler that clears invalid goods through the fragment's presenter when the
 * positive button is chosen. Other buttons do nothing.
 */
package app.shoppingcart.listener;

import android.content.DialogInterface;

import com.zendenor.pelvoto.mcs.card.shoppingcart.ShoppingCartAdapter;
import com.zendenor.pelvoto.mcs.card.shoppingcart.ShoppingCartFragment;

import app.card.presenter.ShoppingCartPresenter;

public class ShoppingCartDeleteDialogListener implements ShoppingCartAdapter.CartListener {
    public final ShoppingCartFragment fragment;

    public ShoppingCartDeleteDialogListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeleteConfirmed(DialogInterface dialog, int which) {
        // The fragment's presenter must be a ShoppingCartPresenter, or the cast below throws.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ((ShoppingCartPresenter) fragment.presenter).clearInvalidGoods();
        }
    }
}
