/*
 * Turns a goods-detail response into a bottom dialog. It inflates the detail layout, shows it
 * through DialogHelper, wraps the view in a DialogViewHolder, then fills in the banner, name,
 * limit, prices, spec and purchase notice. Apart from the banner, the name and the button
 * listeners, everything depends on the response having a first SKU. The close and arrow buttons
 * share one DialogClickListener, which holds the dialog so it can dismiss it. Errors and network
 * failures show nothing.
 */
package app.handler.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.card.electronic.ElectronicGoodsAdapter;

import app.dialog.DialogHelper;
import app.net.ApiException;
import app.net.CommonUtils;
import app.activity.ResponseCallback2;
import app.order.model.PromotionActivity;
import app.order.model.SkuInfo;
import app.home.listener.BannerOutlineProvider;
import app.ui.callbacks.ImageItemBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDialogCallback extends ResponseCallback2<PromotionActivity> {
    public final ElectronicGoodsAdapter adapter;

    public GoodsDialogCallback(ElectronicGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccessResponse(PromotionActivity goods) {
        View view = LayoutInflater.from(this.adapter.context).inflate(R.layout.card_dialog_goods_detail, null);

        DialogHelper dialogHelper = DialogHelper.createWithTheme(this.adapter.context, R.style.HomeDialog);
        DialogHelper.builder.setView(view);
        // showBottom returns the dialog that the click listener later dismisses.
        final AlertDialog dialog = dialogHelper.showBottom();
        final ElectronicGoodsAdapter.DialogViewHolder holder = new ElectronicGoodsAdapter.DialogViewHolder(view);
        //商品大图轮播
        final List<String> bannerList = goods.getCarousel_img();

        // With no images, both arrows are hidden and setCanLoop is left alone. With one image, the
        // arrows hide and looping is turned off. With two or more, arrows show and the banner
        // loops.
        if (CommonUtils.isListEmpty(bannerList)) {
            holder.preIv.setVisibility(View.GONE);
            holder.nextIv.setVisibility(View.GONE);
        } else {
            holder.preIv.setVisibility(bannerList.size() > 1 ? View.VISIBLE : View.GONE);
            holder.nextIv.setVisibility(bannerList.size() > 1 ? View.VISIBLE : View.GONE);
            holder.banner.setCanLoop(bannerList.size() > 1);
        }
        holder.banner.startTurning(3000L);
        // A null image list is swapped for an empty one, so setPages never receives null.
        holder.banner.setPages(ImageItemBinder::new, bannerList == null ? new ArrayList<String>() : bannerList);
        holder.banner.setOutlineProvider(new BannerOutlineProvider(adapter));
        holder.banner.setClipToOutline(true);
        //商品名称
        holder.nameTv.setText(goods.getName());
        //商品限购
        List<SkuInfo> skus = goods.getGoods_sku();
        // Limit, price and remark depend on a first SKU; the close and arrow listeners below are
        // set without one too.
        if (!CommonUtils.isListEmpty(skus)) {
            SkuInfo sku = skus.get(0);
            int limits = sku.getLimits();
            if (limits == 0) {
                //不限购
                holder.limitTv.setVisibility(View.GONE);
            } else {
                //限购
                holder.limitTv.setVisibility(View.VISIBLE);
                // For example, limits 2 is shown as 限购2件.
                holder.limitTv.setText(String.format("限购%s件", limits));
            }
            //商品价格
            float discountPrice = CommonUtils.parseFloat(sku.getDiscount_price()) / 100.0F;
            float originPrice = CommonUtils.parseFloat(sku.getOriginal_price()) / 100.0F;
            String priceStr = String.format("¥%s", CommonUtils.formatPrice(discountPrice));
            //现在价格
            ArrayList<HashMap<String, Object>> mapTextList = new ArrayList<>();
            HashMap<String, Object> map = new HashMap<>();
            // The span covers characters 0 to 1, which is the leading ¥ sign, and draws it at 0.67
            // of the text size.
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.67f);
            map.put("span", sizeSpan);
            map.put("start", 0);
            map.put("end", 1);
            mapTextList.add(map);
            SpannableString styledText = new SpannableString(priceStr);
            for (Map<String, Object> textMap : mapTextList) {
                styledText.setSpan(textMap.get("span"), (Integer) textMap.get("start"),
                        (Integer) textMap.get("end"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            holder.priceTv.setText(styledText);
            //原来价格
            if (originPrice > 0 && originPrice != discountPrice) {
                holder.originalPriceTv.setVisibility(View.VISIBLE);
                holder.originalPriceTv.setText(
                        String.format("¥%s", CommonUtils.formatPrice(originPrice)));
            } else {
                holder.originalPriceTv.setVisibility(View.GONE);
            }
            // The strike-through is applied whether or not the view is visible.
            CommonUtils.setStrikeThrough(holder.originalPriceTv);
            //规格文字描述
            holder.specTv.setText(goods.getComment());
            //注意事项
            String remark = goods.getRemark();
            if (CommonUtils.isNotEmpty(remark)) {
                holder.line.setVisibility(View.VISIBLE);
                holder.extraTv.setVisibility(View.VISIBLE);
                // The label 购物须知： is five characters long, so the span below, from 0 to 5,
                // enlarges exactly that label to 1.17 times.
                String notice = "购物须知：\n" + remark;
                ArrayList<HashMap<String, Object>> remarkTextList = new ArrayList<>();
                HashMap<String, Object> remarkMap = new HashMap<>();
                RelativeSizeSpan remarkSpan = new RelativeSizeSpan(1.17f);
                remarkMap.put("span", remarkSpan);
                remarkMap.put("start", 0);
                remarkMap.put("end", 5);
                remarkTextList.add(remarkMap);
                SpannableString remarkText = new SpannableString(notice);
                for (Map<String, Object> textMap : remarkTextList) {
                    remarkText.setSpan(textMap.get("span"), (Integer) textMap.get("start"),
                            (Integer) textMap.get("end"),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                holder.extraTv.setText(remarkText);
            } else {
                holder.line.setVisibility(View.GONE);
                holder.extraTv.setVisibility(View.GONE);
            }
        }
        // The listener is created after the dialog exists so it can dismiss it, and the buttons
        // get it whether or not a SKU was present.
        DialogClickListener listener = new DialogClickListener(adapter, holder, dialog);
        holder.closeIv.setOnClickListener(listener);
        holder.preIv.setOnClickListener(listener);
        holder.nextIv.setOnClickListener(listener);
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMsg) {

    }

    @Override
    public void onNetErrorResponse(ApiException e) {

    }
}
