/*
 * Builds the share content for a CombinationActivity in two forms: a poster view and a WeChat
 * webpage message. The poster view holds the campaign image, a title made from the activity's name
 * and a QR code of the compose URL, and the message points at that same URL. Both methods read
 * activity.shareInfo, which ActivityInfoCallback assigns. buildMessage also reads
 * activity.shareBitmap, so both depend on that response having arrived first.
 */
package app.combination.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.combination.CombinationActivity;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.net.CommonUtils;
import app.net2.ShareHelper.BaseShareItem;

public class CombinationShareProvider extends BaseShareItem {
    public final CombinationActivity activity;

    public CombinationShareProvider(CombinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(ViewGroup container) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_combination_share, container, false);

        ImageView posterIv = view.findViewById(R.id.dcs_poster_iv);
        ImageView qrCodeIv = view.findViewById(R.id.dcs_qrcode_iv);
        TextView goodsNameTv = view.findViewById(R.id.dcs_union_title_tv);

        // Width is the screen width less a 14dp margin on each side; at density 3 on a 1080px
        // screen that is 1080 - 84 = 996px.
        int screenWidth = (int) (CommonUtils.getScreenWidth(activity)
                - 14.0f * activity.getResources().getDisplayMetrics().density * 2.0f);

        float ratio = 1.5756303f;
        ViewGroup.LayoutParams params = posterIv.getLayoutParams();
        params.width = screenWidth;
        // Height follows from the fixed ratio: 996 / 1.5756303 truncates to 632.
        params.height = (int) (screenWidth / ratio); // 自适应高度

        CommonUtils.loadImage(activity.activity, activity.shareInfo.getPoster_img(), posterIv, R.drawable.default_9_8_placeholder);

        String prefix = activity.activityInfo.getName();
        if (CommonUtils.isNotEmpty(prefix)) {
            // Names over 10 characters are cut to their first 9 plus "...", so an 11-character
            // name shows as 12 characters. A name that fails isNotEmpty becomes an empty prefix.
            if (prefix.length() > 10) {
                prefix = prefix.substring(0, 9) + "...";
            }
        } else {
            prefix = "";
        }
        goodsNameTv.setText(String.format("【%s】精选组合购", prefix));

        int qrCodeSize = CommonUtils.dp2px(activity, 64.0f);
        Bitmap bitmap = CommonUtils.createQrCode(
            CombinationActivity.buildComposeUrl(activity),
            qrCodeSize, qrCodeSize,
            null);
        qrCodeIv.setImageBitmap(bitmap);
        return view;
    }

    @Override
    public WXMediaMessage buildMessage(boolean forTimeline) {
        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = CombinationActivity.buildComposeUrl(activity);
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = activity.shareInfo.getTitle();
        msg.description = activity.shareInfo.getContent();

        // Scales the stored share bitmap to 160 and compresses it into the message's thumbnail
        // bytes.
        Bitmap thumbBmp = CommonUtils.scaleBitmap(activity.shareBitmap, 160);
        msg.thumbData = CommonUtils.compressBitmap(thumbBmp);
        return msg;
    }
}
