/*
 * Fills the nine view fields of CommunityActivityAdapter.ViewHolder from an item view by id, and
 * clears them on unbind. A lookup fails when its id is missing or the view has the wrong type.
 * unbind nulls holder before it clears the fields, so a second call throws.
 */
package com.zendenor.pelvoto.mcs.favour.community.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CommunityActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CommunityActivityAdapter.ViewHolder holder;

    /**
     * Reached through ButterKnife.bind in the holder's constructor, so every row's holder is
     * filled as soon as it is created.
     */
    public CommunityActivityAdapter$ViewHolder_ViewBinding(CommunityActivityAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        // findRequiredViewAsType throws if the id is absent or the view cannot be cast, and names
        // the quoted field in the error.
        holder.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", ImageView.class);
        holder.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
        holder.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        holder.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        holder.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", TextView.class);
        holder.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", ImageView.class);
        holder.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        holder.joinBtn = Utils.findRequiredViewAsType(source, R.id.join_btn, "field 'joinBtn'", Button.class);
        holder.interestTv = Utils.findRequiredViewAsType(source, R.id.interest_tv, "field 'interestTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CommunityActivityAdapter.ViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing holder first makes any later unbind hit the IllegalStateException above.
        this.holder = null;

        holder.headerIv = null;
        holder.distanceTv = null;
        holder.nameTv = null;
        holder.titleTv = null;
        holder.describeTv = null;
        holder.imageIv = null;
        holder.timeTv = null;
        holder.joinBtn = null;
        holder.interestTv = null;
    }
}
