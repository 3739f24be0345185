/*
 * Wires a ShopGalleryAdapter.ViewHolder to its item view. The constructor looks up each required
 * child by id and stores it in the holder's public fields, and unbind releases those fields again,
 * so each instance binds once and unbinds once.
 */
package com.zendenor.pelvoto.mcs.favour.star;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopGalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ShopGalleryAdapter.ViewHolder target;

    public ShopGalleryAdapter$ViewHolder_ViewBinding(ShopGalleryAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the view; the quoted field name is
        // what that error reports.
        target.starLayout = Utils.findRequiredView(source, R.id.star_layout, "field 'starLayout'");
        target.headerIv = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'headerIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopGalleryAdapter.ViewHolder target = this.target;
        // The target is cleared just below on the first call, so a repeat unbind fails here
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.starLayout = null;
        target.headerIv = null;
        target.nameTv = null;
    }
}
