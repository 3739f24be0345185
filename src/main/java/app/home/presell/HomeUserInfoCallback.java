/*
 * Fills the home header from user statistics. It sets the level label and builds a score line
 * whose number part is coloured. It shows or hides that line depending on the fragment's loggedIn
 * flag, and sets the unread-message badge. Spans are described as maps holding span, start and
 * end, then applied to a SpannableString in a loop. Failures are only logged.
 */
package app.home.presell;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.HomeFragment;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.span.CenteredScaledSpan;
import app.activity.ResponseCallback2;
import app.order.model.UserStats;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeUserInfoCallback extends ResponseCallback2<UserStats> {
    public final HomeAboutPresenter presenter;

    public HomeUserInfoCallback(HomeAboutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int errCode, String errMsg) {
        DebugLog.error(ApiClient.handleErrorForViewWithToast(presenter.view, errCode, errMsg, false));
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseErrorForViewWithToast(presenter.view, exception, false));
    }

    @Override
    public void onSuccessResponse(UserStats user) {
        HomeFragment fragment = (HomeFragment) presenter.view;
        // A null reply only hides pointTv; levelTv, helloTv and the message badge keep their
        // earlier state.
        if (user == null) {
            fragment.pointTv.setVisibility(View.GONE);
            return;
        }

        fragment.levelTv.setVisibility(View.VISIBLE);
        // Grade is inserted with %s, so grade 3 reads Lv3.
        fragment.levelTv.setText(String.format("Lv%s", user.getGrade()));

        String score = String.format("%s积分去查看", user.getUse_integral());
        // The apply loop below casts start and end to Integer, so every map added here must hold
        // Integer values under those keys.
        ArrayList<Map<String, Object>> scoreSpans = new ArrayList<>();

        int color = Color.parseColor("#FDCE35");
        // The span covers all but the last three characters, the fixed suffix 去查看. For an integral
        // of 120 the text is 120积分去查看, 8 characters long, so the colour runs from 0 to 5 and
        // covers 120积分.
        int lengthBefore = score.length() - 3;
        Map<String, Object> scoreSpanInfo = new HashMap<>();
        scoreSpanInfo.put("span", new ForegroundColorSpan(color));
        scoreSpanInfo.put("start", 0);
        scoreSpanInfo.put("end", lengthBefore);
        scoreSpans.add(scoreSpanInfo);

        SpannableString scoreSpan = new SpannableString(score);
        for (Map<String, Object> spanInfo : scoreSpans) {
            scoreSpan.setSpan(
                    spanInfo.get("span"),
                    (Integer) spanInfo.get("start"),
                    (Integer) spanInfo.get("end"),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
        }

        fragment.pointTv.setText(scoreSpan);
        // The right-arrow drawable is set at the end position, whatever the login state.
        fragment.pointTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.mipmap.home_ic_arrow_right, 0
        );
        fragment.helloTv.setVisibility(View.VISIBLE);
        // The score line is built either way, but it is only visible when loggedIn is false.
        if (fragment.loggedIn) {
            fragment.pointTv.setVisibility(View.GONE);
        } else {
            fragment.pointTv.setVisibility(View.VISIBLE);
        }

        int count = user.getMessage_count();
        // Zero or negative counts hide the badge completely.
        if (count > 0) {
            fragment.msgDigitTv.setVisibility(View.VISIBLE);
            // Counts above 99 show the fixed text 99+; counts from 1 to 99 show the number itself,
            // so 42 shows 42 and 150 shows 99+.
            if (count > 99) {
                String temp = "99+";
                ArrayList<Map<String, Object>> countSpans = new ArrayList<>();

                Map<String, Object> plusSpanInfo = new HashMap<>();
                // Only the plus sign, index 2 to 3 of 99+, is drawn with CenteredScaledSpan at
                // 0.7. The two nines keep their normal size.
                plusSpanInfo.put("span", new CenteredScaledSpan(0.7f));
                plusSpanInfo.put("start", 2);
                plusSpanInfo.put("end", 3);
                countSpans.add(plusSpanInfo);

                SpannableString countSpan = new SpannableString(temp);
                for (Map<String, Object> spanInfo : countSpans) {
                    countSpan.setSpan(
                            spanInfo.get("span"),
                            (Integer) spanInfo.get("start"),
                            (Integer) spanInfo.get("end"),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    );
                }

                fragment.msgDigitTv.setText(countSpan);
            } else {
                fragment.msgDigitTv.setText(String.valueOf(count));
            }
        } else {
            fragment.msgDigitTv.setVisibility(View.GONE);
        }
    }
}
