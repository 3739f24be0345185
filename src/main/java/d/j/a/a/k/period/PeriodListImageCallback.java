/*
 * Keeps the loaded poster for the cycle goods list: posterBitmap gets scaleBitmap(resource, 160),
 * the source is recycled, and the activity shows its right image. A failed load changes nothing.
 */
package d.j.a.a.k.period;

import android.graphics.Bitmap;

import app.dialog.ImageLoadCallback;
import app.net.CommonUtils;

import com.zendenor.pelvoto.mcs.home.period.PeriodListActivity;

public class PeriodListImageCallback implements ImageLoadCallback {

    public final PeriodListActivity activity;

    public PeriodListImageCallback(PeriodListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bitmap resource)
    {
        activity.posterBitmap = CommonUtils.scaleBitmap(resource, 160);
        CommonUtils.recycleBitmap(resource);
        activity.showRightImage();
    }

    @Override
    public void onError()
    {

    }
}
