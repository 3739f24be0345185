/*
 * Stores the header image and name text of an attention-shop row or footer in
 * CommunityAttentionShopAdapter.ViewHolder, and nulls both on unbind, which throws if called
 * twice. The header lookup fails unless the view is a RoundStrokeImageView.
 */
package com.zendenor.pelvoto.mcs.favour.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.RoundStrokeImageView;

public class CommunityAttentionShopAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CommunityAttentionShopAdapter.ViewHolder holder;

    public CommunityAttentionShopAdapter$ViewHolder_ViewBinding(CommunityAttentionShopAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        // The concrete type is needed because the footer binding calls setStrokeWith and
        // setStrokeColor on it.
        holder.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", RoundStrokeImageView.class);
        holder.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CommunityAttentionShopAdapter.ViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.headerIv = null;
        holder.nameTv = null;
    }
}
