/*
 * Drives login by SMS code from the phone screen, opened by its route, through to the code screen,
 * with the stub backend providing the sent code and holding the members. Each test starts with no
 * stored token and with this instance registered on the default EventBus, so any MessageEvent the
 * app posts lands in events. codeScreen is the common path: it types the phone, taps next, checks
 * the phone travels in the intent, and builds the code screen from that intent. Assertions then
 * read the token from the app's preferences and look up its member in the backend store.
 */
package com.zendenor.pelvoto.mcs.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.MyTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.net.CommonUtils;
import app.order.model.MessageEvent;
import stub.backend.Json;

/**
 * Login by SMS code: the phone screen opens the code screen, which asks for a code at once; the code
 * the server "sent" logs the member in, the token is kept and the app is told.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends MyTestSupport {
    /**
     * Logging in with this phone gives the member whose id is "1", as the first test asserts.
     */
    static final String PHONE = "13800000000";

    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test and
     * holds events in posting order.
     */
    final List<MessageEvent> events = new ArrayList<>();

    @Before
    public void listen() {
        // Clearing the token makes the null-token check in the wrong-code test meaningful; commit
        // writes synchronously, so the token is gone before any screen opens.
        CommonUtils.getPreferences(app).edit().remove("token").commit();
        // Registering before a screen opens is needed, or the login event the code screen posts
        // would be missed.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // Without unregistering, the default bus would keep this finished instance and deliver
        // later tests' events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    /** The code screen as the phone screen opens it, with the phone typed there. */
    VerifyCodeActivity codeScreen(String phone) throws InterruptedException {
        // open follows the route as the app does and returns the started screen already built.
        LoginActivity login = open(ARouter.getInstance().build("/login/login"), LoginActivity.class);
        login.phoneEt.setText(phone);
        tap(login.findViewById(R.id.nextStepTv1));
        // awaitStarted skips any other screens started first and returns the code screen's intent.
        Intent next = awaitStarted(VerifyCodeActivity.class);
        assertEquals(phone, next.getStringExtra("phone"));
        // setup takes the screen through create, start and resume, which is when the screen asks
        // for a code.
        return Robolectric.buildActivity(VerifyCodeActivity.class, next).setup().get();
    }

    @Test
    public void codeFromTheServerLogsInKeepsTheTokenAndTellsTheApp() throws Exception {
        VerifyCodeActivity verify = codeScreen(PHONE);
        // The screen asked for a code as it opened; the SMS gateway printed it.
        await(() -> backend.lastSms(PHONE) != null);
        // A disabled button whose text ends with the countdown suffix shows that the request
        // succeeded and the countdown started.
        await(() -> !verify.getVercodeTv.isEnabled() && verify.getVercodeTv.getText().toString().endsWith("后重新获取"));
        verify.vercodeEt.setText(backend.lastSms(PHONE));
        tap(verify.findViewById(R.id.loginTv));

        // Finishing is the signal that the login round trip has completed.
        await(verify::isFinishing);
        String token = CommonUtils.getPreferences(app).getString("token", null);
        assertEquals("1", Json.str(backend.store().userByToken(token), "id"));
        // Index 0 holds the first event: the login event, code 1, which carries the stored token
        // as its message.
        assertEquals(1, events.get(0).getCode());
        assertEquals(token, events.get(0).getMsg());
        // The code screen sets result code 2 before finishing.
        assertEquals(2, shadowOf(verify).getResultCode());
        // The first login of the day earns the reward, which the toast tells.
        assertEquals("登录成功，活跃+5 积分+10", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeKeepsTheScreenAndLogsNobodyIn() throws Exception {
        VerifyCodeActivity verify = codeScreen(PHONE);
        await(() -> backend.lastSms(PHONE) != null);
        String sent = backend.lastSms(PHONE);
        // Picks a code that cannot match: if "000000" was sent, "111111" is typed; otherwise
        // "000000".
        verify.vercodeEt.setText(sent.equals("000000") ? "111111" : "000000");
        tap(verify.findViewById(R.id.loginTv));

        // The toast comes after the server's answer, so it is awaited rather than read at once.
        await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());
        assertNull(CommonUtils.getPreferences(app).getString("token", null));
        assertTrue(events.isEmpty());
    }

    @Test
    public void phoneMustBeElevenDigitsStartingWithOne() throws Exception {
        LoginActivity login = open(ARouter.getInstance().build("/login/login"), LoginActivity.class);
        // Ten digits, starting with 2, so the number breaks both rules; tap runs the queued work,
        // so the toast can be read at once.
        login.phoneEt.setText("2380000000");
        tap(login.findViewById(R.id.nextStepTv1));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wechatLoginNeedsTheWechatApp() throws Exception {
        LoginActivity login = open(ARouter.getInstance().build("/login/login"), LoginActivity.class);
        // Nothing in the test installs WeChat, so the tap shows the not-installed toast and the
        // screen stays open.
        tap(login.findViewById(R.id.wechatIv));
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void newPhoneWithAnInviteCodeJoinsAsTheInvitersFriend() throws Exception {
        // A phone other than the seeded member's, so logging in makes a new member.
        String phone = "13900000001";
        VerifyCodeActivity verify = codeScreen(phone);
        await(() -> backend.lastSms(phone) != null);
        verify.vercodeEt.setText(backend.lastSms(phone));
        // The member 13800000000's invite code.
        verify.inviteCodeEv.setText("MM0001");
        tap(verify.findViewById(R.id.loginTv));

        await(verify::isFinishing);
        JsonObject member = backend.store().userByToken(CommonUtils.getPreferences(app).getString("token", null));
        assertEquals(phone, Json.str(member, "phone"));
        assertEquals("1", Json.str(member, "invited_by"));
    }
}
