/*
 * Shows the goods items of one order, one row per Order.Item inflated from adapter_good_list:
 * cover image, name, discount price, optional quantity, a DIY giving note and an order-state
 * label. Four setters configure display for every row: the state and type passed to the label,
 * label visibility, quantity visibility and price colour. The setters only store values and do not
 * refresh, so they take effect on rows bound after the call. Tapping a row reports the item and
 * its current position to the GenItemClickListener.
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
import com.zendenor.pelvoto.mcs.lib.bean.Order;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;
import com.zendenor.pelvoto.mcs.mvp.base.BaseRecyclerAdapter;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.ui.order.view.OrderLableView;

import java.util.List;

public class OrderGoodListAdapter extends BaseRecyclerAdapter<Order.Item, OrderGoodListAdapter.ViewHolder> {
    /**
     * Stays null until setState is called and is passed unchanged to every row's label view.
     */
    private Order.State state;//订单状态
    private Order.DataType orderDataType;//订单类型
    private boolean visitLableView = true;//是否显示订单商品标签，默认显示
    private boolean goodAccountVisit;//是否显示订单商品数量，默认不显示
    /**
     * False by default, which gives black text and the black currency icon.
     */
    private boolean goodPriceColorGreen;//价格颜色是否为绿色


    public OrderGoodListAdapter(Context context, List<Order.Item> data, GenItemClickListener<Order.Item> genItemClickListener) {
        super(context, data, genItemClickListener);
    }

    @Override
    public void onBindHolder(ViewHolder holder, int position) {
        Order.Item item = dataList.get(position);              //获取对象
        // The goods type decides where the cover image comes from: the item itself, its DIY info,
        // or the default_image_small placeholder.
        switch (item.getGoodsType()) {
            case REALCARD:
                holder.tvCustomData.setVisibility(View.GONE);
                //显示封面图
                ImagePlayer.get().displayImage(item.getCoverImg(), holder.ivGoodIcon, R.drawable.default_image_small);
                break;
            case CUSTOMCARD:
                if (item.diyInfo != null) {
                    //根据DIY赠送类型显示说明
                    switch (item.diyInfo.getGiveType()) {
                        case SELF:
                            holder.tvCustomData.setVisibility(View.VISIBLE);
                            holder.tvCustomData.setText(R.string.diy_edible_brackets_friend);
                            break;
                        case OTHER:
                            holder.tvCustomData.setVisibility(View.VISIBLE);
                            holder.tvCustomData.setText(R.string.diy_edible_brackets_me);
                            break;
                        case NONE:
                            holder.tvCustomData.setVisibility(View.GONE);
                            break;
                    }
                    //显示封面图
                    ImagePlayer.get().displayImage(item.diyInfo.getCoverImg(), holder.ivGoodIcon, R.drawable.default_image_small);
                } else {
                    holder.tvCustomData.setVisibility(View.GONE);
                    //显示默认图
                    ImagePlayer.get().displayImage("", holder.ivGoodIcon, R.drawable.default_image_small);
                }
                break;
            default:
                //显示默认图
                ImagePlayer.get().displayImage("", holder.ivGoodIcon, R.drawable.default_image_small);
                holder.tvCustomData.setVisibility(View.GONE);
                break;
        }
        //显示商品名称
        holder.tvGoodName.setText(item.getName());
        //显示物品价格
        holder.tvGoodPrice.setText(item.getDiscountPrice());
        //物品数量
        holder.tvGoodAccount.setText(context.getString(R.string.ride) + item.goodsCount);
        // The text is set even when hidden, so switching visibility later needs only a rebind.
        holder.tvGoodAccount.setVisibility(goodAccountVisit ? View.VISIBLE : View.GONE);
        //设置价格颜色
        if (goodPriceColorGreen) {
            holder.tvGoodPrice.setTextColor(context.getResources().getColor(R.color.text_green));
            holder.ivYuan.setImageResource(R.mipmap.ic_rmb_small_green);
        } else {
            holder.tvGoodPrice.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.ivYuan.setImageResource(R.mipmap.ic_rmb_small_black);
        }
        //显示订单状态标签
        if (visitLableView) {
            holder.orderLableView.setVisibility(View.VISIBLE);
            holder.orderLableView.setState(state, orderDataType);
        } else {
            holder.orderLableView.setVisibility(View.GONE);
        }
    }

    /**
     * Both values apply to every row; the adapter must be notified or rebound for rows already on
     * screen to change.
     */
    public void setState(Order.State state, Order.DataType orderDataType) {
        this.state = state;
        this.orderDataType = orderDataType;
    }

    public void setVisitLableView(boolean visit) {
        visitLableView = visit;
    }

    public void setGoodAccountVisit(boolean visit) {
        goodAccountVisit = visit;
    }

    public void setGoodPriceColorGreen(boolean green) {
        goodPriceColorGreen = green;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_good_list, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.olv)
        OrderLableView orderLableView;
        @BindView(R.id.iv_good_icon)
        ImageView ivGoodIcon;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_custom_data)
        TextView tvCustomData;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;
        @BindView(R.id.iv_yuan)
        ImageView ivYuan;
        @BindView(R.id.tv_good_account)
        TextView tvGoodAccount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder and reads the adapter position at click time, so
            // it reports the right item even after rows move without being rebound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (genItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        genItemClickListener.onItemClick(itemView, dataList.get(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }


    }
}
