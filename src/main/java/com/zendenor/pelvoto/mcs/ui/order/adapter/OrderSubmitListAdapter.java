/*
 * Shows a list of shopping cart items as order rows, each with a cover image, name, discounted
 * price, currency icon and an optional quantity. Rows are inflated from adapter_good_list in
 * onCreateViewHolder, their views are bound through ButterKnife in the holder, and onBindHolder
 * fills them from dataList. Two flags, set through the setters, choose whether the quantity shows
 * and whether the price and icon are green or black. The flags are read at bind time, so a change
 * reaches only rows bound afterwards.
 */
package com.zendenor.pelvoto.mcs.ui.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;
import com.zendenor.pelvoto.mcs.mvp.base.BaseRecyclerAdapter;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.ui.order.view.OrderLableView;

import java.util.List;

public class OrderSubmitListAdapter
        extends BaseRecyclerAdapter<ShoppingCartItem, OrderSubmitListAdapter.ViewHolder> {


    /**
     * When false, the default, the quantity view is hidden with GONE, which also frees its space
     * in the row.
     */
    private boolean goodAccountVisit;
    /**
     * When false, the default, prices are drawn in black with the black currency icon.
     */
    private boolean goodPriceColorGreen;

    public OrderSubmitListAdapter(Context context, List<ShoppingCartItem> dataList, GenItemClickListener<ShoppingCartItem> itemClickListener) {
        super(context, dataList, itemClickListener);
    }

    @Override
    public void onBindHolder(OrderSubmitListAdapter.ViewHolder holder, int position) {
        // Every item must carry non-null goods, since its getters are called on it without a
        // check.
        ShoppingCartItem shoppingCartItem = dataList.get(position);
        ImagePlayer.get().displayImage(shoppingCartItem.getGoods().getCoverImg(), holder.ivGoodIcon, R.drawable.default_image_small);
        holder.tvGoodName.setText(shoppingCartItem.getGoods().getName());
        holder.tvGoodPrice.setText(shoppingCartItem.getGoods().getDiscountPrice());
        // A count of 3 is shown as ×3.
        holder.tvGoodAccount.setText("×" + shoppingCartItem.getGoodsCount());
        holder.tvGoodAccount.setVisibility(goodAccountVisit ? View.VISIBLE : View.GONE);

        // Both branches set the text colour and the icon, so a recycled holder never keeps the
        // look of the row it showed before.
        if (goodPriceColorGreen) {
            holder.tvGoodPrice.setTextColor(context.getResources().getColor(R.color.text_green));
            holder.ivYuan.setImageResource(R.mipmap.ic_rmb_small_green);
        } else {
            holder.tvGoodPrice.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.ivYuan.setImageResource(R.mipmap.ic_rmb_small_black);
        }
        // The label view is hidden for every row this adapter binds.
        holder.orderLableView.setVisibility(View.GONE);
    }

    /**
     * Only stores the flag; rows already on screen keep their quantity visibility until they are
     * bound again.
     */
    public void setGoodAccountVisit(boolean goodAccountVisit) {
        this.goodAccountVisit = goodAccountVisit;
    }

    public void setGoodPriceColorGreen(boolean goodPriceColorGreen) {
        this.goodPriceColorGreen = goodPriceColorGreen;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_good_list, null);
        return new ViewHolder(view);
    }

    /**
     * Fields are not private, so the binding class in this package can assign and clear them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_good_icon)
        ImageView ivGoodIcon;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;
        @BindView(R.id.iv_yuan)
        ImageView ivYuan;
        @BindView(R.id.tv_good_account)
        TextView tvGoodAccount;
        @BindView(R.id.olv)
        OrderLableView orderLableView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
