/*
 * Robolectric tests of the home tab's recommend popup and its marketing banner. The popup test
 * inserts a running once-a-day popup and watches the shared CommonUtils.dialog. It drives the
 * tab's pause and resume to show that the saved recommend_pop_date decides whether the popup
 * appears again. The banner test waits for the marketing fragment's presale holder, taps the first
 * banner page and reads the started intent.
 */
package com.zendenor.pelvoto.mcs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.net.CommonUtils;
import stub.backend.Json;

/**
 * The home tab's recommend popup (once a day) and its marketing banner's link.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePopupAndMarketingTest extends HomeTestSupport {

    @Test
    public void theRecommendPopupShowsOnceADay() throws Exception {
        // A running recommend popup (type 2) limited to once a day (aging 1).
        backend.store().insert("popups", Json.obj("image", backend.url() + "/img/popup-9.png", "type", 1, "popup_type", 2,
                "show_type", 2, "aging", 1, "android_url", "/presell/list", "status", 1, "priority", 9,
                "start_time", 0, "end_time", Long.MAX_VALUE / 2));
        // The popup is inserted before opening, so the tab's first popup request finds it.
        HomeFragment home = HomeFragmentTest.openHome(this);
        // The popup is held in the static CommonUtils.dialog, so identity checks below tell a new
        // popup from the first.
        await(() -> CommonUtils.dialog != null && CommonUtils.dialog.isShowing());
        Dialog first = CommonUtils.dialog;
        // The saved date must equal today's in yyyy-MM-dd form, for example 2024-05-01.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertEquals(today, CommonUtils.getPreferences(app).getString("recommend_pop_date", ""));

        // The same day: a later visit of the tab shows nothing new.
        first.dismiss();
        // A pause then a resume replays a later visit to the tab.
        home.onPause();
        home.onResume();
        settle();
        // The same object means no new popup was built that day.
        assertSame(first, CommonUtils.dialog);
        // The next day it shows again.
        CommonUtils.getPreferences(app).edit().putString("recommend_pop_date", "2000-01-01").commit();
        home.onPause();
        home.onResume();
        // With the saved date set to 2000-01-01, no longer today's, the resume builds a new
        // dialog.
        await(() -> CommonUtils.dialog != first && CommonUtils.dialog.isShowing());
        assertNotSame(first, CommonUtils.dialog);
    }

    @Test
    public void theMarketingBannerOpensThePresaleList() throws Exception {
        HomeFragment home = HomeFragmentTest.openHome(this);
        // currentFragment being the marketing one with its presellHolder filled means the goods
        // load has answered.
        await(() -> home.currentFragment instanceof MarketingFragment
                && ((MarketingFragment) home.currentFragment).presellHolder != null);
        MarketingFragment marketing = (MarketingFragment) home.currentFragment;
        // Clearing earlier starts makes awaitStarted return the one caused by the banner tap.
        shadowOf(app).clearNextStartedActivities();

        // A tap on the presale page.
        tap(marketing.banner.getViewPager().getChildAt(0));

        Intent next = awaitStarted();
        assertTrue(next.getComponent().getClassName().endsWith("PresellListActivity"));
        // 202 is the id the presale banner passes to the list it opens.
        assertEquals("202", next.getStringExtra("id"));
    }
}
