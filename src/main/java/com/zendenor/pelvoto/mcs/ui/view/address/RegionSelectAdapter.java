/*
 * Shows one row per AreaItem with its name and reports each row click to the GenItemClickListener,
 * adding this adapter's current level as an extra argument. The level is a single field that the
 * owner changes through setType when it moves the list between levels. The click handler reads the
 * level when the click happens, not when the row was bound. So rows already on screen report the
 * new level without being rebound.
 */
package com.zendenor.pelvoto.mcs.ui.view.address;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.AreaItem;
import com.zendenor.pelvoto.mcs.mvp.base.BaseRecyclerAdapter;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;

import java.util.List;

/**
 * 地区选择列表：一行一个省/市/区名称，点击时把当前列表的级别(TYPE)作为第一个附加参数回调
 */
public class RegionSelectAdapter extends BaseRecyclerAdapter<AreaItem, RegionSelectAdapter.ViewHolder> {

    public enum TYPE {
        SHENG, SHI, QU
    }

    /**
     * Starts at the first level, so clicks before any setType report SHENG.
     */
    private TYPE type = TYPE.SHENG;

    public RegionSelectAdapter(Context context, List<AreaItem> dataList, GenItemClickListener<AreaItem> genItemClickListener) {
        super(context, dataList, genItemClickListener);
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_region_select, parent, false));
    }

    @Override
    public void onBindHolder(final ViewHolder holder, int position) {
        final AreaItem item = getItemData(position);
        holder.tvName.setText(item.getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (genItemClickListener != null) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays correct if rows moved since binding. It can be
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    genItemClickListener.onItemClick(v, item, holder.getAdapterPosition(), type);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
