/*
 * Image load callback for WelfareHomeActivity's share thumbnail. On success a scaled copy is
 * stored, the loaded bitmap is recycled and showRightImage is called. Load errors are ignored.
 */
package app.favour.welfare.ui;

import android.graphics.Bitmap;

import com.zendenor.pelvoto.mcs.favour.welfare.WelfareHomeActivity;

import app.dialog.ImageLoadCallback;
import app.net.CommonUtils;

public class WelfareBitmapCallback implements ImageLoadCallback {
    public final WelfareHomeActivity activity;

    public WelfareBitmapCallback(WelfareHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // The copy is made before recycling, because the loaded bitmap is no longer used after
        // that point.
        activity.shareThumb = CommonUtils.scaleBitmap(bitmap, 160);
        CommonUtils.recycleBitmap(bitmap);

        activity.showRightImage();
    }

    @Override
    public void onError() {
    }
}
