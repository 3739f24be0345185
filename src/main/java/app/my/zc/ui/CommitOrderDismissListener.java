/*
 * Click handler for the dialog on the commit-order screen. It dismisses the dialog, sets result
 * code 1 for the launching screen, finishes the activity and reports the click to the Sensors
 * analytics helper.
 */
package app.my.zc.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zendenor.pelvoto.mcs.my.zc.ZcCommitOrderActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommitOrderDismissListener implements View.OnClickListener {
    public final ZcCommitOrderActivity activity;
    public final AlertDialog dialog;

    public CommitOrderDismissListener(ZcCommitOrderActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        dialog.dismiss();
        activity.setResult(1);
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
