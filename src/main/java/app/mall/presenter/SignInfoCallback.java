/*
 * Fills the three task rows of MyPointsActivity (sign-in, invite and profile completion) from a
 * TaskProgressSummary reply. Each row shows completed over total. Its button gets an enabled
 * action style while completed is below total, and a disabled done style otherwise. Failures are
 * only logged, with no error or refresh state set, and a null reply changes nothing.
 */
package app.mall.presenter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.point.MyPointsActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.TaskProgressSummary;

public class SignInfoCallback extends ResponseCallback2<TaskProgressSummary> {
    public final ModelHolderPresenter presenter;

    public SignInfoCallback(ModelHolderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(this.presenter.view, code, message));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(this.presenter.view, e));
    }

    @Override
    public void onSuccessResponse(TaskProgressSummary taskProgress) {
        MyPointsActivity presenterView = ((MyPointsActivity) this.presenter.view);
        if (taskProgress != null) {
            // Defaults for a missing sign section: the row shows 0/1 and the button stays active.
            int signCompleted = 0;
            int signAll = 1;
            // The sign, invite and profile sections are read independently, so one missing section
            // does not affect the others.
            TaskProgressSummary.SignProgress signInfo = taskProgress.getSign();
            if (signInfo != null) {
                signAll = signInfo.getAll();
                signCompleted = signInfo.getCompleted();
            }
            presenterView.signCountTv.setText(String.format("%s/%s", Integer.valueOf(signCompleted), Integer.valueOf(signAll)));
            // A row is done only when completed reaches total. For example, 1/1 or 2/1 disables
            // the button, and a total of 0 shows done at once.
            if (signCompleted < signAll) {
                presenterView.signView.setEnabled(true);
                presenterView.signView.setText("去签到");
                presenterView.signView.setBackgroundResource(R.drawable.my_btn_task_active);
                presenterView.signView.setTextColor(ContextCompat.getColor(presenterView, R.color.home_text_gray));
            } else {
                presenterView.signView.setEnabled(false);
                presenterView.signView.setText("已签到");
                presenterView.signView.setBackgroundResource(R.drawable.my_btn_task_done);
                // Done rows use a fixed gray text color rather than a color resource.
                presenterView.signView.setTextColor(Color.parseColor("#909090"));
            }
            // Same defaults as sign-in: a missing invite section shows 0/1 with an active button.
            int inviteAll = 1;
            int inviteCompleted = 0;
            TaskProgressSummary.InviteProgress inviteInfo = taskProgress.getInvite();
            if (inviteInfo != null) {
                inviteAll = inviteInfo.getAll();
                inviteCompleted = inviteInfo.getCompleted();
            }
            presenterView.inviteCountTv.setText(String.format("%s/%s", Integer.valueOf(inviteCompleted), Integer.valueOf(inviteAll)));
            if (inviteCompleted < inviteAll) {
                presenterView.inviteBtn.setEnabled(true);
                presenterView.inviteBtn.setText("去邀请");
                presenterView.inviteBtn.setBackgroundResource(R.drawable.my_btn_task_active);
                presenterView.inviteBtn.setTextColor(ContextCompat.getColor(presenterView, R.color.home_text_gray));
            } else {
                presenterView.inviteBtn.setEnabled(false);
                presenterView.inviteBtn.setText("已邀请");
                presenterView.inviteBtn.setBackgroundResource(R.drawable.my_btn_task_done);
                presenterView.inviteBtn.setTextColor(Color.parseColor("#909090"));
            }
            // A missing profile section defaults to 0/4, so the row shows four items left and the
            // button stays active.
            int perfectAll = 4;
            int perfectCompleted = 0;
            TaskProgressSummary.PerfectProgress basicInfo = taskProgress.getPerfect();
            if (basicInfo != null) {
                perfectAll = basicInfo.getAll();
                perfectCompleted = basicInfo.getCompleted();
            }
            presenterView.infoCountTv.setText(String.format("%s/%s", Integer.valueOf(perfectCompleted), Integer.valueOf(perfectAll)));
            // Same rule as the other rows: 3/4 keeps the button active, and 4/4 marks it done.
            if (perfectCompleted < perfectAll) {
                presenterView.infoBtn.setEnabled(true);
                presenterView.infoBtn.setText("去完善");
                presenterView.infoBtn.setBackgroundResource(R.drawable.my_btn_task_active);
                presenterView.infoBtn.setTextColor(ContextCompat.getColor(presenterView, R.color.home_text_gray));
                // The return only skips the done styling below; this is the last row, so nothing
                // else is skipped.
                return;
            }
            presenterView.infoBtn.setEnabled(false);
            presenterView.infoBtn.setText("已完善");
            presenterView.infoBtn.setBackgroundResource(R.drawable.my_btn_task_done);
            presenterView.infoBtn.setTextColor(Color.parseColor("#909090"));
        }
    }
}
