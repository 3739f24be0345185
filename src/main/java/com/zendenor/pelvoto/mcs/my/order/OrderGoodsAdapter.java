/*
 * Fills each row of one order's goods list with an image, a name, a type or spec line, a quantity
 * and a unit price. The base adapter uses item_my_order_goods as the row layout and gets each
 * holder from onCreateViewHolder. It then calls bindItem with the row position, and bindItem reads
 * the matching OrderGoods from items.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ui.adapter.BaseListAdapter2;
import app.net.CommonUtils;
import app.operation.GoodsType;
import app.order.model.OrderInfo.OrderGoods;

import com.zendenor.pelvoto.mcs.R;

import java.util.List;

/**
 * Binds one order's goods rows; items must be OrderGoods, since bindItem casts each one.
 */
public class OrderGoodsAdapter extends BaseListAdapter2 {

    /**
     * Controls whether electronic goods show the customization label. The two-argument constructor
     * leaves it true, so only the three-argument form can hide that label.
     */
    public boolean showCustomizeText = true;

    public OrderGoodsAdapter(Context context, List<OrderGoods> items, boolean showCustomizeText) {
        super(context, items);
        this.showCustomizeText = showCustomizeText;
    }

    public OrderGoodsAdapter(Context context, List<OrderGoods> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_order_goods;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_iv)
        public ImageView imageIv;
        @BindView(R.id.goods_name_tv)
        public TextView goodsNameTv;
        @BindView(R.id.type_tv)
        public TextView typeTv;
        @BindView(R.id.num_tv)
        public TextView numTv;
        @BindView(R.id.price_tv)
        public TextView priceTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        OrderGoods goods = (OrderGoods) items.get(position);
        {
            // 商品图片
            String image = goods.getImage();
            CommonUtils.loadImage(context, image, holder.imageIv, R.mipmap.default_image);
        }
        holder.goodsNameTv.setText(goods.getGoodsName());
        GoodsType type = goods.getType();
        {
            // 商品类型、规格
            holder.typeTv.setVisibility(View.VISIBLE);
            // ELECTRONIC shows a fixed label or hides the line, and ENTITY shows the spec name.
            // Any other type, including null, hides the line.
            if (type == GoodsType.ELECTRONIC) {
                if (showCustomizeText) {
                    holder.typeTv.setText("电子卡定制");
                } else {
                    holder.typeTv.setVisibility(View.GONE);
                }
            } else if (type == GoodsType.ENTITY) {
                // 实物商品
                holder.typeTv.setText(goods.getSpecName());
            } else {
                holder.typeTv.setVisibility(View.GONE);
            }
        }
        // A quantity of 3 displays as ×3.
        holder.numTv.setText(String.format("×%s", goods.getNum()));
        {
            // 价格，商品单价
            String price = CommonUtils.formatPrice(goods.getPrice() / 100);
            holder.priceTv.setText(String.format("¥%s", price));
        }
    }
}
