/*
 * Shows a recommendation popup on the topmost activity in ActivityStack when a popup config
 * arrives, and can limit it to once per calendar day. The success path stops, in this order, on a
 * null config, a popup type other than 1, a popup already shown today when aging is 1, an empty
 * item list, or no live activity. The date of the last popup shown is kept in shared preferences
 * under recommend_pop_date. Errors and network failures are ignored.
 */
package app.handler;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zendenor.pelvoto.mcs.MainActivity;

import app.dialog.DateUtils;
import app.net.ApiException;
import app.net.CommonUtils;
import app.activity.ResponseCallback2;
import app.order.model.PopupConfig;
import app.util.ActivityStack;

import java.util.List;

public class MainPopupCallback extends ResponseCallback2<PopupConfig> {

  public final MainActivity mainActivity;

  public MainPopupCallback(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public void onSuccessResponse(PopupConfig popupConfig) {
    if (popupConfig == null) {
      return;
    }
    //仅处理弹窗类型（1）
    if (popupConfig.getPopup_type() != 1) {
      return;
    }
    Context context = mainActivity.getContext();
    SharedPreferences defaultPreferences = CommonUtils.getPreferences(context);
    // A yyyy-MM-dd string makes equals a calendar-day comparison. For example, a popup shown at
    // 23:59 and a request at 00:01 the next day compare unequal.
    String today = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd");
    // Any aging value other than 1 skips the date check, so the popup shows on every response.
    if (popupConfig.getAging() == 1) {
      //一天弹一次
      String previousDate = defaultPreferences.getString("recommend_pop_date", "");
      if (CommonUtils.isNotEmpty(previousDate) && previousDate.equals(today)) {
        return;
      }
    }
    List<PopupConfig.PopupItem> data = popupConfig.getList();
    if (CommonUtils.isListEmpty(data)) {
      return;
    }
    Activity activity;
    // The last entry of ActivityStack.activities is taken as the activity to show the popup on; an
    // empty or null list shows nothing.
    List<Activity> array = ActivityStack.activities;
    if (array == null || array.size() == 0) {
      activity = null;
    } else {
      activity = array.get(array.size() - 1);
    }
    if (activity != null && !activity.isFinishing()) {
      CommonUtils.showRecommendPopup(activity, data);
      // The date is written only after the popup is shown, so a response that finds no activity
      // does not use up the day's popup.
      defaultPreferences.edit().putString("recommend_pop_date", today).apply();
    }
  }

  @Override
  public void onErrorResponse(int errorCode, String errorMsg) {

  }

  @Override
  public void onNetErrorResponse(ApiException e) {

  }
}
