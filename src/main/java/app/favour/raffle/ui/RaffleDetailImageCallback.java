/*
 * Receives the share info for a RaffleDetailActivity and stores it on the activity. It then loads
 * the info's WeChat image and scales it into a thumbnail. After that it asks the activity to show
 * its right image. Request failures and image-load failures do nothing.
 */
package app.favour.raffle.ui;

import android.graphics.Bitmap;

import com.zendenor.pelvoto.mcs.favour.raffle.RaffleDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.ImageLoadCallback;
import app.net.ApiException;
import app.net.CommonUtils;
import app.order.model.CouponHomeInfo;

public class RaffleDetailImageCallback extends ResponseCallback2<CouponHomeInfo> {

    /**
     * Activity that receives the share info.
     */
    public final RaffleDetailActivity activity;

    /**
     * Constructor.
     *
     * @param activity Activity instance.
     */
    public RaffleDetailImageCallback(RaffleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
    }

    @Override
    public void onSuccessResponse(CouponHomeInfo info) {
        // A null reply leaves the activity's share info and thumbnail as they were.
        if (info == null) {
            return;
        }

        // The share info is set before the image loads, so it stays set even if the image load
        // fails.
        activity.shareInfo = info;
        CommonUtils.loadImage(info.getWechat_img(), new ImageLoadCallback() {
            @Override
            public void onSuccess(Bitmap result) {
                // The loaded bitmap is scaled to 160 before it is recycled. showRightImage runs
                // only once shareThumb has been set.
                activity.shareThumb = CommonUtils.scaleBitmap(result, 160);
                CommonUtils.recycleBitmap(result);
                activity.showRightImage();
            }

            @Override
            public void onError() {
            }
        });
    }
}
