/*
 * Stores a context, an argument and an action code so the work can be handed off and run later;
 * run passes all three unchanged to CommonUtils.handleAction.
 */
package app.dialog;

import android.content.Context;

import app.net.CommonUtils;

/**
 * 上下文+线程
 */
public final class ContextRunnable implements Runnable {

	public final Context context;
	public final Object param;
	public final int fromAction;

	public ContextRunnable(Context context,Object object, int action) {
		this.context = context;
		this.param = object;
		this.fromAction = action;
	}

	@Override
	public void run() {
		CommonUtils.handleAction(context, param, fromAction);
	}
}
