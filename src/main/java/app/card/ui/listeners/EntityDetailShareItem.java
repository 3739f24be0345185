/*
 * Builds the share content for the entity detail screen. createView inflates a preview card with
 * the image, prices, title, QR code and tag, and buildMessage makes a WXMediaMessage linking to
 * the same goods detail URL. Both read goodsDetail from the activity without a null check, so it
 * must be loaded before sharing.
 */
package app.card.ui.listeners;

import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.card.entity.EntityDetailActivity;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.net2.ShareHelper;
import app.order.model.SkuInfo;

public class EntityDetailShareItem extends ShareHelper.BaseShareItem {

    public final EntityDetailActivity activity;

    public EntityDetailShareItem(EntityDetailActivity entityDetailActivity) {
        activity = entityDetailActivity;
    }

    @Override
    public View createView(ViewGroup view) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View root = inflater.inflate(R.layout.item_wechat_goods_share2, view, false);
        ImageView image = root.findViewById(R.id.item_wechat_goods_image);
        TextView tvPrice = root.findViewById(R.id.item_wechat_goods_price);
        TextView tvCoupon = root.findViewById(R.id.item_wechat_goods_coupon);
        TextView tvTitle = root.findViewById(R.id.item_wechat_goods_title);
        ImageView codeImage = root.findViewById(R.id.item_wechat_goods_code);
        ImageView tag = root.findViewById(R.id.item_wechat_tag);

        // The image width is the screen width minus 14dp on each side; at density 3 on a
        // 1080px-wide screen that is 1080 - 84 = 996px.
        int v = (int) (app.net.CommonUtils.getScreenWidth(EntityDetailActivity.getShareActivity(activity)) - activity.getResources().getDisplayMetrics().density * 14 * 2);
        image.getLayoutParams().width = v;
        // The height keeps a fixed ratio to the width: 996 / 1.5756303 gives about 632px.
        image.getLayoutParams().height = (int) (v / 1.5756303f);

        app.net.CommonUtils.loadImage(activity.activity,
                activity.goodsDetail.getHumbnail_img(),
                image, R.drawable.bg_default_66_66);
        SkuInfo selected = activity.getSelectedSku();
        // With no selected SKU, the price, second price and title views keep their layout
        // defaults.
        if (selected != null) {
            // Prices are parsed as floats and divided by 100 before formatting, so a discount
            // price string of 1990 is shown as formatPrice(19.9).
            tvPrice.setText(app.net.CommonUtils.formatPrice(app.net.CommonUtils.parseFloat(selected.getDiscount_price()) / 100f));
            float originalPrice = app.net.CommonUtils.parseFloat(selected.getOriginal_price()) / 100f;
            // An original price of zero hides the second price; any other value is shown with the
            // ¥ sign and struck through.
            if (originalPrice == 0) {
                tvCoupon.setVisibility(View.GONE);
            } else {
                tvCoupon.setVisibility(View.VISIBLE);
                tvCoupon.setText(String.format("¥%s", app.net.CommonUtils.formatPrice(originalPrice)));
                tvCoupon.setPaintFlags(tvCoupon.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            tvTitle.setText(activity.goodsDetail.getComment());
        }
        // The QR code encodes the same URL the shared message links to, as a 64dp square.
        int qrSize = app.net.CommonUtils.dp2px(activity, 64.0f);
        codeImage.setImageBitmap(app.net.CommonUtils.createQrCode(EntityDetailActivity.buildGoodsDetailUrl(activity), qrSize, qrSize, null));
        // sale_target is checked first, so an item with sale_target 2 and activity type 7 shows
        // ic_goods_wholesale2.
        if (activity.goodsDetail.getSale_target() == 2) {
            tag.setImageResource(R.drawable.ic_goods_wholesale2);
        } else if (activity.goodsDetail.getActivity_type() == 7) {
            tag.setImageResource(R.drawable.ic_goods_preorder);
        } else {
            tag.setImageResource(R.drawable.ic_goods_retail);
        }
        return root;
    }

    @Override
    public WXMediaMessage buildMessage(boolean timeline) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = EntityDetailActivity.buildGoodsDetailUrl(activity);
        WXMediaMessage message = new WXMediaMessage(webpage);
        String title, desc;
        // The title and description depend only on activity_type. Types 4, 5 and 7 each have their
        // own pair, and any other value uses the default pair.
        switch (activity.goodsDetail.getActivity_type()) {
            case 4:
                title = "特惠秒杀，限时抢购！";//  微信消息分享
                desc = "惊爆价格秒杀中，快来拼手速~";//  微信消息分享
                break;
            case 5:
                title = "福利来咯！拼团更划算！";//  微信消息分享
                desc = "一起享优惠，马上去拼团~";//  微信消息分享
                break;
            case 7:
                title = "新品预售中，先人一步抢奶卡！";//  微信消息分享
                desc = "抢新品预售，尝鲜营养美味！";//  微信消息分享
                break;
            default:
                title = "精选好滋味，只想分享你";//  微信消息分享
                desc = "多款美味，随意选购！";//  微信消息分享
                break;
        }
        message.title = title;
        message.description = desc;
        // The thumbnail here is the bundled bg_default_148_100 drawable, compressed, not the
        // loaded goods image.
        message.thumbData = app.net.CommonUtils.compressBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg_default_148_100));
        return message;
    }
}
