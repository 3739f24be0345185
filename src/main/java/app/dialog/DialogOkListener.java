/*
 * Forwards any click on its dialog button to the wrapped listener as BUTTON_POSITIVE, whatever
 * which value arrives, then records it with the Sensors Data tracker; the helper argument is not
 * kept.
 */
package app.dialog;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogOkListener implements DialogInterface.OnClickListener
{
	public final DialogHelper.DialogClickListener listener;

	public DialogOkListener(DialogHelper dialogHelper, DialogHelper.DialogClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(DialogInterface dialog, int which)
	{
		listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}
}
