/*
 * Supplies the pages of the discount carousel inside each nearby-shop row, one page per
 * NearbyItem.NearbyDiscountItem. onCreateItemView inflates a page, onCreateViewHolder wraps it in
 * the ButterKnife-bound ViewHolder, and onBindViewHolder fills its image and name from data at a
 * position.
 */
package com.zendenor.pelvoto.mcs.favour.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import app.order.model.NearbyItem;
import ui.adapter.BaseHolderAdapter;
import app.net.CommonUtils;

import java.util.List;

public class CommunityNearbyActivityAdapter extends BaseHolderAdapter {

    public CommunityNearbyActivityAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null entry is skipped and leaves the page as it was; an entry of another class throws
        // ClassCastException.
        NearbyItem.NearbyDiscountItem item = (NearbyItem.NearbyDiscountItem) data.get(position);
        if (item != null) {
            CommonUtils.loadImage(context, item.getImage(), viewHolder.imageView, R.mipmap.default_image);
            viewHolder.textView.setText(item.getName());
        }
    }

    @Override
    public View onCreateItemView(ViewGroup parent, int position) {
        // Inflating with a null parent ignores the layout_ attributes on the XML root, so the
        // page's size comes from the layout params its container assigns.
        return LayoutInflater.from(context).inflate(R.layout.item_community_nearby_activity, null);
    }

    @Override
    public BaseHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends BaseHolder {

        @BindView(R.id.image)
        public ImageView imageView;
        @BindView(R.id.text)
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
