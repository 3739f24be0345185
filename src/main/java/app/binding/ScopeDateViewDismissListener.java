/*
 * On dialog dismissal, clears the dateDialog field of the ScopeDateView given at construction, so
 * the view no longer refers to the closed dialog.
 */
package app.binding;

import android.content.DialogInterface;

import com.pelvoto.baselibrary.ui.ScopeDateView;

public class ScopeDateViewDismissListener implements DialogInterface.OnDismissListener
{
	public final ScopeDateView scopeDateView;

	public ScopeDateViewDismissListener(ScopeDateView scopeDateView)
	{
		this.scopeDateView = scopeDateView;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface)
	{
		scopeDateView.dateDialog = null;
	}
}
