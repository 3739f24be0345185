/*
 * Wraps one ScopeDateView as a DialogConfig.ScopeSelectCallback; the view is fixed at construction
 * and never replaced.
 */
package app.binding;

import com.pelvoto.baselibrary.ui.ScopeDateView;

import app.dialog.DialogConfig;

public class ScopeDateViewBinder implements DialogConfig.ScopeSelectCallback
{
	public final ScopeDateView scopeDateView;

	public ScopeDateViewBinder(ScopeDateView scopeDateView)
	{
		this.scopeDateView = scopeDateView;
	}
}
