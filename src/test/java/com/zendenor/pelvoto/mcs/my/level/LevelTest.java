/*
 * Checks the level and active value screens for the signed-in member. The level page must show the
 * level the seed's active value reaches, together with its welfare. The ledger must list each
 * source with its points, and a token the server no longer knows must end the ledger's loading in
 * the failure state.
 */
package com.zendenor.pelvoto.mcs.my.level;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.my.point.ServicesTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.net.CommonUtils;

/**
 * The member's level, reached by active value, with its welfare, and the active value ledger.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelTest extends ServicesTestSupport {

    @Before
    public void setUp() throws Exception {
        signInWithProfile();
    }

    @Test
    public void levelFollowsTheActiveValue() throws Exception {
        // 126 active value: past level 2 (100), short of level 3 (500).
        MyLevelActivity screen = open(ARouter.getInstance().build("/my/level/home"), MyLevelActivity.class);
        awaitText(content(screen), "Lv2");
        awaitText(content(screen), "126");
        // The welfare of the reached level appears as text on the same screen.
        assertTrue(texts(content(screen)).contains("免积分抽奖 x1"));
    }

    @Test
    public void activeValueLedgerNamesEachSource() throws Exception {
        ActivityValueActivity screen = open(ARouter.getInstance().build("/my/level/activity_value"), ActivityValueActivity.class);
        awaitText(content(screen), "签到");
        // Ledger amounts are shown as a plus sign, a space and the value.
        assertTrue(texts(content(screen)).contains("+ 26"));
        assertTrue(texts(content(screen)).contains("注册"));
    }

    @Test
    public void aLapsedLoginEndsTheLedgersLoadingWithARetry() throws Exception {
        // The kept login has run out: the server no longer knows its token.
        CommonUtils.clearLoginInfo(app);
        // Uses commit, not apply, so the token is written synchronously before the screen reads
        // it.
        CommonUtils.getPreferences(app).edit().putString("token", "lapsed").commit();
        ActivityValueActivity screen = open(ARouter.getInstance().build("/my/level/activity_value"), ActivityValueActivity.class);
        awaitText(content(screen), "加载失败");
        // The failure text replaces the loading text instead of appearing alongside it.
        assertFalse(texts(content(screen)).contains("正在加载"));
    }
}
