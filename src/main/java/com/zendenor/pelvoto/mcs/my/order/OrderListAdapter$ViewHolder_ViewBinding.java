/*
 * Connects OrderListAdapter.ViewHolder's eight view fields to the views of one order row, and
 * clears them on unbind. Those fields are the nested goods list, the text labels and the two
 * action buttons. The constructor assigns each looked-up view to the holder, and unbind nulls
 * every field and the holder reference.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public OrderListAdapter.ViewHolder target;

    public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has an unexpected type, so the row
        // view must contain all eight ids.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.residueTv = Utils.findRequiredViewAsType(source, R.id.residue_tv, "field 'residueTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.markTv = Utils.findRequiredViewAsType(source, R.id.mark_tv, "field 'markTv'", TextView.class);
        target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
        target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.total_num_tv, "field 'totalNumTv'", TextView.class);
        target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
        target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
    }

    @Override
    public void unbind() {
        OrderListAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.residueTv = null;
        target.statusTv = null;
        target.markTv = null;
        target.totalPriceTv = null;
        target.totalNumTv = null;
        target.btn1 = null;
        target.btn2 = null;
    }
}
