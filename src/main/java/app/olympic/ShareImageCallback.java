/*
 * Turns a loaded share image into a thumbnail byte array and hands it to the activity's
 * mini-program share relay, together with the share title, text, link and icon. The image is
 * compressed in the format derived from imageFormat, with quality lowered until the output fits a
 * size limit. A failed image load does nothing, so no share is relayed.
 */
package app.olympic;

import android.graphics.Bitmap;

import com.zendenor.pelvoto.mcs.olympic.OlympicWebActivity;

import app.dialog.DebugLog;
import app.dialog.ImageLoadCallback;
import app.net.CommonUtils;

import java.io.ByteArrayOutputStream;

public class ShareImageCallback implements ImageLoadCallback {

    // 页面
    public final OlympicWebActivity activity;
    public final String imageFormat;
    public final String shareTitle;
    public final String shareText;
    public final String shareUrl;
    public final String shareIcon;

    public ShareImageCallback(OlympicWebActivity activity, String imageFormat, String shareTitle, String shareText, String shareUrl, String shareIcon) {
        this.activity = activity;
        this.imageFormat = imageFormat;
        this.shareTitle = shareTitle;
        this.shareText = shareText;
        this.shareUrl = shareUrl;
        this.shareIcon = shareIcon;
    }


    @Override
    public void onSuccess(Bitmap bm) {
        Bitmap.CompressFormat format = CommonUtils.getCompressFormat(imageFormat);
        int bufferSize;
        byte[] thumbBuffer;
        if (bm == null) {
            DebugLog.error("bm is null");
            bufferSize = 0;
            // A null bitmap still triggers the share, with an empty thumbnail array.
            thumbBuffer = new byte[bufferSize];
        } else {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            int quality = 100;
            // 质量压缩到原来的100%
            bm.compress(format, quality, os);
            // After the first pass at quality 100, quality steps down by 10 from 90 while the
            // output exceeds 128000 bytes. For example, an output still too large is re-encoded at
            // 90, 80 and so on down to 0. The result at quality 0 is kept even if it is still over
            // the limit.
            int limit = 128000;
            quality -= 10;
            // 循环判断如果压缩后图片是否大于128000字节,大于继续压缩
            while (os.toByteArray().length > limit && quality >= 0) {
                // 重置内存区
                os.reset();
                // 这里压缩options%，把压缩后的数据存放到os中
                bm.compress(format, quality, os);
                quality -= 10;
            }
            // 转化成byte数组
            thumbBuffer = os.toByteArray();
        }
        OlympicWebActivity.relayMiniProgramShare(activity, shareTitle, shareText, shareUrl, shareIcon, thumbBuffer);
    }

    @Override
    public void onError() {
    }

}
