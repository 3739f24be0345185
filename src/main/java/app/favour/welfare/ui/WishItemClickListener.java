/*
 * Debounced click handler for one WishAdapter row, which acts on whichever view was tapped. The
 * select button reports the row's position and goods to the adapter's item listener. Tapping the
 * row itself opens a bottom dialog that shows the goods: an image banner, the name, an optional
 * highlighted market price, the help count, the time limit, and optional wish notes. The dialog's
 * close, previous and next views are then wired to one WishDialogClickListener, which shares the
 * dialog and its holder.
 */
package app.favour.welfare.ui;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.welfare.WishAdapter;

import app.dialog.DialogHelper;
import app.net.CommonUtils;
import app.order.model.GoodsDetail3;
import app.ui.debounce.DebouncedClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WishItemClickListener extends DebouncedClickListener {
    public final WishAdapter.ViewHolder holder;
    public final GoodsDetail3 wishItem;
    public final int position;
    public final WishAdapter adapter;

    public WishItemClickListener(WishAdapter adapter, WishAdapter.ViewHolder holder, int position, GoodsDetail3 wishItem) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.wishItem = wishItem;
    }

    @Override
    public void onDebouncedClick(View view) {
        // A missing itemListener makes the select tap a no-op.
        if (view == holder.selBtn) {
            //点击项回调
            if (adapter.itemListener != null) {
                adapter.itemListener.onItemClick(position, wishItem);
            }
        } else if (view == holder.itemView) {
            //显示详细信息
            View dialogView = LayoutInflater.from(adapter.context).inflate(
                    R.layout.layout_dialog_wish_drinks, null);
            DialogHelper dialogHelper = DialogHelper.createWithTheme(adapter.context, R.style.Dialog_Theme_App);
            DialogHelper.builder.setView(dialogView);
            // Width -1 fills the parent, and the height is 512 converted by adapter.dpToPixel.
            DialogHelper.DialogParams size = dialogHelper.createParams();
            size.width = -1;
            size.height = adapter.dpToPixel(512);
            // The dialog is shown before its views are filled. The filling below goes through a
            // holder made from the same inflated view, so the changes appear in the open dialog.
            AlertDialog alertDialog = dialogHelper.showBottom();

            WishAdapter.DialogViewHolder dialogHolder = new WishAdapter.DialogViewHolder(dialogView);
            List<String> imageUrls = wishItem.getDetail_images();
            // The arrows appear only with two or more images. Looping is turned on only for two or
            // more, and setCanLoop is not called at all for a null or empty list.
            if (CommonUtils.isListEmpty(imageUrls)) {
                dialogHolder.preIv.setVisibility(View.GONE);
                dialogHolder.nextIv.setVisibility(View.GONE);
            } else {
                dialogHolder.preIv.setVisibility(imageUrls.size() > 1 ? View.VISIBLE : View.GONE);
                dialogHolder.nextIv.setVisibility(imageUrls.size() > 1 ? View.VISIBLE : View.GONE);
                dialogHolder.banner.setCanLoop(imageUrls.size() > 1);
            }
            ConvenientBanner banner = dialogHolder.banner;
            // A null image list is replaced by an empty one, so setPages always gets a list.
            List<String> bannerImages = imageUrls == null ? new ArrayList<>() : imageUrls;
            banner.startTurning(3000L);
            banner.setPages(WishAdapter::createHolderCreator, bannerImages);
            dialogHolder.nameTv.setText(wishItem.getName());
            // The price row shows only when market_status is 1. Any other value hides it.
            if (wishItem.getMarket_status() == 1) {
                dialogHolder.priceTv.setVisibility(View.VISIBLE);
                String priceStr = WishShareHelper.formatMarketPrice(wishItem.getMarket_price());
                List<Map<String, Object>> spans = new ArrayList<>();
                Map<String, Object> colorSpan = new HashMap<>();
                colorSpan.put("span", new ForegroundColorSpan(Color.parseColor("#FA6C54")));
                // The color starts at index 4, after the four-character prefix that
                // formatMarketPrice always adds. For example, "市场价：无价" colors only the last two
                // characters, and a nonzero price colors the "¥" and the amount.
                colorSpan.put("start", 4);
                colorSpan.put("end", priceStr.length());
                spans.add(colorSpan);
                SpannableString priceText = new SpannableString(priceStr);
                for (Map<String, Object> span : spans) {
                    priceText.setSpan(span.get("span"), (Integer) span.get("start"), (Integer) span.get("end"),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                dialogHolder.priceTv.setText(priceText);
            } else {
                dialogHolder.priceTv.setVisibility(View.GONE);
            }
            // The help count and time limit are inserted with %s, so whatever value the getters
            // return is shown as text.
            dialogHolder.numberTv.setText(String.format("需助力次数：%s次",
                    wishItem.getPeople_number()));
            dialogHolder.timeTv.setText(String.format("时限：%s天", wishItem.getAging()));

            String detail = wishItem.getComment();
            if (CommonUtils.isNotEmpty(detail)) {
                dialogHolder.line.setVisibility(View.VISIBLE);
                dialogHolder.extraTv.setVisibility(View.VISIBLE);

                // The heading before the newline is five characters, so the span from 0 to 5
                // enlarges only the heading by 1.17 times and leaves the detail text at normal
                // size. Blank notes hide both the divider line and the text view.
                String text = "许愿须知：\n" + detail;
                List<Map<String, Object>> spans = new ArrayList<>();
                Map<String, Object> sizeSpan = new HashMap<>();
                sizeSpan.put("span", new RelativeSizeSpan(1.17f));
                sizeSpan.put("start", 0);
                sizeSpan.put("end", 5);
                spans.add(sizeSpan);
                SpannableString extraText = new SpannableString(text);
                for (Map<String, Object> span : spans) {
                    extraText.setSpan(span.get("span"), (Integer) span.get("start"), (Integer) span.get("end"),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                dialogHolder.extraTv.setText(extraText);
            } else {
                dialogHolder.line.setVisibility(View.GONE);
                dialogHolder.extraTv.setVisibility(View.GONE);
            }

            // The listener is attached only after alertDialog exists, because close needs the
            // dialog in order to dismiss it.
            WishDialogClickListener listener = new WishDialogClickListener(adapter, dialogHolder, alertDialog);
            dialogHolder.closeIv.setOnClickListener(listener);
            dialogHolder.preIv.setOnClickListener(listener);
            dialogHolder.nextIv.setOnClickListener(listener);
        }
    }
}
