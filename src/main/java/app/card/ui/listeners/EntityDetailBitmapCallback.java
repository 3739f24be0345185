/*
 * Stores a loaded bitmap as the activity's shareThumb. On error nothing changes, so shareThumb
 * keeps whatever value it had before.
 */
package app.card.ui.listeners;

import android.graphics.Bitmap;

import com.zendenor.pelvoto.mcs.card.entity.EntityDetailActivity;

import app.dialog.ImageLoadCallback;

public class EntityDetailBitmapCallback implements ImageLoadCallback {

    public final EntityDetailActivity activity;

    public EntityDetailBitmapCallback(EntityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        activity.shareThumb = bitmap;
    }

    @Override
    public void onError() {
    }
}
