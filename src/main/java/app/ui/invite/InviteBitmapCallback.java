package app.ui.invite;

import android.graphics.Bitmap;

import com.zendenor.pelvoto.mcs.my.invite.InviteSpreadActivity;

import app.net.CommonUtils;
import app.dialog.ImageLoadCallback;

/**
 * When the image loads, a copy scaled with the argument 160 is stored as the invite activity's
 * thumbnail. On error nothing happens, so thumbnail keeps its earlier value, which may be null.
 */
public class InviteBitmapCallback implements ImageLoadCallback {

    public final InviteSpreadActivity activity;


    public InviteBitmapCallback(InviteSpreadActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Bitmap bitmap) {
        activity.thumbnail = CommonUtils.scaleBitmap(bitmap, 160);
    }


    @Override
    public void onError() {

    }
}
