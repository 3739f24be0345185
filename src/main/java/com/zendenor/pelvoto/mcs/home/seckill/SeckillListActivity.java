/*
 * Shows one seckill activity: a rotating banner of goods, a list of goods, a countdown to the
 * activity's end, and an empty pane once the activity has ended. onCreate sets up the views and
 * asks a SeckillPresenter to load the list for activityId, and onReload repeats that request.
 * Banner clicks, list item clicks and holder clicks all lead to openGoodsDetail, which routes by
 * the goods type in activityInfo. Sharing needs storage permission under request code 200 and a
 * loaded activityInfo. showEmptyState and onDestroy both stop countdownTimer.
 */
package com.zendenor.pelvoto.mcs.home.seckill;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.net.CommonUtils;
import app.dialog.DateUtils;
import app.dialog.SpannableBuilder;
import app.ui.debounce.DebouncedClickListener;
import app.shared.contract.Payable;
import app.shared.contract.Renderable;
import app.home.presell.SeckillPresenter;
import app.seckill.listener.SeckillShareHelper;
import app.seckill.listener.SeckillBannerClickListener;
import app.home.listener.BannerOutlineProvider;
import app.order.model.ActivityInfo;
import app.order.model.GoodsSkuDetail;
import app.net2.ShareHelper;
import app.network.ApiUrls;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * 限时秒杀
 */
@Route(path = "/seckill/list")
public class SeckillListActivity extends BaseActivity implements Payable {
    
