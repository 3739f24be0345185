/*
 * Robolectric tests for the web-page screens, checking through the WebView shadow which url each
 * one loaded and which script it ran. Every test except the browser one calls member() first, and
 * the urls these tests expect carry that member's id or a token. The browser route starts no
 * screen of the app, so its test reads the started intent from the application shadow instead.
 */
package com.zendenor.pelvoto.mcs.favour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.core.ReuseWebActivity;
import com.zendenor.pelvoto.mcs.olympic.OlympicWebActivity;
import com.zendenor.pelvoto.mcs.talrevex.TalreVexActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.network.ApiUrls;
import app.order.model.MessageEvent;

/**
 * The H5 pages: the reusable web page (its url and the login token handed to the page), the
 * browser route handed to the system, the olympic page and the partner page after its auto-login.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends FavourTestSupport {

    @Test
    public void theReusableWebPageLoadsItsH5PageAndHandsTheTokenToIt() throws Exception {
        member();
        ReuseWebActivity web = open(ARouter.getInstance().build("/reuse/web").withString("url", "/appweb/fanswelfare"), ReuseWebActivity.class);
        // The route gets a relative path; the page reports it expanded by ApiUrls.getH5Url.
        assertEquals(ApiUrls.getH5Url("/appweb/fanswelfare"), web.getUrl());
        // The load happens after setup, so the wait polls the shadow's last loaded url until it
        // matches.
        await(() -> web.getUrl().equals(shadowOf(web.webView).getLastLoadedUrl()));

        // A login made while the page is open reaches the page as a new token.
        EventBus.getDefault().post(new MessageEvent(1));
        // String.valueOf turns a null, meaning nothing evaluated yet, into "null", so contains
        // never throws while polling.
        await(() -> String.valueOf(shadowOf(web.webView).getLastEvaluatedJavascript()).contains("setToken"));
    }

    @Test
    public void theBrowserRouteOpensTheSystemBrowser() throws Exception {
        // Navigating without a context; the route should hand the url to an ACTION_VIEW intent.
        ARouter.getInstance().build("/open/browser").withString("url", "https://shop.example/page").navigation();
        await(() -> {
            // peek leaves the intent queued, so getNextStartedActivity below reads that same one.
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        assertEquals("https://shop.example/page", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void theOlympicPageLoadsTheMembersPage() throws Exception {
        member();
        OlympicWebActivity olympic = openRoute("/olympic/web", OlympicWebActivity.class);
        // userId=1 is the id of the member signed in by member().
        await(() -> String.valueOf(shadowOf(olympic.webView).getLastLoadedUrl()).contains("userId=1"));
    }

    @Test
    public void thePartnerPageOpensAfterItsAutoLogin() throws Exception {
        member();
        TalreVexActivity partner = openRoute("/talrevex/talrevex", TalreVexActivity.class);
        await(() -> String.valueOf(shadowOf(partner.webView).getLastLoadedUrl()).contains("/h5/talrevex?member=1"));
        // The partner page is loaded over plain http.
        assertTrue(shadowOf(partner.webView).getLastLoadedUrl().startsWith("http://"));
    }
}
