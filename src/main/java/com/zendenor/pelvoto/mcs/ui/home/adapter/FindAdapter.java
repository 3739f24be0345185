/*
 * Recycler adapter over a list of plain objects that builds each row by inflating
 * R.layout.adapter_find into a holder with no cached child views; the data list and click listener
 * are passed up to the base adapter.
 */
package com.zendenor.pelvoto.mcs.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.mvp.base.BaseRecyclerAdapter;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;

import java.util.List;

public class FindAdapter extends BaseRecyclerAdapter<Object, FindAdapter.ViewHolder>
{
    public FindAdapter(Context context, List<Object> dataList, GenItemClickListener<Object> genItemClickListener) {
        super(context, dataList, genItemClickListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_find, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindHolder(ViewHolder viewHolder, int i) {

    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);

        }
    }
}
