/*
 * Shows raffle rounds as list rows plus a footer, each row with a banner, a title carrying the
 * round number and a date range. Tapping a row hands the adapter and that round to
 * RaffleDetailClickListener. The base adapter inflates item_raffle through getLayoutId, makes
 * holders with onCreateViewHolder and calls bindContentItem for each content row.
 */
package com.zendenor.pelvoto.mcs.favour.raffle;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import app.favour.raffle.ui.RaffleDetailClickListener;
import app.net.CommonUtils;
import app.order.model.LotteryActivity;
import ui.adapter.BaseItemClickAdapter;

import java.util.List;

/**
 * 描述：抽奖活动，点击进入该期抽奖
 */
public class RaffleListAdapter extends BaseItemClickAdapter<LotteryActivity> {

    public RaffleListAdapter(Context context, List<LotteryActivity> items) {
        super(context, items);
        hasFooter = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_raffle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        LotteryActivity item = items.get(position);
        // A null entry returns early, leaving the row's views and click listener as they were.
        if (item == null) return;
        CommonUtils.loadImage(context, item.getDetail_banner(), holder.bannerIv, R.mipmap.ic_image_load_failed);
        // Example: title "Spring" and phase 3 give "Spring第3期"; the time label joins the start and
        // end dates around "至".
        holder.titleTv.setText(String.format("%s第%s期", item.getTitle(), item.getPhase()));
        holder.timeTv.setText(String.format("%s 至 %s", item.getStart_date(), item.getEnd_date()));
        // Each bind sets a new listener and replaces the one a recycled row had, so a tap opens
        // the round that row now shows.
        holder.itemView.setOnClickListener(new RaffleDetailClickListener(this, item));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bannerIv)
        public ImageView bannerIv;
        @BindView(R.id.titleTv)
        public TextView titleTv;
        @BindView(R.id.timeTv)
        public TextView timeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
