/*
 * Looks up the four child views a StarShop2Adapter.ViewHolder needs and stores them in its fields.
 * unbind sets them back to null so the holder no longer references the view tree, and it can run
 * only once.
 */
package com.zendenor.pelvoto.mcs.favour.star;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StarShop2Adapter$ViewHolder_ViewBinding implements Unbinder {
    public StarShop2Adapter.ViewHolder target;

    public StarShop2Adapter$ViewHolder_ViewBinding(StarShop2Adapter.ViewHolder target, View source) {
        this.target = target;

        target.starIv = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'starIv'", ImageView.class);
        target.intentionTv = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'intentionTv'", TextView.class);
        target.favoriteTv = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'favoriteTv'", TextView.class);
        // bgBlack is found as a plain View because only its visibility is ever changed.
        target.bgBlack = Utils.findRequiredView(source, R.id.bg_black, "field 'bgBlack'");
    }

    @Override
    public void unbind() {
        StarShop2Adapter.ViewHolder target = this.target;
        // Reading target into a local and clearing the field makes a second unbind throw rather
        // than run again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.starIv = null;
        target.intentionTv = null;
        target.favoriteTv = null;
        target.bgBlack = null;
    }
}
