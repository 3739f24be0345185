/*
 * Handles the buttons of the cancel and delete confirmation dialogs for wishes in
 * MyWishStatusFragment. Only a positive-button press reaches the fragment's presenter, which must
 * be a WishListPresenter.
 */
package app.favour.welfare.ui;

import android.content.DialogInterface;

import com.zendenor.pelvoto.mcs.favour.welfare.MyWishAdapter;
import com.zendenor.pelvoto.mcs.favour.welfare.MyWishStatusFragment;

import app.favour.presenter.WishListPresenter;

public class WishStatusDialogListener implements MyWishAdapter.OperationListener {
    public final MyWishStatusFragment fragment;

    public WishStatusDialogListener(MyWishStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void cancelWish(String wishId, DialogInterface dialog, int which) {
        // Negative, neutral or other button values close the dialog without any request.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ((WishListPresenter) fragment.presenter).cancelWish(wishId);
        }
    }

    @Override
    public void deleteWish(String wishId, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ((WishListPresenter) fragment.presenter).deleteWish(wishId);
        }
    }
}
