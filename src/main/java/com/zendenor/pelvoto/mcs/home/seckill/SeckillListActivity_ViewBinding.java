/*
 * Links SeckillListActivity's view fields to views found under the given root, and clears them
 * again. Each lookup in the constructor must find its id, and for typed fields a view of the
 * stated class, or it throws. unbind nulls all six fields and the target, and a second call throws
 * because target is already null.
 */
package com.zendenor.pelvoto.mcs.home.seckill;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zendenor.pelvoto.mcs.R;

public class SeckillListActivity_ViewBinding implements Unbinder {
    public SeckillListActivity target;

    public SeckillListActivity_ViewBinding(SeckillListActivity seckillListActivity, View view) {
        this.target = seckillListActivity;
        // ConvenientBanner is matched by its raw class, so the field's generic type is not
        // checked.
        seckillListActivity.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", ConvenientBanner.class);
        seckillListActivity.timeTv = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'timeTv'", TextView.class);
        seckillListActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // contentLayout and emptyLayout are taken as plain Views; they are the two panes that
        // showEmptyState swaps between.
        seckillListActivity.contentLayout = Utils.findRequiredView(view, R.id.content_layout, "field 'contentLayout'");
        seckillListActivity.emptyLayout = Utils.findRequiredView(view, R.id.empty_layout, "field 'emptyLayout'");
        seckillListActivity.expectTv = Utils.findRequiredViewAsType(view, R.id.tv_expect, "field 'expectTv'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SeckillListActivity seckillListActivity = this.target;
        if (seckillListActivity != null) {
            this.target = null;
            seckillListActivity.banner = null;
            seckillListActivity.timeTv = null;
            seckillListActivity.recyclerView = null;
            seckillListActivity.contentLayout = null;
            seckillListActivity.emptyLayout = null;
            seckillListActivity.expectTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
