/*
 * Fills the invite summary on the invite spread screen from the user statistics reply: the number
 * of people invited, the activity value and the points. The refresh is finished on every success,
 * even when the reply is null. Failures are only logged.
 */
package app.mall.presenter;

import android.text.SpannableString;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.my.invite.InviteSpreadActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.UserStats;

public class InviteSpreadCallback extends ResponseCallback2<UserStats> {
    public final InviteSpreadPresenter presenter;

    public InviteSpreadCallback(InviteSpreadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(UserStats response) {
        ((BaseActivity) presenter.view).finishRefresh();
        InviteSpreadActivity activity = ((InviteSpreadActivity) presenter.view);
        if (response != null) {
            String text = String.format("%s人", response.getInvite_people());
            // The span from text.length() - 1 to text.length() covers exactly the appended suffix
            // character, which is drawn at 0.6 of the normal size. Example: a count of 12 gives a
            // three-character text with the span on index 2 to 3.
            SpannableString spanStr = CommonUtils.relativeSizeSpan(text, 0.6f, text.length() - 1, text.length());
            activity.peopleTv.setText(spanStr);
            // Both numeric values are shown with String.valueOf and no further formatting.
            activity.activityTv.setText(String.valueOf(response.getInvite_active_value()));
            activity.pointTv.setText(String.valueOf(response.getInvite_point()));
        }
    }

    @Override
    public void onNetErrorResponse(ApiException error) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, error));
    }

    @Override
    public void onErrorResponse(int code, String error) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, error));
    }
}
