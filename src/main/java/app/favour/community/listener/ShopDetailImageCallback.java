/*
 * Handles the result of loading the shop detail image. On success it stores a copy scaled by
 * CommonUtils.scaleBitmap in the activity's shareThumb field, recycles the loaded bitmap, and asks
 * the activity to show its right-hand image.
 */
package app.favour.community.listener;

import android.graphics.Bitmap;

import app.dialog.ImageLoadCallback;
import app.net.CommonUtils;

import com.zendenor.pelvoto.mcs.favour.community.CommunityShopDetailActivity;

public class ShopDetailImageCallback implements ImageLoadCallback {

    public final CommunityShopDetailActivity activity;

    public ShopDetailImageCallback(CommunityShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // Keep a small copy for sharing, then release the loaded bitmap
        activity.shareThumb = CommonUtils.scaleBitmap(bitmap, 160);
        // Scaling has to run before this call, because a recycled Android bitmap can no longer be
        // read.
        CommonUtils.recycleBitmap(bitmap);
        activity.showRightImage();
    }

    @Override
    public void onError() {

    }
}
