/*
 * RecyclerView adapter for recommended merchants. Each row shows a BannerInfo image sized to a
 * fixed width-to-height ratio and the item's name. A tap on the row or on its join button goes to
 * one RecommendClickListener built from this adapter and the item. The base class holds items and
 * context and passes each created item view to onCreateViewHolder.
 */
package com.zendenor.pelvoto.mcs.favour;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseListAdapter2;
import app.net.CommonUtils;
import app.order.model.BannerInfo;
import app.favour.ui.RecommendClickListener;

import java.util.List;

/**
 * 推荐商家数据适配
 */
public class FavourRecommendAdapter extends BaseListAdapter2 {
    public FavourRecommendAdapter(Context context, List<BannerInfo> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recommend_fans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Each element must be a BannerInfo or the cast throws; a null entry returns early and
        // leaves the row unbound.
        BannerInfo item = (BannerInfo) items.get(position);
        if (item == null) {
            return;
        }

        CommonUtils.setCornerRadius(holder.itemView, dpToFloat(12.0F));
        // Height equals (screen width minus 28 dp) divided by the constant. For example, if
        // dpToPixel(28) is 84 px on a 1080 px screen: 996 / 2.4785714 ≈ 401.8, truncated to 401.
        float width = CommonUtils.getScreenWidth(context);
        width -= dpToPixel(28.0F);
        int height = (int) (width / 2.4785714f);
        ViewGroup.LayoutParams layoutParams = holder.imageIv.getLayoutParams();
        // The height is written straight into the existing layout params object.
        layoutParams.height = height;
        CommonUtils.loadImage(context, item.getImage_url(), holder.imageIv, R.mipmap.hc_icon_default_shop);
        holder.textTv.setText(item.getName());

        //条目与加入按钮共用同一个点击监听
        RecommendClickListener listener = new RecommendClickListener(this, item);
        // A new listener is built on every bind and replaces the one left from the item this
        // holder showed before.
        holder.itemView.setOnClickListener(listener);
        holder.joinBtn.setOnClickListener(listener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageIv)
        public ImageView imageIv;
        @BindView(R.id.textTv)
        public TextView textTv;
        @BindView(R.id.joinBtn)
        public Button joinBtn;

        /**
         * Instantiates a new View holder.
         *
         * @param itemView the item view
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView through the generated ViewHolder
            // binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
