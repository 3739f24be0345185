/*
 * Builds the scrolling text of recent inviters on InviteSpreadActivity from a list of MemberStats.
 * Each non-null entry becomes one line naming the member, the invite count, and the points and
 * active value earned, with the invite-count phrase colored. The lines are joined and set on the
 * marquee view. Failures are only logged, and a null or empty list leaves the marquee unchanged.
 */
package app.mall.presenter;

import android.text.SpannableStringBuilder;

import androidx.core.content.ContextCompat;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.invite.InviteSpreadActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.MemberStats;

public class InviteMarqueeCallback extends ResponseCallback2<List<MemberStats>> {
    public final InviteSpreadPresenter presenter;

    public InviteMarqueeCallback(InviteSpreadPresenter presenter) {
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
    public void onSuccessResponse(List<MemberStats> list) {
        InviteSpreadActivity presenterView = (InviteSpreadActivity) this.presenter.view;
        if (!CommonUtils.isEmpty(list)) {
            ArrayList<CharSequence> arrayList = new ArrayList<>();
            Iterator<MemberStats> it = list.iterator();
            while (it.hasNext()) {
                MemberStats next = it.next();
                if (next != null) {
                    String nikename = next.getNikename();
                    // A null nickname is shown as empty, so the length check below cannot fail.
                    if (nikename == null) {
                        nikename = "";
                    }
                    // Names longer than 5 characters are cut to their first 5 plus an ellipsis, so
                    // a 7-character name becomes 5 characters followed by "...".
                    if (nikename.length() > 5) {
                        nikename = nikename.substring(0, 5) + "...";
                    }
                    String format = String.format("%s成功邀请%s人 获得%s积分%s活跃值", nikename, Integer.valueOf(next.getPeople()), Integer.valueOf(next.getIntegral()), Integer.valueOf(next.getActive_value()));
                    // The highlight starts at the length of the name plus the two characters after
                    // it. For a 3-character name that is 5, and with 3 people the phrase adds 4,
                    // so the highlight ends at 9.
                    int length = String.format("%s成功", nikename).length();
                    arrayList.add(CommonUtils.colorSpan(format, ContextCompat.getColor(presenterView, R.color.home_text_orange), length, String.format("邀请%s人", Integer.valueOf(next.getPeople())).length() + length));
                }
            }
            // The lines scroll by as one text, a gap between them.
            SpannableStringBuilder lines = new SpannableStringBuilder();
            for (CharSequence line : arrayList) {
                // The gap follows every line, the last one included.
                lines.append(line).append("        ");
            }
            presenterView.marqueeTextView.setText(lines);
        }
    }
}
