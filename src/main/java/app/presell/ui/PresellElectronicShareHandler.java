/*
 * Supplies the share board and the WeChat message for the electronic presell activity, reading
 * from its headerInfo and shareBitmap. createView inflates the poster card, sizes its image to the
 * screen width, fills the title and content, and draws a QR code of the share URL. buildMessage
 * wraps the same URL in a web page object with the WeChat title, description and thumbnail. Both
 * need headerInfo to be loaded, and buildMessage also needs shareBitmap, which the image callback
 * fills.
 */
package app.presell.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.presell.PresellElectronicActivity;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.net.CommonUtils;
import app.net2.ShareHelper;

public class PresellElectronicShareHandler extends ShareHelper.BaseShareItem {

    public final PresellElectronicActivity activity;

    public PresellElectronicShareHandler(PresellElectronicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public View createView(ViewGroup container)
    {
        final View shareView = activity.getLayoutInflater().inflate(R.layout.item_presell_share, container, false);
        final ImageView imageThumbImageView;
        final ImageView qrCodeImageView;
        final TextView shareTitleTextView;
        final TextView shareContentTextView;
        final Button viewDetailButton;
        imageThumbImageView = shareView.findViewById(R.id.iv_share_image);
        qrCodeImageView = shareView.findViewById(R.id.iv_qr_code);
        shareTitleTextView = shareView.findViewById(R.id.tv_share_title);
        shareContentTextView = shareView.findViewById(R.id.tv_share_content);
        viewDetailButton = shareView.findViewById(R.id.btn_view_detail);
        // Board width is the screen width minus 14 dp on each side, e.g. 1080 px at density 3
        // gives 1080 − 84 = 996 px.
        final int boardWidth = (int) (CommonUtils.getScreenWidth(activity) - 14.0f * activity.getResources().getDisplayMetrics().density * 2);
        imageThumbImageView.getLayoutParams().width = boardWidth;
        // Height keeps a width-to-height ratio of 1.5756303, so 996 px wide gives (int)(996 /
        // 1.5756303) = 632 px.
        imageThumbImageView.getLayoutParams().height = (int) (boardWidth / 1.5756303F);
        CommonUtils.loadImage(activity.activity, activity.headerInfo.getPoster_img(), imageThumbImageView, R.mipmap.default_image);
        // The poster title passes through CommonUtils.truncate with 12 before it goes into the
        // bracketed heading.
        shareTitleTextView.setText(String.format("【%s】精选预售", CommonUtils.truncate(activity.headerInfo.getPoster_title(), 12)));
        shareContentTextView.setText(activity.headerInfo.getPoster_content());
        viewDetailButton.setText("立即参与活动");
        // The QR code is square, 64 dp converted to pixels on each side.
        final int qrCodeSize = CommonUtils.dp2px(activity, 64F);
        qrCodeImageView.setImageBitmap(CommonUtils.createQrCode(PresellElectronicActivity.getShareUrl(activity), qrCodeSize, qrCodeSize, null));
        return shareView;
    }

    @Override
    public WXMediaMessage buildMessage(boolean timeline)
    {
        // The timeline flag is not read, so chat and timeline shares build the same message.
        final WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = PresellElectronicActivity.getShareUrl(activity);
        final WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = activity.headerInfo.getWechat_title();
        msg.description = activity.headerInfo.getWechat_content();
        msg.thumbData = CommonUtils.compressBitmap(activity.shareBitmap);
        return msg;
    }
}
