/*
 * Binds each ZcOrder to a row showing its order number, summed item count, highlighted total, a
 * status icon, up to two action buttons and a nested list of its goods. The order's status code
 * chooses the icon, which buttons are visible and their labels. The same status, captured per row,
 * decides which callback a button tap reaches. Taps go to an OnHandleCallback set through
 * setOnHandleCallback; while none is set, taps do nothing. getLayoutRes and getViewHolder supply
 * the row layout and holder type to the base adapter.
 */
package com.zendenor.pelvoto.mcs.ui.zc.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.jLib.TextUtil;
import com.zendenor.pelvoto.mcs.lib.jLib.adapter.JCoupleRecyclerAdapter;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.ZcOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 订单列表适配器
 */
public class ZcOrderAdapter extends JCoupleRecyclerAdapter<ZcOrder, ZcOrderAdapter.ViewHolder> {

    /**
     * 点击事件监听器
     */
    private OnHandleCallback onHandleCallback;

    /**
     * 构造
     *
     * @param context 上下文
     * @param data    列表数据
     */
    public ZcOrderAdapter(Context context, @NonNull List<ZcOrder> data) {
        super(context, data);
        useFooter = true;
    }

    /**
     * 实例化ViewHolder
     *
     * @param view view
     * @return ViewHolder
     */
    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * 绑定视图
     *
     * @param holder   holder
     * @param position 位置
     */
    @Override
    protected void bindDefaultHolder(ViewHolder holder, final int position) {
        // Item count sums each goods entry's count rather than the number of entries. For example,
        // counts 2 and 3 show 共5件商品. A null goods list counts as 0 and is replaced by an empty
        // list so the nested adapter below gets a list.
        final ZcOrder order = get(position);
        List<Goods> goodsList = order.getGoodsList();
        final int status = order.getStatus();
        int count = 0;
        if (goodsList != null) {
            for (Goods goods : goodsList) {
                count += goods.getCount();
            }
        } else {
            goodsList = new ArrayList<>();
        }
        holder.orderTv.setText(String.format(Locale.getDefault(), "订单编号：%s", order.getOrderNumber()));
        holder.goodsTv.setText(String.format(Locale.getDefault(), "共%d件商品", count));
        String total = String.format(Locale.getDefault(), "总计：¥ %s", order.getMoney());
        // Styling starts at index 3, just past the three-character prefix 总计：, so only "¥ " and
        // the amount turn green and are scaled by 1.3. For "总计：¥ 12.50" (length 10), indices 3 to
        // 10 are styled.
        SpannableString spanTotal = TextUtil.spanBuilder(total).color(ContextCompat.getColor(mContext, R.color.text_green), 3, total.length())
                .font(1.3f, 3, total.length()).builder();
        holder.totalTv.setText(spanTotal);
        // Status 1 shows pay and cancel. Status 2 hides both buttons; the logistics label is set
        // but not shown. Statuses 3 and 4 show only the logistics button.
        switch (status) {
            case 1:
                holder.statusIv.setImageResource(R.mipmap.ic_status_wait_pay);
                holder.positiveBtn.setVisibility(View.VISIBLE);
                holder.negativeBtn.setVisibility(View.VISIBLE);
                holder.positiveBtn.setText(mContext.getString(R.string.go_pay));
                holder.negativeBtn.setText(mContext.getString(R.string.cancel_order));
                break;
            case 2:
                holder.statusIv.setImageResource(R.mipmap.ic_status_wait_shipments);
                holder.positiveBtn.setVisibility(View.GONE);
                holder.negativeBtn.setVisibility(View.GONE);
                holder.positiveBtn.setText(mContext.getString(R.string.look_logistics));
                break;
            case 3:
                holder.statusIv.setImageResource(R.mipmap.ic_status_shipments);
                holder.positiveBtn.setVisibility(View.VISIBLE);
                holder.negativeBtn.setVisibility(View.GONE);
                holder.positiveBtn.setText(mContext.getString(R.string.look_logistics));
                break;
            case 4:
                holder.statusIv.setImageResource(R.mipmap.ic_status_finish);
                holder.positiveBtn.setVisibility(View.VISIBLE);
                holder.negativeBtn.setVisibility(View.GONE);
                holder.positiveBtn.setText(mContext.getString(R.string.look_logistics));
                break;
            default:
                break;
        }
        // A fresh goods adapter is built on every bind from this order's list.
        ZcGoodsAdapter goodsAdapter = new ZcGoodsAdapter(mContext, goodsList, R.layout.item_zc_order_goods);
        holder.goodsList.setAdapter(goodsAdapter);
        // The nested goods list is made non-clickable and disabled so its rows do not respond to
        // taps.
        holder.goodsList.setClickable(false);
        holder.goodsList.setEnabled(false);
        holder.goodsList.setPressed(false);
        // One listener serves both buttons and tells them apart by view id. It uses the position
        // and status captured when this row was bound.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at tap time, so one set after binding still receives taps.
                if (onHandleCallback != null) {
                    switch (v.getId()) {
                        case R.id.positive_btn:
                            // The positive button leads to goPay for status 1 and to lookLogistics
                            // for statuses 3 and 4; other statuses do nothing.
                            switch (status) {
                                case 1:
                                    onHandleCallback.goPay(position, order);
                                    break;
                                case 3:
                                case 4:
                                    onHandleCallback.lookLogistics(position, order);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case R.id.negative_btn:
                            // Cancel is forwarded whatever the status, although the button is only
                            // made visible for status 1.
                            onHandleCallback.cancelOrder(position, order);
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        holder.positiveBtn.setOnClickListener(onClickListener);
        holder.negativeBtn.setOnClickListener(onClickListener);
    }

    /**
     * 设置点击事件监听
     *
     * @param onHandleCallback onHandleCallback
     */
    public void setOnHandleCallback(OnHandleCallback onHandleCallback) {
        // Passing null stops taps from being forwarded.
        this.onHandleCallback = onHandleCallback;
    }

    /**
     * 布局资源ID
     *
     * @return 布局资源ID
     */
    @Override
    protected int getLayoutRes() {
        // This layout must contain every id that ViewHolder binds, or binding fails when a holder
        // is created.
        return R.layout.item_zc_order;
    }

    /**
     * 列表项ViewHolder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are filled by ButterKnife.bind in the constructor and used by
         * bindDefaultHolder.
         */
        @BindView(R.id.order_tv)
        TextView orderTv;
        @BindView(R.id.goods_tv)
        TextView goodsTv;
        @BindView(R.id.total_tv)
        TextView totalTv;
        @BindView(R.id.status_iv)
        ImageView statusIv;
        @BindView(R.id.positive_btn)
        Button positiveBtn;
        @BindView(R.id.negative_btn)
        Button negativeBtn;
        @BindView(R.id.goods_list)
        ListView goodsList;

        /**
         * 构造
         *
         * @param itemView view
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding here fills the annotated fields; it must complete before any field is used.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击事件监听器
     */
    public interface OnHandleCallback {
        /**
         * 取消订单
         *
         * @param position 位置
         * @param order    阵储进价单
         */
        void cancelOrder(int position, ZcOrder order);

        /**
         * 去支付
         *
         * @param position 位置
         * @param order    阵储进价单
         */
        void goPay(int position, ZcOrder order);

        /**
         * 查看物流
         *
         * @param position 位置
         * @param order    阵储进价单
         */
        void lookLogistics(int position, ZcOrder order);
    }

}
