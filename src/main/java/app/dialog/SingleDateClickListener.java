/*
 * Applies the date picked on the single-date dialog. Confirm formats year, month and day from the
 * DialogConfig as yyyy-MM-dd, closes the dialog and writes the date to the DateView reached
 * through the config's date callback. It then notifies that view's select listener. Cancel only
 * dismisses.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.binding.DateViewBinder;

import com.pelvoto.baselibrary.R;
import com.pelvoto.baselibrary.ui.DateView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;
import java.util.Locale;

public class SingleDateClickListener implements View.OnClickListener {

    public final DialogConfig config;
    public final AlertDialog dialog;

    public SingleDateClickListener(DialogConfig config, AlertDialog dialog) {
        this.config = config;
        this.dialog = dialog;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirmTv) {
            // The month is stored zero-based, hence +1.
            String dateStr = String.format(Locale.getDefault(), "%d-%d-%d", config.year, config.month + 1, config.day);
            String selectedDateStr = DateUtils.reformatDate(dateStr, "yyyy-MM-dd", "yyyy-MM-dd");
            if (config.style.style.loop) {
                dialog.dismiss();
            }
            if (config.dateCallback != null) {
                // The date callback must be a DateViewBinder, the only type this cast accepts.
                DateViewBinder binder = (DateViewBinder) config.dateCallback;
                // 以下两行的结果未被使用
                DateUtils.toMillis(selectedDateStr, "yyyy-MM-dd");
                Calendar.getInstance().add(Calendar.DATE, -1);
                // Dismisses even when loop is false, so once a date callback is set, confirm
                // always closes the dialog.
                dialog.dismiss();
                DateView.setDateOf(binder.dateView, selectedDateStr);
                DateView dateView = binder.dateView;
                DateView.OnSelectListener listener = dateView.onSelectListener;
                if (listener != null) {
                    listener.onSelect(dateView, selectedDateStr);
                }
            }
        } else if (id == R.id.cancelTv) {
            dialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
