/*
 * Wires the seven view fields of a wish-list row holder to the views under the row's root view,
 * and clears them again on unbind. The constructor finds each view by id and casts it. Unbind
 * drops the holder reference first, so a second call is caught and rejected.
 */
package com.zendenor.pelvoto.mcs.home.welfare;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class HomeWelfareWishAdapter$ViewHolder_ViewBinding implements Unbinder {
    public HomeWelfareWishAdapter.ViewHolder target;

    public HomeWelfareWishAdapter$ViewHolder_ViewBinding(HomeWelfareWishAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout or the view is not of the
        // requested class, and the quoted field name goes into that error message.
        target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", ImageView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
        target.headerIv = Utils.findRequiredViewAsType(source, R.id.headerIv, "field 'headerIv'", ImageView.class);
        target.launchPeopleTv = Utils.findRequiredViewAsType(source, R.id.launchPeopleTv, "field 'launchPeopleTv'", TextView.class);
        target.helpBtn = Utils.findRequiredViewAsType(source, R.id.helpBtn, "field 'helpBtn'", Button.class);
    }

    @Override
    public void unbind() {
        HomeWelfareWishAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any later unbind finds null and throws at the
        // check above.
        this.target = null;

        target.imageIv = null;
        target.statusTv = null;
        target.nameTv = null;
        target.describeTv = null;
        target.headerIv = null;
        target.launchPeopleTv = null;
        target.helpBtn = null;
    }
}
