/*
 * Turns a goods-info response into a bottom detail dialog for the combination adapter. It inflates
 * the layout and shows the dialog through DialogHelper, then fills a DialogViewHolder with the
 * banner carousel, the name, the first SKU's purchase limit and original price, the comment and an
 * optional shopping notice. Close, previous and next clicks all go to one
 * DetailDialogClickListener, which dismisses the dialog or steps the banner. Because the dialog is
 * shown before the views are filled, binding happens on a dialog that is already visible.
 */
package app.combination.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.combination.CombinationGoodsAdapter;

import app.activity.ResponseCallback2;
import app.home.listener.BannerOutlineProvider;
import app.dialog.DialogHelper;
import app.net.ApiException;
import app.net.CommonUtils;
import app.order.model.PromotionActivity;
import app.order.model.SkuInfo;
import app.ui.callbacks.ImageItemBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
     * 查看选择商品详情Dialog
     */

   public class ProductDetailCallback extends ResponseCallback2<PromotionActivity> {
        public final CombinationGoodsAdapter adapter;

        public ProductDetailCallback(CombinationGoodsAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onSuccessResponse(PromotionActivity response) {
            // The view is inflated without a parent because it is handed to the dialog builder
            // through setView.
            View rootView = LayoutInflater.from(adapter.context).inflate(R.layout.dialog_product_detail, null);
            DialogHelper dialogHelper = DialogHelper.createWithTheme(adapter.context, R.style.AnimationBottomFadeActivity);
            DialogHelper.builder.setView(rootView);
            AlertDialog dialog = dialogHelper.showBottom();

            CombinationGoodsAdapter.DialogViewHolder viewHolder = new CombinationGoodsAdapter.DialogViewHolder(rootView);

            List<String> bannerImgList = response.getCarousel_img();
            // An empty or null list hides both arrows. A single image also hides them and turns
            // looping off, while two or more images show the arrows and loop.
            if (CommonUtils.isListEmpty(bannerImgList)) {
                viewHolder.preIv.setVisibility(View.GONE);
                viewHolder.nextIv.setVisibility(View.GONE);
            } else {
                viewHolder.preIv.setVisibility(bannerImgList.size()>1?View.VISIBLE:View.GONE);
                viewHolder.nextIv.setVisibility(bannerImgList.size()>1?View.VISIBLE:View.GONE);
                viewHolder.banner.setCanLoop(bannerImgList.size()>1);
            }
            // A null list is swapped for an empty one so that setPages always receives a list.
            List<String> bannerData = bannerImgList == null ? new ArrayList<>() : bannerImgList;
            viewHolder.banner.startTurning(3000L);
            viewHolder.banner.setPages(ImageItemBinder::new, bannerData);
            // The outline provider together with clipToOutline clips the banner to the provider's
            // outline shape.
            viewHolder.banner.setOutlineProvider(new BannerOutlineProvider(adapter));
            viewHolder.banner.setClipToOutline(true);
            viewHolder.nameTv.setText(response.getName());
            List<SkuInfo> skuInfos = response.getGoods_sku();
            // With no SKU the price and notes are left unset; the button listeners below are set
            // either way.
            if (CommonUtils.isListEmpty(skuInfos)) {
                // Do Nothing;
            } else {
                // Only the first SKU is shown, whatever the size of the list.
                SkuInfo skuInfo = skuInfos.get(0);
                int limits = skuInfo.getLimits(); // 限购数
                // A limit of 0 hides the limit text; otherwise a limit of 2, for example, gives
                // "限购2件".
                if (limits == 0) {
                    viewHolder.limitTv.setVisibility(View.GONE);
                } else {
                    viewHolder.limitTv.setText(String.format("限购%s件", limits));
                }
                // If formatPrice returns "99.00", the text becomes "¥99.00".
                String originalPrice = String.format("¥%s", CommonUtils.formatPrice(skuInfo.getOriginal_price()));
                // 文本样式处理
                ArrayList<Map<String, Object>> spans = new ArrayList<>();
                RelativeSizeSpan span;
                Map<String, Object> index;

                // The span from 0 to 1 covers only the currency sign, drawing it at 67% size next
                // to the digits.
                span = new RelativeSizeSpan(0.67f);
                index = new HashMap<>();
                index.put("span", span);
                index.put("start", 0);
                index.put("end", 1);
                spans.add(index);
                SpannableString ss = new SpannableString(originalPrice);
                for (Map<String, Object> spanDef : spans) {
                    // Each map holds a span with its start and end; the Integer casts rely on
                    // those keys holding the ints put in above.
                    ss.setSpan(spanDef.get("span"), (Integer) spanDef.get("start"), (Integer) spanDef.get("end"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                viewHolder.originalPriceTv.setText(ss);
                viewHolder.specTv.setText(response.getComment());
                String remark = response.getRemark();
                // A remark shows the divider line and the notice; without a remark both are
                // hidden.
                if (CommonUtils.isNotEmpty(remark)) {
                    viewHolder.line.setVisibility(View.VISIBLE);
                    viewHolder.extraTv.setVisibility(View.VISIBLE);
                    String notice = "购物须知：\n" + remark;
                    ArrayList<Map<String, Object>> noticeSpans = new ArrayList<>();
                    RelativeSizeSpan headingSizeSpan;
                    Map<String, Object> noticeSpan;

                    headingSizeSpan = new RelativeSizeSpan(1.17f);
                    noticeSpan = new HashMap<>();
                    noticeSpan.put("span", headingSizeSpan);
                    noticeSpan.put("start", 0);
                    // End 5 covers the five heading characters before the newline, enlarging the
                    // heading to 117% of the text size.
                    noticeSpan.put("end", 5);
                    noticeSpans.add(noticeSpan);
                    SpannableString noticeText = new SpannableString(notice);
                    for (Map<String, Object> spanDef : noticeSpans) {
                        noticeText.setSpan(spanDef.get("span"), (Integer) spanDef.get("start"), (Integer) spanDef.get("end"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    viewHolder.extraTv.setText(noticeText);
                } else {
                    viewHolder.line.setVisibility(View.GONE);
                    viewHolder.extraTv.setVisibility(View.GONE);
                }
            }

            // One listener instance serves all three buttons and tells them apart by comparing the
            // clicked view with the holder's fields.
            DetailDialogClickListener dialogClickListener = new DetailDialogClickListener(adapter, viewHolder, dialog);
            viewHolder.closeIv.setOnClickListener(dialogClickListener);
            viewHolder.preIv.setOnClickListener(dialogClickListener);
            viewHolder.nextIv.setOnClickListener(dialogClickListener);
        }

        /**
         * Server and network errors open no dialog and show nothing here.
         */
        @Override
        public void onErrorResponse(int code, String msg) {
        }

        @Override
        public void onNetErrorResponse(ApiException error) {
        }
    }
