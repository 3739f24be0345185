/*
 * Builds the presale share content from the list activity's shareInfo: a poster card view and a
 * WeChat web-page message. Both take their link from PresellListActivity.getShareUrl, the card as
 * a QR code and the message as its URL, so they point at the same page. shareInfo must be loaded
 * before either method runs, and shareBitmap must be set before buildMessage.
 */
package app.presell.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.net2.ShareHelper.BaseShareItem;
import app.net.CommonUtils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.presell.PresellListActivity;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 分享海报实现类
 */
public class PresellCardHolder extends BaseShareItem {
    public final PresellListActivity activity;

    public PresellCardHolder(PresellListActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(ViewGroup parent) {
        View view = activity.getLayoutInflater().inflate(R.layout.layout_share_card, parent, false);

        ImageView posterIv = view.findViewById(R.id.iv_poster);
        ImageView qrIv = view.findViewById(R.id.iv_qr);
        TextView titleTv = view.findViewById(R.id.tv_title);
        TextView subtitleTv = view.findViewById(R.id.tv_subtitle);

        //海报宽度为屏幕宽度减去左右各 14dp 的边距
        int width = (int) (CommonUtils.getScreenWidth(activity)
                - 14f * activity.getResources().getDisplayMetrics().density * 2f);
        // Width is the screen width minus 28dp. On a 1080 px screen at density 3 that is 1080 - 84
        // = 996 px, and the height is 996 / 1.5756303, truncated to 632.
        posterIv.getLayoutParams().width = width;
        posterIv.getLayoutParams().height = (int) (width / 1.5756303f);

        CommonUtils.loadImage(activity.activity, activity.shareInfo.getPoster_img(), posterIv, R.mipmap.placeholder_shop_shop);
        // The poster title is passed through truncate with 12 before it is wrapped in the fixed
        // brackets and suffix.
        titleTv.setText(String.format("【%s】精选预售", CommonUtils.truncate(activity.shareInfo.getPoster_title(), 12)));
        subtitleTv.setText(activity.shareInfo.getPoster_content());
        // The QR bitmap is square, 64dp converted to pixels on each side.
        int size = CommonUtils.dp2px(activity, 64);
        Bitmap qrCode = CommonUtils.createQrCode(PresellListActivity.getShareUrl(activity), size, size, null);
        qrIv.setImageBitmap(qrCode);
        return view;
    }

    @Override
    public WXMediaMessage buildMessage(boolean isQuan) {
        // The message does not depend on isQuan, so both share targets get the same page, title,
        // text and thumbnail.
        WXWebpageObject wxWebpage = new WXWebpageObject();
        wxWebpage.webpageUrl = PresellListActivity.getShareUrl(activity);
        WXMediaMessage msg = new WXMediaMessage(wxWebpage);

        msg.title = activity.shareInfo.getWechat_title();
        msg.description = activity.shareInfo.getWechat_content();
        msg.thumbData = CommonUtils.toThumbData(activity.shareBitmap);
        return msg;
    }
}
