/*
 * Handles the confirm and cancel buttons of a list wheel dialog. On confirm it reads the wheel's
 * selected position and writes that item into the SpinnerWheel reached through the config's list
 * callback. It then notifies the spinner's select listener. Cancel only dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.binding.SpinnerWheelBinder;

import com.pelvoto.baselibrary.R;
import com.pelvoto.baselibrary.ui.ListWheelView;
import com.pelvoto.baselibrary.ui.SpinnerWheel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ListWheelClickListener implements View.OnClickListener {

    public final DialogConfig owner;
    public final ListWheelView wheel;
    public final AlertDialog dialog;
    public final List items;

    public ListWheelClickListener(DialogConfig owner, ListWheelView wheel, AlertDialog dialog, List items) {
        this.owner = owner;
        this.wheel = wheel;
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirmTv) {
            if (owner.listCallback != null) {
                int selectedPos = wheel.getSelection();
                // The selection is used directly as an index, so items must hold Strings at the
                // same positions as the wheel.
                String item = (String) items.get(selectedPos);
                // The list callback must be a SpinnerWheelBinder, the only type this cast accepts.
                SpinnerWheelBinder binder = (SpinnerWheelBinder) owner.listCallback;
                SpinnerWheel spinner = binder.wheel;
                spinner.selPosition = selectedPos;
                spinner.setText(item);
                SpinnerWheel selectedSpinner = binder.wheel;
                SpinnerWheel.WheelSelectListener listener = selectedSpinner.selectListener;
                if (listener != null) {
                    listener.onItemSelected(selectedSpinner, selectedPos, item);
                }
            }
            // With loop false, confirm updates the spinner but leaves the dialog open.
            if (owner.style.style.loop){
                dialog.dismiss();
            }

        } else if (id == R.id.cancelTv) {
            dialog.dismiss();
        }
        // Runs for every click, including ids other than the two buttons, to report it to the
        // analytics tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
