/*
 * Finds the expandable list by id in the activity's view and stores it into
 * RaffleSummarizingActivity's field, and clears it again on unbind.
 */
package com.zendenor.pelvoto.mcs.favour.raffle;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class RaffleSummarizingActivity_ViewBinding implements Unbinder {
  public RaffleSummarizingActivity target;

  public RaffleSummarizingActivity_ViewBinding(RaffleSummarizingActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not an ExpandableListView.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    RaffleSummarizingActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
  }
}
