/*
 * Shows GoodsDetail3 items as rows of a wish plan list. bindContentItem fills each row with the
 * first image, the name, an optional market price, the remaining count with highlighted digits,
 * the required help count and the time limit. Remaining stock decides whether the select button is
 * active. The button and the whole row share one WishItemClickListener per bind. DialogViewHolder
 * and BannerHolderCreator serve a separate layout with a ConvenientBanner whose pages each show
 * one image loaded from a URL.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseItemClickAdapter;
import app.net.CommonUtils;
import app.favour.welfare.ui.WishItemClickListener;
import app.favour.welfare.ui.WishShareHelper;
import app.order.model.GoodsDetail3;

import com.bigkoo.convenientbanner.holder.Holder;

import java.util.List;

public class WishAdapter extends BaseItemClickAdapter<GoodsDetail3> {

    public OnItemClickListener itemListener;

    public WishAdapter(Context context, List<GoodsDetail3> items) {
        super(context, items);
        // Item clicks are always on in BaseItemClickAdapter.
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wish_plan;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        GoodsDetail3 entity = items.get(position);
        if (entity == null)
            return;
        // Every row gets an 8dp margin.
        CommonUtils.setItemMargin(viewHolder.itemView, dpToPixel(8f));
        List<String> images = entity.getImages();
        // Rows without images show the load-failure icon; otherwise only the first image is
        // loaded.
        if (CommonUtils.isEmpty(images)) {
            viewHolder.imageIv.setImageResource(R.mipmap.ic_image_load_failed);
        } else {
            CommonUtils.loadImage(
                    context,
                    images.get(0),
                    viewHolder.imageIv,
                    R.mipmap.ic_image_load_failed);
        }
        viewHolder.nameTv.setText(entity.getName());

        // A market status of 1 shows the price formatted by WishShareHelper; any other status
        // hides the price.
        if (entity.getMarket_status() == 1) {
            viewHolder.priceTv.setVisibility(View.VISIBLE);
            String price = WishShareHelper.formatMarketPrice(entity.getMarket_price());
            viewHolder.priceTv.setText(price);
        } else {
            viewHolder.priceTv.setVisibility(View.GONE);
        }

        int remain = entity.getUse_amount();
        String number = String.format("剩余数量：%s件/%s件", remain, entity.getAmount());
        if (remain > 0) {
            // The label before the count is five characters long, so the highlight covers just the
            // remaining number. For a remaining count of 12 and an amount of 50, characters 5 to 7
            // ("12") are colored.
            int end = 5 + String.valueOf(entity.getUse_amount()).length();
            SpannableString highlight = CommonUtils.colorSpan(number, Color.parseColor("#FA6C54"), 5, end);
            viewHolder.numberTv.setText(highlight);
        } else {
            viewHolder.numberTv.setText(number);
        }

        viewHolder.helpCountTv.setText(String.format("需助力次数：%s次", entity.getPeople_number()));
        viewHolder.timeTv.setText(String.format("时限：%s天", entity.getAging()));

        // A new listener is built on each bind so it carries this position and entity; the row
        // keeps this listener even when the button below is disabled.
        WishItemClickListener clickListener = new WishItemClickListener(this, viewHolder, position, entity);
        viewHolder.selBtn.setOnClickListener(clickListener);
        viewHolder.itemView.setOnClickListener(clickListener);

        // With stock left, the button is enabled and orange. At zero or below, the name turns grey
        // and the button is disabled and greyed.
        if (remain > 0) {
            viewHolder.nameTv.setTextColor(getColor(R.color.textBlack));
            viewHolder.selBtn.setEnabled(true);
            viewHolder.selBtn.setText("选择");
            viewHolder.selBtn.setTextColor(getColor(R.color.white));
            viewHolder.selBtn.setBackgroundResource(R.drawable.orange_shape);
        } else {
            viewHolder.nameTv.setTextColor(Color.parseColor("#A3A3A3"));
            viewHolder.selBtn.setEnabled(false);
            viewHolder.selBtn.setText("已抢光");
            viewHolder.selBtn.setTextColor(getColor(R.color.textGrey));
            viewHolder.selBtn.setBackgroundResource(R.drawable.grey_shape);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageIv)
        public ImageView imageIv;

        @BindView(R.id.nameTv)
        public TextView nameTv;

        @BindView(R.id.priceTv)
        public TextView priceTv;

        @BindView(R.id.numberTv)
        public TextView numberTv;

        @BindView(R.id.helpCountTv)
        public TextView helpCountTv;

        @BindView(R.id.timeTv)
        public TextView timeTv;

        @BindView(R.id.selBtn)
        public Button selBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class DialogViewHolder {
        @BindView(R.id.banner)
        public ConvenientBanner<String> banner;

        @BindView(R.id.preIv)
        public ImageView preIv;

        @BindView(R.id.nextIv)
        public ImageView nextIv;

        @BindView(R.id.closeIv)
        public ImageView closeIv;

        @BindView(R.id.nameTv)
        public TextView nameTv;

        @BindView(R.id.priceTv)
        public TextView priceTv;

        @BindView(R.id.numberTv)
        public TextView numberTv;

        @BindView(R.id.timeTv)
        public TextView timeTv;

        @BindView(R.id.line)
        public View line;

        @BindView(R.id.extraTv)
        public TextView extraTv;

        public DialogViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns a new creator on each call, because each instance holds the ImageView of a single
     * page.
     */
    public static BannerHolderCreator createHolderCreator() {
        return new BannerHolderCreator();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, GoodsDetail3 entity);
    }

    /**
     * Holds one ImageView, created in createView and filled in UpdateUI, so each creator instance serves a single
     * banner page.
     */
    public static class BannerHolderCreator implements Holder {

        public ImageView imageView;

        @Override
        public View createView(Context context) {
            // One 4dp value serves as both the bottom margin and the image padding.
            int pd = CommonUtils.dp2px(context, 4f);
            FrameLayout root = new FrameLayout(context);

            FrameLayout.LayoutParams lp =
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            lp.bottomMargin = pd;

            imageView = new ImageView(context);
            // Elevation is 4dp converted with the screen density, so density 3 gives 12px.
            imageView.setElevation(4f * context.getResources().getDisplayMetrics().density);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setPadding(pd, pd, pd, pd);
            imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.textGrey));
            imageView.setAdjustViewBounds(true);
            root.addView(imageView, lp);
            return root;
        }

        @Override
        public void UpdateUI(Context context, int postion, Object data) {
            // data must be a String URL, or the cast throws. imageView comes from createView, so
            // createView has to run first.
            String url = (String) data;
            CommonUtils.loadImage(context, url, imageView, R.mipmap.ic_image_load_failed);
        }
    }

}
