/*
 * Opens the web screen through the about page's agreement link and calls the page's JavaScript
 * interface object straight from Java. The web view is taken as the first child of the browser
 * container, and the bridge is read from Robolectric's WebView shadow by its interface name. Both
 * helpers therefore need the screen to have added the view and registered the bridge. One test
 * signs in and checks what the bridge hands the page, including the share panel; the other logs
 * out and checks that login starts LoginActivity.
 */
package com.zendenor.pelvoto.mcs.ui.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.facade.Library;
import com.zendenor.pelvoto.mcs.ui.BTestSupport;
import com.zendenor.pelvoto.mcs.ui.hybrid.model.JsBridge;
import com.zendenor.pelvoto.mcs.ui.startup.LoginActivity;
import com.zendenor.pelvoto.mcs.ui.user.AboutAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * B's web screen: an H5 link of the app opens in HybridActivity, whose page reaches the app through
 * the JS bridge (login state, token, address, login, share).
 */
@RunWith(RobolectricTestRunner.class)
public class HybridTest extends BTestSupport {

    static WebView web(HybridActivity screen) {
        // Index 0 must hold the WebView; any other first child makes the cast fail.
        return (WebView) ((ViewGroup) screen.findViewById(R.id.wv_browser)).getChildAt(0);
    }

    static JsBridge bridge(HybridActivity screen) {
        // Yields null if nothing was registered under INTERFACE_NAME.
        return (JsBridge) shadowOf(web(screen)).getJavascriptInterface(JsBridge.INTERFACE_NAME);
    }

    /** The about page's user agreement is an H5 link: it opens in the web screen. */
    HybridActivity openAgreement() throws InterruptedException {
        AboutAppActivity about = open(ARouter.getInstance().build("/ui/user/AboutAppActivity"), AboutAppActivity.class);
        tap(about.findViewById(R.id.ll_user_agreement));
        // started returns the activity the tap launched.
        return started(HybridActivity.class);
    }

    @Test
    public void anH5LinkOpensInTheWebScreenWithTheBridge() throws Exception {
        signIn();
        HybridActivity web = openAgreement();
        // The loaded URL doubles as the failure message, so a failed check shows what actually
        // loaded.
        assertTrue(shadowOf(web(web)).getLastLoadedUrl(), shadowOf(web(web)).getLastLoadedUrl().endsWith("/userAgreement.html"));
        JsBridge js = bridge(web);
        // Login state crosses the bridge as the string "true" or "false", not as a boolean.
        assertEquals("true", js.getLoginState());
        assertTrue(js.getToken().length() > 0);
        assertTrue(js.getDefaultAddress(), js.getDefaultAddress().contains("中关村大街 1 号"));
        assertEquals(app.getPackageName(), js.getPackageName());

        js.openSharePanel("分享标题", "分享内容", "http://127.0.0.1/img/a.png", "http://127.0.0.1/h5/a.html");
        // The share panel is a fragment tagged SharePanelDialog in the web screen's manager and
        // may appear later, hence the wait.
        await(() -> web.getSupportFragmentManager().findFragmentByTag("SharePanelDialog") != null);
    }

    @Test
    public void thePageAsksForALoginWhenLoggedOut() throws Exception {
        // Logs out through the library's data manager directly before the screen opens.
        Library.getInstance().getDataManager().logout();
        HybridActivity web = openAgreement();
        JsBridge js = bridge(web);
        assertEquals("false", js.getLoginState());
        // With no session the token is null, not an empty string.
        assertEquals(null, js.getToken());
        js.login();
        Intent login = awaitStarted(LoginActivity.class);
        assertTrue(login.getComponent().getClassName().endsWith("LoginActivity"));
    }
}
