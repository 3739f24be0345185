/*
 * Share item for the seckill list screen that supplies both a poster view and a WeChat web-page
 * message. createView inflates the share card, sizes the image from the screen width, fills in the
 * activity image and name, and draws a QR code for the limited-time URL. buildMessage points the
 * message at the same URL and takes the title and description from the activity info. Its
 * thumbnail is the bitmap cached by SeckillPosterCallback.
 */
package app.seckill.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.seckill.SeckillListActivity;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.net.CommonUtils;
import app.net2.ShareHelper;

public class SeckillShareHelper extends ShareHelper.BaseShareItem {
    public final SeckillListActivity activity;

    public SeckillShareHelper(SeckillListActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(ViewGroup parent) {
        View shareView = this.activity.getLayoutInflater().inflate(R.layout.item_share_home, parent, false);
        ImageView shareIv = shareView.findViewById(R.id.iv);
        ImageView qrIv = shareView.findViewById(R.id.iv2);
        TextView title = shareView.findViewById(R.id.title);
        // The width is the screen width minus 14 dp of padding on each side. For example, 1080 px
        // at density 3 gives 1080 - 84 = 996 px.
        int iconSize = (int) (CommonUtils.getScreenWidth(this.activity) - (this.activity.getResources().getDisplayMetrics().density * 14.0f * 2.0f));
        shareIv.getLayoutParams().width = iconSize;
        // The height keeps a fixed width-to-height ratio of about 1.576, so a width of 996 px
        // gives a height of 632 px.
        shareIv.getLayoutParams().height = (int) (iconSize / 1.5756303f);
        CommonUtils.loadImage(this.activity.activity, this.activity.activityInfo.getImage(), shareIv, R.drawable.share_item_default_icon);
        title.setText(String.format("【%s】精选秒杀", this.activity.activityInfo.getName()));
        int qrSize = CommonUtils.dp2px(this.activity, 64.0f);
        // The QR code is 64 dp square and encodes the same URL that buildMessage shares.
        Bitmap qrBitmap = CommonUtils.createQrCode(SeckillListActivity.buildLimitedTimeUrl(this.activity), qrSize, qrSize, null);
        qrIv.setImageBitmap(qrBitmap);
        return shareView;
    }

    @Override
    public WXMediaMessage buildMessage(boolean toTimeline) {
        WXMediaMessage payload;
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = SeckillListActivity.buildLimitedTimeUrl(this.activity);
        payload = new WXMediaMessage(wxWebpageObject);
        payload.title = this.activity.activityInfo.getShare_title();
        payload.description = this.activity.activityInfo.getShare_content();
        // The thumbnail is compressed from the bitmap that SeckillPosterCallback stored on the
        // activity.
        payload.thumbData = CommonUtils.compressBitmap(this.activity.cachedBitmap);
        return payload;
    }
}
