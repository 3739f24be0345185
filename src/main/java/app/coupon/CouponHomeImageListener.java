/*
 * After a successful image load, stores a copy scaled with 160 as the coupon home activity's
 * thumbnail. It then recycles the source bitmap and notifies the activity. Load errors are
 * ignored.
 */
package app.coupon;

import android.graphics.Bitmap;

import com.zendenor.pelvoto.mcs.coupon.CouponHomeActivity;

import app.dialog.ImageLoadCallback;
import app.net.CommonUtils;

public class CouponHomeImageListener implements ImageLoadCallback {

    public final CouponHomeActivity activity;

    public CouponHomeImageListener(CouponHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        activity.thumbnail = CommonUtils.scaleBitmap(bitmap, 160);
        // The original is recycled right after scaling, so only the scaled thumbnail may be used
        // from here on.
        CommonUtils.recycleBitmap(bitmap);

        activity.onThumbnailLoaded();
    }

    @Override
    public void onError() {
    }
}
