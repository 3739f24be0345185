/*
 * Recycler adapter for cart rows, where each row is a ShoppingCartItemView given the shared
 * CartItemCallback plus its item and position on every bind. Selection state lives on the
 * ShoppingCartItem objects themselves, so the select-all, clear-all and collect-selected methods
 * walk the data list and read or flip those flags, redrawing after each bulk change. An edit-mode
 * flag is stored here for callers to set and query; binding does not read it.
 */
package com.zendenor.pelvoto.mcs.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BaseRecyclerAdapter;
import com.zendenor.pelvoto.mcs.ui.home.view.ShoppingCartItemView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ShoppingCartListAdapter extends BaseRecyclerAdapter<ShoppingCartItem, ShoppingCartListAdapter.ViewHolder>
{
    /**
     * One callback for all rows, set once from the constructor; row checkbox and quantity taps go
     * through it.
     */
    private CartItemCallback mItemCallback;

    @Inject
    public ShoppingCartListAdapter(Context context, List<ShoppingCartItem> dataList, CartItemCallback itemCallback)
    {
        // No general item click listener is passed to the base class; row events use mItemCallback
        // instead.
        super(context, dataList, null);
        this.mItemCallback = itemCallback;
    }

    private boolean mEditModeFlag;

    @Override
    public void onBindHolder(ViewHolder holder, int position) {
        final ShoppingCartItem itemData = getItemData(position);
        // Rows are recycled, so both the callback and the item with its position are reapplied on
        // every bind.
        holder.mItemView.setCallback(mItemCallback);
        holder.mItemView.setData(itemData, position);

        // 点击事件
        if (null != genItemClickListener)
        {
            holder.mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    genItemClickListener.onItemClick(view, itemData, holder.getAdapterPosition());
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ShoppingCartItemView itemView = new ShoppingCartItemView(context);
        return new ViewHolder(itemView);
    }

    public void setEditModeFlag(boolean isEditMode)
    {
        mEditModeFlag = isEditMode;
    }

    public boolean isEditMode()
    {
        return mEditModeFlag;
    }

    /**
     * 设置全部选中
     */
    public void setAllSelected()
    {
        // A null or empty list means nothing to change and no redraw.
        if (ConditionUtil.isNullOrZero(getDataList()))
        {
            return;
        }
        for (ShoppingCartItem itemData : getDataList())
        {
            if (!itemData.isSelected())
            {
                itemData.setSelected(true);
            }
        }
        // One full refresh after all flags are set, instead of one per item.
        notifyDataChanged();
    }

    /**
     * 得到选中的数据
     */
    public List<ShoppingCartItem> getSelectData()
    {
        List<ShoppingCartItem> dataList = getDataList();
        if (ConditionUtil.isNullOrZero(dataList))
        {
            // Null, not an empty list, when the cart has no items; when items exist but none is
            // selected the result is an empty list, so callers must handle both.
            return null;
        }

        // Keeps list order: items A, B, C with A and C selected give [A, C].
        List<ShoppingCartItem> selectedList = new ArrayList<>();
        for (ShoppingCartItem itemData : dataList)
        {
            if (itemData.isSelected())
            {
                selectedList.add(itemData);
            }
        }
        return selectedList;
    }

    /**
     * 清空全部选中
     */
    public void clearAllSelected()
    {
        if (ConditionUtil.isNullOrZero(getDataList()))
        {
            return;
        }
        for (ShoppingCartItem itemData : getDataList())
        {
            if (itemData.isSelected())
            {
                itemData.setSelected(false);
            }
        }
        notifyDataChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        ShoppingCartItemView mItemView;
        public ViewHolder(@NonNull ShoppingCartItemView itemView)
        {
            super(itemView);
            this.mItemView = itemView;
        }
    }

    /**
     * Row events carry the tapped view, a position and the item; the fragment's handler disables
     * the tapped view on quantity taps.
     */
    public interface CartItemCallback
    {
        void onCheckedChange(View view, int position, ShoppingCartItem itemData, boolean isChecked);
        void onClickMin(View view, int position, ShoppingCartItem itemData);
        void onClickPlus(View view, int position, ShoppingCartItem itemData);
    }
}
