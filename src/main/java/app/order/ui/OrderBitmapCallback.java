/*
 * Stores a loaded bitmap as the thumbnail of the owner's order list fragment; a failed load
 * changes nothing.
 */
package app.order.ui;

import android.graphics.Bitmap;

import app.dialog.ImageLoadCallback;

public class OrderBitmapCallback implements ImageLoadCallback {

    public final OrderListActions owner;

    public OrderBitmapCallback(OrderListActions owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Bitmap received) {
        owner.fragment.thumbnail = received;
    }

    @Override
    public void onError() {
    }
}
