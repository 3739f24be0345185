/*
 * Builds and shows alert dialogs through a fluent API, plus one shared progress dialog. create or
 * createWithTheme must come first; they replace the static builder and instance, so the setters
 * and build methods on any helper write into whatever builder the latest create call made.
 * buildCustomDialog inflates the hint layout, wires its buttons to a DialogButtonClickListener and
 * stores window params, which show applies after the builder shows the dialog. The progress dialog
 * lives in a static field, so showProgress reuses one already showing and dismissProgress closes
 * it.
 */
package app.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.pelvoto.baselibrary.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.net.CommonUtils;

/**
 * 描述：dialog 控制类
 */

public class DialogHelper
{
	/**
	 * Set only by show, not by showBottom; DialogButtonClickListener dismisses it and passes it to
	 * the listener.
	 */
	public AlertDialog dialog;

	/**
	 * Static, so one progress dialog is tracked across all helpers.
	 */
	public static ProgressDialog progressDialog;
	/**
	 * If set before show, it receives focus and the soft keyboard 300 ms after the dialog appears,
	 * then the field is cleared.
	 */
	public EditText editText;
	public Context context;
	/**
	 * Static and replaced by every create call, so a helper made earlier writes into the newer
	 * builder.
	 */
	public static AlertDialog.Builder builder;
	public static DialogHelper instance;
	/**
	 * Window sizing and placement applied by show; null means show leaves the window as the
	 * builder made it.
	 */
	public DialogParams params;

	public interface DialogClickListener extends DialogInterface.OnClickListener
	{
	}

	public interface DialogContentBinder
	{
		void bind(DialogViewHolder holder);
	}

	public static class DialogViewHolder
	{
		public View	    placeView;
		public TextView	titleView;
		public TextView	hintView;
		public TextView	confirmView;
		public TextView	cancelView;

		/**
		 * Looks up the views by id in the inflated layout; buildCustomDialog uses title, hint,
		 * confirm and cancel directly, so the layout needs those ids.
		 */
		public DialogViewHolder(View view)
		{
			ButterKnife.bind(this, view);
			titleView = view.findViewById(R.id.title_tv);
			hintView = view.findViewById(R.id.hint_tv);
			confirmView = view.findViewById(R.id.confirm);
			cancelView = view.findViewById(R.id.cancel);
			placeView = view.findViewById(R.id.place);
		}
	}


	/**
	 * For show, a zero field means leave that setting unchanged, except width and height, which
	 * are applied together if either is nonzero.
	 */
	public static class DialogParams
	{
		public DialogHelper owner;
		public int width;
		public int height;
		public int gravity;
		public int offsetY;
		public int offsetX;
		public int windowAnimations;

		public DialogParams(DialogHelper dialogHelper)
		{
			this.owner = dialogHelper;
		}
	}

