/*
 * Clickable text span for the bind-phone screen. A click shows a fixed toast on the activity and
 * then reports the click to the Sensors Data auto-tracker.
 */
package app.login.listener;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zendenor.pelvoto.mcs.login.BindPhoneActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.net.CommonUtils;

public class BindPhoneServiceSpan extends ClickableSpan {
    public final BindPhoneActivity activity;

    public BindPhoneServiceSpan(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        CommonUtils.showToast(this.activity, "16, 23");
        // Runs after the toast, so the click is recorded once the span's own action has been done.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
