/*
 * Handles the result of loading the activity detail image. On success it stores a copy scaled by
 * CommonUtils.scaleBitmap in the activity's thumbnail field, recycles the loaded bitmap, and then
 * asks the activity to show its right-hand image.
 */
package app.favour.community.listener;

import android.graphics.Bitmap;

import app.dialog.ImageLoadCallback;
import app.net.CommonUtils;

import com.zendenor.pelvoto.mcs.favour.community.CommunityActivityDetailActivity;

public class ActivityDetailImageCallback implements ImageLoadCallback {

    public final CommunityActivityDetailActivity activity;

    public ActivityDetailImageCallback(CommunityActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // Keep a small copy for sharing, then release the loaded bitmap
        activity.thumbnail = CommonUtils.scaleBitmap(bitmap, 160);
        // Scaling has to run before this call, because an Android bitmap can no longer be read or
        // drawn once it has been recycled.
        CommonUtils.recycleBitmap(bitmap);
        activity.showRightImage();
    }

    @Override
    public void onError() {

    }
}
