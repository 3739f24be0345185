/*
 * Lists recommendation entries, using one row kind for the whole list, chosen by the RecomType
 * given at construction. onCreateViewHolder builds an activity-style or goods-style row from that
 * type, and onBindHolder recognises the holder by its class to push the item into it, also passing
 * the type to goods rows. A click listener, when supplied, reports the clicked item and the
 * holder's current position.
 */
package com.zendenor.pelvoto.mcs.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BaseRecyclerAdapter;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.ui.home.view.ActivitiesListItemView;
import com.zendenor.pelvoto.mcs.ui.home.view.GoodsListItemView;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class RecomInfoListAdapter extends BaseRecyclerAdapter<RecomInfo, RecyclerView.ViewHolder>
{
    /**
     * Fixed for the adapter's life, so every row gets the same view kind regardless of position.
     */
    private RecomInfo.RecomType mRecomType;

    @Inject
    public RecomInfoListAdapter(Context context, RecomInfo.RecomType recomType, List<RecomInfo> dataList, GenItemClickListener<RecomInfo> genItemClickListener) {
        super(context, dataList, genItemClickListener);
        this.mRecomType = recomType;
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position)
    {
        final RecomInfo itemData = getItemData(position);
        // Holders are told apart by class rather than by view type, because onCreateViewHolder
        // ignores its view-type argument.
        if (holder instanceof ActivitiesViewHolder)
        {
            ((ActivitiesViewHolder) holder).mItemView.setData(itemData);
        }
        else if (holder instanceof GoodsViewHolder)
        {
            ((GoodsViewHolder) holder).mItemView.setData(itemData, mRecomType);
        }

        // 点击事件
        if (null != genItemClickListener)
        {
            // A new listener is set on each bind; it reads getAdapterPosition at click time so the
            // position stays current after inserts or removals, while itemData is the item
            // captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    genItemClickListener.onItemClick(view, itemData, holder.getAdapterPosition());
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        // For example FIND_DATA yields an activities row and RECOM_VIRTUAL_GOODS a goods row.
        switch (mRecomType)
        {
            case HOMEPAGE_ACTIVITIES:
            case FIND_DATA:
                return new ActivitiesViewHolder(new ActivitiesListItemView(context));

            case HOMEPAGE_GOODS:
            case RECOM_REAL_GOODS:
            case RECOM_VIRTUAL_GOODS:
                return new GoodsViewHolder(new GoodsListItemView(context));
        }
        // Any other type gets an empty FrameLayout holder, which onBindHolder matches by neither
        // class, so such rows show no data but can still take clicks.
        return new RecyclerView.ViewHolder(new FrameLayout(context)) {};
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder
    {
        GoodsListItemView mItemView;
        public GoodsViewHolder(@NonNull GoodsListItemView itemView)
        {
            super(itemView);
            this.mItemView = itemView;
        }
    }

    class ActivitiesViewHolder extends RecyclerView.ViewHolder
    {
        ActivitiesListItemView mItemView;
        public ActivitiesViewHolder(@NonNull ActivitiesListItemView itemView)
        {
            super(itemView);
            this.mItemView = itemView;
        }
    }
}
