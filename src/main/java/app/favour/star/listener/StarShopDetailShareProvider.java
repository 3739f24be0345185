/*
 * Supplies both forms of sharing for a star shop detail screen. createView inflates a preview card
 * with the shop image, the shop name and a QR code. buildMessage builds a WeChat webpage message.
 * Both read selectedShop from the activity, and buildMessage also reads shareInfo and shareBitmap,
 * so those must already be set; StarShopDetailThumbCallback sets shareBitmap.
 */
package app.favour.star.listener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.star.StarShopDetailActivity;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.net.CommonUtils;
import app.net2.ShareHelper.BaseShareItem;

public class StarShopDetailShareProvider extends BaseShareItem {

    public final StarShopDetailActivity activity;

    public StarShopDetailShareProvider(StarShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(ViewGroup group) {
        View view = activity.getLayoutInflater().inflate(R.layout.layout_share_star_shop, group, false);
        ImageView image1 = view.findViewById(R.id.image1);
        ImageView image2 = view.findViewById(R.id.image2);
        TextView title = view.findViewById(R.id.title);
        Button action = view.findViewById(R.id.action);

        // screen width minus a 14dp margin on each side
        int realWidth = (int) (CommonUtils.getScreenWidth(activity)
                - 14.0F * activity.getResources().getDisplayMetrics().density * 2.0F);
        image1.getLayoutParams().width = realWidth;
        // The height keeps a fixed width-to-height ratio of 1.5756303. For example, on a 1080px
        // screen at density 3 the width is 1080 − 84 = 996 and the height is 632.
        image1.getLayoutParams().height = (int) (realWidth / 1.5756303f);

        CommonUtils.loadImage(activity.activity, activity.selectedShop.getStore_img(), image1, R.mipmap.default_image);
        title.setText(String.format("【%s】明星店", activity.selectedShop.getName()));
        action.setText("立即参与");

        // The QR code is a 64dp square in pixels. It encodes getShareUrl for the shop id, the same
        // call that gives buildMessage its webpageUrl.
        int px = CommonUtils.dp2px(activity, 64);
        image2.setImageBitmap(CommonUtils.createQrCode(StarShopDetailActivity.getShareUrl(activity, activity.selectedShop.getId()), px, px, null));
        return view;
    }

    @Override
    public WXMediaMessage buildMessage(boolean isPyq) {
        // isPyq is not read, so the same message is built for either share target.
        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = StarShopDetailActivity.getShareUrl(activity, activity.selectedShop.getId());
        WXMediaMessage message = new WXMediaMessage(object);
        message.title = activity.shareInfo.getTitle();
        message.description = activity.shareInfo.getContent();
        // The thumbnail is the activity's current shareBitmap passed through compressBitmap; it
        // reflects whatever StarShopDetailThumbCallback last stored.
        message.thumbData = CommonUtils.compressBitmap(activity.shareBitmap);
        return message;
    }
}
