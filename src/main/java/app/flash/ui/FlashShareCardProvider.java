/*
 * Builds the flash-sale share item from the activity's shareInfo. createView inflates a poster
 * card with the share poster image sized to the screen, a title from the share name and a QR code
 * of the share URL; buildMessage wraps the same URL with the share title and content into a WeChat
 * webpage message.
 */
package app.flash.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.flash.FlashCardActivity;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.net.CommonUtils;
import app.net2.ShareHelper;

public class FlashShareCardProvider extends ShareHelper.BaseShareItem {
    public final FlashCardActivity activity;

    public FlashShareCardProvider(FlashCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(ViewGroup parent) {
        View cardView = this.activity.getLayoutInflater().inflate(R.layout.share_flash_poster, parent, false);
        ImageView posterImage = cardView.findViewById(R.id.s_l_img);
        ImageView qrImage = cardView.findViewById(R.id.s_r_img);
        TextView titleText = cardView.findViewById(R.id.s_ttt);
        // Screen width less 14 dp of margin per side; at 1080 px and density 3 this is 1080 - 84 =
        // 996 px.
        int posterWidth = (int) (CommonUtils.getScreenWidth(this.activity)
                - 14.0f * this.activity.getResources().getDisplayMetrics().density * 2.0f);
        posterImage.getLayoutParams().width = posterWidth;
        // Height keeps a width-to-height ratio near 1.5756, so 996 px wide gives 632 px tall.
        posterImage.getLayoutParams().height = (int) (posterWidth / 1.5756303f);
        CommonUtils.loadImage(this.activity.activity, this.activity.shareInfo.getShare_poster(), posterImage, R.mipmap.default_image);
        titleText.setText(String.format("\u3010%s\u3011\u5f00\u552e\u5566", this.activity.shareInfo.getName()));
        // Square QR size, 64 dp in pixels.
        int qrSize = CommonUtils.dp2px(this.activity, 64.0f);
        qrImage.setImageBitmap(CommonUtils.createQrCode(FlashCardActivity.getShareUrl(this.activity), qrSize, qrSize, null));
        return cardView;
    }

    @Override
    public WXMediaMessage buildMessage(boolean isTimeline) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = FlashCardActivity.getShareUrl(this.activity);
        WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
        mediaMessage.title = this.activity.shareInfo.getShare_title();
        mediaMessage.description = this.activity.shareInfo.getShare_content();
        // The thumbnail is the scaled bitmap that FlashBitmapCallback stores on the activity.
        mediaMessage.thumbData = CommonUtils.compressBitmap(this.activity.bitmap);
        return mediaMessage;
    }
}
