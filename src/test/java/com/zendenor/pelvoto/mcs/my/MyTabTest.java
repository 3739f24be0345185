package com.zendenor.pelvoto.mcs.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.MainActivity;
import com.zendenor.pelvoto.mcs.home.HomeFragment;
import com.zendenor.pelvoto.mcs.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.net.CommonUtils;
import app.order.model.MessageEvent;

/**
 * The me tab of the main screen: the member's header, level, points and order counts, and the
 * services, with staff purchase only for staff (type 2) and partners only for isZcRole 1.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends MyTestSupport {

    @Before
    public void loggedOut() {
        // Each test starts with no stored token. Only signIn logs the member in.
        CommonUtils.getPreferences(app).edit().remove("token").commit();
    }

    MyFragment myTab() throws InterruptedException {
        return myTab(open(ARouter.getInstance().build("/main/home").withSerializable("module", MainActivity.Tab.MY),
                MainActivity.class));
    }

    MyFragment myTab(MainActivity main) throws InterruptedException {
        MyFragment my = null;
        // Takes the last MyFragment among the main screen's fragments. assertNotNull fails if
        // there is none.
        for (Fragment f : main.fragments) {
            if (f instanceof MyFragment) {
                my = (MyFragment) f;
            }
        }
        assertNotNull(my);
        // my is reassigned above, so the lambda needs this effectively final copy.
        MyFragment tab = my;
        // The fragment's view is null until it has been created.
        await(() -> tab.getView() != null);
        return tab;
    }

    @Test
    public void signedInShowsTheMemberAndCounts() throws Exception {
        signIn();
        MyFragment my = myTab();
        View view = my.getView();
        awaitText(view, "蒙蒙");
        awaitText(view, "320");
        List<String> texts = texts(view);
        assertTrue(texts.contains("账号：13800000000"));
        assertTrue(texts.contains("积分"));
        // One unpaid physical order in the seed: its count shows on the physical orders' entrance.
        int unpaid = texts.indexOf("待付款");
        assertTrue(unpaid >= 0);
        assertEquals("1", texts.get(unpaid + 1));
        assertTrue(texts.contains("我的奖品"));
        assertFalse(texts.contains("员工内购"));
        assertFalse(texts.contains("合作伙伴"));
        assertEquals(View.GONE, my.loginTv.getVisibility());
    }

    @Test
    public void staffSeeStaffPurchaseAndPartnersSeePartner() throws Exception {
        // signIn returns the stored member itself, so these changes reach the next profile load.
        // The finally block restores type 1 and isZcRole 0.
        JsonObject user = signIn();
        user.addProperty("type", 2);
        user.addProperty("isZcRole", 1);
        try {
            MyFragment my = myTab();
            awaitText(my.getView(), "员工");
            await(() -> CommonUtils.getUserProfile(my.context) != null && CommonUtils.getUserProfile(my.context).getType() == 2);
            // The grid is rebuilt on every resume with the stored profile.
            my.updateLoginState();
            awaitText(my.getView(), "员工内购");
            assertTrue(texts(my.getView()).contains("合作伙伴"));
        } finally {
            user.addProperty("type", 1);
            user.addProperty("isZcRole", 0);
        }
    }

    @Test
    public void loggedOutOffersLoginAndTheLoginEventRefreshes() throws Exception {
        // From the home tab, as the program starts: the home tab, detached behind the me tab, still
        // hears the login event and refreshes its star shop.
        MainActivity main = open(ARouter.getInstance().build("/main/home"), MainActivity.class);
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        await(() -> home.starShopContainer.getVisibility() == View.VISIBLE);
        // Switches tabs through the radio button, as a user would.
        main.myRb.performClick();
        MyFragment my = myTab(main);
        assertEquals(View.VISIBLE, my.loginTv.getVisibility());
        assertTrue(texts(my.getView()).contains("登录/注册"));
        tap(my.loginTv);
        awaitStarted(LoginActivity.class);

        // The code screen keeps the token and posts the login event (code 1).
        signIn();
        // The same shape the code screen posts: code 1, with the token as its message.
        MessageEvent login = new MessageEvent(1);
        login.setMsg(CommonUtils.getPreferences(app).getString("token", null));
        EventBus.getDefault().post(login);
        awaitText(my.getView(), "蒙蒙");
        assertEquals(View.GONE, my.loginTv.getVisibility());

        // Back on the home tab, the greeting ends with the member's name only after the refresh.
        main.homeRb.performClick();
        await(() -> home.helloTv.getText().toString().endsWith("，蒙蒙"));
    }
}
