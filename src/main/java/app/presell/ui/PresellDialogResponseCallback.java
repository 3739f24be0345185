/*
 * Builds and shows the bottom goods info dialog once the promotion request succeeds.
 * onSuccessResponse inflates the layout and shows it through DialogHelper. It then fills a
 * DialogViewHolder: carousel images go to the banner, the first sku supplies the limit, the
 * discount price and the struck-through original price, and the remark becomes a notice block. A
 * PresellDialogClickListener is wired to the close, previous and next icons in both the full path
 * and the sku-less path. Error and network-failure callbacks do nothing, so no dialog appears when
 * the request fails.
 */
package app.presell.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.presell.PresellElectronicGoodsAdapter;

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

public class PresellDialogResponseCallback extends ResponseCallback2<PromotionActivity> {

    public final PresellElectronicGoodsAdapter adapter;

    public PresellDialogResponseCallback(PresellElectronicGoodsAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onSuccessResponse(PromotionActivity result)
    {
        final View dialogView = LayoutInflater.from(adapter.context).inflate(R.layout.dialog_period_goods_info, null);
        DialogHelper helper = DialogHelper.createWithTheme(adapter.context, R.style.TransparentAlertDialog);
        DialogHelper.builder.setView(dialogView);
        final AlertDialog dialog = helper.showBottom();
        PresellElectronicGoodsAdapter.DialogViewHolder dialogViewHolder = new PresellElectronicGoodsAdapter.DialogViewHolder(dialogView);
        List<String> images;
        images = result.getCarousel_img();
        // Arrows show only with two or more images. With one image both arrows are hidden and
        // looping is turned off: size 1 gives GONE and setCanLoop(false).
        if (CommonUtils.isListEmpty(images)) {
            dialogViewHolder.preIv.setVisibility(View.GONE);
            dialogViewHolder.nextIv.setVisibility(View.GONE);
        } else {
            dialogViewHolder.preIv.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
            dialogViewHolder.nextIv.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
            dialogViewHolder.banner.setCanLoop(images.size() > 1);
        }
        final ConvenientBanner cb = dialogViewHolder.banner;
        List<String> pageImages = images;
        // A null image list is swapped for an empty one so setPages always receives a list; the
        // arrows were already hidden for that case above.
        if (pageImages == null) {
            pageImages = new ArrayList<>();
        }
        cb.startTurning(3000);
        cb.setPages(ImageItemBinder::new, pageImages);
        // The outline comes from BannerOutlineProvider, and setClipToOutline makes the banner
        // drawing follow it.
        cb.setOutlineProvider(new BannerOutlineProvider(adapter));
        cb.setClipToOutline(true);
        dialogViewHolder.nameTv.setText(result.getName());
        List<SkuInfo> skuInfoList = result.getGoods_sku();
        if (CommonUtils.isListEmpty(skuInfoList)) {
            // Without any sku the dialog stays open but shows no limit, price or notes.
            PresellDialogClickListener emptyClickListener = new PresellDialogClickListener(adapter, dialogViewHolder, dialog);
            dialogViewHolder.closeIv.setOnClickListener(emptyClickListener);
            dialogViewHolder.preIv.setOnClickListener(emptyClickListener);
            dialogViewHolder.nextIv.setOnClickListener(emptyClickListener);
            return;
        }
        // Only the first sku is read, whatever the list's size.
        SkuInfo skuInfo = skuInfoList.get(0);
        int limits;
        String price;
        float priceValue;
        float originPriceValue;
        limits = skuInfo.getLimits();
        // A limit of 0 hides the limit text; any other value is shown, e.g. 5 renders as 限购5件.
        if (limits == 0) {
            dialogViewHolder.limitTv.setVisibility(View.GONE);
        } else {
            dialogViewHolder.limitTv.setVisibility(View.VISIBLE);
            dialogViewHolder.limitTv.setText(String.format("限购%s件", limits));
        }
        // Prices are stored in hundredths, so dividing by 100 gives the shown amount, e.g. "12990"
        // becomes 129.9 before formatPrice.
        priceValue = CommonUtils.parseFloat(skuInfo.getDiscount_price()) / 100.0F;
        price = String.format("¥%s", CommonUtils.formatPrice(priceValue));
        // The single span entry shrinks the leading ¥ (characters 0 to 1) to 0.67 of the text size
        // and leaves the digits at full size.
        List<Map<String, Object>> spans = new ArrayList<>();
        Map<String, Object> span;
        RelativeSizeSpan symbolSizeSpan = new RelativeSizeSpan(0.67F);
        span = new HashMap<>();
        span.put("span", symbolSizeSpan);
        span.put("start", 0);
        span.put("end", 1);
        spans.add(span);
        SpannableString sp = new SpannableString(price);
        for (Map<String, Object> spanObj : spans) {
            // start and end were boxed as Integer when put into the map, which is what makes these
            // casts hold.
            sp.setSpan(spanObj.get("span"), (Integer) spanObj.get("start"), (Integer) spanObj.get("end"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        dialogViewHolder.priceTv.setText(sp);
        originPriceValue = CommonUtils.parseFloat(skuInfo.getOriginal_price()) / 100.0F;
        // An original price of 0 or below hides the field instead of showing ¥0.
        if (originPriceValue > 0) {
            dialogViewHolder.originalPriceTv.setVisibility(View.VISIBLE);
            dialogViewHolder.originalPriceTv.setText(String.format("¥%s", CommonUtils.formatPrice(originPriceValue)));
        } else {
            dialogViewHolder.originalPriceTv.setVisibility(View.GONE);
        }
        CommonUtils.setStrikeThrough(dialogViewHolder.originalPriceTv);
        dialogViewHolder.specTv.setText(result.getComment());
        String remark = result.getRemark();
        // The heading 购物须知： is five characters long, so the span 0 to 5 enlarges exactly the
        // heading to 1.17 times and leaves the remark after the newline unchanged.
        if (CommonUtils.isNotEmpty(remark)) {
            dialogViewHolder.line.setVisibility(View.VISIBLE);
            dialogViewHolder.extraTv.setVisibility(View.VISIBLE);
            final String notice = "购物须知：\n" + remark;
            List<Map<String, Object>> noticeSpans = new ArrayList<>();
            Map<String, Object> noticeSpan;
            RelativeSizeSpan headingSizeSpan = new RelativeSizeSpan(1.17F);
            noticeSpan = new HashMap<>();
            noticeSpan.put("span", headingSizeSpan);
            noticeSpan.put("start", 0);
            noticeSpan.put("end", 5);
            noticeSpans.add(noticeSpan);
            SpannableString noticeText = new SpannableString(notice);
            for (Map<String, Object> spanObj : noticeSpans) {
                noticeText.setSpan(spanObj.get("span"), (Integer) spanObj.get("start"), (Integer) spanObj.get("end"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            dialogViewHolder.extraTv.setText(noticeText);
        } else {
            dialogViewHolder.line.setVisibility(View.GONE);
            dialogViewHolder.extraTv.setVisibility(View.GONE);
        }
        // The same listener instance serves all three icons and tells them apart by view identity.
        PresellDialogClickListener dialogClickListener = new PresellDialogClickListener(adapter, dialogViewHolder, dialog);
        dialogViewHolder.closeIv.setOnClickListener(dialogClickListener);
        dialogViewHolder.preIv.setOnClickListener(dialogClickListener);
        dialogViewHolder.nextIv.setOnClickListener(dialogClickListener);
    }

    @Override
    public void onErrorResponse(int code, String message)
    {

    }

    @Override
    public void onNetErrorResponse(ApiException exception)
    {

    }
}
