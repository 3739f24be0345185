/*
 * Handles the response carrying share data for a CombinationActivity: it stores the info on the
 * activity, downloads the WeChat image, keeps a copy scaled to 160 in activity.shareBitmap and
 * then asks the activity to show its right-hand image.
 */
package app.combination.ui;

import android.graphics.Bitmap;

import com.zendenor.pelvoto.mcs.home.combination.CombinationActivity;

import app.dialog.ImageLoadCallback;
import app.net.ApiException;
import app.net.CommonUtils;
import app.order.model.CouponHomeInfo;
import app.activity.ResponseCallback2;

public class ActivityInfoCallback extends ResponseCallback2<CouponHomeInfo> {
    public final CombinationActivity activity;

    public ActivityInfoCallback(CombinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessResponse(CouponHomeInfo response) {
        // A null response returns early, so any earlier shareInfo and shareBitmap stay in place.
        if (null == response) return;
        activity.shareInfo = response;
        CommonUtils.loadImage(response.getWechat_img(),
            new ImageLoadCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // Recycles the previous share bitmap before replacing it, and recycles the
                    // downloaded bitmap once it has been scaled.
                    CommonUtils.recycleBitmap(activity.shareBitmap);
                    activity.shareBitmap = CommonUtils.scaleBitmap(bitmap, 160);
                    CommonUtils.recycleBitmap(bitmap);
                    activity.showRightImage();
                }

                @Override
                public void onError() {
                }
            });
    }

    @Override
    public void onErrorResponse(int code, String msg) {
    }

    @Override
    public void onNetErrorResponse(ApiException error) {
    }
}
