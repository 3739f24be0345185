/*
 * Base for one-column pop-up pick lists, where each row shows a name that the subclass derives
 * from its item, and a tap reports the tapped item and its position. Rows are inflated in
 * onCreateViewHolder, bound through Butter Knife in the holder's constructor and filled in
 * onBindHolder. Clicks look up dataList again at the holder's current adapter position.
 */
package com.zendenor.pelvoto.mcs.ui.goods.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.mvp.base.BaseRecyclerAdapter;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;

import java.util.List;

/**
 * 卡片弹窗列表：每行一个名称，点击后把该项交给监听；子类只给出每项显示的名称
 */
public abstract class CardPopItemAdapter<T> extends BaseRecyclerAdapter<T, CardPopItemAdapter<T>.ViewHolder> {

    public CardPopItemAdapter(Context context, List<T> dataList, GenItemClickListener<T> genItemClickListener) {
        super(context, dataList, genItemClickListener);
    }

    /**
     * Called on each bind, and the returned text goes straight into the row's TextView.
     */
    protected abstract String getItemName(T item);

    @Override
    public void onBindHolder(ViewHolder holder, int position) {
        holder.tvName.setText(getItemName(dataList.get(position)));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so that RecyclerView adds the row itself, while the parent still
        // supplies its layout params.
        View view = inflater.inflate(R.layout.adapter_card_pop_item, viewGroup, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pop_item)
        TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_pop_item)
        public void onClick(View view) {
            // Uses the current adapter position rather than the one at bind time, so a row that
            // has moved reports its present item.
            int position = getAdapterPosition();
            // NO_POSITION means the row is no longer tied to a data entry, so the tap is dropped,
            // and it is also dropped when no listener was given.
            if (genItemClickListener != null && position != RecyclerView.NO_POSITION) {
                genItemClickListener.onItemClick(view, dataList.get(position), position);
            }
        }
    }
}
