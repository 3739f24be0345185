/*
 * Binds MemberCard items to card rows in a recycler list. Each bind sets the texts, picks the
 * button's state and label from the status, and installs fresh click listeners: the button's goes
 * to AcceleratorCardClickListener with the bound position and card, the row's to
 * itemClickListener. The host receives use clicks through useListener when it implements
 * OnUseClickListener.
 */
package com.zendenor.pelvoto.mcs.my.point;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenor.pelvoto.mcs.R;

import app.order.model.MemberCard;
import app.point.list.AcceleratorCardClickListener;
import ui.adapter.BaseListAdapter2;

import java.util.List;

/**
 * The member's points accelerator cards: name, multiple and validity, with a button that starts
 * an unused card (status 1). Status 2 is the card accelerating now; any other status is used up.
 */
public class AcceleratorCardAdapter extends BaseListAdapter2<MemberCard, AcceleratorCardAdapter.ViewHolder> {
    public OnUseClickListener useListener;
    public OnCardClickListener itemClickListener;

    /**
     * A host that handles "use" clicks receives them.
     */
    public AcceleratorCardAdapter(Context context, List<MemberCard> items) {
        super(context, items);
        // A context that does not implement the interface leaves useListener null.
        if (context instanceof OnUseClickListener) {
            useListener = (OnUseClickListener) context;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_accelerator_card;
    }

    @Override
    public ViewHolder onCreateViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        MemberCard card = items.get(position);
        // A null entry keeps whatever the recycled holder showed before.
        if (card == null) {
            return;
        }
        holder.nameTv.setText(card.getCard_name());
        // The multiple is stored in hundredths: 200 shows as "2倍".
        holder.multipleTv.setText(String.format("%s倍", card.getMultiple() / 100));
        holder.dateTv.setText(String.format("有效期至%s", card.getEnd_date()));
        // Each case sets both the enabled state and the text, because holders are reused and would
        // otherwise keep a previous card's state.
        switch (card.getStatus()) {
            case 1:
                holder.useTv.setEnabled(true);
                holder.useTv.setText("立即使用");
                break;
            case 2:
                holder.useTv.setEnabled(false);
                holder.useTv.setText("加速中");
                break;
            default:
                holder.useTv.setEnabled(false);
                holder.useTv.setText("已失效");
                break;
        }
        // Listeners are set on every bind so a reused holder never fires for its previous card;
        // this one keeps the position it was bound at.
        holder.useTv.setOnClickListener(new AcceleratorCardClickListener(this, position, card));
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read at click time, so it follows later moves; it is NO_POSITION
                // once the row has been removed.
                itemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    public interface OnUseClickListener {
        void onUseClick(int position, MemberCard memberCard);
    }

    public interface OnCardClickListener {
        void onItemClick(View itemView, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTv;
        public TextView multipleTv;
        public TextView dateTv;
        public TextView useTv;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
            multipleTv = itemView.findViewById(R.id.multiple_tv);
            dateTv = itemView.findViewById(R.id.date_tv);
            useTv = itemView.findViewById(R.id.use_tv);
        }
    }
}
