/*
 * Fills the five view fields of a StarShopAdapter.ViewHolder from the item view by id, checking
 * each against its expected widget type. unbind clears them so the holder drops those references.
 * Binding is one-shot: after unbind this object cannot be used again.
 */
package com.zendenor.pelvoto.mcs.favour.star;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StarShopAdapter$ViewHolder_ViewBinding implements Unbinder {
    public StarShopAdapter.ViewHolder target;

    public StarShopAdapter$ViewHolder_ViewBinding(StarShopAdapter.ViewHolder target, View source) {
        this.target = target;

        target.starIv = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'starIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.intentionTv = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'intentionTv'", TextView.class);
        target.favoriteTv = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'favoriteTv'", TextView.class);
        // entryBtn must be a Button in the layout; findRequiredViewAsType fails when the view
        // found has another type.
        target.entryBtn = Utils.findRequiredViewAsType(source, R.id.btn_entry, "field 'entryBtn'", Button.class);
    }

    @Override
    public void unbind() {
        StarShopAdapter.ViewHolder target = this.target;
        // A second unbind throws here because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.starIv = null;
        target.nameTv = null;
        target.intentionTv = null;
        target.favoriteTv = null;
        target.entryBtn = null;
    }
}
