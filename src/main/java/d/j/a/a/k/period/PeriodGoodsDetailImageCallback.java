/*
 * Keeps the loaded share thumbnail for the cycle goods detail screen: shareThumb gets
 * scaleBitmap(resource, 160) and the source bitmap is recycled. Nothing is redrawn here, and a
 * failed load leaves shareThumb unchanged.
 */
package d.j.a.a.k.period;

import android.graphics.Bitmap;

import app.dialog.ImageLoadCallback;
import app.net.CommonUtils;

import com.zendenor.pelvoto.mcs.home.period.PeriodGoodsDetailActivity;

public class PeriodGoodsDetailImageCallback implements ImageLoadCallback {

    public final PeriodGoodsDetailActivity activity;

    public PeriodGoodsDetailImageCallback(PeriodGoodsDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bitmap resource)
    {
        activity.shareThumb = CommonUtils.scaleBitmap(resource, 160);
        CommonUtils.recycleBitmap(resource);
    }

    @Override
    public void onError()
    {

    }
}
