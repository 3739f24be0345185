/*
 * Shows a list of ExpressInfo.ExpressItem entries as rows of ExpressItemView, which are built in
 * code rather than inflated from a layout. Each row receives its item plus two flags marking
 * whether it is the first row and whether it is the last, so the view can draw the two ends of the
 * list differently.
 */
package com.zendenor.pelvoto.mcs.ui.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zendenor.pelvoto.mcs.lib.bean.ExpressInfo;
import com.zendenor.pelvoto.mcs.mvp.base.BaseRecyclerAdapter;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.ui.order.view.ExpressItemView;

import java.util.List;

public class ExpressInfoAdapter extends BaseRecyclerAdapter<ExpressInfo.ExpressItem, ExpressInfoAdapter.ViewHolder> {

    public ExpressInfoAdapter(Context context, List<ExpressInfo.ExpressItem> data, GenItemClickListener<ExpressInfo.ExpressItem> genItemClickListener) {
        super(context, data, genItemClickListener);
    }

    @Override
    public void onBindHolder(ViewHolder holder, int position) {
        ExpressInfo.ExpressItem info = dataList.get(position);
        // For three items, position 0 gets (true, false), 1 gets (false, false) and 2 gets (false,
        // true); a single item gets (true, true).
        holder.itemView.setData(info, position == 0, position == dataList.size() - 1);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ExpressItemView itemView = new ExpressItemView(context);
        return new ViewHolder(itemView);

    }

    /**
     * Keeps the row typed as ExpressItemView so binding can call setData without casting each
     * time.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ExpressItemView itemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder only ever passes an ExpressItemView;
            // handing any other View here would throw ClassCastException.
            this.itemView = (ExpressItemView) itemView;
        }

    }
}
