/*
 * Stores a copy of a loaded image, scaled by scaleBitmap with 160, as the group list's
 * cachedBitmap and then calls showRightImage; load errors are ignored.
 */
package app.group.ui;

import android.graphics.Bitmap;

import com.zendenor.pelvoto.mcs.home.group.GroupListActivity;

import app.dialog.ImageLoadCallback;
import app.net.CommonUtils;

public class GroupBitmapCallback implements ImageLoadCallback {
    public final GroupListActivity activity;

    public GroupBitmapCallback(GroupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bitmap loadedBitmap) {
        this.activity.cachedBitmap = CommonUtils.scaleBitmap(loadedBitmap, 160);
        // cachedBitmap later becomes the thumbnail in GroupShareCardProvider.
        CommonUtils.recycleBitmap(loadedBitmap);
        this.activity.showRightImage();
    }

    @Override
    public void onError() {
    }
}
