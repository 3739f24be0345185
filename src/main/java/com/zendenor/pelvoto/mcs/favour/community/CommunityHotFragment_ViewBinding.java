/*
 * Looks up CommunityHotFragment's recycler view by id and nulls it again in unbind. A missing id
 * throws with the field name in the message. A second unbind throws IllegalStateException because
 * target is cleared on the first call.
 */
package com.zendenor.pelvoto.mcs.favour.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CommunityHotFragment_ViewBinding implements Unbinder {
    public CommunityHotFragment target;

    public CommunityHotFragment_ViewBinding(CommunityHotFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommunityHotFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}
