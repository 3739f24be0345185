/*
 * Shows the user's orders, one row per Order inflated from adapter_myorder_list. Each row shows
 * the order's goods through an OrderGoodListView, a goods count, the amount, a DIY status label
 * that custom-card orders can show, and a cancel/pay button group that only unpaid orders show.
 * ButterKnife.bind in the ViewHolder constructor fills its fields through the matching binding
 * class. Taps on the goods list, pay and cancel all go to the same GenItemClickListener with the
 * whole Order and its position, and the listener tells them apart by the View it receives.
 */
package com.zendenor.pelvoto.mcs.ui.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Order;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.mvp.base.BaseRecyclerAdapter;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.ui.goods.view.PriceView;
import com.zendenor.pelvoto.mcs.ui.order.view.OrderGoodListView;
import com.zendenor.pelvoto.mcs.ui.view.GrayRoundButton;
import com.zendenor.pelvoto.mcs.ui.view.GreenRoundButton;

import java.util.List;

/**
 * 我的订单列表
 */

public class MyOrderListAdapter extends BaseRecyclerAdapter<Order, MyOrderListAdapter.ViewHolder> {

    public MyOrderListAdapter(Context context, List<Order> data, GenItemClickListener<Order> genItemClickListener) {
        super(context, data, genItemClickListener);
    }

    /**
     * Every branch below sets visibility explicitly, because holders are reused and a value left
     * over from the previous order would otherwise remain.
     */
    @Override
    public void onBindHolder(ViewHolder holder, int position) {
        Order order = dataList.get(position);
        holder.orderGoodListView.setData(order);
        //计数
        holder.tvGoodAccount.setText(String.format(context.getString(R.string.total_account), order.getOrderGoodsAccount()));
        holder.priceView.setText(order.getAmount());
        //DIY中
        switch (order.getOrderGoodsType()) {
            case REALCARD:
                holder.tvDiyState.setVisibility(View.GONE);
                break;
            case CUSTOMCARD:
                // An empty or null item list hides the DIY state and skips the rest of this case,
                // so the button group visibility below is still applied.
                if (ConditionUtil.isNullOrZero(order.getItemList())) {
                    holder.tvDiyState.setVisibility(View.GONE);
                    break;
                }
                // The label reflects only the first item's card; any further items are ignored.
                Order.Item item = order.getItemList().get(0);
                if (item == null || item.cardInfo == null) {
                    holder.tvDiyState.setVisibility(View.GONE);
                } else {
                    // EXCHANGED gives black "exchanged" text, UN_EXCHANGED green "unconverted"
                    // text, and any other state black "making" text.
                    switch (item.cardInfo.getExchangeState()) {
                        case EXCHANGED:
                            holder.tvDiyState.setTextColor(context.getResources().getColor(R.color.text_black));
                            holder.tvDiyState.setText(context.getString(R.string.exchanged));
                            break;
                        case UN_EXCHANGED:
                            holder.tvDiyState.setTextColor(context.getResources().getColor(R.color.text_green));
                            holder.tvDiyState.setText(context.getString(R.string.unconverted));
                            break;
                        default:
                            holder.tvDiyState.setTextColor(context.getResources().getColor(R.color.text_black));
                            holder.tvDiyState.setText(context.getString(R.string.making));
                            break;
                    }
                }

                // The text is chosen above, but the label's final visibility is decided here: it
                // is shown only when the pay state is PAID.
                switch (order.getPayState()) {
                    case PAID:
                        holder.tvDiyState.setVisibility(View.VISIBLE);
                        break;
                    case UN_PAID:
                        holder.tvDiyState.setVisibility(View.GONE);
                        break;
                    default:
                        holder.tvDiyState.setVisibility(View.GONE);
                        break;
                }

                break;
            default:
                holder.tvDiyState.setVisibility(View.GONE);
                break;
        }
        //操作按钮
        switch (order.getState()) {
            case UN_PAID:
                holder.llBtnGroup.setVisibility(View.VISIBLE);
                break;
            default:
                holder.llBtnGroup.setVisibility(View.GONE);
                break;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_myorder_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.glv)
        OrderGoodListView orderGoodListView;
        @BindView(R.id.ll_btn_group)
        LinearLayout llBtnGroup;
        @BindView(R.id.tv_diy_state)
        TextView tvDiyState;
        @BindView(R.id.bt_cancel)
        GrayRoundButton btCancel;
        @BindView(R.id.bt_pay)
        GreenRoundButton btPay;
        @BindView(R.id.tv_good_account)
        TextView tvGoodAccount;
        @BindView(R.id.price)
        PriceView priceView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // In this list each goods row also shows its own quantity.
            orderGoodListView.setGoodAccountVisit(true);
            orderGoodListView.setListener(new OrderGoodListView.CallBack() {
                @Override
                public void clickView(Order.Item clickItem) {
                    // getAdapterPosition is NO_POSITION while a row is being removed or not yet
                    // laid out; the guard keeps dataList from being indexed with -1.
                    if (genItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The clicked item is ignored; the listener receives the whole order, with
                        // orderGoodListView as the view.
                        genItemClickListener.onItemClick(orderGoodListView, dataList.get(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }

        /**
         * Both branches report identically, so a listener that needs to tell pay from cancel must
         * check the passed view's id.
         */
        @OnClick({R.id.bt_pay, R.id.bt_cancel})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.bt_pay:
                    if (genItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        genItemClickListener.onItemClick(view, dataList.get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
                case R.id.bt_cancel:
                    if (genItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        genItemClickListener.onItemClick(view, dataList.get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
            }
        }
    }


}
