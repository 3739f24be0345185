/*
 * Fills nine view fields of SelectAddressView from a source view. Clicks on ll_address, which has
 * no field of its own, go to the view's onClick along with the clicked view. unbind clears the
 * fields and the listener.
 */
package com.zendenor.pelvoto.mcs.ui.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class SelectAddressView_ViewBinding implements Unbinder {
    private SelectAddressView target;

    /**
     * The only reference kept to the ll_address view, since the target has no field for it; unbind
     * needs it to remove the listener.
     */
    private View llAddressView;

    @UiThread
    public SelectAddressView_ViewBinding(SelectAddressView target) {
        this(target, target);
    }

    @UiThread
    public SelectAddressView_ViewBinding(final SelectAddressView target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has the wrong type, so the layout
        // must contain all nine ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rl_address_info = Utils.findRequiredViewAsType(source, R.id.rl_address_info, "field 'rl_address_info'", RelativeLayout.class);
        target.rl_no_address = Utils.findRequiredViewAsType(source, R.id.rl_no_address, "field 'rl_no_address'", RelativeLayout.class);
        target.ll_name_number = Utils.findRequiredViewAsType(source, R.id.ll_name_number, "field 'll_name_number'", LinearLayout.class);
        target.tvReceiverNameTile = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name_title, "field 'tvReceiverNameTile'", TextView.class);
        target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
        target.tvReceiverNumber = Utils.findRequiredViewAsType(source, R.id.tv_receiver_number, "field 'tvReceiverNumber'", TextView.class);
        target.tvReceiverAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address_title, "field 'tvReceiverAddressTitle'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        View view;
        // The error text names only the method, because ll_address is not bound to any field.
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
        llAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Passing the clicked view lets onClick switch on its id.
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAddressView target = this.target;
        // Because this.target is cleared before the fields, a repeat call fails here instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rl_address_info = null;
        target.rl_no_address = null;
        target.ll_name_number = null;
        target.tvReceiverNameTile = null;
        target.tvReceiverName = null;
        target.tvReceiverNumber = null;
        target.tvReceiverAddressTitle = null;
        target.tvAddress = null;

        // Detaching the listener breaks the link from ll_address back to the target.
        llAddressView.setOnClickListener(null);
        llAddressView = null;
    }
}
