package com.zendenor.pelvoto.mcs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.backend.Json;

/**
 * The home tab as the program opens it (/main/home, first tab), against the backend stand-in:
 * the member's header, the banner, the area grid and the marketing module.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends HomeTestSupport {

    /** Opens /main/home the way the splash does and returns its home tab. */
    static HomeFragment openHome(HomeTestSupport test) throws InterruptedException {
        // follow() sends the route through ARouter with its interceptors; the intent it returns
        // then builds MainActivity directly.
        Intent intent = test.follow(ARouter.getInstance().build("/main/home"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        // Reaching this line fails the calling test instead of handing it a null tab.
        throw new AssertionError("no home tab");
    }

    @Test
    public void signedInHomeShowsTheMembersHeaderBannersAreasAndMarketing() throws Exception {
        JsonObject user = signIn();
        HomeFragment home = openHome(this);

        // The header, the grid and the marketing module load by separate requests; the checks
        // below run only once all three are in.
        await(() -> home.levelTv.getVisibility() == View.VISIBLE && home.feedAdapter != null
                && home.marketingLayout.getVisibility() == View.VISIBLE);

        // /member/statistics: grade, points and the unread message.
        assertEquals("Lv2", home.levelTv.getText().toString());
        // Built from the seed member's integral, so a change to that number does not break the
        // check.
        assertEquals(Json.integer(user, "integral") + "积分去查看", home.pointTv.getText().toString());
        assertEquals("1", home.msgDigitTv.getText().toString());
        // /greetings with the nickname.
        assertTrue(home.helloTv.getText().toString().endsWith("，蒙蒙"));
        // /carousel position 1 and /index/area position 1.
        assertEquals(View.VISIBLE, home.banner.getVisibility());
        // The banner holds 2 items and the grid 6 entries, both from the seed.
        assertEquals(2, home.bannerItems.size());
        assertEquals(6, home.feedAdapter.getCount());
        // /home/goods/list: presale, group and seckill tabs, the presale one first.
        assertEquals(View.VISIBLE, home.presellRb.getVisibility());
        assertTrue(home.presellRb.isChecked());
        List<String> texts = texts(home.marketingLayout);
        assertTrue(texts.toString(), texts.contains("新品预售 原味酸奶"));
    }

    @Test
    public void signedOutHomeInvitesToSignIn() throws Exception {
        HomeFragment home = openHome(this);
        await(() -> home.feedAdapter != null);

        assertEquals("登录  查看更多精彩", home.pointTv.getText().toString());
        // A signed-out member has no grade and no message count to show.
        assertEquals(View.GONE, home.levelTv.getVisibility());
        assertEquals(View.GONE, home.msgDigitTv.getVisibility());
    }

    @Test
    public void anAreaOpensItsScreenByItsAndroidLink() throws Exception {
        HomeFragment home = openHome(this);
        await(() -> home.feedAdapter != null);
        // Drops the MainActivity start left by openHome, so awaitStarted() sees only the area's
        // screen.
        shadowOf(app).clearNextStartedActivities();

        // The first area by priority is the seckill one.
        Thread.sleep(700);
        // The sleep above outlasts the 600 ms one-tap window, which tap() would otherwise wait
        // out; performItemClick does not go through tap().
        home.gridView.performItemClick(home.gridView, 0, 0);

        Intent next = awaitStarted();
        assertTrue(next.getComponent().getClassName().endsWith("SeckillListActivity"));
    }
}
