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
import com.zendenor.pelvoto.mcs.lib.bean.DIYOptions;
import com.zendenor.pelvoto.mcs.mvp.base.BaseRecyclerAdapter;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;

import java.util.List;

/**
 * 卡片类型列表：每行一个类型名称，点击后把该类型交给监听
 */
public class CardTypeAdapter extends BaseRecyclerAdapter<DIYOptions.CardType, CardTypeAdapter.ViewHolder> {

    public CardTypeAdapter(Context context, List<DIYOptions.CardType> dataList, GenItemClickListener<DIYOptions.CardType> genItemClickListener) {
        super(context, dataList, genItemClickListener);
    }

    @Override
    public void onBindHolder(ViewHolder holder, int position) {
        holder.tvName.setText(dataList.get(position).text);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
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
            int position = getAdapterPosition();
            if (genItemClickListener != null && position != RecyclerView.NO_POSITION) {
                genItemClickListener.onItemClick(view, dataList.get(position), position);
            }
        }
    }
}
