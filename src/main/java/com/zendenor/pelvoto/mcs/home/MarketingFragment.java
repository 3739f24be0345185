/*
 * Shows one kind of marketing activity (presale, group buying or flash sale) as an auto-turning
 * ConvenientBanner and routes taps to the matching list screen. newInstance packs the activity
 * data and the kind into the arguments. initViews reads them back, picks the item list for that
 * kind and installs a page holder, a page supplier and a click handler on the banner. The presale
 * and flash sale holders each own a Timer that ticks every second onto a Handler, which recomputes
 * the countdown of the current page and its neighbours using view references saved when each page
 * was drawn. Those timers stop once no item is still counting down, or in onDestroy.
 */
package com.zendenor.pelvoto.mcs.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.zendenor.pelvoto.mcs.R;

import app.ui.BaseFragment;
import app.net.CommonUtils;
import app.ui.debounce.DebouncedClickListener;
import app.home.listener.BannerGroupClickListener;
import app.home.listener.BannerGroupSupplier;
import app.home.listener.BannerPresellCallback;
import app.home.listener.BannerPresellClickListener;
import app.home.listener.BannerSeckillCallback;
import app.home.listener.BannerSeckillClickListener;
import app.home.listener.BannerOutlineProvider;
import app.order.model.ActivityLists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MarketingFragment extends BaseFragment {

    /**
     * Both values go into the arguments Bundle as Serializable. initViews reads them back under
     * the same "bean" and "type" keys.
     */
    public static MarketingFragment newInstance(ActivityLists data, MarketingType type) {

        Bundle args = new Bundle();
        args.putSerializable("bean", data);
        args.putSerializable("type", type);

        MarketingFragment fragment = new MarketingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.banner)
    public ConvenientBanner banner;

    /**
     * Filled from the "bean" argument in initViews. It stays null when the fragment has no
     * arguments, and in that case no pages are set.
     */
    public ActivityLists marketingData;

    public MarketingType type;

    /**
     * Decides which list inside marketingData feeds the banner and which holder class draws its
     * pages.
     */
    public enum MarketingType {
        PRESELL, // 预售
        GROUP, // 拼团
        SECKILL, // 秒杀
    }

    /**
     * Kept as fields, unlike the group holder, so onDestroy can cancel their timers. Each stays
     * null unless its kind was chosen and its list had items.
     */
    public BannerSeckillHolderView seckillHolder;
    public BannerPresellHolderView presellHolder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_marketing;
    }

    @Override
    public void initViews(View view) {

        Bundle argument = getArguments();
        if (argument != null) {
            marketingData = (ActivityLists) argument.getSerializable("bean");
            type = (MarketingType) argument.getSerializable("type");

        }

        // The banner advances every 3000 ms. The outline provider plus clip-to-outline makes the
        // pages draw only inside the outline that BannerOutlineProvider supplies.
        banner.startTurning(3000);
        banner.setOutlineProvider(new BannerOutlineProvider(this));
        banner.setClipToOutline(true);

        // Pages are set only when both arguments were read and the chosen list is non-empty;
        // otherwise the banner is left without pages.
        if (type != null && marketingData != null) {
            switch (type) {
                case PRESELL:
                    List<ActivityLists.PresellItem> presellList = marketingData.getPresell();
                    if (!CommonUtils.isEmpty(presellList)) {
                        // Looping is enabled only for two or more items, so a single page never
                        // cycles to itself.
                        banner.setCanLoop(presellList.size() > 1);
                        // A two-item list is doubled in place to four entries (A, B, A, B) before
                        // the holder is built. Because of this, the holder's itemViews slots, the
                        // pages and the click lookup all index the same four-entry list.
                        if (presellList.size() == 2) {
                            presellList.addAll(presellList);
                        }
                        // One holder object serves every page, because the supplier below returns
                        // this same instance each time. Its bound view fields therefore follow
                        // whichever page was created last. Each page's own countdown views are
                        // kept in its itemViews list.
                        presellHolder = new BannerPresellHolderView(
                                banner,
                                presellList);
                        banner.setPages(
                                () -> presellHolder,
                                presellList);
                        // A tap is acted on only when DebouncedClickListener.tryAcquireClick
                        // returns true. The position indexes the same, possibly doubled, list the
                        // pages were built from.
                        banner.setOnItemClickListener(position -> {
                            if (DebouncedClickListener.tryAcquireClick()) {
                                ActivityLists.PresellItem presellItem = presellList.get(position);
                                navigatePresell(presellItem);
                            }
                        });
                        // 倒计时结束回调
                        presellHolder.listener = new BannerPresellCallback(this);
                    }
                    break;
                case GROUP:
                    List<ActivityLists.GroupItem> groupList = marketingData.getGroup();
                    if (!CommonUtils.isEmpty(groupList)) {
                        // Group lists are never doubled. The holder is a local because it has no
                        // timer, so onDestroy needs no handle on it.
                        banner.setCanLoop(groupList.size() > 1);
                        BannerGroupHolderView groupHolder = new BannerGroupHolderView();

                        banner.setPages(
                                new BannerGroupSupplier(groupHolder),
                                groupList);
                        // Clicks go through onGroupBannerClick, which applies the same debounce
                        // check before navigating.
                        banner.setOnItemClickListener(position ->
                                onGroupBannerClick(groupList, position)
                        );
                        // navigateGroup fits GroupClickListener's single method, which takes a
                        // position and an item.
                        groupHolder.listener = this::navigateGroup;
                    }
                    break;
                case SECKILL:
                    List<ActivityLists.SpikeItem> spikeList = marketingData.getSpike();
                    if (!CommonUtils.isEmpty(spikeList)) {
                        banner.setCanLoop(spikeList.size() > 1);
                        // As with presale, a two-item list becomes four by appending the list to
                        // itself, keeping itemViews and click positions aligned with the pages.
                        if (spikeList.size() == 2) {
                            spikeList.addAll(spikeList);
                        }
                        seckillHolder = new BannerSeckillHolderView(
                                banner,
                                spikeList);
                        banner.setPages(
                                () -> seckillHolder,
                                spikeList);
                        banner.setOnItemClickListener(position -> {
                            if (DebouncedClickListener.tryAcquireClick()) {
                                ActivityLists.SpikeItem spikeItem = spikeList.get(position);
                                navigateSeckill(spikeItem);
                            }
                        });
                        // 倒计时结束回调
                        seckillHolder.listener = new BannerSeckillCallback(this);
                    }
                    break;
            }
        }
    }

    /**
     * Routes by item type. Type 1 opens the electronic presale list; any other value, including
     * unknown ones, opens the general presale list. Both routes pass the activity id under the key
     * "id", and a null item does nothing.
     */
    public final void navigatePresell(ActivityLists.PresellItem presellItem) {
        if (presellItem == null) return;
        if (presellItem.getType() == 1) {
            ARouter.getInstance().build("/presell/electronic_list")
                    .withString("id", presellItem.getActivity_id())
                    .navigation();
        } else {
            ARouter.getInstance().build("/presell/list")
                    .withString("id", presellItem.getActivity_id())
                    .navigation();
        }
    }

    /**
     * Type 1 opens the electronic card product selection route, and every other type opens the
     * flash sale list. Either way the activity id travels under "id", and a null item is ignored.
     */
    public final void navigateSeckill(ActivityLists.SpikeItem spikeItem) {
        if (spikeItem == null) return;
        if (spikeItem.getType() == 1) {
            ARouter.getInstance().build("/card/electronic/select_product")
                    .withString("id", spikeItem.getActivity_id())
                    .navigation();
        } else {
            ARouter.getInstance().build("/seckill/list")
                    .withString("id", spikeItem.getActivity_id())
                    .navigation();
        }
    }

    /**
     * Cancels any countdown timer still running so that it stops posting ticks to the holder's
     * Handler once the fragment is destroyed. refreshItem may already have cancelled a timer and
     * set it to null, which is why both checks look at timer as well as the holder.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (seckillHolder != null && seckillHolder.timer != null) {
            seckillHolder.timer.cancel();
            seckillHolder.timer = null;
        }
        if (presellHolder != null && presellHolder.timer != null) {
            presellHolder.timer.cancel();
            presellHolder.timer = null;
        }
    }

    /**
     * Returns its argument unchanged.
     */
    public static BannerGroupHolderView asGroupHolder(BannerGroupHolderView holder) {
        return holder;
    }

    /**
     * Draws presale pages and runs their countdown, with one instance per banner built over the
     * full item list. createView inflates and binds a page. UpdateUI fills the page and saves its
     * four counter views in itemViews at that position. Each timer tick then reaches refreshItem
     * through handler and rewrites those saved views. The annotated view fields are rebound on
     * every createView, so only itemViews reliably points at a particular page's counters.
     */
    public static class BannerPresellHolderView implements com.bigkoo.convenientbanner.holder.Holder<ActivityLists.PresellItem> {


        public ConvenientBanner<ActivityLists.PresellItem> banner;
        public List<ActivityLists.PresellItem> items;
        /**
         * Holds one slot per item position, null until UpdateUI draws that position. Each filled
         * slot maps "day", "hour", "minute" and "second" to that page's counter views.
         */
        public List<Map<String, TextView>> itemViews;
        /**
         * Ticks every 1000 ms from construction. It becomes null once refreshItem or the
         * fragment's onDestroy cancels it.
         */
        public Timer timer;

        /**
         * The fragment assigns a BannerPresellCallback here, and refreshItem casts it to that
         * class when it is non-null.
         */
        public PresellListener listener;

        public interface PresellListener {

        }

        public BannerPresellHolderView(
                ConvenientBanner<ActivityLists.PresellItem> banner,
                List<ActivityLists.PresellItem> items
        ) {
            this.banner = banner;
            this.items = items;

            // itemViews has no initializer and is still null at this point, so this always builds
            // a list of items.size() nulls, giving UpdateUI's set(position, ...) a slot for every
            // position.
            if (itemViews == null || itemViews.size() != items.size()) {
                itemViews = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    itemViews.add(null);
                }
            }

            // The task runs at once and then every second on the Timer's own thread, and it only
            // posts message 1 to handler. As a result, the views are touched only on the handler's
            // thread. handler is already set here because field initializers run before the
            // constructor body.
            if (timer == null) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(1);
                    }
                }, 0, 1000);
            }

        }

        @BindView(R.id.time_layout)
        public View timeLayout;
        @BindView(R.id.day_layout)
        public View dayLayout;
        @BindView(R.id.hms_layout)
        public View hmsLayout;
        @BindView(R.id.hint_tv)
        public TextView hintTv;
        @BindView(R.id.day_tv)
        public TextView dayTv;
        @BindView(R.id.hour_tv)
        public TextView hourTv;
        @BindView(R.id.minute_tv)
        public TextView minuteTv;
        @BindView(R.id.second_tv)
        public TextView secondTv;
        @BindView(R.id.goods_iv)
        public ImageView goodsIv;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.type_tv)
        public TextView typeTv;
        @BindView(R.id.original_price_tv)
        public TextView originalPriceTv;
        @BindView(R.id.price_tv)
        public TextView priceTv;
        @BindView(R.id.start_iv)
        public ImageView startIv;

        /**
         * Inflates the page with a null parent and rebinds this holder's fields to the new views.
         * The original price gets its strike-through here, once per page.
         */
        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.item_marketing_presell,
                    null);
            ButterKnife.bind(this, view);
            CommonUtils.setStrikeThrough(originalPriceTv);
            return view;
        }

        /**
         * First records this page's four counter views under its position, so the per-second
         * refresh can update them without redrawing. It then sets the image, name, type label and
         * prices, picks the countdown layout by status and writes the starting remaining time.
         */
        @Override
        public void UpdateUI(
                Context context,
                int position,
                ActivityLists.PresellItem presellItem
        ) {

            if (presellItem == null) return;

            Map<String, TextView> timerTexts = new HashMap<>();
            timerTexts.put("day", dayTv);
            timerTexts.put("hour", hourTv);
            timerTexts.put("minute", minuteTv);
            timerTexts.put("second", secondTv);
            itemViews.set(position, timerTexts);

            CommonUtils.loadImage(
                    context,
                    presellItem.getRecomment_image(),
                    goodsIv,
                    R.mipmap.default_image);

            nameTv.setText(presellItem.getName());
            // A type other than 1, 2 or 3 leaves typeTv with whatever text it already had.
            switch (presellItem.getType()) {
                case 1:
                    typeTv.setText("电子卡");
                    break;
                case 2:
                    typeTv.setText("实体卡");
                    break;
                case 3:
                    typeTv.setText("实物商品");
                    break;
            }

            CommonUtils.setPriceText(
                    originalPriceTv,
                    priceTv,
                    presellItem.getOriginal_price(),
                    presellItem.getDiscount_price(),
                    false
            );

            // Status 1 counts down to end_date and status 2 to start_date; both dates are in
            // seconds, hence the multiplication by 1000L. Status 3 leaves millis at 0, so its
            // counters are written as 0, 00, 00, 00. Any other status hides the timer and the
            // button and sets millis to -1 so that no counter is written.
            long millis = 0;
            // 已开始
            if (presellItem.getStatus() == 1) {
                // The day and hour-minute-second groups are hidden while the item is on sale.
                // millis is still computed, and the counters are still written below.
                timeLayout.setVisibility(View.VISIBLE);
                dayLayout.setVisibility(View.GONE);
                hmsLayout.setVisibility(View.GONE);
                startIv.setVisibility(View.VISIBLE);
                startIv.setImageResource(R.mipmap.home_ic_buy_now);
                // colorSpan receives indices 2 and 5; the end index equals the length of this
                // five-character text. The status 3 branch passes 2 and 4 for its four-character
                // text.
                SpannableString spannableString = CommonUtils.colorSpan(
                        "火爆预售中",
                        ContextCompat.getColor(context, R.color.home_text_orange),
                        2,
                        5
                );
                hintTv.setText(spannableString);
                hintTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.home_ic_clock, 0, 0, 0);
                millis = presellItem.getEnd_date() * 1000L - System.currentTimeMillis();
            }
            // 未开始
            else if (presellItem.getStatus() == 2) {
                timeLayout.setVisibility(View.VISIBLE);
                dayLayout.setVisibility(View.VISIBLE);
                hmsLayout.setVisibility(View.VISIBLE);
                startIv.setVisibility(View.VISIBLE);
                startIv.setImageResource(R.mipmap.home_ic_remind);
                hintTv.setText("距开售");
                hintTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.home_ic_clock, 0, 0, 0);
                millis = presellItem.getStart_date() * 1000L - System.currentTimeMillis();
            }
            else if (presellItem.getStatus() == 3) {
                timeLayout.setVisibility(View.VISIBLE);
                dayLayout.setVisibility(View.GONE);
                hmsLayout.setVisibility(View.GONE);
                startIv.setVisibility(View.VISIBLE);
                startIv.setImageResource(R.mipmap.home_ic_reminded);
                SpannableString spannableString = CommonUtils.colorSpan(
                        "火爆预售",
                        ContextCompat.getColor(context, R.color.home_text_orange),
                        2,
                        4
                );
                hintTv.setText(spannableString);
                hintTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.home_ic_group, 0, 0, 0);

            } else {
                timeLayout.setVisibility(View.GONE);
                startIv.setVisibility(View.GONE);
                millis = -1;
            }

            // For example, millis = 90,061,000 gives day 1. The remainder, 3,661,000 ms, is 3,661
            // s, which gives hour 1, minute 1 and second 1, shown as 1, 01, 01, 01. Days are never
            // padded; hours, minutes and seconds below 10 get a leading zero. A negative millis,
            // meaning the moment has passed, skips the write.
            if (millis >= 0) {
                long day = millis / (1000 * 60 * 60 * 24);
                long hour = (millis % (1000 * 60 * 60 * 24) / 1000) / (60 * 60);
                long minute = ((millis % (1000 * 60 * 60 * 24) / 1000) % (60 * 60)) / 60;
                long second = (millis % (1000 * 60 * 60 * 24) / 1000) % 60;

                dayTv.setText(String.valueOf(day));
                hourTv.setText(String.valueOf(hour < 10 ? "0" + hour : hour));
                minuteTv.setText(String.valueOf(minute < 10 ? "0" + minute : minute));
                secondTv.setText(String.valueOf(second < 10 ? "0" + second : second));
            }

            // A new listener is made on every draw, bound to this holder, the position and the
            // item, so the button acts on the page just drawn.
            BannerPresellClickListener startClickListener = new BannerPresellClickListener(
                    this,
                    position,
                    presellItem
            );
            startIv.setOnClickListener(startClickListener);

        }

        /**
         * Runs on every timer tick on the thread that built the holder. It refreshes the banner's
         * current position and its two neighbours, and refreshItem ignores neighbour indexes of -1
         * or items.size(). Returning false lets the Handler's own handleMessage run as well.
         */
        public Handler handler = new Handler(msg -> {
            int current = banner.getCurrentItem();
            refreshItem(current);
            refreshItem(current + 1);
            refreshItem(current - 1);
            return false;
        });

        /**
         * True when any item has status 1 and has not reached its end, or status 2 and has not
         * reached its start, compared in milliseconds. Other statuses never count, and an empty
         * list gives false.
         */
        private boolean hasRunningItem() {
            long now = System.currentTimeMillis();
            for (ActivityLists.PresellItem item : items) {
                if ((item.getStatus() == 1 && item.getEnd_date() * 1000L >= now)
                        || (item.getStatus() == 2 && item.getStart_date() * 1000L >= now)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Recomputes one position's remaining time from the item and the current clock, then
         * writes it into the views saved for that position. An out-of-range position returns at
         * once. A position that has not been drawn yet has a null map and is skipped after the
         * time is computed.
         */
        public final void refreshItem(int position) {
            if (position < 0 || position >= items.size()) return;
            ActivityLists.PresellItem presellItem = items.get(position);
            long millis = 0;
            switch (presellItem.getStatus()) {
                case 1:
                    millis = presellItem.getEnd_date() * 1000L - System.currentTimeMillis();
                    break;
                case 2:
                    millis = presellItem.getStart_date() * 1000L - System.currentTimeMillis();
                    break;
                default:
                    millis = -1;
                    break;
            }
            // An item found expired, or with a status other than 1 or 2, is skipped. The shared
            // timer is cancelled only once no item in this banner is still counting down.
            if (millis < 0) {
                // A single expired page does not stop the ticks. For example, if page 0 has ended
                // but page 2 has status 2 and starts later, hasRunningItem is true and the timer
                // keeps running.
                if (timer != null && !hasRunningItem()) {
                    timer.cancel();
                    timer = null;
                }
                if (listener != null) {
                    // nothing is called on the callback when the countdown runs out
                    BannerPresellCallback callback = (BannerPresellCallback) listener;
                }
                return;
            }
            // Uses the same split as UpdateUI; for example, 59,000 ms gives 0, 00, 00, 59.
            long day = millis / (1000 * 60 * 60 * 24);
            long hour = (millis % (1000 * 60 * 60 * 24) / 1000) / (60 * 60);
            long minute = ((millis % (1000 * 60 * 60 * 24) / 1000) % (60 * 60)) / 60;
            long second = (millis % (1000 * 60 * 60 * 24) / 1000) % 60;
            Map<String, TextView> timerTexts = itemViews.get(position);
            if (timerTexts == null) return;
            TextView dayView = timerTexts.get("day");
            TextView hourView = timerTexts.get("hour");
            TextView minuteView = timerTexts.get("minute");
            TextView secondView = timerTexts.get("second");
            // The write happens only when all four saved views are non-null.
            if (dayView != null && hourView != null && minuteView != null && secondView != null) {
                dayView.setText(String.valueOf(day));
                hourView.setText(String.valueOf(hour < 10 ? "0" + hour : hour));
                minuteView.setText(String.valueOf(minute < 10 ? "0" + minute : minute));
                secondView.setText(String.valueOf(second < 10 ? "0" + second : second));
            }
        }


    }

    /**
     * Has the same structure as the presale holder, applied to flash sale items. It uses one
     * instance per banner, one itemViews slot per position, a one-second Timer posting to handler,
     * and refreshItem to rewrite the saved counter views. It differs in the price fields it reads,
     * its hint texts and button images, and in toggling only the single timeLayout container.
     */
    public static class BannerSeckillHolderView implements Holder<ActivityLists.SpikeItem> {

        public ConvenientBanner<ActivityLists.SpikeItem> banner;
        public List<ActivityLists.SpikeItem> items;
        public List<Map<String, TextView>> itemViews;
        public Timer timer;

        public SeckillListener listener;

        public BannerSeckillHolderView(
                ConvenientBanner<ActivityLists.SpikeItem> banner,
                List<ActivityLists.SpikeItem> items
        ) {
            this.banner = banner;
            this.items = items;

            // itemViews is still null here, so this always makes one null slot per item, including
            // the doubled entries for a two-item list.
            if (itemViews == null || itemViews.size() != items.size()) {
                itemViews = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    itemViews.add(null);
                }
            }

            // Fires at once and then every 1000 ms. handler, a field initializer, already exists
            // when the first tick posts.
            if (timer == null) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(1);
                    }
                }, 0, 1000);
            }

        }

        public interface SeckillListener {

        }

        @BindView(R.id.time_layout)
        public View timeLayout;
        @BindView(R.id.hint_tv)
        public TextView hintTv;
        @BindView(R.id.day_tv)
        public TextView dayTv;
        @BindView(R.id.hour_tv)
        public TextView hourTv;
        @BindView(R.id.minute_tv)
        public TextView minuteTv;
        @BindView(R.id.second_tv)
        public TextView secondTv;
        @BindView(R.id.goods_iv)
        public ImageView goodsIv;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.type_tv)
        public TextView typeTv;
        @BindView(R.id.original_price_tv)
        public TextView originalPriceTv;
        @BindView(R.id.price_tv)
        public TextView priceTv;
        @BindView(R.id.start_iv)
        public ImageView startIv;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.item_marketing_seckill,
                    null);
            ButterKnife.bind(this, view);
            CommonUtils.setStrikeThrough(originalPriceTv);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, ActivityLists.SpikeItem spikeItem) {
            if (spikeItem == null) return;

            Map<String, TextView> timerTexts = new HashMap<>();
            timerTexts.put("day", dayTv);
            timerTexts.put("hour", hourTv);
            timerTexts.put("minute", minuteTv);
            timerTexts.put("second", secondTv);
            itemViews.set(position, timerTexts);

            CommonUtils.loadImage(
                    context,
                    spikeItem.getRecomment_image(),
                    goodsIv,
                    R.mipmap.default_image);

            nameTv.setText(spikeItem.getName());

            switch (spikeItem.getType()) {
                case 1:
                    typeTv.setText("电子卡");
                    break;
                case 2:
                    typeTv.setText("实体卡");
                    break;
                case 3:
                    typeTv.setText("实物商品");
                    break;
            }

            // Getting the price first and the flash sale price second matches the
            // original-then-current order that setPriceText is given in the presale holder.
            CommonUtils.setPriceText(
                    originalPriceTv,
                    priceTv,
                    spikeItem.getPrice(),
                    spikeItem.getSpike_price(),
                    false
            );

            // Status 3 keeps the timer visible with the same hint and button as status 1, but
            // leaves millis at 0, so the counters read 0, 00, 00, 00. Any status other than 1, 2
            // or 3 hides the timer and the button and writes no counter.
            long millis = 0;
            // 已开始
            if (spikeItem.getStatus() == 1) {
                timeLayout.setVisibility(View.VISIBLE);
                startIv.setVisibility(View.VISIBLE);
                hintTv.setText("剩余");
                startIv.setImageResource(R.mipmap.home_ic_buy_now);
                millis = spikeItem.getEnd_date() * 1000L - System.currentTimeMillis();
            }
            // 未开始
            else if (spikeItem.getStatus() == 2) {
                timeLayout.setVisibility(View.VISIBLE);
                startIv.setVisibility(View.VISIBLE);
                hintTv.setText("距开始");
                startIv.setImageResource(R.mipmap.home_ic_coming);
                millis = spikeItem.getStart_date() * 1000L - System.currentTimeMillis();
            }
            else if (spikeItem.getStatus() == 3) {
                timeLayout.setVisibility(View.VISIBLE);
                startIv.setVisibility(View.VISIBLE);
                hintTv.setText("剩余");
                startIv.setImageResource(R.mipmap.home_ic_buy_now);
            } else {
                timeLayout.setVisibility(View.GONE);
                startIv.setVisibility(View.GONE);
                millis = -1;
            }

            // For instance, 3,600,000 ms left is shown as 0, 01, 00, 00.
            if (millis >= 0) {
                long day = millis / (1000 * 60 * 60 * 24);
                long hour = (millis % (1000 * 60 * 60 * 24) / 1000) / (60 * 60);
                long minute = ((millis % (1000 * 60 * 60 * 24) / 1000) % (60 * 60)) / 60;
                long second = (millis % (1000 * 60 * 60 * 24) / 1000) % 60;

                dayTv.setText(String.valueOf(day));
                hourTv.setText(String.valueOf(hour < 10 ? "0" + hour : hour));
                minuteTv.setText(String.valueOf(minute < 10 ? "0" + minute : minute));
                secondTv.setText(String.valueOf(second < 10 ? "0" + second : second));
            }

            // Made fresh on each draw with this holder, the position and the item, so the button
            // refers to the page just filled.
            BannerSeckillClickListener startClickListener = new BannerSeckillClickListener(
                    this,
                    position,
                    spikeItem
            );
            startIv.setOnClickListener(startClickListener);
        }

        /**
         * On each tick this refreshes the current position and both neighbours. Out-of-range
         * neighbours are dropped inside refreshItem.
         */
        public Handler handler = new Handler(msg -> {
            int current = banner.getCurrentItem();
            refreshItem(current);
            refreshItem(current + 1);
            refreshItem(current - 1);
            return false;
        });

        /**
         * Counts only status 1 items before their end and status 2 items before their start. An
         * empty list gives false.
         */
        private boolean hasRunningItem() {
            long now = System.currentTimeMillis();
            for (ActivityLists.SpikeItem item : items) {
                if ((item.getStatus() == 1 && item.getEnd_date() * 1000L >= now)
                        || (item.getStatus() == 2 && item.getStart_date() * 1000L >= now)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Unlike UpdateUI, status 3 falls through to the default -1 here. So whenever a status 3
         * page is current or adjacent, each tick runs the timer-stop check instead of writing
         * counters.
         */
        public final void refreshItem(int position) {
            if (position < 0 || position >= items.size()) return;
            ActivityLists.SpikeItem spikeItem = items.get(position);
            long millis = 0;
            switch (spikeItem.getStatus()) {
                case 1:
                    millis = spikeItem.getEnd_date() * 1000L - System.currentTimeMillis();
                    break;
                case 2:
                    millis = spikeItem.getStart_date() * 1000L - System.currentTimeMillis();
                    break;
                default:
                    millis = -1;
                    break;
            }
            // Stops the shared timer only once no item is still counting down.
            if (millis < 0) {
                // For example, with items [status 3, status 1 ending later], a tick on position 0
                // finds the second item still running, so the timer is kept.
                if (timer != null && !hasRunningItem()) {
                    timer.cancel();
                    timer = null;
                }
                if (listener != null) {
                    // nothing is called on the callback when the countdown runs out
                    BannerSeckillCallback callback = (BannerSeckillCallback) listener;
                }
                return;
            }
            long day = millis / (1000 * 60 * 60 * 24);
            long hour = (millis % (1000 * 60 * 60 * 24) / 1000) / (60 * 60);
            long minute = ((millis % (1000 * 60 * 60 * 24) / 1000) % (60 * 60)) / 60;
            long second = (millis % (1000 * 60 * 60 * 24) / 1000) % 60;
            Map<String, TextView> timerTexts = itemViews.get(position);
            if (timerTexts == null) return;
            TextView dayView = timerTexts.get("day");
            TextView hourView = timerTexts.get("hour");
            TextView minuteView = timerTexts.get("minute");
            TextView secondView = timerTexts.get("second");
            if (dayView != null && hourView != null && minuteView != null && secondView != null) {
                dayView.setText(String.valueOf(day));
                hourView.setText(String.valueOf(hour < 10 ? "0" + hour : hour));
                minuteView.setText(String.valueOf(minute < 10 ? "0" + minute : minute));
                secondView.setText(String.valueOf(second < 10 ? "0" + second : second));
            }
        }

    }

    /**
     * Draws group-buying pages without any timer or countdown. Its fields are rebound by each
     * createView, and the button's clicks go through a BannerGroupClickListener created on each
     * draw.
     */
    public static class BannerGroupHolderView implements Holder<ActivityLists.GroupItem> {

        @BindView(R.id.hint_tv)
        public TextView hintTv;
        @BindView(R.id.goods_iv)
        public ImageView goodsIv;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.type_tv)
        public TextView typeTv;
        @BindView(R.id.original_price_tv)
        public TextView originalPriceTv;
        @BindView(R.id.price_tv)
        public TextView priceTv;
        @BindView(R.id.start_iv)
        public ImageView startIv;

        /**
         * The fragment sets this to its navigateGroup method.
         */
        public GroupClickListener listener;

        public interface GroupClickListener {

            void onItemClick(int position, ActivityLists.GroupItem groupItem);

        }

        public BannerGroupHolderView() {

        }

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.item_marketing_group,
                    null);
            ButterKnife.bind(this, view);
            CommonUtils.setStrikeThrough(originalPriceTv);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, ActivityLists.GroupItem groupItem) {
            if (groupItem == null) return;

            CommonUtils.loadImage(
                    context,
                    groupItem.getImage_url(),
                    goodsIv,
                    R.mipmap.default_image);
            nameTv.setText(groupItem.getName());
            switch (groupItem.getGoods_type()) {
                case 1:
                    typeTv.setText("电子卡");
                    break;
                case 2:
                    typeTv.setText("实体卡");
                    break;
                case 3:
                    typeTv.setText("实物商品");
                    break;
            }
            // Both price strings are parsed and divided by 100, so "1990" becomes 19.9f before
            // formatPrice. The original price line is hidden when that value is zero or less.
            float price = CommonUtils.parseFloat(groupItem.getDiscount_price()) / 100.0f;
            float originalPrice = CommonUtils.parseFloat(groupItem.getOriginal_price()) / 100.0f;

            priceTv.setText(String.format("¥%s", CommonUtils.formatPrice(price)));

            if (originalPrice > 0.0f) {
                originalPriceTv.setVisibility(View.VISIBLE);
                originalPriceTv.setText(String.format("¥%s", CommonUtils.formatPrice(originalPrice)));
            } else {
                originalPriceTv.setVisibility(View.GONE);
            }

            // The strike-through is applied again on every draw, in addition to the call in
            // createView.
            CommonUtils.setStrikeThrough(originalPriceTv);

            // people_number is inserted through %s; for example, 3 gives 3人即可拼团.
            hintTv.setText(String.format("%s人即可拼团", groupItem.getPeople_number()));

            BannerGroupClickListener startClickListener = new BannerGroupClickListener(
                    this,
                    position,
                    groupItem
            );
            startIv.setOnClickListener(startClickListener);

        }

    }

    /**
     * These static helpers take the fragment explicitly and forward to its context field or to its
     * navigation methods.
     */
    public static Context getHostContext(MarketingFragment marketingFragment) {
        return marketingFragment.context;
    }

    public static void presellItemClick(
            MarketingFragment marketingFragment,
            ActivityLists.PresellItem presellItem
    ) {
        marketingFragment.navigatePresell(presellItem);
    }

    public static void seckillItemClick(
            MarketingFragment marketingFragment,
            ActivityLists.SpikeItem spikeItem
    ) {
        marketingFragment.navigateSeckill(spikeItem);
    }

    /**
     * Uses the same debounce check as the other kinds and ignores a null item. position must lie
     * within groupList, because get is not range-checked here.
     */
    public void onGroupBannerClick(List<ActivityLists.GroupItem> groupList, int position) {
        if (DebouncedClickListener.tryAcquireClick()) {
            ActivityLists.GroupItem groupItem = groupList.get(position);
            if (groupItem != null) {
                navigateGroup(position, groupItem);
            }
        }
    }

    /**
     * Opens the group list route without passing an id or the position. Only a null item prevents
     * navigation.
     */
    public void navigateGroup(int position, ActivityLists.GroupItem groupItem) {
        if (groupItem != null) {
            ARouter.getInstance().build("/group/list")
                    .navigation();
        }
    }

}
