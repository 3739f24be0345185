/*
 * When the dialog it listens to is dismissed, clears the dateDialog field of the DateView given at
 * construction.
 */
package app.binding;

import android.content.DialogInterface;

import com.pelvoto.baselibrary.ui.DateView;

/**
 * 描述：增加消失监听，解绑
 */

public class DateViewDismissListener implements DialogInterface.OnDismissListener
{
	public final DateView dateView;

	public DateViewDismissListener(DateView dateView)
	{
		this.dateView = dateView;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface)
	{
		// Dropping the reference unbinds the closed dialog from the view, so the view no longer
		// points at it.
		dateView.dateDialog = null;
	}
}