    /**
     * Taken from the "id" extra by this activity's injector and null if that extra is missing. It
     * keys both the list request and the detail routes.
     */
    @Autowired(name = "id")
    public String activityId;
    @BindView(R.id.banner)
    public ConvenientBanner<GoodsSkuDetail> banner;
    @BindView(R.id.tv_time)
    public TextView timeTv;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.content_layout)
    public View contentLayout;
    @BindView(R.id.empty_layout)
    public View emptyLayout;
    @BindView(R.id.tv_expect)
    public TextView expectTv;
    
    /**
     * Released through CommonUtils.recycleBitmap in onDestroy.
     */
    public Bitmap cachedBitmap;
    /**
     * Typed as Renderable but created as a SeckillPresenter in onCreate; onCreate and onReload
     * cast it back before loading.
     */
    public Renderable presenter;
    public SeckillGoodsAdapter goodsAdapter;
    /**
     * Null until the activity details are set. Sharing, the countdown and openGoodsDetail all do
     * nothing while it is null.
     */
    public ActivityInfo activityInfo;
    public Timer countdownTimer;
    /**
     * Refreshes the countdown label each time it runs. It touches views, so it has to run on the
     * UI thread. Dates are in seconds and are multiplied by 1000 before being compared with
     * System.currentTimeMillis.
     */
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (activityInfo != null) {
                if (isEnded(activityInfo)) {
                    showEmptyState();
                } else {
                    // Remaining milliseconds. If the end passes between the isEnded check and this
                    // line, the value is zero or negative and also switches to the empty pane.
                    long time = activityInfo.getEnd_date() * 1000L - System.currentTimeMillis();

                    if (time <= 0) {
                        showEmptyState();
                    } else {
                        String tf;
                        
                        // More than 24 hours shows days and whole hours: 90,000,000 ms gives day 1
                        // and hour (90,000,000 % 86,400,000) / 3,600,000 = 1. Exactly 24 hours or
                        // less uses the clock format instead.
                        if (time > 24 * 60 * 60 * 1000) {
                            long day = time / (24 * 60 * 60 * 1000);
                            long hour = (time % (24 * 60 * 60 * 1000)) / 1000 / 60 / 60;

                            tf = String.format("%s天%s小时", day, hour);
                        } else {
                            tf = DateUtils.formatMillisAsClock(time);
                        }
                        
                        String text = String.format("距结束仅剩 %s", tf);

                        // Colours the text from index 5 to the end, which covers the space and the
                        // time after the five-character prefix.
                        SpannableString spannableString = CommonUtils.colorSpan(text, Color.parseColor("#FE5529"), 5, text.length());

                        timeTv.setText(spannableString);
                    }
                }
            }
        }
    };

    /**
     * Static, so it takes the activity as a parameter. It passes a single activityId parameter to
     * buildUrl for the limited-time H5 page.
     */
    public static String buildLimitedTimeUrl(SeckillListActivity activity) {
        HashMap<String, String> params = new HashMap<>();

        params.put("activityId", activity.activityId);

        return CommonUtils.buildUrl(ApiUrls.getH5Url("/appweb/limitedtime"), params);
    }

    /**
     * A start strictly before now counts as started; a null info counts as not started.
     */
    public static boolean isStarted(ActivityInfo activityInfo) {
        if (activityInfo == null) {
            return false;
        }

        return activityInfo.getStart_date() * 1000L < System.currentTimeMillis();
    }

    /**
     * The exact end millisecond already counts as ended (<=). A null info counts as not ended, so
     * callers check for null separately, as countdownTask does.
     */
    public static boolean isEnded(ActivityInfo activityInfo) {
        if (activityInfo == null) {
            return false;
        }

        return activityInfo.getEnd_date() * 1000L <= System.currentTimeMillis();
    }

    @Override
    public void onInitConfig() {
        promptEnabled = true;
        refreshEnabled = true;
    }

    /**
     * Skips showLoading while refreshing is set; the load request goes out either way.
     */
    @Override
    public void onReload() {
        if (!refreshing) {
            showLoading();
        }
        
        ((SeckillPresenter) presenter).loadSeckillList(activityId);
    }

    @Override
    public void onToolbarReady(Toolbar toolbar) {
        // The share icon uses a debounced listener. Storage permission is checked under request
        // code 200, the code that onRequestPermissionsResult handles, and the dialog opens only
        // when activityInfo is loaded.
        setRightImage(R.drawable.ic_share, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                //检查是否授权
                if (CommonUtils.checkPermission(activity, 200, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    if (activityInfo != null) {
                        
                        ShareHelper.showShareDialog(SeckillListActivity.this, new SeckillShareHelper(SeckillListActivity.this));
                    }
                }
            }
        });
    }

    @Override
    public String getTitleExtra() {
        return "限时秒杀";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound view fields are used right after setContentView, so they must be non-null by
        // this point.
        setContentView(R.layout.activity_seckill_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Banner pages advance every 3000 ms.
        banner.startTurning(3000L);

        //圆角
        banner.setOutlineProvider(new BannerOutlineProvider(this));
        banner.setClipToOutline(true);

        // The presenter must exist before loadSeckillList is called below; onReload relies on it
        // as well.
        presenter = new SeckillPresenter(this);
        
        showLoading();
        
        ((SeckillPresenter) presenter).loadSeckillList(activityId);
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before super.onDestroy, which discards its pending runs. The null
        // check covers the case where showEmptyState has already cleared it.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        CommonUtils.recycleBitmap(cachedBitmap);

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 200: {
                // Only the first result is checked. An empty array, which Android returns when the
                // request is interrupted, counts as denied and shows the permission dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (activityInfo != null) {
                        ShareHelper.showShareDialog(this, new SeckillShareHelper(this));
                    }
                } else {
                    CommonUtils.showPermissionDialog(this, "拒绝权限将无法正常分享，是否前往授权？", "分享失败");
                }

                break;
            }
            default:
        }
    }

    public final void openGoodsDetail(GoodsSkuDetail goodsSkuDetail) {
        if (goodsSkuDetail != null &&  activityInfo != null) {
            // goods_type 1 opens the electronic product picker with only the activity id. Any
            // other type opens the entity goods page, with the goods id as id and the activity id
            // as id2.
            if (activityInfo.getGoods_type() == 1) { //电子卡
                ARouter.getInstance().build("/card/electronic/select_product")
                        .withString("id", activityId)
                        .navigation();
            } else {
                ARouter.getInstance().build("/card/entity/goods_detail")
                        .withString("id", goodsSkuDetail.getId())
                        .withString("id2", activityId)
                        .navigation();
            }
        }
    }

    /**
     * Banner page for ConvenientBanner: createView inflates and binds one page, and UpdateUI fills
     * it from a GoodsSkuDetail. activityInfo is fixed when the holder is built, but isStarted
     * reads the clock on each update.
     */
    public static class BannerHolderView implements Holder {
        
        @BindView(R.id.iv_goods)
        public ImageView goodsIv;
        @BindView(R.id.tv_name)
        public TextView nameTv;
        @BindView(R.id.tv_describe)
        public TextView describeTv;
        @BindView(R.id.tv_residue)
        public TextView residueTv;
        @BindView(R.id.tv_original_price)
        public TextView originalPriceTv;
        @BindView(R.id.tv_price)
        public TextView priceTv;
        @BindView(R.id.tv_buy)
        public TextView buyTv;
        @BindView(R.id.tv_begin)
        public TextView beginTv;
        public ActivityInfo activityInfo;
        public OnBannerClickListener listener;

        public BannerHolderView(ActivityInfo activityInfo) {
            this.activityInfo = activityInfo;
        }

        public interface OnBannerClickListener {
            void onBuyClick(int pos, GoodsSkuDetail gs);
        }

        @Override
        public View createView(Context context) {
            // Inflated without a parent, so the layout root's own layout parameters are not
            // applied.
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_seckill, null);
            ButterKnife.bind(this, view);

            // Strike-through is set once here and again after every update.
            CommonUtils.setStrikeThrough(originalPriceTv);
            
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, Object data) {
            GoodsSkuDetail gs = (GoodsSkuDetail) data;
            
            if (gs != null) {
                CommonUtils.loadImage(context, gs.getHumbnail_img(), goodsIv, R.drawable.img_empty);
                
                nameTv.setText(gs.getName());
                describeTv.setText(gs.getComment());
                // The remaining-count label shows use_stock directly.
                residueTv.setText(String.format("剩余%s件", gs.getUse_stock()));
                
                // Prices are in hundredths, as in the list adapter. Here the original price shows
                // whenever it is positive, even when it equals the discount price.
                float supplyPrice = CommonUtils.parseFloat(gs.getOriginal_price()) / 100.0f;
                float discountPrice = CommonUtils.parseFloat(gs.getDiscount_price()) / 100.0f;
                
                String sectionPriceText = String.format("¥%s", CommonUtils.formatPrice(discountPrice));

                SpannableBuilder builder = new SpannableBuilder(sectionPriceText);
                builder.addRelativeSize(0.7f, 0, 1);
                // Applies the same 70% shrink to the currency sign and the last three characters
                // as the list rows do, so the text needs at least three characters.
                builder.addRelativeSize(0.7f, sectionPriceText.length() - 3, sectionPriceText.length());
                SpannableString priceSpannable = builder.build();

                priceTv.setText(priceSpannable);

                if (supplyPrice > 0) {
                    originalPriceTv.setVisibility(View.VISIBLE);
                    originalPriceTv.setText(String.format("¥%s", CommonUtils.formatPrice(supplyPrice)));
                } else {
                    originalPriceTv.setVisibility(View.GONE);
                }
                
                CommonUtils.setStrikeThrough(originalPriceTv);
                
                // Before the start, the begin label replaces the buy label and the price gets the
                // alternate background.
                if (isStarted(activityInfo)) {
                    buyTv.setVisibility(View.VISIBLE);
                    beginTv.setVisibility(View.GONE);

                    priceTv.setBackgroundResource(R.drawable.bg_banner_primary_rectangle);
                } else {
                    buyTv.setVisibility(View.GONE);
                    beginTv.setVisibility(View.VISIBLE);

                    priceTv.setBackgroundResource(R.drawable.bg_corner5_canban);
                }

                // A single listener serves both labels and is rebuilt on each update with this
                // page's position and item.
                SeckillBannerClickListener bannerClickListener = new SeckillBannerClickListener(this, position, gs);

                buyTv.setOnClickListener(bannerClickListener);
                beginTv.setOnClickListener(bannerClickListener);
            }
        }
    }

    // 轮播被点击
    public void onBannerClick(List data, int position) {
        // tryAcquireClick gates rapid repeat taps. position indexes the banner data list, whose
        // items must be GoodsSkuDetail.
        if (DebouncedClickListener.tryAcquireClick()) {
            openGoodsDetail((GoodsSkuDetail) data.get(position));
        }
    }

    public void onGoodsItemClick(int pos, GoodsSkuDetail goodsSkuDetail) {
        openGoodsDetail(goodsSkuDetail);
    }

    public void onBannerGoodsClick(int pos, GoodsSkuDetail goodsSkuDetail) {
        openGoodsDetail(goodsSkuDetail);
    }

    public void onGoodsHolderClick(SeckillGoodsAdapter.ViewHolder holder, int position) {
        // Looks the item up in goodsAdapter by position, so goodsAdapter must be set and position
        // must be in range.
        openGoodsDetail((GoodsSkuDetail) goodsAdapter.items.get(position));
    }

    /**
     * Hides the content, shows the empty pane, disables refreshLayout and stops the countdown. It
     * can run more than once, because the null check skips the cancel when the timer is already
     * gone.
     */
    public final void showEmptyState() {
        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        
        CommonUtils.applyFont(this, expectTv);

        refreshLayout.setEnabled(false);
        
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

}
