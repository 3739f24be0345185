/*
 * Renders the daily invite-reward status on InviteSpreadActivity from an InviteInfo reply. On
 * success it ends the refresh and writes the reward text from the invite config. It then sets the
 * invite text and the receive button by whether the reward was already taken, whether a config
 * exists, and whether today's invite count reaches the configured target. Failures are logged
 * through ApiClient and put the screen into a retryable error state.
 */
package app.mall.presenter;

import android.text.SpannableString;

import androidx.core.content.ContextCompat;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.invite.InviteSpreadActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.InviteInfo;

public class InviteInfoCallback extends ResponseCallback2<InviteInfo> {
    public final InviteSpreadPresenter presenter;

    public InviteInfoCallback(InviteSpreadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(this.presenter.view, code, message));
        ((BaseActivity) this.presenter.view).setLoadErrorRetry();
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(this.presenter.view, e));
        ((BaseActivity) this.presenter.view).setLoadErrorRetry();
    }

    @Override
    public void onSuccessResponse(InviteInfo inviteInfo) {
        ((BaseActivity) this.presenter.view).finishRefresh();
        InviteSpreadActivity activity = (InviteSpreadActivity) this.presenter.view;
        // With no data the button is disabled with the plain label, and the invite text is left as
        // it was.
        if (inviteInfo == null) {
            activity.receiveBtn.setEnabled(false);
            activity.receiveBtn.setText("领取");
            activity.receiveBtn.setBackgroundResource(R.drawable.my_btn_receive_disabled);
        } else {
            int people = inviteInfo.getPeople();
            InviteInfo.InviteConfig inviteConfig = inviteInfo.getInvite_config();
            if (inviteConfig != null) {
                // Shows the points and active value configured per reward; without a config this
                // text is cleared.
                activity.pointActivityTv.setText(String.format("%s积分+%s活跃值", Integer.valueOf(inviteConfig.getIntegral()), Integer.valueOf(inviteConfig.getActive_value())));
            } else {
                activity.pointActivityTv.setText("");
            }
            // An already-received reward takes precedence over the target check, so the button is
            // disabled even though the count is shown.
            if (inviteInfo.getIs_receive() == 1) {
                // The highlight starts at index 3, after the three leading characters, and spans
                // the length of the short phrase built for the count. For 12 people that phrase
                // has 5 characters, so characters 3 to 8 are colored.
                SpannableString spannableString = CommonUtils.colorSpan(String.format("今日已邀请%s位新用户，快点击领取", Integer.valueOf(people)), ContextCompat.getColor(activity, R.color.home_text_orange), 3, String.format("邀请%s位", Integer.valueOf(people)).length() + 3);
                activity.invitePeopleTv.setText(spannableString);
                activity.receiveBtn.setEnabled(false);
                activity.receiveBtn.setText("已领取，明天再来吧");
                activity.receiveBtn.setBackgroundResource(R.drawable.my_btn_receive_disabled);
            } else if (inviteConfig == null) {
                activity.receiveBtn.setEnabled(false);
                activity.receiveBtn.setText("领取");
                activity.receiveBtn.setBackgroundResource(R.drawable.my_btn_receive_disabled);
            } else {
                int targetPeople = inviteConfig.getPeople();
                // Reaching or passing the target, for example 3 invites against a target of 3,
                // makes the button gold.
                if (people >= targetPeople) {
                    SpannableString spannableString = CommonUtils.colorSpan(String.format("今日已邀请%s位新用户，快点击领取", Integer.valueOf(people)), ContextCompat.getColor(activity, R.color.home_text_orange), 3, String.format("邀请%s位", Integer.valueOf(people)).length() + 3);
                    activity.invitePeopleTv.setText(spannableString);
                    activity.receiveBtn.setEnabled(true);
                    activity.receiveBtn.setText("领取");
                    activity.receiveBtn.setBackgroundResource(R.drawable.home_btn_gold);
                    // The tag records whether the target was met, because the button stays enabled
                    // in both branches and only its look differs.
                    activity.receiveBtn.setTag(Boolean.TRUE);
                } else {
                    // Shows how many more invites are still needed, targetPeople minus people,
                    // highlighted the same way as above.
                    SpannableString spannableString = CommonUtils.colorSpan(String.format("今日再邀请%s位新用户，即可领取", Integer.valueOf(targetPeople - people)), ContextCompat.getColor(activity, R.color.home_text_orange), 3, String.format("邀请%s位", Integer.valueOf(targetPeople - people)).length() + 3);
                    activity.invitePeopleTv.setText(spannableString);
                    activity.receiveBtn.setEnabled(true);
                    activity.receiveBtn.setText("领取");
                    activity.receiveBtn.setBackgroundResource(R.drawable.my_btn_receive_disabled);
                    activity.receiveBtn.setTag(Boolean.FALSE);
                }
            }
        }
    }
}
