/*
 * Looks up each view that AppUpdateActivity binds by id and writes it into the activity's matching
 * field. It also wires four views' clicks to the activity's handler methods through debouncing
 * listeners. The clickable views are kept in fields of their own so unbind can detach their
 * listeners. unbind nulls every field it set and works only once.
 */
package com.zendenor.pelvoto.mcs.ui.startup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class AppUpdateActivity_ViewBinding implements Unbinder {
	/**
	 * Cleared on the first unbind; a null value marks the bindings as already released.
	 */
	private AppUpdateActivity target;

	/**
	 * References kept only so unbind can remove the click listeners attached to these views.
	 */
	private View closeView;
	private View exitView;
	private View installView;
	private View updateView;

	@UiThread
	public AppUpdateActivity_ViewBinding(AppUpdateActivity target) {
		// Searches from the window's decor view, so the activity's layout must already be set when
		// this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AppUpdateActivity_ViewBinding(final AppUpdateActivity target, View source) {
		this.target = target;

		target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
		View view;
		// A required lookup: if the id is missing from the layout, ButterKnife fails with an error
		// naming this field and method.
		view = Utils.findRequiredView(source, R.id.ib_close, "field 'ib_close' and method 'closeUpdate'");
		target.ib_close = Utils.castView(view, R.id.ib_close, "field 'ib_close'", ImageButton.class);
		closeView = view;
		// DebouncingOnClickListener ignores rapid repeated taps, so one tap calls closeUpdate
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.closeUpdate();
			}
		});
		target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_exit_app, "field 'tvExit' and method 'clickExitApp'");
		target.tvExit = Utils.castView(view, R.id.tv_exit_app, "field 'tvExit'", Button.class);
		exitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickExitApp();
			}
		});
		target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
		target.tv_download_state = Utils.findRequiredViewAsType(source, R.id.tv_download_state, "field 'tv_download_state'", TextView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'progressBar'", ProgressBar.class);
		target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_install, "field 'tvInstall' and method 'clickInstall'");
		target.tvInstall = Utils.castView(view, R.id.tv_install, "field 'tvInstall'", TextView.class);
		installView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickInstall();
			}
		});
		target.tv_downloading_tip = Utils.findRequiredViewAsType(source, R.id.tv_downloading_tip, "field 'tv_downloading_tip'", TextView.class);
		// tv_update gets no field in the activity; it is looked up only to attach the clickUpdate
		// handler.
		view = Utils.findRequiredView(source, R.id.tv_update, "method 'clickUpdate'");
		updateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickUpdate();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		AppUpdateActivity target = this.target;
		// A second unbind throws rather than clearing fields that are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.llRoot = null;
		target.ib_close = null;
		target.llUpdate = null;
		target.tvTitle = null;
		target.tvMessage = null;
		target.tvExit = null;
		target.llProgress = null;
		target.tv_download_state = null;
		target.progressBar = null;
		target.tvProgress = null;
		target.tvInstall = null;
		target.tv_downloading_tip = null;

		// Detaching the listeners stops these views from keeping the activity reachable through
		// the click callbacks.
		closeView.setOnClickListener(null);
		closeView = null;
		exitView.setOnClickListener(null);
		exitView = null;
		installView.setOnClickListener(null);
		installView = null;
		updateView.setOnClickListener(null);
		updateView = null;
	}
}
