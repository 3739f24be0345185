/*
 * Fills presale goods rows for a RecyclerView: type label, purchase limit, description,
 * sold-versus-stock progress, prices and a buy button whose look depends on stock and on whether
 * the sale has started. bindItem reads the item at the position, derives every value from its
 * string fields, and attaches a PresellGoodsItemClickListener built from this adapter, the
 * position and the item. The started flag is shared by all rows and changes only through the
 * constructor or updateData.
 */
package com.zendenor.pelvoto.mcs.home.presell;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseListAdapter2;
import app.net.CommonUtils;
import app.dialog.SpannableBuilder;
import app.presell.ui.PresellGoodsItemClickListener;
import app.order.model.GoodsDetail2;

import java.util.List;

public class PresellGoodsAdapter extends BaseListAdapter2<GoodsDetail2, RecyclerView.ViewHolder> {

    /**
     * When true, rows with stock get the active buy style; when false they are shown as upcoming.
     */
    public boolean started;

    public PresellGoodsAdapter(Context context, List<GoodsDetail2> dataList, boolean started) {
        super(context, dataList);
        this.started = started;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goods_iv)
        public ImageView goodsIv;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.type_tv)
        public TextView typeTv;
        @BindView(R.id.limit_tv)
        public TextView limitTv;
        @BindView(R.id.describe_tv)
        public TextView describeTv;
        @BindView(R.id.progress_bar)
        public ProgressBar progressBar;
        @BindView(R.id.scramble_tv)
        public TextView scrambleTv;
        @BindView(R.id.percent_tv)
        public TextView percentTv;
        @BindView(R.id.original_price_tv)
        public TextView originalPriceTv;
        @BindView(R.id.price_tv)
        public TextView priceTv;
        @BindView(R.id.begin_btn)
        public Button beginBtn;
        @BindView(R.id.line)
        public View line;

        public ViewHolder(View view) {
            super(view);
            butterknife.ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_presell_goods;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder0, int position) {
        ViewHolder holder = (ViewHolder) holder0;
        GoodsDetail2 goods = items.get(position);
        // A null entry returns early, leaving the holder with whatever a previous position bound
        // into it.
        if (goods == null) { return; }
        CommonUtils.loadImage(context, goods.getHumbnail_img(), holder.goodsIv, R.mipmap.default_image);
        holder.nameTv.setText(goods.getName());
        // Types 1, 2 and 3 get labels; any other value clears the text so a recycled row keeps no
        // stale label.
        switch (goods.getType()) {
            case 1: holder.typeTv.setText("电子卡"); break;
            case 2: holder.typeTv.setText("实体卡"); break;
            case 3: holder.typeTv.setText("实物商品"); break;
            default: holder.typeTv.setText(""); break;
        }

        int limit = CommonUtils.parseInt(goods.getLimits());
        // INVISIBLE rather than GONE keeps the label's space when there is no limit.
        if (limit == 0) {
            holder.limitTv.setVisibility(View.INVISIBLE);
        } else {
            holder.limitTv.setVisibility(View.VISIBLE);
            holder.limitTv.setText(String.format("限购%s件", limit));
        }

        holder.describeTv.setText(goods.getComment());

        int stock = CommonUtils.parseInt(goods.getStock());
        int sold = CommonUtils.parseInt(goods.getSold());
        holder.scrambleTv.setText(String.format("已抢%s件", sold));
        // The fraction is sold over stock plus sold, and the bar reads full when both are 0.
        // Example: stock 95 and sold 5 give 0.05, a text of 5 percent and a bar raised to the
        // minimum of 10; sold 0 keeps the bar at 0.
        int total = stock + sold;
        float percent = total > 0 ? (float) sold / total : 1f;
        if (percent == 0) {
            holder.progressBar.setProgress(0);
        } else {
            holder.progressBar.setProgress(Math.max((int) (percent * 100f), 10));
        }

        holder.percentTv.setText(String.format("%s%%", CommonUtils.formatDecimal(percent * 100f, 0)));
        // The percent text turns white once more than half is sold.
        holder.percentTv.setTextColor(getColor(percent > 0.5 ? R.color.home_text_white : R.color.home_text_gray));
        // Posted so it runs after layout, when percentTv has a width; scrambleTv then gets 110/150
        // of it, e.g. 150 px gives 110.
        new Handler().post(() -> holder.scrambleTv.getLayoutParams().width= (int) (110f * holder.percentTv.getWidth() / 150f));

        float price = CommonUtils.parseFloat(goods.getDiscount_price()) / 100f;
        float originalPrice = CommonUtils.parseFloat(goods.getOriginal_price()) / 100f;
        String priceStr = String.format("¥%s", CommonUtils.formatPrice(price));
        SpannableBuilder builder = new SpannableBuilder(priceStr);
        // Shrinks the currency sign and the last three characters to 70%; with a two-decimal
        // format such as ¥19.99, those three are ".99".
        builder.addRelativeSize(0.7f, 0, 1);
        builder.addRelativeSize(0.7f, priceStr.length() - 3, priceStr.length());
        holder.priceTv.setText(builder.build());
        CommonUtils.setStrikeThrough(holder.originalPriceTv);
        if (originalPrice > 0f && originalPrice != price) {
            holder.originalPriceTv.setVisibility(View.VISIBLE);
            holder.originalPriceTv.setText(String.format("¥%s", CommonUtils.formatPrice(originalPrice)));
        } else {
            holder.originalPriceTv.setVisibility(View.INVISIBLE);
        }
        CommonUtils.setStrikeThrough(holder.originalPriceTv);

        // Stock decides first: with none the button shows sold out whatever started is; otherwise
        // started picks the text, background and text colour.
        if (stock > 0) {
            holder.beginBtn.setText(started ? "马上抢" : "即将开始");
            holder.beginBtn.setBackgroundResource(started ? R.drawable.home_btn_red : R.drawable.my7_btn_gray);
            holder.beginBtn.setTextColor(getColor(started ? R.color.home_text_white : R.color.home_text_gray));
        } else {
            holder.beginBtn.setText("售罄");
            holder.beginBtn.setBackgroundResource(R.drawable.home_btn_red_light);
            holder.beginBtn.setTextColor(getColor(R.color.home_text_white));
        }

        holder.beginBtn.setOnClickListener(new PresellGoodsItemClickListener(this, position, goods));
        // The divider is hidden only under the last row.
        holder.line.setVisibility(position != (getItemCount() - 1) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The raw List goes straight to setData; started is set first so later binds use it.
     */
    public void updateData(List data, boolean started) {
        this.started = started;
        super.setData(data);
    }

    public interface OnGoodsClickListener {
        void onGoodsClick(int position, GoodsDetail2 goods);
    }

    public OnGoodsClickListener clickListener;
}
