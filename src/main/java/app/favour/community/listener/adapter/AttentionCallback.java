/*
 * Sends the result of a follow or unfollow request from the recommendation list back to its row.
 * Errors are only logged, using the adapter's context to build the message. On success, the row's
 * shared ToggleState is set to the requested state and the row's button is restyled to match it.
 */
package app.favour.community.listener.adapter;

import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityRecommendAdapter;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.ToggleState;

/**
 * 关注/取消关注回调
 */
public class AttentionCallback extends ResponseCallback2<Boolean> {

    public final CommunityRecommendAdapter adapter;
    public final ToggleState recommend;
    /**
     * The state that was requested: true for follow, false for unfollow. It is stored into the row
     * on success.
     */
    public final boolean isAttention;
    public final Button attentionBtn;

    public AttentionCallback(CommunityRecommendAdapter adapter, ToggleState recommend, boolean isAttention, Button attentionBtn) {
        this.adapter = adapter;
        this.recommend = recommend;
        this.isAttention = isAttention;
        this.attentionBtn = attentionBtn;
    }

    @Override
    public void onErrorResponse(int code, String errorMessage) {
        DebugLog.error(ApiClient.handleErrorCode(adapter.context, code, errorMessage));
    }

    @Override
    public void onNetErrorResponse(ApiException apiException) {
        DebugLog.error(ApiClient.parseError(adapter.context, apiException));
    }

    @Override
    public void onSuccessResponse(Boolean isAdded) {
        // The new state comes from isAttention, not from the returned Boolean, so every successful
        // reply applies the requested state.
        this.recommend.enabled = this.isAttention;
        // true shows "已关注" in green with a green outline; false shows "+ 关注" in the primary colour
        // with a primary outline.
        if (this.recommend.enabled) {
            attentionBtn.setText("已关注");
            attentionBtn.setTextColor(ContextCompat.getColor(adapter.context, R.color.colorGreen));
            attentionBtn.setBackgroundResource(R.drawable.ic_btn_green_line_bg);

        } else {
            attentionBtn.setText("+ 关注");
            attentionBtn.setTextColor(ContextCompat.getColor(adapter.context, R.color.colorPrimary));
            attentionBtn.setBackgroundResource(R.drawable.ic_btn_primary_line_bg);
        }
    }

}
