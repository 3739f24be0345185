/*
 * Shows a flash-sale page for one activity id. The page has a header image sized from the screen
 * width, an auto-turning banner of goods and a vertical list of goods, all fed by a
 * FlashCardPresenter that onCreate builds and asks for three loads keyed by activityId. onCreate
 * and onReload both pass activityId to the presenter, so it should already hold the "id" extra
 * when they run. Taps on banner pages, banner buy buttons, list rows and list buy buttons all end
 * in navigateToGoods. Sharing needs storage permission and a non-null shareInfo, checked both on
 * the toolbar tap and in the permission callback.
 */
package com.zendenor.pelvoto.mcs.home.flash;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import app.order.model.ActivityInfo;
import app.order.model.FlashGoods;
import app.net2.ShareHelper;
import app.network.ApiUrls;
import app.shared.contract.Dismissible;
import app.shared.contract.Selectable;
import app.home.listener.BannerOutlineProvider;
import app.flash.ui.FlashItemClickListener;
import app.flash.ui.FlashShareCardProvider;
import app.home.presell.FlashCardPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/flash/list")
public class FlashCardActivity extends BaseActivity implements Selectable {
    /**
     * Declared as Dismissible, so each call site casts it to FlashCardPresenter. It is only
     * assigned in onCreate, so onReload running before onCreate would throw NullPointerException.
     */
    public Dismissible presenter;

    /**
     * Set from the intent's "id" extra by FlashCardActivity$$ARouter$$Autowired.inject. It is
     * passed to every presenter load, the share url and goods detail navigation.
     */
    @Autowired(name = "id")
    public String activityId;


    @BindView(R.id.ivTopBg)
    public ImageView topBgIv;

