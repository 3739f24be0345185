/*
 * Checks the payment result screen for order 1101, opened either by the /pay/result route with an
 * OrderPayParams bean or as WeChat would, by sending a PayResp through MMessageActV2 so the SDK's
 * intent reaches WXPayEntryActivity. Each test signs in first, and tests that expect success mark
 * the order paid on the backend before opening the screen. @After resets the same row so every
 * test starts with the order unpaid. The screen's texts are awaited, since it asks the server
 * before showing the result.
 */
package com.zendenor.pelvoto.mcs.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zendenor.pelvoto.mcs.my.MyTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.order.model.OrderPayParams;

/**
 * The payment result: after the server holds an order paid (a test's own call; no endpoint pays),
 * the result screen asks it, then shows the amount, channel, the physical goods panel and the
 * recommended goods.
 */
@RunWith(RobolectricTestRunner.class)
public class PayResultTest extends MyTestSupport {

    @Before
    public void signInMember() {
        signIn();
    }

    /** The seed's order unpaid again: tests here mark it paid. */
    @After
    public void unpaid() {
        // Runs after every test, including the one that never marks the order paid, putting
        // pay_time and status back on the stored order.
        backend.store().order("1101").addProperty("pay_time", 0);
        backend.store().order("1101").addProperty("status", 1);
    }

    /** WeChat's answer to a payment of the order, opening the result screen as WeChat does. */
    WXPayEntryActivity wechatAnswers(String orderId) {
        return wechatAnswers(orderId, BaseResp.ErrCode.ERR_OK);
    }

    WXPayEntryActivity wechatAnswers(String orderId, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // The order travels through the payment and comes back in the answer.
        resp.extData = new Gson().toJson(new OrderPayParams(orderId, 1, 1));
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        // send must return true; it starts an activity in the app, which is taken from the
        // shadow's started intents and built with setup() so the screen reads the response from
        // that intent.
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    @Test
    public void paidOrderShowsAmountChannelAndRecommendations() throws Exception {
        backend.markPaid("1101");
        WXPayEntryActivity screen = open(ARouter.getInstance().build("/pay/result")
                .withSerializable("bean", new OrderPayParams("1101", 2, 1)), WXPayEntryActivity.class);
        View content = content(screen);
        awaitText(content, "支付成功");
        awaitText(content, "¥49.90");
        List<String> texts = texts(content);
        assertTrue(texts.contains("支付宝"));
        assertTrue(texts.contains("查看订单"));
        awaitText(content, "原味酸奶 200g×10");
    }

    @Test
    public void wechatPaymentIsCheckedWithTheServer() throws Exception {
        backend.markPaid("1101");
        WXPayEntryActivity screen = wechatAnswers("1101");
        View content = content(screen);
        awaitText(content, "支付成功");
        awaitText(content, "¥49.90");
        assertTrue(texts(content).contains("微信支付"));
    }

    @Test
    public void aWechatGeneralErrorStillChecksThePaymentWithTheServer() throws Exception {
        backend.markPaid("1101");
        // ERR_COMM still leads to a server check, so the order marked paid shows success.
        WXPayEntryActivity screen = wechatAnswers("1101", BaseResp.ErrCode.ERR_COMM);
        awaitText(content(screen), "支付成功");
    }

    @Test
    public void wechatSaysPaidButTheServerHoldsTheOrderUnpaid() throws Exception {
        // Without markPaid a WeChat ERR_OK alone is not enough: the server holds the order unpaid
        // and the screen shows 校验失败.
        WXPayEntryActivity screen = wechatAnswers("1101");
        awaitText(content(screen), "校验失败");
        assertFalse(texts(content(screen)).contains("支付成功"));
    }
}
