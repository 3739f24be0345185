/*
 * Looks up CommunityMyAttentionActivity's three views by id: the two lists are checked against
 * RecyclerView and emptyLayout is a plain View. A missing id throws with the field name in the
 * message. unbind nulls the views and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.zendenor.pelvoto.mcs.favour.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CommunityMyAttentionActivity_ViewBinding implements Unbinder {
    public CommunityMyAttentionActivity target;

    public CommunityMyAttentionActivity_ViewBinding(CommunityMyAttentionActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
        target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommendRecyclerView, "field 'recommendRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommunityMyAttentionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views are nulled, so any later unbind hits the check above.
        this.target = null;

        target.recyclerView = null;
        target.emptyLayout = null;
        target.recommendRecyclerView = null;
    }
}
