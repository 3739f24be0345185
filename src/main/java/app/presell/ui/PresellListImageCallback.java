/*
 * Receives the loaded share image for the presell list screen. It recycles the previous
 * shareBitmap, stores scaleBitmap(resource, 160), recycles the source, and shows the activity's
 * right image. A failed load changes nothing.
 */
package app.presell.ui;

import android.graphics.Bitmap;

import app.dialog.ImageLoadCallback;
import app.net.CommonUtils;

import com.zendenor.pelvoto.mcs.home.presell.PresellListActivity;

public class PresellListImageCallback implements ImageLoadCallback {

    public final PresellListActivity activity;

    public PresellListImageCallback(PresellListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bitmap resource)
    {
        CommonUtils.recycleBitmap(activity.shareBitmap);
        activity.shareBitmap = CommonUtils.scaleBitmap(resource, 160);
        CommonUtils.recycleBitmap(resource);
        activity.showRightImage();
    }

    @Override
    public void onError()
    {

    }
}
