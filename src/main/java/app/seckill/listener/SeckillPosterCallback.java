/*
 * Image-load callback that stores a scaled copy of the loaded poster on the activity, where the
 * share message uses it, and then shows it.
 */
package app.seckill.listener;

import android.graphics.Bitmap;

import com.zendenor.pelvoto.mcs.home.seckill.SeckillListActivity;

import app.dialog.ImageLoadCallback;
import app.net.CommonUtils;

public class SeckillPosterCallback implements ImageLoadCallback {
    public final SeckillListActivity activity;

    public SeckillPosterCallback(SeckillListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        this.activity.cachedBitmap = CommonUtils.scaleBitmap(bitmap, 160);
        // The original is recycled only after scaling, so the activity keeps just the scaled
        // bitmap.
        CommonUtils.recycleBitmap(bitmap);
        this.activity.showRightImage();
    }

    /**
     * On failure the cached bitmap is left unchanged.
     */
    @Override
    public void onError() {
    }
}
