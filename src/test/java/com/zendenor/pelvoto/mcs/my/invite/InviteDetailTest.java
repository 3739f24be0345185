/*
 * Inserts a member invited by the signed-in member and checks that the invite detail screen lists
 * them with the reward points.
 */
package com.zendenor.pelvoto.mcs.my.invite;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.my.point.ServicesTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Json;

/**
 * The members the user invited.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteDetailTest extends ServicesTestSupport {

    @Before
    public void setUp() throws Exception {
        signInWithProfile();
    }

    @Test
    public void invitedMembersAreListed() throws Exception {
        // invited_by "1" is the signed-in member's id, so this new member counts as their invite.
        backend.store().insert("users", Json.obj("phone", "13800000009", "nikename", "小邀", "invited_by", "1",
                "created_at", backend.store().now()));
        InviteDetailActivity screen = open(ARouter.getInstance().build("/my/invite/detail"), InviteDetailActivity.class);
        awaitText(content(screen), "小邀");
        // Each invited member shows with +20 points.
        awaitText(content(screen), "+20积分");
    }
}
