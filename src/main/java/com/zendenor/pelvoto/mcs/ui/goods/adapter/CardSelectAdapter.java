/*
 * Shows DIYOptions.CardInfo cards, each in a CardImageView, and reports taps to a
 * GenItemClickListener. While binding, onBindHolder records in clickPosition the position of any
 * card marked selected. The holder's click handler passes the card at that position as the fourth
 * listener argument, together with the tapped card and its position. clickPosition changes only
 * during binding, so it reflects the most recently bound selected card, not a scan of the whole
 * list.
 */
package com.zendenor.pelvoto.mcs.ui.goods.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.DIYOptions;
import com.zendenor.pelvoto.mcs.mvp.base.BaseRecyclerAdapter;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.ui.goods.view.CardImageView;

import java.util.List;

public class CardSelectAdapter extends BaseRecyclerAdapter<DIYOptions.CardInfo, CardSelectAdapter.ViewHolder> {
    /**
     * Never reset when an unselected card is bound, so after the selection moves it keeps the old
     * index until the newly selected row is bound again.
     */
    private int clickPosition;
    public CardSelectAdapter(Context context, List<DIYOptions.CardInfo> dataList, GenItemClickListener<DIYOptions.CardInfo> genItemClickListener) {
        super(context, dataList, genItemClickListener);
    }

    @Override
    public void onBindHolder(ViewHolder holder, int position) {
        DIYOptions.CardInfo cardInfo = dataList.get(position);
        holder.cardImageView.setData(cardInfo);
        // If several cards are selected, the last one bound wins; for example, with cards 2 and 5
        // selected and bound in that order, clickPosition ends at 5.
        if(cardInfo.isSelected()){
            clickPosition = position;
        }
        holder.cardImageView.setSelect(cardInfo.isSelected());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the layout params from the XML apply.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_card_select, viewGroup, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ)
        CardImageView cardImageView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.civ)
        public void onClick(View view){
            if(genItemClickListener != null){
                // getAdapterPosition can return NO_POSITION (-1) during a pending layout, so such
                // clicks are ignored; the fourth argument is the previously selected
                // card, or item 0 if none was recorded.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                genItemClickListener.onItemClick(view, dataList.get(position), position,dataList.get(clickPosition) );
            }
        }
    }
}
