/*
 * Handles the server reply to a follow change for a shop in the followed-shops adapter. Errors are
 * only logged, so the shop model and the button keep their previous state. On success it posts an
 * event on the default EventBus, writes the requested state to the shop, and restyles the button
 * to match.
 */
package app.favour.community.listener.adapter;

import org.greenrobot.eventbus.EventBus;
import app.helper.EventPoster;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityMyAttentionAdapter;

import app.activity.ResponseCallback2;
import app.network.ApiClient;
import app.net.ApiException;
import app.dialog.DebugLog;
import app.order.model.ShopInfo;

public class MyAttentionRequestCallback extends ResponseCallback2<Boolean> {

    public final CommunityMyAttentionAdapter adapter;
    public final ShopInfo shop;
    public final boolean isAttention;
    public final Button attentionBtn;

    public MyAttentionRequestCallback(
            CommunityMyAttentionAdapter adapter, ShopInfo shop,
            boolean isAttention, Button attentionBtn
    ) {
        this.adapter = adapter;
        this.shop = shop;
        this.isAttention = isAttention;
        this.attentionBtn = attentionBtn;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        // The message comes from ApiClient.handleErrorCode, which is given the adapter's context,
        // the code and the server message; nothing is shown on the button.
        DebugLog.error(ApiClient.handleErrorCode(adapter.context, code, msg));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseError(adapter.context, e));
    }

    @Override
    public void onSuccessResponse(Boolean value) {
        // Posted on every successful reply, whatever the Boolean value is, before the model and
        // the button change.
        EventPoster.post(13, EventBus.getDefault());
        // The model is updated before the button, so the next click on this row computes its
        // toggle from the new state.
        shop.setAttention(isAttention);
        // true gives the followed text with colorText3 and the attended background; false gives
        // the follow text with colorFontBlue and the not-attention background.
        if (isAttention) {
            attentionBtn.setText("已关注");
            attentionBtn.setTextColor(ContextCompat.getColor(adapter.context, R.color.colorText3));
            attentionBtn.setBackgroundResource(R.drawable.btn_item_attented_bg);
        } else {
            attentionBtn.setText("+ 关注");
            attentionBtn.setTextColor(ContextCompat.getColor(adapter.context, R.color.colorFontBlue));
            attentionBtn.setBackgroundResource(R.drawable.btn_item_not_attention_bg);
        }
    }
}
