/*
 * Click listener that dismisses the given AlertDialog and then reports the click to
 * SensorsDataAutoTrackHelper, so the report comes after the dialog closes.
 */
package app.card.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
