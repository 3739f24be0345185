/*
 * Renders each CycleDeliver as one subscription row, with a footer row, and shows the product
 * image, name, and sku with cycle length. An active row also shows the remaining deliveries and
 * the next date, while a finished row shows an ended state. bindContentItem records on the item
 * which action its button stands for, 1 for details or 2 for the postponed date. It then attaches
 * one PeriodOrderClickListener to both the button and the whole row.
 */
package com.zendenor.pelvoto.mcs.my.period_order;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseItemClickAdapter;
import app.order.model.CycleDeliver;
import app.net.CommonUtils;
import app.period.order.PeriodOrderClickListener;

import java.util.List;

public class PeriodSubscribeAdapter extends BaseItemClickAdapter<CycleDeliver> {
    /**
     * Holds the host's handler for the row actions declared below.
     */
    public OperationListener listener;

    public PeriodSubscribeAdapter(Context context, List<CycleDeliver> list) {
        super(context, list);
        // Turns on the base adapter's footer row, where the paging layout shows its load state.
        hasFooter = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_period_subscribe;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Padding is applied again on every bind, 15 dp converted by dpToFloat, so each recycled
        // row gets the same spacing.
        CommonUtils.setItemPadding(viewHolder.itemView, dpToFloat(15.0F));

        CycleDeliver item = items.get(position);
        if (item != null) {
            CommonUtils.loadImage(context, item.getGoods_image(), viewHolder.imageIv, R.mipmap.default_image);

            viewHolder.nameTv.setText(item.getGoods_name());
            // Only the four listed codes set a cycle length; a null, empty or unknown type leaves
            // cycleName empty.
            String type = item.getType();
            String cycleName = "";
            if (CommonUtils.isNotEmpty(type)) {
                switch (type) {
                    case "month":
                        cycleName = "1个月";
                        break;
                    case "quarterly":
                        cycleName = "3个月";
                        break;
                    case "year":
                        cycleName = "12个月";
                        break;
                    case "half_year":
                        cycleName = "6个月";
                        break;
                }

            }
            viewHolder.specTv.setText(item.getSku_name());
            // Example: sku 500g with type quarterly gives 500g/3个月, and an unknown type gives
            // 500g/ with nothing after the slash.
            viewHolder.specTv.setText(String.format("%s/%s", item.getSku_name(), cycleName));

            // Only is_maturity equal to 1 counts as matured; any other value, together with remain
            // above zero, takes the active branch.
            boolean mature = item.getIs_maturity() == 1;
            int remain = item.getDeliver_remain();

            if (!mature && remain > 0) {
                //未到期且仍有剩余配送次数
                viewHolder.residueTv.setVisibility(View.VISIBLE);

                viewHolder.nextDateTv.setVisibility(View.VISIBLE);

                // remain is at least 1 here; for example 4 shows 剩余配送次数：4次.
                viewHolder.residueTv.setText(String.format("剩余配送次数：%s次", remain));
                viewHolder.nextDateTv.setText(String.format("下次派送日期：%s", item.getDate()));

                String postponeDate = item.getExtension_date();
                // The button shows only when a postpone date exists, and then the item is marked
                // with operation 2; with no date the button is hidden and btnOperation keeps its
                // earlier value.
                if (CommonUtils.isNotEmpty(postponeDate)) {
                    item.setBtnOperation(2);
                    viewHolder.operationBtn.setVisibility(View.VISIBLE);
                    viewHolder.operationBtn.setText(String.format("延后至%s", postponeDate));
                    viewHolder.operationBtn.setTextColor(getColor(R.color.home_text_blue));
                } else {
                    viewHolder.operationBtn.setVisibility(View.GONE);
                }
            } else {
                //已到期或已无剩余配送次数
                viewHolder.residueTv.setVisibility(View.GONE);

                // The next-date view is reused for the ended label, and the residue view is GONE
                // so that it takes no space.
                viewHolder.nextDateTv.setVisibility(View.VISIBLE);

                viewHolder.operationBtn.setVisibility(View.VISIBLE);
                viewHolder.nextDateTv.setText("已结束");
                item.setBtnOperation(1);

                viewHolder.operationBtn.setText("查看详情");
                viewHolder.operationBtn.setTextColor(getColor(R.color.my7_text_red));
            }

            // A new listener is made on each bind so it captures this item and position; a
            // recycled row therefore never acts on the item it showed before.
            PeriodOrderClickListener clickListener = new PeriodOrderClickListener(this, viewHolder, item, position);
            viewHolder.operationBtn.setOnClickListener(clickListener);
            viewHolder.itemView.setOnClickListener(clickListener);
        }
    }

    /**
     * ButterKnife fills these six fields from the item view through the generated binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_period_subscribe_iv_image)
        public ImageView imageIv;
        @BindView(R.id.item_period_subscribe_tv_item_name)
        public TextView nameTv;
        @BindView(R.id.item_period_subscribe_tv_period)
        public TextView specTv;
        @BindView(R.id.item_period_subscribe_tv_residue_period)
        public TextView residueTv;
        @BindView(R.id.item_period_subscribe_tv_next_date)
        public TextView nextDateTv;
        @BindView(R.id.item_period_subscribe_btn_operation)
        public Button operationBtn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The row actions; the host assigns the listener.
     */
    public interface OperationListener {
        void onGoGoodsList(String cycleGoodsId);

        void onGoGoodsDetail(String cycleGoodsId);

        void onGoSubscribeDetail(String cycleOrderId);

        void onBreakDeliver(CycleDeliver cycleDeliver);
    }


}
