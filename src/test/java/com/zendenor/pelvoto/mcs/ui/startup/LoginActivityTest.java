/*
 * Checks the login screen: @Before signs out and opens a fresh screen, then each test types into
 * the mobile and code fields, taps, and reads the latest toast and the SMS the backend recorded
 * for a phone. Checks made on the screen (agreement, number, code length) answer at once with a
 * toast and send nothing, while sending a code and signing in go through the server and are
 * awaited. Library's login state is the final proof of whether signing in worked.
 */
package com.zendenor.pelvoto.mcs.ui.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.facade.Library;
import com.zendenor.pelvoto.mcs.ui.BTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * B's login (/ui/startup/LoginActivity): an SMS code from auth/code/sms, once the agreement is
 * checked; the code typed must be the 4 characters the SMS carries; auth/mobile signs in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends BTestSupport {
    /**
     * A number no other test here sends to, so the assertNull on its SMS before the agreement is
     * checked means something.
     */
    static final String NEW_PHONE = "13900000011";

    LoginActivity login;

    @Before
    public void openLogin() throws InterruptedException {
        signOut();
        login = open(ARouter.getInstance().build("/ui/startup/LoginActivity"), LoginActivity.class);
    }

    void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void sendsTheCodeOnceTheAgreementIsChecked() throws Exception {
        type(R.id.et_mobile, NEW_PHONE);
        tap(login.findViewById(R.id.bt_send_veri_code));
        // Without the agreement checkbox ticked the send tap only toasts the reminder, and no SMS
        // is recorded.
        assertEquals(login.getString(R.string.login_check_remind), ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastSms(NEW_PHONE));

        tap(login.findViewById(R.id.cb));
        tap(login.findViewById(R.id.bt_send_veri_code));
        await(() -> backend.lastSms(NEW_PHONE) != null);
        // The SMS record and the success toast each arrive asynchronously, so both are awaited.
        await(() -> login.getString(R.string.toast_send_veri_code_success).equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(backend.lastSms(NEW_PHONE));
    }

    @Test
    public void checksTheNumberAndTheCodeBeforeSigningIn() throws Exception {
        tap(login.findViewById(R.id.cb));
        // A five-digit number fails the phone check, which toasts before the four-character code
        // matters.
        type(R.id.et_mobile, "12345");
        type(R.id.et_sms_code, "1234");
        tap(login.findViewById(R.id.bt_login));
        assertEquals(login.getString(R.string.input_sure_phone), ShadowToast.getTextOfLatestToast());

        type(R.id.et_mobile, PHONE);
        // A valid number with a three-character code toasts the code reminder; settle then lets
        // any pending work finish so the unchanged login state is meaningful.
        type(R.id.et_sms_code, "123");
        tap(login.findViewById(R.id.bt_login));
        assertEquals(login.getString(R.string.input_sure_vcode), ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(!Library.getInstance().getLoginState());
    }

    @Test
    public void theLoginButtonTurnsGreenOnceBothFieldsHoldText() {
        type(R.id.et_mobile, PHONE);
        type(R.id.et_sms_code, "1234");
        GradientDrawable background = (GradientDrawable) login.findViewById(R.id.bt_login).getBackground();
        // The background must be a GradientDrawable or the cast fails; its colour is compared with
        // app_green once both fields hold text.
        assertEquals(login.getResources().getColor(R.color.app_green), background.getColor().getDefaultColor());
    }

    /** Asks for a code and waits for the server's answer (the phone may hold an older code). */
    void sendCode() throws InterruptedException {
        tap(login.findViewById(R.id.bt_send_veri_code));
        // Waits for the toast rather than for lastSms, since PHONE may still hold an older code
        // and lastSms would pass at once.
        await(() -> login.getString(R.string.toast_send_veri_code_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signsInWithTheCodeTheServerSent() throws Exception {
        type(R.id.et_mobile, PHONE);
        tap(login.findViewById(R.id.cb));
        sendCode();
        // Read only after the send is confirmed, so it holds the code just issued.
        type(R.id.et_sms_code, backend.lastSms(PHONE));
        tap(login.findViewById(R.id.bt_login));
        await(login::isFinishing);
        assertTrue(Library.getInstance().getLoginState());
        assertEquals(login.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongCodeIsRefusedByTheServer() throws Exception {
        type(R.id.et_mobile, PHONE);
        tap(login.findViewById(R.id.cb));
        sendCode();
        // Picks a code that differs from the one sent: 1111 when the sent code is 0000, else 0000.
        String wrong = backend.lastSms(PHONE).equals("0000") ? "1111" : "0000";
        type(R.id.et_sms_code, wrong);
        tap(login.findViewById(R.id.bt_login));
        // The server's error text is shown as a toast; String.valueOf keeps the comparison working
        // while no toast exists yet.
        await(() -> "验证码错误或已失效".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(!login.isFinishing());
        assertTrue(!Library.getInstance().getLoginState());
    }
}
