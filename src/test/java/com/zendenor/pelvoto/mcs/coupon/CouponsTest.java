/*
 * Robolectric tests that drive the coupon screens through their ARouter routes against the
 * backend's store, with the member signed in before each test. Each test opens a screen, waits for
 * its adapter to fill, then forces a layout so the RecyclerView creates rows it can read or tap.
 * Assertions check both the screen and the backend records (member_coupons rows, coupons stock).
 * Seed records are edited before a screen opens so that its first load sees them.
 */
package com.zendenor.pelvoto.mcs.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.MyTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Json;

/**
 * Coupons: the coupon centre lists the running coupons and claims one into the member's coupons,
 * the member's list shows the unused ones and the history the used ones.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest extends MyTestSupport {

    @Before
    public void signInMember() {
        signIn();
    }

    /**
     * Without a measure and layout pass the RecyclerView has no child rows for getChildAt or texts
     * to read. An EXACTLY 1080 by 2000 pixel size gives it room to bind its rows.
     */
    static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
    }

    /**
     * Counts member 1's member_coupons rows whose coupon_id matches: 0 before a claim, 1 after
     * one, and 2 if a second claim row were stored.
     */
    long claims(String couponId) {
        return backend.store().where("member_coupons", "member_id", "1").stream()
                .filter(m -> couponId.equals(Json.str(m, "coupon_id"))).count();
    }

    @Test
    public void aCouponIsClaimedOnceFromTheCentre() throws Exception {
        CouponHomeActivity centre = open(ARouter.getInstance().build("/coupon/home"), CouponHomeActivity.class);
        // Waiting on the count lets the asynchronous load finish before layout binds the rows.
        await(() -> centre.adapter.getItemCount() == 2);
        layout(centre.recyclerView);
        assertTrue(texts(centre.recyclerView).contains("满100减15"));

        // Child 1 is the second row, the coupon the claims("702") check below expects.
        View second = centre.recyclerView.getChildAt(1);
        tap(second.findViewById(R.id.coupon_operation_btn));
        await(() -> claims("702") == 1);
        await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Stock drops by one per claim, so 49 here means the seed held 50.
        assertEquals(49, Json.integer(backend.store().byId("coupons", "702"), "stock"));
        // One a member: the reloaded row can't be claimed again.
        await(() -> {
            // The list reloads after the claim, so each poll lays it out again to rebind the
            // refreshed row before reading its button.
            layout(centre.recyclerView);
            Button again = centre.recyclerView.getChildAt(1).findViewById(R.id.coupon_operation_btn);
            return "已领取".equals(again.getText().toString()) && !again.isEnabled();
        });
    }

    @Test
    public void theMembersCouponsListTheUnusedOnes() throws Exception {
        // Status 0 marks member coupon 711 unused before the screen loads, so the first fetch
        // lists it.
        backend.store().byId("member_coupons", "711").addProperty("status", 0);
        MyCouponActivity mine = open(ARouter.getInstance().build("/coupon/my_list"), MyCouponActivity.class);
        await(() -> mine.adapter.getItemCount() > 0);
        layout(mine.recyclerView);
        assertTrue(texts(mine.recyclerView).contains("满50减5"));
    }
    @Test
    public void usedCouponsShowInTheHistory() throws Exception {
        // Status 1 marks the same coupon used, which moves it into the history.
        backend.store().byId("member_coupons", "711").addProperty("status", 1);
        HistoryCouponActivity history = open(ARouter.getInstance().build("/coupon/history_list"), HistoryCouponActivity.class);
        // Page 0 of the pager is the used tab.
        assertEquals("已使用", history.viewPager.getAdapter().getPageTitle(0).toString());
        // The ViewPager attaches its page fragments only after a layout pass; the wait below then
        // finds the first page's fragment.
        history.viewPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        history.viewPager.layout(0, 0, 1080, 2000);
        await(() -> !history.getSupportFragmentManager().getFragments().isEmpty());
        HistoryCouponFragment used = (HistoryCouponFragment) history.getSupportFragmentManager().getFragments().get(0);
        // The adapter stays null until the fragment's load answers; one item is coupon 711.
        await(() -> used.adapter != null && used.adapter.getItemCount() == 1);
        layout(used.recyclerView);
        assertTrue(texts(used.recyclerView).contains("满50减5"));
    }
}
