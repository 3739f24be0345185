/*
 * Backs the staff purchase list. Each row is a StaffBuyAreaItemView built in code rather than
 * inflated from a layout. On each bind the adapter hands that view the adapter's click listener,
 * the position and the item, so the view renders the item and reports its own clicks. The
 * constructor is injectable and the class is marked @ActivityScope, so a component of that scope
 * keeps a single instance.
 */
package com.zendenor.pelvoto.mcs.ui.goods.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BaseRecyclerAdapter;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.ui.goods.view.StaffBuyAreaItemView;

import java.util.List;

import javax.inject.Inject;

//员工购买列表adapter
@ActivityScope
public class StaffBuyAreaListAdapter extends BaseRecyclerAdapter<RecomInfo, StaffBuyAreaListAdapter.VieHolder>{

    @Inject
    public StaffBuyAreaListAdapter(Context context, List<RecomInfo> dataList, GenItemClickListener<RecomInfo> genItemClickListener){
        super(context, dataList, genItemClickListener);
    }

    @Override
    public void onBindHolder(StaffBuyAreaListAdapter.VieHolder holder, int position) {
        // Set on every bind rather than once at creation; the listener is the adapter's single
        // one, so a recycled view just receives the same callback again.
        holder.mItemView.setCallback(genItemClickListener);
        // The position travels with the item, so the row view holds both when it reports a click.
        holder.mItemView.setData(position, getItemData(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view is created directly with the adapter's context, so no parent view or layout
        // inflation is involved.
        return new StaffBuyAreaListAdapter.VieHolder(new StaffBuyAreaItemView(context));
    }

    class VieHolder extends RecyclerView.ViewHolder {

        StaffBuyAreaItemView mItemView;

        public VieHolder(@NonNull StaffBuyAreaItemView itemView) {
            super(itemView);
            mItemView = itemView;
        }
    }
}
