/*
 * Opens the staff purchase screen by route as a member signed in with a profile and checks,
 * against the stub backend, that its electronic card, physical goods and rules entry show, then
 * that the rules open in the web screen with the server's text.
 */
package com.zendenor.pelvoto.mcs.my.interior;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.card.WebActivityActivity;
import com.zendenor.pelvoto.mcs.my.point.ServicesTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Json;

/**
 * The staff purchase area: its electronic and physical cards, and its rules page.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffInteriorTest extends ServicesTestSupport {

    @Before
    public void setUp() throws Exception {
        // Each test starts signed in before the screen opens.
        signInWithProfile();
    }

    @Test
    public void staffAreaShowsElectronicAndPhysicalCards() throws Exception {
        StaffInteriorActivity screen = open(ARouter.getInstance().build("/staff_interior/home"), StaffInteriorActivity.class);
        awaitText(content(screen), "蒙蒙电子礼品卡");
        awaitText(content(screen), "纯牛奶 250ml×12");
        awaitText(content(screen), "活动说明");
    }

    @Test
    public void rulesOpenWithTheServersTextAndNoResultsBeforeThereAreWinners() throws Exception {
        StaffInteriorActivity screen = open(ARouter.getInstance().build("/staff_interior/home"), StaffInteriorActivity.class);
        // Waits until the activity info has loaded before checking the two entries.
        await(() -> screen.activityInfo != null);
        assertEquals(View.VISIBLE, screen.activityDetailTv.getVisibility());
        // INVISIBLE, not GONE, so the results entry still keeps its space in the layout.
        assertEquals(View.INVISIBLE, screen.activityResultTv.getVisibility());
        tap(screen.activityDetailTv);

        Intent rules = awaitStarted(WebActivityActivity.class);
        assertEquals("活动说明", rules.getStringExtra("title"));
        // The rules screen gets the purchase object's explain field as its html extra.
        assertEquals(Json.str(backend.store().object("purchase"), "explain"), rules.getStringExtra("html"));
    }
}
