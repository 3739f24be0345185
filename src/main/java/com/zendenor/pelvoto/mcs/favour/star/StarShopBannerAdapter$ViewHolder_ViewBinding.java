/*
 * Finds the picture, the two count labels and the backdrop of a StarShopBannerAdapter.ViewHolder
 * by id and assigns them to its fields. unbind nulls both those fields and the stored target, so
 * any later read of the fields sees null.
 */
package com.zendenor.pelvoto.mcs.favour.star;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StarShopBannerAdapter$ViewHolder_ViewBinding implements Unbinder {
    public StarShopBannerAdapter.ViewHolder target;

    public StarShopBannerAdapter$ViewHolder_ViewBinding(StarShopBannerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.starIv = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'starIv'", ImageView.class);
        target.intentionTv = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'intentionTv'", TextView.class);
        target.favoriteTv = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'favoriteTv'", TextView.class);
        // Plain findRequiredView with no type check, because only visibility is set on bgBlack.
        target.bgBlack = Utils.findRequiredView(source, R.id.bg_black, "field 'bgBlack'");
    }

    @Override
    public void unbind() {
        StarShopBannerAdapter.ViewHolder target = this.target;
        // Throws on a repeat unbind, since the first call clears target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.starIv = null;
        target.intentionTv = null;
        target.favoriteTv = null;
        target.bgBlack = null;
    }
}
