/*
 * Checks the member's collected goods list against the stub backend. The seed collect must render
 * with its price and spec, and removing a row must delete it in the store. A reload racing a
 * pull-up must not duplicate rows, and a tap must route to the detail screen that matches the
 * collect's type_at. Tests that insert collects remove them in finally blocks, so the first test
 * sees only the seed's single collect.
 */
package com.zendenor.pelvoto.mcs.my.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.card.entity.EntityDetailActivity;
import com.zendenor.pelvoto.mcs.home.period.PeriodGoodsDetailActivity;
import com.zendenor.pelvoto.mcs.my.collect.adapter.CollectListAdapter;
import com.zendenor.pelvoto.mcs.my.point.ServicesTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Json;

/**
 * Collected goods: the list with their prices, removing one, and opening one on the page of its
 * kind (period goods on the period page, others on the goods page of their activity).
 */
@RunWith(RobolectricTestRunner.class)
public class CollectTest extends ServicesTestSupport {

    @Before
    public void setUp() throws Exception {
        signInWithProfile();
    }

    @Test
    public void collectedGoodsAreListedAndRemoved() throws Exception {
        MyCollectActivity screen = open(ARouter.getInstance().build("/my/collect/home"), MyCollectActivity.class);
        awaitText(content(screen), "纯牛奶 250ml×12");
        // The loading placeholder must be gone once the first row is shown.
        assertFalse(texts(content(screen)).contains("正在加载"));
        assertTrue(texts(content(screen)).contains("¥49.90"));
        assertTrue(texts(content(screen)).contains("一箱"));

        // Position 0 is the seed's only collect here, so deleting it leaves member 1 with no
        // collects.
        CollectListAdapter.ViewHolder row = (CollectListAdapter.ViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(0);
        tap(row.deleteTv);
        // The store and the toast are both awaited because the removal completes after the tap
        // returns.
        await(() -> backend.store().where("collects", "member_id", "1").isEmpty());
        await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The adapter count must also reach 0, so the row leaves the list on screen and not only
        // in the store.
        assertEquals(0, screen.collectAdapter.getDataCount());
    }

    @Test
    public void pullingUpDuringAReloadListsEachGoodsOnce() throws Exception {
        // A second collect gives the list more than one row, so a duplicated page shows up as a
        // larger count.
        JsonObject added = backend.store().insert("collects", Json.obj("member_id", "1", "goods_id", "103", "goods_sku_id", "1031",
                "activity_id", "31", "type_at", 2, "created_at", backend.store().now()));
        try {
            int collected = backend.store().where("collects", "member_id", "1").size();
            MyCollectActivity screen = open(ARouter.getInstance().build("/my/collect/home"), MyCollectActivity.class);
            awaitText(content(screen), "原味酸奶 200g×10");
            // Reloaded, and pulled up at the end of the list before the first page is back.
            screen.onReload();
            screen.recyclerRefreshLayout.getOnPagingLoadUpListener().onLoadUp();
            // Gives the background requests real time to answer, then drains the main looper so
            // their results reach the adapter.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            // Each stored collect must appear once; a pull-up page merged with the reload would
            // add rows twice.
            assertEquals(collected, screen.collectAdapter.getDataCount());
        } finally {
            backend.store().table("collects").remove(added);
        }
    }

    /**
     * Matches a row by its name text over the laid-out holders; a missing name fails with an
     * AssertionError instead of returning null.
     */
    CollectListAdapter.ViewHolder row(MyCollectActivity screen, String name) {
        for (int i = 0; i < screen.collectAdapter.getDataCount(); i++) {
            CollectListAdapter.ViewHolder h = (CollectListAdapter.ViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(i);
            if (h != null && name.equals(h.nameTv.getText().toString())) {
                return h;
            }
        }
        throw new AssertionError("no row for " + name);
    }

    @Test
    public void aCollectedGoodsOpensOnThePageOfItsKind() throws Exception {
        // type_at 1 with an empty activity_id: a period collect, expected to open the period goods
        // page with just the goods id.
        JsonObject period = backend.store().insert("collects", Json.obj("member_id", "1", "goods_id", "104", "goods_sku_id", "1041",
                "activity_id", "", "type_at", 1, "created_at", backend.store().now()));
        // type_at 2 with activity 31, and a created_at one less than the period collect's, so the
        // two collects differ in age.
        JsonObject entity = backend.store().insert("collects", Json.obj("member_id", "1", "goods_id", "103", "goods_sku_id", "1031",
                "activity_id", "31", "type_at", 2, "created_at", backend.store().now() - 1));
        try {
            MyCollectActivity screen = open(ARouter.getInstance().build("/my/collect/home"), MyCollectActivity.class);
            awaitText(content(screen), "鲜奶月卡");
            tap(row(screen, "鲜奶月卡").layout);
            // The period page gets only the goods id, under "id".
            assertEquals("104", awaitStarted(PeriodGoodsDetailActivity.class).getStringExtra("id"));

            awaitText(content(screen), "原味酸奶 200g×10");
            tap(row(screen, "原味酸奶 200g×10").layout);
            Intent goods = awaitStarted(EntityDetailActivity.class);
            assertEquals("103", goods.getStringExtra("id"));
            // The goods page gets the goods id under "id" and the activity id under "id2".
            assertEquals("31", goods.getStringExtra("id2"));
        } finally {
            // The other test of this class finds the seed's collect alone.
            backend.store().table("collects").remove(period);
            backend.store().table("collects").remove(entity);
        }
    }
}
