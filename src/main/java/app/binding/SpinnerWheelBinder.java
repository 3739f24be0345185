/*
 * Wraps one SpinnerWheel as a DialogConfig.ListSelectCallback, fixed at construction.
 */
package app.binding;

import com.pelvoto.baselibrary.ui.SpinnerWheel;

import app.dialog.DialogConfig;

public class SpinnerWheelBinder implements DialogConfig.ListSelectCallback
{
	public final SpinnerWheel wheel;

	public SpinnerWheelBinder(SpinnerWheel wheel)
	{
		this.wheel = wheel;
	}
}
