/*
 * Response callback that decides whether to show the recommend popup. It acts only on popup type
 * 2, and when aging is 1 it skips a popup already shown on the current formatted day. Otherwise it
 * shows a non-empty list while the fragment is resumed and records that day in shared preferences.
 * Server and network errors are ignored.
 */
package app.home.listener;

import android.content.SharedPreferences;

import com.zendenor.pelvoto.mcs.home.HomeFragment;

import app.activity.ResponseCallback2;
import app.dialog.DateUtils;
import app.net.ApiException;
import app.net.CommonUtils;
import app.order.model.PopupConfig;

import java.util.List;

public class HomeRecommendPopupCallback extends ResponseCallback2<PopupConfig> {

    public final HomeFragment fragment;

    public HomeRecommendPopupCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResponse(PopupConfig popupConfig) {
        if (popupConfig == null) {
            return;
        }
        if (popupConfig.getPopup_type() != 2) {
            return;
        }
        SharedPreferences preferences = CommonUtils.getPreferences(fragment.context);
        String key = "recommend_pop_date";
        // Days are compared as yyyy-MM-dd strings, so the once-per-day limit resets whenever the
        // formatted day changes.
        String now = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd");
        // For any aging other than 1 the stored date is not read, so the popup may show on every
        // successful response.
        if (popupConfig.getAging() == 1) {
            String date = preferences.getString(key, "");
            if (CommonUtils.isNotEmpty(date)) {
                if (date.equals(now)) {
                    return;
                }
            }
        }
        List<PopupConfig.PopupItem> list = popupConfig.getList();
        // An empty or missing list ends here, before anything is shown or saved.
        if (CommonUtils.isEmpty(list)) {
            return;
        }
        // The date is saved only when the popup is actually shown. A fragment that is not resumed
        // leaves the stored date as it is, so a later response can still show the popup.
        if (fragment.resumed) {
            CommonUtils.showRecommendPopup(fragment.context, list);
            preferences.edit().putString(key, now).apply();
        }
    }

    @Override
    public void onErrorResponse(int code, String message) {

    }

    @Override
    public void onNetErrorResponse(ApiException e) {

    }
}
