/*
 * Checks and applies a date range picked on the range dialog's wheels. On confirm it builds start
 * and end date strings from the DialogConfig fields. A toast rejects an end later than the limit
 * set by the view's lastDay, or a start after the end. Otherwise the dialog is dismissed, the
 * range is stored in the ScopeDateView and its listener is notified. Cancel only dismisses.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.binding.ScopeDateViewBinder;

import com.pelvoto.baselibrary.R;
import com.pelvoto.baselibrary.ui.ScopeDateView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期范围选择点击监听器
 */
public class ScopeDateClickListener implements View.OnClickListener {

    public final DialogConfig config;
    public final AlertDialog dialog;

    public ScopeDateClickListener(DialogConfig config, AlertDialog dialog) {
        this.config = config;
        this.dialog = dialog;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirmTv) {
            // The month is stored zero-based, hence +1; the text is not zero-padded, so month
            // index 2 and day 5 give "-3-5", and the text then goes through DateUtils.reformatDate
            // with the same pattern on both sides.
            String startDateStr = String.format(Locale.getDefault(), "%d-%d-%d", config.startYear, config.startMonth + 1, config.startDay);
            String endDateStr = String.format(Locale.getDefault(), "%d-%d-%d", config.endYear, config.endMonth + 1, config.endDay);

            String startDate = DateUtils.reformatDate(startDateStr, "yyyy-MM-dd", "yyyy-MM-dd");
            String endDate = DateUtils.reformatDate(endDateStr, "yyyy-MM-dd", "yyyy-MM-dd");
            // With loop set, the dialog closes here before any check runs, so a rejected range
            // shows its toast with the dialog already closed.
            if (config.style.style.loop){
                dialog.dismiss();
            }
            if (config.scopeCallback != null) {
                ScopeDateViewBinder binder = (ScopeDateViewBinder) config.scopeCallback;
                long startMillis = DateUtils.toMillis(startDate, "yyyy-MM-dd");
                long endMillis = DateUtils.toMillis(endDate, "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                // lastDay's ordinal chooses the latest allowed end: 0 means yesterday, 1 means
                // today, and any other ordinal skips the end check.
                int limit = binder.scopeDateView.lastDay.ordinal();
                // Today is formatted and reparsed as yyyy-MM-dd, so both sides are compared as
                // whole dates: an end of today passes and an end of tomorrow is rejected.
                if (limit != 0) {
                    // 结束日期最晚为当天
                    if (limit == 1 && endMillis > DateUtils.toMillis(DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd"), "yyyy-MM-dd")) {
                        ScopeDateView.showToast(binder.scopeDateView, "\u6700\u665a\u53ea\u80fd\u9009\u62e9\u5f53\u5929\u7684\u65e5\u671f");
                        // The early return skips the tracking call at the end, so it is made here
                        // first.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                } else {
                    // 结束日期最晚为昨天
                    calendar.add(Calendar.DATE, -1);
                    // The calendar was moved back one day, so an end of yesterday passes and an
                    // end of today is rejected.
                    if (endMillis > DateUtils.toMillis(DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd"), "yyyy-MM-dd")) {
                        ScopeDateView.showToast(binder.scopeDateView, "\u6700\u665a\u53ea\u80fd\u9009\u62e9\u6628\u5929\u7684\u65e5\u671f");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }
                // A start equal to the end is allowed.
                if (startMillis > endMillis) {
                    ScopeDateView.showToast(binder.scopeDateView, "\u8d77\u59cb\u65e5\u671f\u4e0d\u80fd\u5927\u4e8e\u7ed3\u675f\u65e5\u671f");
                } else {
                    // Dismisses again even if loop already closed the dialog.
                    dialog.dismiss();
                    binder.scopeDateView.setDateRange(startDate, endDate);
                    ScopeDateView scopeView = binder.scopeDateView;
                    ScopeDateView.DateSelectListener listener = scopeView.selectListener;
                    if (listener != null) {
                        listener.onDateSelected(scopeView, startDate, endDate);
                    }
                }
            }
        } else if (id == R.id.cancelTv) {
            dialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
