/*
 * Checks today's invite reward screen: with no new member today, tapping claim adds no claim;
 * after one invited member is inserted and the screen reloads, a claim adds 20 points and the
 * screen says it was claimed.
 */
package com.zendenor.pelvoto.mcs.my.invite;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.my.point.ServicesTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Json;

/**
 * Today's invite reward: claimed once enough new members came today, once a day.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteSpreadTest extends ServicesTestSupport {
    /**
     * Kept so its integral can be read before and after the claim.
     */
    JsonObject user;

    @Before
    public void setUp() throws Exception {
        user = signInWithProfile();
    }

    @Test
    public void rewardIsClaimedOnceEnoughMembersCame() throws Exception {
        InviteSpreadActivity screen = open(ARouter.getInstance().build("/my/invite/home"), InviteSpreadActivity.class);
        awaitText(content(screen), "今日再邀请1位新用户，即可领取");
        int before = backend.store().table("invite_claims").size();
        tap(screen.receiveBtn);
        // Tapping before enough members have come adds no row to invite_claims.
        assertEquals(before, backend.store().table("invite_claims").size());

        backend.store().insert("users", Json.obj("phone", "13800000008", "nikename", "小新", "invited_by", "1",
                "created_at", backend.store().now()));
        // refreshData reloads the screen so it counts the member just inserted.
        screen.refreshData();
        awaitText(content(screen), "今日已邀请1位新用户，快点击领取");
        int points = Json.integer(user, "integral");
        tap(screen.receiveBtn);

        awaitText(content(screen), "已领取，明天再来吧");
        // One claim adds 20 points: for example 100 before gives 120 after.
        assertEquals(points + 20, Json.integer(user, "integral"));
    }
}
