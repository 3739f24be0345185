/*
 * Shows Goods categories as rows of text and forwards row taps. onBindHolder copies each item's
 * isSelected flag onto both the row container and its text view, so styling that depends on
 * selected state applies to both. The click handler finds the selected item by scanning the whole
 * list at click time. It does not rely on what was bound, so its answer stays current even if rows
 * have not been rebound.
 */
package com.zendenor.pelvoto.mcs.ui.goods.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.mvp.base.BaseRecyclerAdapter;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;

import java.util.List;

/**
 * Category list adapter; the clicked goods is reported together with the goods currently selected
 * in the list, or with itself when none is.
 */
public class DiyListAdapter extends BaseRecyclerAdapter<Goods, DiyListAdapter.ViewHolder> {

    public DiyListAdapter(Context context, List<Goods> dataList, GenItemClickListener<Goods> genItemClickListener) {
        super(context, dataList, genItemClickListener);
    }

    @Override
    public void onBindHolder(ViewHolder holder, int position) {
        Goods goodsInfo = dataList.get(position);
        holder.tvCatagoryContent.setText(goodsInfo.getName());
        // Both branches set the state explicitly because holders are recycled; setting only true
        // would leave a reused row looking selected.
        if(goodsInfo.isSelected()){
            holder.llCatagory.setSelected(true);
            holder.tvCatagoryContent.setSelected(true);
        }else {
            holder.llCatagory.setSelected(false);
            holder.tvCatagoryContent.setSelected(false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_diylist, viewGroup, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_catagory)
        LinearLayout llCatagory;
        @BindView(R.id.tv_catagory_content)
        TextView tvCatagoryContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_catagory)
        public void onClick(){
            int position = getAdapterPosition();
            if(genItemClickListener != null && position != RecyclerView.NO_POSITION){
                // The row container, not the clicked view, is passed; getAdapterPosition may be -1
                // while layout is pending, and the click is then ignored.
                Goods selectedGoods = dataList.get(position);
                // If several items are selected, the last one in list order wins; for example,
                // with items 1 and 3 selected and a tap on item 0, selectedGoods ends as item 3.
                for (Goods goods : dataList) {
                    if (goods.isSelected()) {
                        selectedGoods = goods;
                    }
                }
                // When the tapped row is itself the selected one, the second and fourth arguments
                // are the same object.
                genItemClickListener.onItemClick(llCatagory, dataList.get(position), position, selectedGoods);
            }
        }
    }
}
