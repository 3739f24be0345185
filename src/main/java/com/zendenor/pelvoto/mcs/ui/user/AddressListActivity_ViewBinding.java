/*
 * Binds the address list's RecyclerView and empty placeholder by id, and attaches a click listener
 * to the add-address row that calls the activity's onClick. unbind clears both fields and removes
 * the listener, and it may run only once.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.kit.state.EmptyDataView;

public class AddressListActivity_ViewBinding implements Unbinder {

  private AddressListActivity target;

  /**
   * Holds the add-address row so that unbind can remove its listener.
   */
  private View view2131230986;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Looking up from the decor view searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either id is absent or the view found has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.emptyDataView = Utils.findRequiredViewAsType(source, R.id.edv, "field 'emptyDataView'", EmptyDataView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_address, "method 'onClick'");
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyDataView = null;

    view2131230986.setOnClickListener(null);
    view2131230986 = null;
  }
}
