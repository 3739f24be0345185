/*
 * Turns a list of ActivityGoods into item_collect rows. The base adapter gets the layout id and
 * the view holder through the two overrides. bindContentItem fills a holder with the item's cover
 * image, name, SKU name and discounted price. Each bind creates one CollectItemClickListener that
 * handles taps on both the delete view and the whole row.
 */
package com.zendenor.pelvoto.mcs.my.collect.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseItemClickAdapter;
import app.collect.item.CollectItemClickListener;
import app.net.CommonUtils;
import app.order.model.ActivityGoods;

import java.util.List;

public class CollectListAdapter extends BaseItemClickAdapter<ActivityGoods> {

    public CollectListAdapter(Context context, List<ActivityGoods> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_collect;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final ActivityGoods item = items.get(position);
        // A null entry returns before any view is set, so the holder keeps its previous content
        // and listeners.
        if (item == null) {
            return;
        }
        CommonUtils.loadImage(context, item.getGoods_cover_img(), viewHolder.imageIv, R.mipmap.default_image);
        viewHolder.nameTv.setText(item.getGoods_name());
        viewHolder.specTv.setText(item.getSku_name());
        // The formatted price gets a ¥ prefix, so if formatPrice returns 12.50 the text reads
        // ¥12.50.
        viewHolder.priceTv.setText(String.format("¥%s", CommonUtils.formatPrice(item.getDiscount_price())));

        // The listener keeps the position passed to this bind, not the holder's current adapter
        // position.
        CollectItemClickListener itemClickListener = new CollectItemClickListener(this, viewHolder, position, item);
        viewHolder.deleteTv.setOnClickListener(itemClickListener);
        viewHolder.layout.setOnClickListener(itemClickListener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        public View layout;
        @BindView(R.id.image_iv)
        public ImageView imageIv;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.spec_tv)
        public TextView specTv;
        @BindView(R.id.price_tv)
        public TextView priceTv;
        @BindView(R.id.delete_tv)
        public View deleteTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
