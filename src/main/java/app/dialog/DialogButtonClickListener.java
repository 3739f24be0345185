/*
 * Shared click handler for the confirm and cancel views of the custom dialog. It first dismisses
 * the owning helper's dialog if it is showing, then reports confirm as BUTTON_POSITIVE and cancel
 * as BUTTON_NEGATIVE to the optional listener, and finally records the click with the Sensors Data
 * tracker.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.pelvoto.baselibrary.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogButtonClickListener implements View.OnClickListener
{
	public final DialogHelper.DialogClickListener listener;
	public final DialogHelper dialog;

	public DialogButtonClickListener(DialogHelper dialog, DialogHelper.DialogClickListener listener)
	{
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v)
	{
		// Dismissal runs before any listener call, and for any clicked view, including ids other
		// than confirm and cancel.
		if (dialog.dialog != null && dialog.dialog.isShowing())
		{
			dialog.dialog.dismiss();
		}
		int id = v.getId();
		if (id == R.id.confirm)
		{
			if (listener != null)
			{
				listener.onClick(dialog.dialog, DialogInterface.BUTTON_POSITIVE);
			}
		}
		else if(id == R.id.cancel)
		{
			if (listener != null)
			{
				listener.onClick(dialog.dialog, DialogInterface.BUTTON_NEGATIVE);
			}
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
