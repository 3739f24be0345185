/*
 * Receives the loaded share image for the electronic presell screen. It recycles the activity's
 * previous shareBitmap, stores scaleBitmap(resource, 160) in its place, recycles the source, and
 * then asks the activity to show its right image. A failed load leaves the old bitmap as it was.
 */
package app.presell.ui;

import android.graphics.Bitmap;

import app.dialog.ImageLoadCallback;
import app.net.CommonUtils;

import com.zendenor.pelvoto.mcs.home.presell.PresellElectronicActivity;

public class PresellElectronicImageCallback implements ImageLoadCallback {

    public final PresellElectronicActivity activity;

    public PresellElectronicImageCallback(PresellElectronicActivity activity)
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