	/**
	 * Passing true first makes any exception from dismiss be caught and printed; with no argument
	 * or false, the exception propagates to the caller.
	 */
	public static void dismissProgress(boolean... loseState)
	{
		if (progressDialog != null && progressDialog.isShowing())
		{
			if (loseState.length > 0 && loseState[0])
			{
				try
				{
					progressDialog.dismiss();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				progressDialog.dismiss();
			}
		}
	}

	/**
	 * Returns a fresh helper but also overwrites the static instance and builder used by every
	 * helper.
	 */
	public static DialogHelper create(Context context)
	{
		instance = new DialogHelper();
		builder = new AlertDialog.Builder(context);
		instance.context = context;
		return instance;
	}

	public static DialogHelper createWithTheme(Context context, int theme)
	{
		instance = new DialogHelper();
		builder = new AlertDialog.Builder(context, theme);
		instance.context = context;
		return instance;
	}

	public DialogHelper setContentView(View view)
	{
		builder.setView(view);
		return this;
	}

	/**
	 * If a progress dialog is already showing, only its message is updated when non-empty and that
	 * dialog is returned; theme and loseState are ignored then.
	 */
	public static ProgressDialog showProgress(Context context, String message, int theme, boolean... loseState)
	{
		if (progressDialog != null && progressDialog.isShowing())
		{
			if (CommonUtils.isNotEmpty(message)) progressDialog.setMessage(message);
			return progressDialog;
		}
		progressDialog = new ProgressDialog(context, theme);
		if (CommonUtils.isNotEmpty(message)) progressDialog.setMessage(message);
		// The back key does not cancel it, so it stays up until dismissed in code.
		progressDialog.setCancelable(false);
		if (loseState != null && loseState.length > 0 && loseState[0])
		{
			try
			{
				progressDialog.show();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			progressDialog.show();
		}
		return progressDialog;
	}

	public static ProgressDialog showProgress(Context context, String message, boolean... loseState)
	{
		// Theme 0 makes ProgressDialog use the context's default dialog theme.
		return showProgress(context, message, 0, loseState);
	}

	/**
	 * Empty labels fall back to the default confirm and cancel texts. Both buttons call the one
	 * listener with a fixed button constant rather than the incoming which value.
	 */
	public DialogHelper setPositiveNegativeButtons(String positive, String negative, final DialogClickListener listener)
	{
		if (CommonUtils.isEmpty(positive))
		{
			positive = "确定";
		}
		if (CommonUtils.isEmpty(negative))
		{
			negative = "取消";
		}
		builder.setPositiveButton(positive, new DialogInterface.OnClickListener()
		{
			@Override
			@SensorsDataInstrumented
			public void onClick(DialogInterface dialog, int which)
			{
				if (listener != null)
				{
					listener.onClick(dialog, Dialog.BUTTON_POSITIVE);
				}
				SensorsDataAutoTrackHelper.trackDialog(dialog, which);
			}
		}).setNegativeButton(negative, new DialogInterface.OnClickListener()
		{
			@Override
			@SensorsDataInstrumented
			public void onClick(DialogInterface dialog, int which)
			{
				if (listener != null)
				{
					listener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
				}
				SensorsDataAutoTrackHelper.trackDialog(dialog, which);
			}
		});
		return this;
	}

	public DialogHelper buildConfirmDialog(String title, String hint, DialogClickListener listener)
	{
		return buildDialog(title, hint, "确定", "取消", listener);
	}

	public DialogHelper buildCustomDialog(String title, String hint, String ok, String cancel, DialogContentBinder contentBinder, DialogClickListener listener)
	{
		// Example: passing an empty cancel text hides the cancel view and the spacer, leaving a
		// single confirm button; a null contentBinder skips customisation.
		int layoutResId = R.layout.dialog_hint2;
		View view = LayoutInflater.from(context).inflate(layoutResId, null);
		DialogViewHolder holder = new DialogViewHolder(view);
		holder.titleView.setText(title);
		holder.hintView.setText(hint);
		holder.confirmView.setText(ok);
		if (CommonUtils.isNotEmpty(cancel))
		{
			holder.cancelView.setText(cancel);
		}
		else
		{
			holder.cancelView.setVisibility(View.GONE);
			holder.placeView.setVisibility(View.GONE);
		}
		// One listener instance serves both buttons and tells them apart by view id.
		DialogButtonClickListener clickListener = new DialogButtonClickListener(this, listener);
		holder.confirmView.setOnClickListener(clickListener);
		holder.cancelView.setOnClickListener(clickListener);
		if (contentBinder != null)
		{
			contentBinder.bind(holder);
		}
		builder.setView(view);
		DialogParams params = createParams();
		// The window becomes 250 dp wide with wrap-content height.
		params.width = CommonUtils.dp2px(context, 250.0F);
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// createParams already stored these params on this helper, so owner is this and the method
		// returns this helper.
		params.owner.params = params;
		return params.owner;
	}

	public DialogHelper buildDialog(String title, String hint, String ok, String cancel, DialogClickListener listener)
	{
		return buildCustomDialog(title, hint, ok, cancel, null, listener);
	}

	public DialogHelper buildTipDialog(String title, String hint, DialogClickListener listener)
	{
		// Single-button dialog; the listener receives the confirm click.
		return buildCustomDialog(title, hint, "确定", "", null, listener);

	}

	/**
	 * With loseState true, a failing builder.show prints the error and returns null, skipping the
	 * keyboard and window setup.
	 */
	public AlertDialog show(boolean... loseState)
	{
		if (loseState.length > 0 && loseState[0])
		{
			try
			{
				dialog = builder.show();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return null;
			}
		}
		else
		{
			dialog = builder.show();
		}

		// show keyboard
		if (editText != null)
		{
			// The delay lets the dialog window appear before focus and the keyboard are requested.
			long keyboardDelayTime = 300;
			editText.postDelayed(new KeyboardShowRunnable(editText), keyboardDelayTime);
			// Cleared so a later show does not repeat the keyboard request.
			editText = null;
		}
		Dialog dialog = this.dialog;
		if (null != params)
		{
			Window window = dialog.getWindow();
			if (null != window)
			{
				// Example: the custom dialog's 250 dp width in pixels and WRAP_CONTENT (-2) height
				// are both passed on, since width is nonzero.
				if (params.width != 0 || params.height != 0) window.setLayout(params.width, params.height);
				if (params.gravity != 0) window.setGravity(params.gravity);
				if (params.offsetX != 0 || params.offsetY != 0)
				{
					WindowManager.LayoutParams layoutParams = window.getAttributes();
					layoutParams.x = params.offsetX;
					layoutParams.y = params.offsetY;
					window.setAttributes(layoutParams);
				}
				if (params.windowAnimations != 0)
				{
					window.setWindowAnimations(params.windowAnimations);
				}
			}
		}
		return this.dialog;
	}

	/**
	 * Forces bottom gravity, full width by default and the bottom popup animation; it does not
	 * assign the dialog field and ignores gravity, offsets and animations in params.
	 */
	public AlertDialog showBottom()
	{
		AlertDialog dialog = builder.show();
		if (null != dialog)
		{
			Window window = dialog.getWindow();
			if (null != window)
			{
				window.setGravity(Gravity.BOTTOM);
				// A custom size needs both width and height nonzero; the WRAP_CONTENT height from
				// buildCustomDialog is -2, which counts as nonzero.
				if (null != params && params.width != 0 && params.height != 0)
				{
					window.setLayout(params.width, params.height);
				}
				else
				{
					window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				}
				window.setWindowAnimations(R.style.PopupForBottomAnimation);
			}
		}

		return dialog;
	}

	/**
	 * Replaces any earlier params on this helper.
	 */
	public DialogParams createParams()
	{
		params = new DialogParams(this);
		return params;
	}
}
