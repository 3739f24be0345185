/*
 * Handles the reply to a vote detail request for VoteDetailActivity. A non-null result is stored
 * on the activity, and then its wechat_img image is loaded. When the image arrives, a scaled copy
 * becomes the activity's thumbBitmap, the loaded bitmap is recycled, and showRightImage is called.
 * Request failures and image load errors do nothing, so the activity keeps whatever state it had
 * before.
 */
package app.favour.vote.ui;

import android.graphics.Bitmap;

import com.zendenor.pelvoto.mcs.favour.vote.VoteDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.ImageLoadCallback;
import app.net.ApiException;
import app.net.CommonUtils;
import app.order.model.CouponHomeInfo;

public class VoteDetailResponseListener extends ResponseCallback2<CouponHomeInfo> {
    public final VoteDetailActivity activity;

    public VoteDetailResponseListener(VoteDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccessResponse(CouponHomeInfo info) {
        // A null result is dropped before anything is assigned, so voteInfo keeps its previous
        // value and no image load starts.
        if (info != null) {
            activity.voteInfo = info;
            CommonUtils.loadImage(info.getWechat_img(), new ImageLoadCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // Scaling happens before the source is recycled, and showRightImage runs last
                    // so it sees the new thumbnail.
                    activity.thumbBitmap = CommonUtils.scaleBitmap(bitmap, 160);
                    CommonUtils.recycleBitmap(bitmap);
                    activity.showRightImage();
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    @Override
    public void onErrorResponse(int code, String msg) {
    }


    @Override
    public void onNetErrorResponse(ApiException error) {
    }

}
