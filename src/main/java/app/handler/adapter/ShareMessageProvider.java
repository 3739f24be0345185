/*
 * Supplies share content for the card selection activity: a preview card view and a WeChat
 * web-page message. createView sizes the main image to the screen, loads the activity image,
 * chooses the title and button text by activity type, and draws a QR code of the share URL.
 * buildMessage wraps the same share URL with a fixed title, description and compressed thumbnail.
 * Both read from the held activity, and createView also needs its activityInfo.
 */
package app.handler.adapter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.card.electronic.ElectronicSelectGoodsActivity;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.net.CommonUtils;
import app.net2.ShareHelper.BaseShareItem;

public class ShareMessageProvider extends BaseShareItem {

  public final ElectronicSelectGoodsActivity activity;

  public ShareMessageProvider(ElectronicSelectGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public View createView(ViewGroup parent) {
    View view = this.activity.getLayoutInflater()
        .inflate(R.layout.card_share_electronic, parent, false);
    ImageView iv = view.findViewById(R.id.iv_main);
    ImageView qrCode = view.findViewById(R.id.iv_tag0);
    TextView titleTv = view.findViewById(R.id.tv_text);
    Button btn = view.findViewById(R.id.btn);
    // The width is the screen width minus 14 dp on each side, converted with the display density.
    // For example, a 1080 px screen at density 3 gives 1080 - 84 = 996 px.
    int width = (int) (CommonUtils.getScreenWidth(ElectronicSelectGoodsActivity.getHostActivity(this.activity))
        - 14.0f * this.activity.getResources().getDisplayMetrics().density * 2);
    iv.getLayoutParams().width = width;
    // The height keeps a width-to-height ratio of about 1.576, so 996 px wide gives 632 px tall.
    iv.getLayoutParams().height = (int) (width / 1.5756303f);
    CommonUtils
        .loadImage(this.activity.activity, this.activity.activityInfo.getImage(), iv, R.mipmap.default_image);
    // Type 4 gets the flash-sale title and join button, and every other type gets the themed-card
    // title and buy button.
    if (this.activity.activityInfo.getType() == 4) {
      titleTv.setText(String.format("【%s】精选秒杀", this.activity.activityInfo.getName()));
      btn.setText("立即参与活动");
    } else {
      titleTv.setText(String.format("【%s主题】鲜乳乐电子卡", this.activity.activityInfo.getName()));
      btn.setText("立即选购");
    }
    // The QR bitmap is 64 dp square after conversion to pixels.
    int size = CommonUtils.dp2px(this.activity, 64.0f);
    qrCode.setImageBitmap(
        CommonUtils.createQrCode(ElectronicSelectGoodsActivity.getShareUrl(this.activity), size, size,
            null));
    return view;
  }

  @Override
  public WXMediaMessage buildMessage(boolean timeline) {
    //h5活动分享链接
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = ElectronicSelectGoodsActivity.getShareUrl(this.activity);
    WXMediaMessage msg = new WXMediaMessage(webpage);
    msg.title = "快去pick鲜乳乐为您精选的多款营养卡！";
    msg.description = "多款美味，随意选购！";
    //缩略图
    msg.thumbData = CommonUtils
        .compressBitmap(BitmapFactory.decodeResource(this.activity.getResources(), R.mipmap.card_share_thumb));
    return msg;
  }
}
