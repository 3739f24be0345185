/*
 * Turns a loaded image into the share thumbnail of StarShopDetailActivity. It replaces shareBitmap
 * with scaleBitmap(bitmap, 160), recycles the old thumbnail and the source, then calls
 * showRightImage. Load errors are ignored.
 */
package app.favour.star.listener;

import android.graphics.Bitmap;

import com.zendenor.pelvoto.mcs.favour.star.StarShopDetailActivity;

import app.dialog.ImageLoadCallback;
import app.net.CommonUtils;

public class StarShopDetailThumbCallback implements ImageLoadCallback {
    public final StarShopDetailActivity activity;

    public StarShopDetailThumbCallback(StarShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // The old thumbnail is recycled while the field still refers to it, before the field is
        // overwritten.
        CommonUtils.recycleBitmap(activity.shareBitmap);
        activity.shareBitmap = CommonUtils.scaleBitmap(bitmap, 160);
        CommonUtils.recycleBitmap(bitmap);
        activity.showRightImage();
    }

    @Override
    public void onError() {

    }
}
