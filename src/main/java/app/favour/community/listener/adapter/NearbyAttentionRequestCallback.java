/*
 * Handles the server reply to a follow change for a nearby item. Errors are only logged. On a
 * success reply it acts only when the returned Boolean is true: it posts an event, sets is_follow
 * to 1 or 0 and restyles the button. A false value leaves the item and the button unchanged.
 */
package app.favour.community.listener.adapter;

import org.greenrobot.eventbus.EventBus;
import app.helper.EventPoster;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityNearbyAdapter;

import app.activity.ResponseCallback2;
import app.network.ApiClient;
import app.net.ApiException;
import app.dialog.DebugLog;
import app.order.model.NearbyItem;

public class NearbyAttentionRequestCallback extends ResponseCallback2<Boolean> {

    public final CommunityNearbyAdapter adapter;
    public final boolean isAttention;
    public final NearbyItem community;
    public final Button attentionBtn;

    public NearbyAttentionRequestCallback(
            CommunityNearbyAdapter adapter, boolean isAttention,
            NearbyItem community, Button attentionBtn
    ) {
        this.adapter = adapter;
        this.isAttention = isAttention;
        this.community = community;
        this.attentionBtn = attentionBtn;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        // The message comes from ApiClient.handleErrorCode, which is given the adapter's context,
        // the code and the server message; the is_follow flag is left as it was.
        DebugLog.error(ApiClient.handleErrorCode(adapter.context, code, msg));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseError(adapter.context, e));

    }

    @Override
    public void onSuccessResponse(Boolean value) {
        // Unlike the other follow callbacks, the event and the UI change depend on the server's
        // Boolean; false is treated like no change.
        if (value) {
            EventPoster.post(13, EventBus.getDefault());
            // The flag is written before the button so the next click toggles from the new state:
            // a follow sets 1 with the attended style, an unfollow sets 0 with the not-attention
            // style.
            if (isAttention) {
                community.setIs_follow(1);
                attentionBtn.setText("已关注");
                attentionBtn.setTextColor(ContextCompat.getColor(adapter.context, R.color.colorText3));
                attentionBtn.setBackgroundResource(R.drawable.btn_item_attented_bg);
            } else {
                community.setIs_follow(0);
                attentionBtn.setText("+ 关注");
                attentionBtn.setTextColor(ContextCompat.getColor(adapter.context, R.color.colorFontBlue));
                attentionBtn.setBackgroundResource(R.drawable.btn_item_not_attention_bg);
            }
        }
    }
}
