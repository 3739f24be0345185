/*
 * Finds the two PayChannelView children of a PayView by their layout ids and stores them in its
 * fields when constructed. unbind clears both fields again.
 */
package com.zendenor.pelvoto.mcs.ui.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class PayView_ViewBinding implements Unbinder {
	private PayView target;

	@UiThread
	public PayView_ViewBinding(PayView target) {
		// Uses the PayView itself as the search root, so both channel views must be inside its own
		// view tree.
		this(target, target);
	}

	@UiThread
	public PayView_ViewBinding(PayView target, View source) {
		this.target = target;

		target.pcvWx = Utils.findRequiredViewAsType(source, R.id.pcv_weixin, "field 'pcvWx'", PayChannelView.class);
		target.pcvAlipay = Utils.findRequiredViewAsType(source, R.id.pcv_alipay, "field 'pcvAlipay'", PayChannelView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PayView target = this.target;
		// The first unbind clears target, so a second call throws instead of silently doing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.pcvWx = null;
		target.pcvAlipay = null;
	}
}
