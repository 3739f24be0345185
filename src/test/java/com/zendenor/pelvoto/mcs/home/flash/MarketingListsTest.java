/*
 * Opens three marketing list screens by their ARouter routes, builds each from the started Intent,
 * waits until its adapter holds the backend's answer and checks the first seeded entry. Entries
 * are read from the adapter's data, not from bound rows, since these tests run no layout pass.
 */
package com.zendenor.pelvoto.mcs.home.flash;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.home.HomeTestSupport;
import com.zendenor.pelvoto.mcs.home.group.GroupListActivity;
import com.zendenor.pelvoto.mcs.home.period.PeriodListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.order.model.CycleGoods;
import app.order.model.FlashGoods;
import app.order.model.GoodsItem;

/**
 * The flash-card mall (/flash/list), the period list (/period/home) and the group list
 * (/group/list), each opened by its route against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketingListsTest extends HomeTestSupport {

    @Test
    public void theFlashMallListsItsGoods() throws Exception {
        // Id 169 names the flash activity whose goods the seed holds.
        FlashCardActivity activity = Robolectric.buildActivity(FlashCardActivity.class,
                follow(ARouter.getInstance().build("/flash/list").withString("id", "169"))).setup().get();
        // The adapter is set only once the answer arrives, so its presence marks the load.
        await(() -> activity.recyclerView.getAdapter() != null);
        FlashGoodsAdapter adapter = (FlashGoodsAdapter) activity.recyclerView.getAdapter();
        // The seed gives this flash activity exactly one goods.
        assertEquals(1, adapter.getItemCount());
        FlashGoods goods = adapter.items.get(0);
        assertEquals("纯牛奶 250ml×12", goods.getName());
        // Cents: the flash price 79.00.
        assertEquals("7900", goods.getDiscount_price());
    }

    @Test
    public void thePeriodListShowsThePeriodGoods() throws Exception {
        PeriodListActivity activity = Robolectric.buildActivity(PeriodListActivity.class,
                follow(ARouter.getInstance().build("/period/home"))).setup().get();
        // Waits for data as well as the adapter, so the read below never meets an empty list.
        await(() -> activity.adapter != null && activity.adapter.getDataCount() > 0);
        // items is read as plain objects, hence the cast to the period goods model.
        CycleGoods goods = (CycleGoods) activity.adapter.items.get(0);
        assertEquals("周期购 每周一箱", goods.getGoods_name());
    }

    @Test
    public void theGroupListShowsTheGroupBuys() throws Exception {
        GroupListActivity activity = Robolectric.buildActivity(GroupListActivity.class,
                follow(ARouter.getInstance().build("/group/list"))).setup().get();
        await(() -> activity.recyclerView.getAdapter() != null);
        // The adapter class is named in full because it is not imported here.
        GoodsItem item = ((com.zendenor.pelvoto.mcs.home.group.GroupActivityAdapter) activity.recyclerView.getAdapter()).items.get(0);
        assertEquals("三人拼团 原味酸奶", item.getGoods_name());
        // people_number is the group size the seed gives this buy.
        assertEquals(3, item.getPeople_number());
    }
}
