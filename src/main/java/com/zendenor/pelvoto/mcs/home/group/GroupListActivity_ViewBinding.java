/*
 * Connects GroupListActivity to its layout: the constructor looks up the banner, the banner image
 * and the list by id in source and stores them on the activity, and unbind clears all three. A
 * missing id or a view of another type makes findRequiredViewAsType fail.
 */
package com.zendenor.pelvoto.mcs.home.group;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zendenor.pelvoto.mcs.R;

/**
 * Binds GroupListActivity's banner, single banner image and list.
 */
public class GroupListActivity_ViewBinding implements Unbinder {
    public GroupListActivity target;

    public GroupListActivity_ViewBinding(final GroupListActivity target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
        target.bannerIv = Utils.findRequiredViewAsType(source, R.id.banner_iv, "field 'bannerIv'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        GroupListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first, so a second unbind throws instead of clearing again.
        this.target = null;
        target.banner = null;
        target.bannerIv = null;
        target.recyclerView = null;
    }
}

