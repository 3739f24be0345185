/*
 * Covers the member's period subscriptions: setUp inserts a paid three-delivery order in the stub
 * store, then the tests open the list, detail and delivery-record screens by route with its id.
 * loadedTab switches the list's tab and waits for the fragment with the matching status filter to
 * finish its first page, so counts are read only after loading. The postpone test confirms the
 * dialog and reads the extensions count from the same order object the tests keep.
 */
package com.zendenor.pelvoto.mcs.my.period_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.my.point.ServicesTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.mall.presenter.PeriodSubscribeListPresenter;
import app.operation.CouponExpireFilter;
import stub.backend.Json;

/**
 * Period subscriptions: the list, the detail with postponing the next delivery, and the delivery
 * records.
 */
@RunWith(RobolectricTestRunner.class)
public class PeriodSubscribeTest extends ServicesTestSupport {
    /**
     * Kept for its id and so its extensions count can be read after postponing.
     */
    JsonObject order;

    @Before
    public void setUp() throws Exception {
        signInWithProfile();
        // A subscription of three monthly deliveries paid 40 days ago, as the period checkout leaves
        // it once paid: one delivery done, two to come.
        long now = backend.store().now();
        // Three units at 199.00 make 597.00; with freight 0.00 that is also the pay amount.
        // pay_time starts at 0 until the order is paid.
        order = backend.store().insert("orders", Json.obj("order_no", "CY0001", "member_id", "1", "kind", "period",
                "status", 1, "goods_amount", "597.00", "freight", "0.00", "pay_amount", "597.00", "created_at", now - 40 * 86400L,
                "pay_time", 0, "addr_id", "1001", "items", List.of(Json.obj("id", "1", "goods_id", "104", "name", "鲜奶月卡",
                        "image_url", "/img/goods-104.png", "price", "199.00", "quantity", 3))));
        backend.markPaid(Json.str(order, "id"));
        // Set after markPaid, so pay_time ends up 40 days back whatever markPaid writes.
        order.addProperty("pay_time", now - 40 * 86400L);
    }

    @Test
    public void subscriptionsAreListedWithTheirDeliveriesLeft() throws Exception {
        MyPeriodSubscribeActivity screen = open(ARouter.getInstance().build("/period/order_list"), MyPeriodSubscribeActivity.class);
        awaitText(content(screen), "鲜奶月卡");
        // Two deliveries remain out of three.
        assertTrue(texts(content(screen)).contains("剩余配送次数：2次"));
    }

    /** The tab's list once its first page has come (the tab is shown, so its fragment exists). */
    static PeriodSubscribeFragment loadedTab(MyPeriodSubscribeActivity screen, int tab, CouponExpireFilter status)
            throws InterruptedException {
        // Fragments are made as tabs are shown, so the tab is switched before searching.
        screen.tabLayout.setCurrentTab(tab);
        PeriodSubscribeFragment[] found = new PeriodSubscribeFragment[1];
        // Matches on the fragment's status filter, and waits until its adapter exists and its
        // presenter is no longer loading.
        await(() -> {
            for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof PeriodSubscribeFragment && ((PeriodSubscribeFragment) f).status == status
                        && ((PeriodSubscribeFragment) f).adapter != null
                        && !((PeriodSubscribeListPresenter) ((PeriodSubscribeFragment) f).presenter).loading) {
                    found[0] = (PeriodSubscribeFragment) f;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void aRunningSubscriptionIsUnderNotExpiredOnly() throws Exception {
        MyPeriodSubscribeActivity screen = open(ARouter.getInstance().build("/period/order_list"), MyPeriodSubscribeActivity.class);
        awaitText(content(screen), "鲜奶月卡");
        // Tabs 0, 1 and 2 hold ALL, NOT_EXPIRE and EXPIRE.
        int all = loadedTab(screen, 0, CouponExpireFilter.ALL).adapter.getDataCount();
        assertTrue(all > 0);
        assertEquals(0, loadedTab(screen, 2, CouponExpireFilter.EXPIRE).adapter.getDataCount());
        // The not-expired tab has as many entries as all, so every subscription is still running.
        assertEquals(all, loadedTab(screen, 1, CouponExpireFilter.NOT_EXPIRE).adapter.getDataCount());
    }

    @Test
    public void nextDeliveryIsPostponed() throws Exception {
        PeriodSubscribeDetailActivity screen = open(ARouter.getInstance().build("/period/order_detail")
                .withString("id", Json.str(order, "id")), PeriodSubscribeDetailActivity.class);
        awaitText(content(screen), "剩余配送次数：2次");
        // Three postpones are available before any has been used.
        assertTrue(texts(content(screen)).contains("(剩余可延期次数3次)"));
        tap(screen.postponeBtn);
        // confirmDialog confirms the dialog that the postpone tap opens.
        confirmDialog();

        // The postpone is recorded on the order, with extensions going from 0 to 1; the screen
        // then shows 2 left.
        await(() -> Json.integer(order, "extensions") == 1);
        awaitText(content(screen), "(剩余可延期次数2次)");
    }

    @Test
    public void deliveryRecordsShowDoneAndNext() throws Exception {
        PeriodDeliveryRecordActivity screen = open(ARouter.getInstance().build("/period/delivery_record")
                .withString("id", Json.str(order, "id")), PeriodDeliveryRecordActivity.class);
        awaitText(content(screen), "已派送");
        List<String> shown = texts(content(screen));
        assertTrue(shown.contains("下次派送"));
        assertTrue(shown.contains("待派送"));
        // Three records: the one delivery done plus the two to come, matching the quantity of 3.
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());
    }
}
