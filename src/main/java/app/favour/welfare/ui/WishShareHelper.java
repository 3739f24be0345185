/*
 * Builds the share content for a wish. A preview card is created with the goods image, the
 * wisher's name, a help-progress message and a QR code for the wish's H5 detail page. A WeChat
 * message is created as a web page link for timeline shares and as a mini program card otherwise.
 * share passes both builders to ShareHelper's dialog, which calls them as needed.
 * formatMarketPrice also serves WishItemClickListener's dialog.
 */
package app.favour.welfare.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zendenor.pelvoto.mcs.R;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.dialog.SpannableBuilder;
import app.net.CommonUtils;
import app.net2.ShareHelper;
import app.network.ApiUrls;
import app.order.model.ShareData;

import java.util.HashMap;

public class WishShareHelper {
    public static WishShareHelper instance;

    /**
     * Lazily creates the shared instance on the first call, and later calls return the same
     * object.
     */
    public static WishShareHelper getInstance() {
        if (instance == null) {
            instance = new WishShareHelper();
        }
        return instance;
    }

    /**
     * The anonymous item captures context and data, so the card and message are built only when
     * the share dialog asks for them.
     */
    public void share(Context context, final ShareData data) {
        ShareHelper.showShareDialog(context, new ShareHelper.BaseShareItem() {
            @Override
            public View createView(ViewGroup parent) {
                return createWishCardView(context, data, parent);
            }

            @Override
            public WXMediaMessage buildMessage(boolean isTimeline) {
                return createShareMessage(context, data, isTimeline);
            }
        });
    }

    public static View createWishCardView(Context context, ShareData data, ViewGroup parent) {
        View card = LayoutInflater.from(context).inflate(R.layout.layout_share_wish, parent, false);

        ImageView drinkIv = card.findViewById(R.id.drinkIv);
        ImageView qrIv = card.findViewById(R.id.qrIv);
        TextView nameTv = card.findViewById(R.id.nameTv);
        TextView contentTv = card.findViewById(R.id.contentTv);
        TextView accountTv = card.findViewById(R.id.accountTv);
        TextView helpTv = card.findViewById(R.id.helpTv);

        CommonUtils.loadImage(context, data.getShareImage(), drinkIv, R.mipmap.icon_avatar);

        nameTv.setText(data.getName());
        contentTv.setText(String.format("好想要\"%s", data.getWishName()));
        accountTv.setText("\"");

        String helpCount = String.valueOf(data.getAl_people_number());
        // Remaining count is the target minus the helps already received. It is computed before
        // formatting so its digit length can position the color span.
        String leftCount = String.valueOf(data.getPeople_number() - data.getAl_people_number());
        String help = String.format("已获得%s次助力，\n还差%s次就能实现愿望啦！", helpCount, leftCount);
        SpannableBuilder spannableBuilder = new SpannableBuilder(help);
        // The offsets follow the fixed text. Three characters come before the help count, and
        // seven more (including the newline) come before the remaining count. With 5 helps out of
        // 20: helpCount "5" is colored at 3 to 4, and leftCount "15" at 10 + 1 = 11 to 13.
        spannableBuilder.addColor(ContextCompat.getColor(context, R.color.text_favour_red), 3, 3 + helpCount.length());
        spannableBuilder.addColor(ContextCompat.getColor(context, R.color.text_favour_red), 10 + helpCount.length(), 10 + helpCount.length() + leftCount.length());
        helpTv.setText(spannableBuilder.build());

        // The QR bitmap is 64 dp square, converted to pixels. It encodes the H5 wish detail URL
        // with the wish id as the "id" query parameter.
        int qrSize = CommonUtils.dp2px(context, 64);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", data.getWishId());
        String url = CommonUtils.buildUrl(ApiUrls.getH5Url("/appweb/wishDetail"), params);
        Bitmap qrBitmap = CommonUtils.createQrCode(url, qrSize, qrSize, null);
        qrIv.setImageBitmap(qrBitmap);
        return card;
    }

    public static WXMediaMessage createShareMessage(Context context, ShareData data, boolean isTimeline) {
        // isSelf picks the first-person or the friend wording, and both the title and the
        // description follow the same flag.
        String title = data.isSelf() ?
                "「求助力」我正许愿拿乐乐福利！" : "「求助力」我朋友正在许愿拿乐乐福利！";
        String desc = data.isSelf() ?
                "拜托帮我助力一把！我真的很想要~" : "拜托帮TA助力一把！爱你么么哒~";
        // Timeline shares link to the same H5 page as the card's QR code, with a thumbnail
        // compressed by the default compressBitmap. Other shares open the mini program path with
        // the id and type=share, and use a different image compressed as JPEG at quality 80.
        if (isTimeline) {
            WXWebpageObject webpageObject = new WXWebpageObject();
            HashMap<String, String> params = new HashMap<>();
            params.put("id", data.getWishId());
            webpageObject.webpageUrl = CommonUtils.buildUrl(ApiUrls.getH5Url("/appweb/wishDetail"), params);

            WXMediaMessage msg = new WXMediaMessage(webpageObject);
            msg.title = title;
            msg.description = desc;
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.img_share_wish);
            msg.thumbData = CommonUtils.compressBitmap(thumb);
            return msg;
        } else {
            WXMiniProgramObject miniObj = new WXMiniProgramObject();
            miniObj.webpageUrl = "http://www.qq.com";
            miniObj.miniprogramType = 0;
            miniObj.userName = "YOUR_MINI_PROGRAM_ID";

            HashMap<String, String> params = new HashMap<>();
            params.put("id", data.getWishId());
            params.put("type", "share");
            miniObj.path = CommonUtils.buildUrl("/fans/wish-detail/wish-detail", params);

            WXMediaMessage msg = new WXMediaMessage(miniObj);
            msg.title = title;
            msg.description = desc;
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.img_share_wish_wx);
            msg.thumbData = CommonUtils.compressBitmap(Bitmap.CompressFormat.JPEG, 80, thumb);
            return msg;
        }
    }

    /**
     * A price that parses to 0 shows the "no price" text. Otherwise "¥" is put before
     * CommonUtils.formatPrice applied to the original string. Either way, the four-character
     * "市场价：" prefix is added, which the dialog's color span depends on.
     */
    public static String formatMarketPrice(String price) {
        float number = CommonUtils.parseFloat(price);
        String priceStr;
        if (number == 0) {
            priceStr = "无价";
        } else {
            priceStr = new StringBuilder("¥")
                    .append(CommonUtils.formatPrice(price)).toString();
        }
        return String.format("市场价：%s", priceStr);
    }
}
