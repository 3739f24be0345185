/*
 * Supplies the share board and the WeChat message for the cycle buy list. createView inflates the
 * period share card, sizes its image to the screen width, loads it with no URL and
 * R.mipmap.default_image as placeholder, and draws a QR code of an H5 page. buildMessage links to
 * PeriodListActivity.getBuyUrl with a null title and description, and uses posterBitmap, set by
 * the list image callback, as the thumbnail.
 */
package d.j.a.a.k.period;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.period.PeriodListActivity;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.net.CommonUtils;
import app.net2.ShareHelper;
import app.network.ApiUrls;

public class PeriodListShareHandler extends ShareHelper.BaseShareItem {

    public final PeriodListActivity activity;

    public PeriodListShareHandler(PeriodListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public View createView(ViewGroup container)
    {
        final View shareView = activity.getLayoutInflater().inflate(R.layout.item_period_share, container, false);
        final ImageView imageThumbImageView;
        final ImageView qrCodeImageView;
        imageThumbImageView = shareView.findViewById(R.id.iv_share_image);
        qrCodeImageView = shareView.findViewById(R.id.iv_qr_code);
        final int boardWidth = (int) (CommonUtils.getScreenWidth(activity) - 14.0f * activity.getResources().getDisplayMetrics().density * 2);
        imageThumbImageView.getLayoutParams().width = boardWidth;
        // Height keeps a width-to-height ratio of 1.5772728, e.g. a 996 px width gives (int)(996 /
        // 1.5772728) = 631 px.
        imageThumbImageView.getLayoutParams().height = (int) (boardWidth / 1.5772728F);
        CommonUtils.loadImage(activity.activity, null, imageThumbImageView, R.mipmap.default_image);
        final int qrCodeSize = CommonUtils.dp2px(activity, 64F);
        // The QR code encodes the URL from ApiUrls.getH5Url, while buildMessage takes its link
        // from getBuyUrl; the two are built by separate calls.
        qrCodeImageView.setImageBitmap(CommonUtils.createQrCode(ApiUrls.getH5Url("/appweb/cycleBuy"), qrCodeSize, qrCodeSize, null));
        return shareView;
    }

    @Override
    public WXMediaMessage buildMessage(boolean timeline)
    {
        final WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = PeriodListActivity.getBuyUrl(activity);
        final WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = null;
        msg.description = null;
        msg.thumbData = CommonUtils.compressBitmap(activity.posterBitmap);
        return msg;
    }
}
