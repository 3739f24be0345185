/*
 * Handles the reply to a sign-in request sent from the sign view's button. Either error path
 * re-enables the button and logs the parsed message. On success it reloads the sign detail and
 * posts event 9 on the default EventBus. It then shows the active value and points gained when a
 * result came back, and asks LevelUpgradeManager for upgrade prompts.
 */
package app.ui.callbacks;

import com.zendenor.pelvoto.mcs.ui.SignView;

import app.helper.EventPoster;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ActiveIntegral;
import app.ui.level.LevelUpgradeManager;

import org.greenrobot.eventbus.EventBus;

public class SignResponseCallback extends ResponseCallback2<ActiveIntegral> {
    public final SignView.ViewHolder holder;
    public final SignView signView;

    public SignResponseCallback(SignView signView, SignView.ViewHolder holder) {
        this.signView = signView;
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMessage) {
        holder.signBtn.setEnabled(true);
        DebugLog.error(ApiClient.handleErrorCode(signView.getContext(), errorCode, errorMessage));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        holder.signBtn.setEnabled(true);
        DebugLog.error(ApiClient.parseError(signView.getContext(), e));
    }

    @Override
    public void onSuccessResponse(ActiveIntegral activeIntegral) {
        SignView.requestSignDetail(signView);
        EventPoster.post(9, EventBus.getDefault());
        if (activeIntegral != null) {
            CommonUtils.showToast(signView.getContext(), String.format("签到成功，获得活跃值%s，积分%s", activeIntegral.getActive_value(), activeIntegral.getIntegral()));
        }
        // The lambda reads attached on each call, so the view's current state is seen rather than
        // its state at sign-in.
        LevelUpgradeManager.fetchUpgradePrompts(signView.getContext(), () -> signView.attached);
    }
}
