package app.favour.welfare.ui;

import com.zendenor.pelvoto.mcs.favour.welfare.WishWordActivity;

import app.net2.ShareHelper;

/**
 * Cancel callback for a share started from the wish word screen: closing the share leaves for the
 * member's wishes.
 */
public class WishWordBinder extends ShareHelper.CancelCallback {

    public final WishWordActivity activity;

    public WishWordBinder(WishWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        WishWordActivity.finishToWishWy(activity);
    }
}
