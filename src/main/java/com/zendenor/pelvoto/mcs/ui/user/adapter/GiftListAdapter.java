/*
 * Adapter for the user's gift list, backed by BaseRecyclerAdapter's dataList and click listener.
 * onBindHolder turns each Gift into display values. The cover prefers the custom design's image,
 * the giver line shows a fixed self-sent text when the give type is SELF, and the state picks one
 * of three labels. Only the whole row is clickable, and the holder passes the current item and
 * position to the listener.
 */
package com.zendenor.pelvoto.mcs.ui.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.DIYInfo;
import com.zendenor.pelvoto.mcs.lib.bean.Gift;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;
import com.zendenor.pelvoto.mcs.mvp.base.BaseRecyclerAdapter;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;

import java.util.List;

/**
 * 我的礼品列表：封面、商品名、赠送人、赠送时间和兑换状态；点击整行交给监听
 */
public class GiftListAdapter extends BaseRecyclerAdapter<Gift, GiftListAdapter.ViewHolder> {

    public GiftListAdapter(Context context, List<Gift> dataList, GenItemClickListener<Gift> genItemClickListener) {
        super(context, dataList, genItemClickListener);
    }

    @Override
    public void onBindHolder(ViewHolder holder, int position) {
        Gift gift = dataList.get(position);
        // A gift with DIY info shows the design's cover image; otherwise it shows the goods cover.
        String cover = gift.getDiyInfo() != null ? gift.getDiyInfo().getCoverImg() : gift.getGoodsCoverImg();
        ImagePlayer.get().displayImage(cover, holder.ivCover, R.drawable.default_image_small);
        holder.tvGoodName.setText(gift.getGoodsName());
        // SELF gifts show the send_mine string whatever the nickname holds; every other give type
        // shows the sender's nickname.
        holder.tvGiftMan.setText(gift.getGiveType() == DIYInfo.GiveType.SELF
                ? context.getString(R.string.send_mine) : gift.getSendUserNickname());
        holder.tvTimeDate.setText(gift.getSendDate());
        // Switching on an enum throws NullPointerException when the state is null. Every state
        // other than UN_EXCHANGED and EXCHANGED, including any added later, shows the making
        // label.
        switch (gift.getState()) {
            case UN_EXCHANGED:
                holder.tvExchangeState.setText(R.string.unconverted);
                break;
            case EXCHANGED:
                holder.tvExchangeState.setText(R.string.exchanged);
                break;
            default:
                holder.tvExchangeState.setText(R.string.making);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.adapter_gift_list, viewGroup, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_gift_man)
        TextView tvGiftMan;
        @BindView(R.id.tv_time_date)
        TextView tvTimeDate;
        @BindView(R.id.tv_exchange_state)
        TextView tvExchangeState;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_item)
        public void onClick(View view) {
            // Read at click time, so the position stays correct after list changes; clicks that
            // arrive while it is NO_POSITION are ignored.
            int position = getAdapterPosition();
            if (genItemClickListener != null && position != RecyclerView.NO_POSITION) {
                genItemClickListener.onItemClick(view, dataList.get(position), position);
            }
        }
    }
}
