/*
 * Opens presale 202 by route as member 1, checks its one goods row, then taps the reminder twice:
 * the first tap must store a reminder for the member and show the success toast, the second must
 * delete it again.
 */
package com.zendenor.pelvoto.mcs.home.presell;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.home.HomeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The presale list (/presell/list) with its start reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class PresellListActivityTest extends HomeTestSupport {

    @Test
    public void aComingPresaleListsItsGoodsAndTakesTheStartReminder() throws Exception {
        // Reminders are kept per member, so a signed-in member 1 is needed for the store lookups
        // below.
        signIn();
        PresellListActivity activity = Robolectric.buildActivity(PresellListActivity.class,
                follow(ARouter.getInstance().build("/presell/list").withString("id", "202"))).setup().get();
        await(() -> activity.adapter != null);
        assertEquals(1, activity.adapter.getItemCount());

        tap(activity.remindTv);
        // The stored row is checked first, then the toast that follows the answer.
        await(() -> !backend.store().where("reminders", "member_id", "1").isEmpty());
        await(() -> "设置成功，将在开售前3分钟提醒".equals(ShadowToast.getTextOfLatestToast()));

        // A second tap takes the reminder back.
        tap(activity.remindTv);
        // The same view toggles, so a second tap removes member 1's reminder from the store.
        await(() -> backend.store().where("reminders", "member_id", "1").isEmpty());
    }
}
