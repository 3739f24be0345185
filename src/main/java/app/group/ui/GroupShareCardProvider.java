/*
 * Builds the group-buy share item from the activity's shareInfo. createView inflates a poster card
 * holding the share image sized to the screen and a QR code of the share URL; buildMessage wraps
 * that URL, the share title and content, and the compressed cachedBitmap into a WeChat webpage
 * message.
 */
package app.group.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.group.GroupListActivity;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.net.CommonUtils;
import app.net2.ShareHelper;

public class GroupShareCardProvider extends ShareHelper.BaseShareItem {
    public final GroupListActivity activity;

    public GroupShareCardProvider(GroupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(ViewGroup parent) {
        View cardView = this.activity.getLayoutInflater().inflate(R.layout.share_group_poster, parent, false);
        ImageView posterImage = cardView.findViewById(R.id.s_l_img);
        ImageView qrImage = cardView.findViewById(R.id.s_r_img);
        // Screen width minus 14 dp per side; at 720 px and density 2 this is 720 - 56 = 664 px.
        int posterWidth = (int) (CommonUtils.getScreenWidth(this.activity)
                - 14.0f * this.activity.getResources().getDisplayMetrics().density * 2.0f);
        posterImage.getLayoutParams().width = posterWidth;
        // The width-to-height ratio is about 1.5756, so 664 px wide gives 421 px tall.
        posterImage.getLayoutParams().height = (int) (posterWidth / 1.5756303f);
        CommonUtils.loadImage(this.activity.activity, this.activity.shareInfo.getShare_img(), posterImage, R.mipmap.default_image);
        // The QR code is drawn square at 64 dp converted to pixels.
        int qrSize = CommonUtils.dp2px(this.activity, 64.0f);
        qrImage.setImageBitmap(CommonUtils.createQrCode(GroupListActivity.getShareUrl(this.activity), qrSize, qrSize, null));
        return cardView;
    }

    @Override
    public WXMediaMessage buildMessage(boolean isTimeline) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = GroupListActivity.getShareUrl(this.activity);
        WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
        mediaMessage.title = this.activity.shareInfo.getShare_title();
        mediaMessage.description = this.activity.shareInfo.getShare_content();
        // The thumbnail comes from the bitmap that GroupBitmapCallback scaled and stored.
        mediaMessage.thumbData = CommonUtils.compressBitmap(this.activity.cachedBitmap);
        return mediaMessage;
    }
}
