/*
 * Handles the server reply to a follow or unfollow request from the community more adapter. Errors
 * are only logged, leaving the flag and the button unchanged. On success it posts an event on the
 * default EventBus, stores the requested state in the row's flag and sets the button text, color
 * and background to match.
 */
package app.favour.community.listener.adapter;

import org.greenrobot.eventbus.EventBus;
import app.helper.EventPoster;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityMoreAdapter;

import app.activity.ResponseCallback2;
import app.network.ApiClient;
import app.net.ApiException;
import app.dialog.DebugLog;
import app.order.model.FlagHolder;

public class MoreAttentionRequestCallback extends ResponseCallback2<Boolean> {

    public final CommunityMoreAdapter adapter;
    public final FlagHolder more;
    public final boolean isAttention;
    public final Button attentionBtn;

    public MoreAttentionRequestCallback(
            CommunityMoreAdapter adapter, FlagHolder more,
            boolean isAttention, Button attentionBtn
    ) {
        this.adapter = adapter;
        this.more = more;
        this.isAttention = isAttention;
        this.attentionBtn = attentionBtn;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        // The message comes from ApiClient.handleErrorCode, which is given the adapter's context,
        // the code and the server message.
        DebugLog.error(ApiClient.handleErrorCode(adapter.context, code, msg));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseError(adapter.context, e));
    }

    @Override
    public void onSuccessResponse(Boolean value) {
        // The event is posted on every successful reply, before the row is updated and whatever
        // the Boolean value is.
        EventPoster.post(13, EventBus.getDefault());
        // This assigns isAttention to more.enabled and then branches on that value: true gives the
        // followed text with colorText3 and the attended background, false gives the follow text
        // with colorFontBlue and the not-attention background.
        if (more.enabled = isAttention) {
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
