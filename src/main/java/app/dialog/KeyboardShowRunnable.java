/*
 * Focuses the given EditText and asks the input method manager to show the soft keyboard for it;
 * DialogHelper.show posts it with a 300 ms delay.
 */
package app.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardShowRunnable implements Runnable
{
	public final EditText editText;

	public KeyboardShowRunnable(EditText editText)
	{
		this.editText = editText;
	}

	@Override
	public void run()
	{
		editText.requestFocus();
		InputMethodManager manager = ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
		if (manager != null)
		{
			// SHOW_IMPLICIT marks the request as not explicitly made by the user.
			manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
		}
	}
}
