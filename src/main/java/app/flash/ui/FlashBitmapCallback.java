/*
 * Stores a copy of a loaded image, scaled by scaleBitmap with 160, as the activity's bitmap and
 * then calls showRightImage; load errors are ignored.
 */
package app.flash.ui;

import android.graphics.Bitmap;

import com.zendenor.pelvoto.mcs.home.flash.FlashCardActivity;

import app.dialog.ImageLoadCallback;
import app.net.CommonUtils;

public class FlashBitmapCallback implements ImageLoadCallback {
    public final FlashCardActivity activity;

    public FlashBitmapCallback(FlashCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bitmap loadedBitmap) {
        this.activity.bitmap = CommonUtils.scaleBitmap(loadedBitmap, 160);
        // Recycling comes after scaling because the original is the scaling input.
        CommonUtils.recycleBitmap(loadedBitmap);
        this.activity.showRightImage();
    }

    @Override
    public void onError() {
    }
}
