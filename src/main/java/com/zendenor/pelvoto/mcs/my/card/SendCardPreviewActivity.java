/*
 * Previews a greeting card before it is sent. The card comes from the "bean" extra through the
 * ARouter injector. onCreate sizes the cover to the same ratio as the detail screen and fills the
 * name, explanation and wish. It then styles the start of the send explanation text. A
 * MessageEvent with code 6 and what 1 makes the screen show a toast, set result 1 and finish.
 * onDestroy unregisters from the EventBus and drops the share helper's shareInfo.
 */
package com.zendenor.pelvoto.mcs.my.card;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.dialog.SpannableBuilder;
import app.net.CommonUtils;
import app.net2.ShareHelper;
import app.order.model.GreetingCard;
import app.order.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 礼卡：送礼
 */
@Route(path = "/my/gift_card/send_preview")
public class SendCardPreviewActivity extends BaseActivity {

    @Autowired(name = "bean") public GreetingCard card;
    @BindView(R.id.cardCoverIv) public ImageView cardCoverIv;
    @BindView(R.id.cardNameTv) public TextView cardNameTv;
    @BindView(R.id.wishTv) public TextView wishTv;
    @BindView(R.id.cardExplainTv) public TextView cardExplainTv;
    @BindView(R.id.sendBtn) public Button sendBtn;
    @BindView(R.id.sendExplainTv) public TextView sendExplainTv;

    /**
     * The screen as the context of the send callback's error handling and of the share.
     */
    public static BaseActivity getErrorContext(SendCardPreviewActivity activity) {
        return activity.activity;
    }

    /**
     * Returns the same inherited activity field as getErrorContext.
     */
    public static BaseActivity getNetErrorContext(SendCardPreviewActivity activity) {
        return activity.activity;
    }

    /**
     * Also returns the inherited activity field, so all three accessors give the same object.
     */
    public static BaseActivity getShareContext(SendCardPreviewActivity activity) {
        return activity.activity;
    }

    @Override
    public String getTitleExtra() {
        return "赠送礼卡";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card_send_preview);
        EventBus.getDefault().register(this);

        float width = CommonUtils.getScreenWidth(this) - CommonUtils.dp2px(this, 28f);
        // Same formula as the detail screen: screen width minus 28dp, divided by 1.5772728; a
        // 996px width gives a 631px height.
        cardCoverIv.getLayoutParams().height = (int) (width / 1.5772728f);

        // With no card, the views keep their layout defaults and no image is loaded.
        if (card != null) {
            String url = card.getCoverUrl();
            CommonUtils.loadImage(activity, url, cardCoverIv, R.mipmap.ic_card_bg);

            cardNameTv.setText(card.getCardName());

            cardExplainTv.setText(card.getCardExplain());

            String wish = card.getWish();
            // Wishes longer than 30 characters use 16dip, and all others, null included, use
            // 20dip. Example: a 31-character wish gets 16dip, while a 30-character one gets 20dip.
            if (wish != null && wish.length() > 30) {
                wishTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }
            else {
                wishTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            }
            wishTv.setText(wish);
            CommonUtils.applyFont(this, wishTv);

            String text = getString(R.string.gift_card_send);
            SpannableBuilder builder = new SpannableBuilder(text);
            // The characters from index 0 to 5 of the send text are enlarged 1.17 times and drawn
            // in the accent color; the string therefore needs at least that many characters.
            builder.addRelativeSize(1.17f, 0, 5);
            builder.addColor(ContextCompat.getColor(this, R.color.colorAccent), 0, 5);
            sendExplainTv.setText(builder.build());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Drops the share info held by the share helper when this screen ends.
        ShareHelper.getInstance().shareInfo = null;
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // Both checks must hold, so other codes, and code 6 with any other what, leave the screen
        // open.
        if (event.getCode() == 6 && event.getWhat() == 1) {
            CommonUtils.showToast(this, "发起赠送成功，请提醒好友及时领取");
            // Result code 1 tells the screen that started this one that the send was started.
            setResult(1);
            finish();
        }
    }
}
