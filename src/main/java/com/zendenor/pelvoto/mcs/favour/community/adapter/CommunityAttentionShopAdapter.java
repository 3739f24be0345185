/*
 * Lists followed shops, ending with a footer that uses the same item layout as a fixed "discover
 * more" tile. A content row loads the shop image and name, and sends taps to
 * AttentionShopClickListener. The footer removes the header's stroke and padding, shows a local
 * icon, and opens the attention-more route. Both kinds of row use one ViewHolder class.
 */
package com.zendenor.pelvoto.mcs.favour.community.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.RoundStrokeImageView;

import ui.adapter.BaseItemClickAdapter;
import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import app.order.model.ShopInfo;
import app.favour.community.listener.adapter.AttentionShopClickListener;

import java.util.List;

public class CommunityAttentionShopAdapter extends BaseItemClickAdapter {
    public ShopClickListener listener;

    public CommunityAttentionShopAdapter(Context context, List data) {
        super(context, data);
        // Item clicks are always on in BaseItemClickAdapter.
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_community_attention_shop;
    }

    /**
     * Reusing the item layout lets the footer use the same ViewHolder and its two views.
     */
    @Override
    public int getFooterLayoutId() {
        return R.layout.item_community_attention_shop;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final ShopInfo item = (ShopInfo) items.get(position);
        // A null item skips binding, leaving the row as it was bound before.
        if (item == null) {
            return;
        }
        CommonUtils.loadImage(context, item.getImage(), holder.headerIv, R.mipmap.default_image);
        holder.nameTv.setText(item.getName());

        // A new listener on each bind keeps a recycled row tied to its current shop.
        holder.itemView.setOnClickListener(new AttentionShopClickListener(this, item));
    }

    @Override
    public void onBindFooter(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Zero stroke width, zero color and zero padding let the background icon fill the round
        // view without a ring.
        holder.headerIv.setStrokeWith(0.0F);
        holder.headerIv.setStrokeColor(0);
        holder.headerIv.setPadding(0, 0, 0, 0);
        holder.headerIv.setBackgroundResource(R.mipmap.favour_ic_more_shops);
        holder.nameTv.setText("发现更多");

        // Debounced so that rapid taps do not open the more-shops page twice.
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ARouter.getInstance().build("/favour/community/attention_more").navigation();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_iv)
        public RoundStrokeImageView headerIv;
        @BindView(R.id.name_tv)
        public TextView nameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // 使用ButterKnife的
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ShopClickListener {
        /**
         * <p>
         * 商超点击
         * <p>
         *
         * @param id
         */
        void onShopClick(String id);
    }
}
