/*
 * Binds seckill goods rows in a RecyclerView: for each GoodsSkuDetail it loads the thumbnail,
 * fills in the name and comment, draws a stock progress bar with a percentage, formats the
 * discount and original prices, and styles the action button. The items list, context and getColor
 * come from BaseListAdapter2. Rows use the layout from getLayoutId and the holders from
 * onCreateViewHolder, and ButterKnife fills each holder's fields. The ongoing flag, fixed at
 * construction, switches every row's button between the active style and the upcoming style.
 */
package com.zendenor.pelvoto.mcs.home.seckill;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseListAdapter2;
import app.net.CommonUtils;
import app.dialog.SpannableBuilder;
import app.seckill.listener.SeckillGoodsClickListener;
import app.order.model.GoodsSkuDetail;

import java.util.List;

public class SeckillGoodsAdapter extends BaseListAdapter2 {
    
    public OnGoodsClickListener goodsClickListener;
    /**
     * Set once in the constructor; bindItem reads it for the button text, background and text
     * colour of every row.
     */
    public boolean ongoing;

    public SeckillGoodsAdapter(Context context, List<GoodsSkuDetail> list, boolean ongoing) {
        super(context, list);

        this.ongoing = ongoing;
    }

    public interface OnGoodsClickListener {
        void onGoodsClick(int pos, GoodsSkuDetail goodsSkuDetail);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, final int pos) {
        ViewHolder holder = (ViewHolder) viewHolder;
        GoodsSkuDetail gs = (GoodsSkuDetail) items.get(pos);
        // A null item skips binding entirely, so the row keeps its previous contents.
        if (gs != null) {
            CommonUtils.loadImage(context, gs.getHumbnail_img(), holder.goodsIv, R.drawable.img_empty);

            holder.nameTv.setText(gs.getName());
            holder.describeTv.setText(gs.getComment());

            // residue is stock minus use_stock, e.g. stock 200 and use_stock 50 give 150. It goes
            // negative if use_stock exceeds stock.
            int residue = gs.getStock() - gs.getUse_stock();

            holder.scrambleTv.setText(String.format("已抢%s件", residue));

            // The ratio of residue to stock, e.g. 150 of 200 gives 0.75. A stock of 0 or less
            // yields 1.0 and avoids dividing by zero.
            float percent = gs.getStock() > 0 ? (float) residue / gs.getStock() : 1.0f;

            // Only an exact zero empties the bar; any other ratio is drawn at no less than 10. So
            // 0.05 becomes max(5, 10) = 10, 0.75 becomes 75, and a negative ratio also becomes 10.
            if (percent == 0) {
                holder.progressBar.setProgress(0);
            } else {
                holder.progressBar.setProgress(Math.max((int) (percent * 100), 10));
            }

            holder.percentTv.setText(String.format("%s%%", CommonUtils.formatDecimal(percent * 100, 0)));
            // Above 0.5 the label uses text_color_orange_2, otherwise text_color_orange; a ratio
            // of 0.75 takes the first colour.
            holder.percentTv.setTextColor(getColor(percent > 0.5 ? R.color.text_color_orange_2 : R.color.text_color_orange));

            // Posted to run after the current pass, so percentTv has been measured by then. The
            // count label's width is then set to 110/150 of that width, e.g. a 150 px percent
            // label gives 110 px.
            new Handler().post(() -> holder.scrambleTv.getLayoutParams().width = (int) (holder.percentTv.getWidth() * 110.0f / 150.0f));

            // Both prices arrive as strings in hundredths and are divided by 100, so "1990"
            // becomes 19.9.
            float price = CommonUtils.parseFloat(gs.getDiscount_price()) / 100.0f;
            float supplyPrice = CommonUtils.parseFloat(gs.getOriginal_price()) / 100.0f;

            String priceText = String.format("¥%s", CommonUtils.formatPrice(price));

            SpannableBuilder builder = new SpannableBuilder(priceText);
            // Shrinks the first character (the currency sign) and the last three characters to 70%
            // size. priceText must be at least three characters long for the second range to start
            // at index zero or later.
            builder.addRelativeSize(0.7f, 0, 1);
            builder.addRelativeSize(0.7f, priceText.length() - 3, priceText.length());

            SpannableString priceSpannable = builder.build();

            holder.priceTv.setText(priceSpannable);

            CommonUtils.setStrikeThrough(holder.originalPriceTv);

            // The original price shows only when it is positive and differs from the discount
            // price, e.g. 29.9 against 19.9. Equal or non-positive values hide it with GONE, so it
            // takes no space.
            if (supplyPrice > 0 && supplyPrice != price) {
                holder.originalPriceTv.setVisibility(View.VISIBLE);
                holder.originalPriceTv.setText(String.format("¥%s", CommonUtils.formatPrice(supplyPrice)));
            } else {
                holder.originalPriceTv.setVisibility(View.GONE);
            }

            CommonUtils.setStrikeThrough(holder.originalPriceTv);

            holder.beginBtn.setText(ongoing ? "马上抢" : "即将开始");
            holder.beginBtn.setBackgroundResource(ongoing ? R.drawable.bg_corner15_yellow : R.drawable.bg_corner15_yellow3);
            holder.beginBtn.setTextColor(ongoing ? getColor(R.color.text_color_orange_2) : getColor(R.color.text_color_orange));
            // The click listener is replaced on every bind with one that carries this row's
            // position and item.
            holder.beginBtn.setOnClickListener(new SeckillGoodsClickListener(this, pos, gs));

            // The divider is hidden on the last row with INVISIBLE, which keeps its space in the
            // layout.
            holder.line.setVisibility(pos == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_seckill_goods;
    }

    /**
     * Row views that ButterKnife binds in the constructor; the fields are null before that and
     * again after unbind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        public ImageView goodsIv;
        @BindView(R.id.tv_name)
        public TextView nameTv;
        @BindView(R.id.tv_describe)
        public TextView describeTv;
        @BindView(R.id.progress_bar)
        public ProgressBar progressBar;
        @BindView(R.id.tv_scramble)
        public TextView scrambleTv;
        @BindView(R.id.tv_percent)
        public TextView percentTv;
        @BindView(R.id.tv_original_price)
        public TextView originalPriceTv;
        @BindView(R.id.tv_price)
        public TextView priceTv;
        @BindView(R.id.btn_begin)
        public Button beginBtn;
        @BindView(R.id.line)
        public View line;
        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