    @BindView(R.id.banner)
    public ConvenientBanner<FlashGoods> banner;


    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.ivUp)
    public ImageView preIv;

    @BindView(R.id.ivDown)
    public ImageView nextIv;


    /**
     * Adds activityId as the "activityId" query parameter to the flashcard H5 path. The method is
     * static and takes the activity as a parameter.
     */
    public static String getShareUrl(FlashCardActivity activity) {
        HashMap<String, String> map = new HashMap<>();
        map.put("activityId", activity.activityId);
        return CommonUtils.buildUrl(ApiUrls.getH5Url("/appweb/flashcard"), map);
    }

    @Override
    public void onReload() {
        // Shows the loading view only when a refresh is not already running, then repeats the same
        // three loads as onCreate.
        if (!refreshing) {
            showLoading();
        }
        ((FlashCardPresenter) presenter).loadFlashCard(activityId);
        ((FlashCardPresenter) presenter).loadFlashGoods(activityId);
        ((FlashCardPresenter) presenter).loadBoutiqueGoods(activityId);
    }

    @Override
    public void onToolbarReady(Toolbar toolbar) {
        // When checkPermission returns false nothing opens here. A later grant for request code
        // WRITE_EXTERNAL_STORAGE_PERMS is handled in onRequestPermissionsResult.
        setRightImage(R.mipmap.ic_toolbar_share, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (CommonUtils.checkPermission(activity, WRITE_EXTERNAL_STORAGE_PERMS, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // While shareInfo is still null the tap does nothing.
                    if (shareInfo != null) {
                        ShareHelper.showShareDialog(FlashCardActivity.this, new FlashShareCardProvider(FlashCardActivity.this));
                    }
                }
            }
        });
    }


    @Override
    public String getTitleExtra() {
        return "闪购大卖场";
    }

     /**
      * Share data for the page; while it is null, neither share path opens the dialog.
      */
     public ActivityInfo shareInfo;

        /**
         * Handed to CommonUtils.recycleBitmap in onDestroy.
         */
        public Bitmap bitmap;

     /**
      * The request code onRequestPermissionsResult matches. It must equal the one passed to
      * checkPermission in the toolbar listener.
      */
     private static final int WRITE_EXTERNAL_STORAGE_PERMS = 200;


    /**
     * All four click handlers route through here. A null goods is ignored; otherwise the detail
     * route gets the goods id as "id" and this page's activityId as "id2".
     */
    public final void navigateToGoods(@Nullable FlashGoods goods) {
        if (goods == null) {
            return;
        }
        ARouter.getInstance()
                .build("/card/entity/goods_detail")
                .withString("id", goods.getId())
                .withString("id2", activityId)
                .navigation();
    }

    public void onBannerBuyClick(int position, FlashGoods goods) {
        navigateToGoods(goods);
    }

    public void onGoodsItemClick(FlashGoodsAdapter adapter, FlashGoodsAdapter.ViewHolder holder, int position) {
        // position indexes the adapter's items directly, so it must be the adapter position of the
        // tapped row.
        navigateToGoods(adapter.items.get(position));
    }

    public void onBannerItemClick(List list, int position) {
        // ignore repeated taps in quick succession
        if (DebouncedClickListener.tryAcquireClick()) {
            // The raw list is cast per element, so it must hold FlashGoods, as the banner's data
            // does.
            navigateToGoods((FlashGoods) list.get(position));
        }
    }

    public void onGoodsBuyClick(int position, FlashGoods goods) {
        navigateToGoods(goods);
    }

    // supplies the prepared page holder to the banner
    public static BannerHolder provideHolder(BannerHolder holder) {
        // Returns the very instance it receives, with its pageCount unchanged.
        return holder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_flash_card);

        // top background height follows the screen width minus 28dp at a fixed ratio
        float r = CommonUtils.getScreenWidth(this) - CommonUtils.dp2px(this, 28.0f);
        // Example: a 1080 px wide screen at 3x density gives 1080 - 84 = 996, and 996 / 2.4785714
        // ≈ 401.8, which the cast truncates to a height of 401 px.
        r = r / 2.4785714f;
        topBgIv.getLayoutParams().height = (int) r;

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pages advance every 3000 ms.
        banner.startTurning(3000);
        // The outline only clips the banner's drawing because setClipToOutline(true) follows.
        // Without that call the outline affects shadows alone.
        banner.setOutlineProvider(new BannerOutlineProvider(this));
        banner.setClipToOutline(true);

        // The presenter takes this activity as its view. The three loads below run in the same
        // order as in onReload.
        presenter = new FlashCardPresenter(this);
        ((FlashCardPresenter) presenter).loadFlashCard(activityId);
        ((FlashCardPresenter) presenter).loadFlashGoods(activityId);
        ((FlashCardPresenter) presenter).loadBoutiqueGoods(activityId);
    }

    @Override
    public void onDestroy() {
        // Releases the bitmap before the base class tears the activity down.
        CommonUtils.recycleBitmap(bitmap);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 200 with at least one result is handled; an empty grantResults array
        // is ignored.
        if (requestCode == WRITE_EXTERNAL_STORAGE_PERMS && grantResults.length > 0) {
            // Only the first entry is checked. A grant opens the share dialog if shareInfo is set.
            // A denial shows a dialog offering to go grant the permission.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (shareInfo != null) {
                    ShareHelper.showShareDialog(this, new FlashShareCardProvider(this));
                }
            } else {
                CommonUtils.showPermissionDialog(this, "拒绝权限将无法正常分享，是否前往授权？", "分享失败");
            }
        }
    }

    @Override
    public void onInitConfig() {
        // Sets the base activity's status bar fields: transparent mode, with statusBarLight on.
        statusBarMode = STATUE_TRANSPARENCY;
        statusBarLight = true;
    }

    /**
     * Draws one banner page per FlashGoods. createView looks up the child views once per page
     * view, and UpdateUI fills them for a given position. pageCount is fixed at construction and
     * drives the "n/total" page indicator.
     */
    public static class BannerHolder implements Holder<FlashGoods> {

        public ImageView bannerImage;
        public TextView titleText;
        public TextView commentText;
        public TextView priceText;
        public TextView originalPriceText;
        public TextView buyButton;
        public TextView indexText;

        public int pageCount;

        public interface OnItemClickListener {
            void onItemClick(int position, FlashGoods goods);
        }

         public OnItemClickListener clickListener;

        public BannerHolder(int pageCount) {
            this.pageCount = pageCount;
        }

        @Override
        public View createView(Context context) {
            // Inflated with no parent, so the root layout params of banner_flash are not applied
            // at inflation.
            View content = LayoutInflater.from(context).inflate(R.layout.banner_flash, null);
            bannerImage = content.findViewById(R.id.ivImage);
            titleText = content.findViewById(R.id.text_name);
            commentText = content.findViewById(R.id.text_describe);
            priceText = content.findViewById(R.id.text_price);
            originalPriceText = content.findViewById(R.id.text_original_price);
            buyButton = content.findViewById(R.id.btnBuy);
            indexText = content.findViewById(R.id.text_page);
            // Applied once per page view here, since the same original price TextView is reused on
            // each update.
            CommonUtils.setStrikeThrough(originalPriceText);
            return content;
        }

        @Override
        public void UpdateUI(Context context, int position, FlashGoods data) {
            final FlashGoods goods = data;
            // A null item leaves the views holding whatever they showed before.
            if (goods == null) return;

            CommonUtils.loadImage(context, goods.getHumbnail_img(), bannerImage, R.mipmap.ic_img_loading_holder);
            titleText.setText(goods.getName());
            commentText.setText(goods.getComment());

            // Both prices are divided by 100. Example: a discount_price that parses to 1999 is
            // shown as "¥" plus formatPrice(19.99).
            float price = CommonUtils.parseFloat(goods.getDiscount_price()) / 100f;
            float originalPrice = CommonUtils.parseFloat(goods.getOriginal_price()) / 100f;

            priceText.setText(String.format("¥%s", CommonUtils.formatPrice(price)));
            // The original price is hidden whenever it is not above zero.
            if (originalPrice > 0) {
                originalPriceText.setVisibility(View.VISIBLE);
                originalPriceText.setText(String.format("¥%s", CommonUtils.formatPrice(originalPrice)));
            } else {
                originalPriceText.setVisibility(View.GONE);
            }

            // With a single page the index is INVISIBLE, not GONE, so it still takes up its space
            // in the layout.
            if (pageCount > 1) {
                indexText.setVisibility(View.VISIBLE);
                // Example: position 9 with pageCount 12 gives "10/12". The span then runs from 0
                // to 2, coloring only "10".
                String string = String.format("%s/%s", position + 1, pageCount);
                ArrayList<Map<String, Object>> mapList = new ArrayList<>();
                Map<String, Object> map = new HashMap<>();
                map.put("span", new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)));
                map.put("start", 0);
                map.put("end", String.valueOf(position + 1).length());
                mapList.add(map);
                SpannableString spannableString = new SpannableString(string);
                for (Map<String, Object> tmp : mapList) {
                    // Each span covers the one-based page number at the start of the text, using
                    // the primary color.
                    spannableString.setSpan(tmp.get("span"), (int) (tmp.get("start")), (int) (tmp.get("end")), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                indexText.setText(spannableString);
            } else {
                indexText.setVisibility(View.INVISIBLE);
            }

            // Every update sets a new listener, so the button always carries the current position
            // and goods.
            buyButton.setOnClickListener(new FlashItemClickListener(this, position, goods));
        }
    }
}
