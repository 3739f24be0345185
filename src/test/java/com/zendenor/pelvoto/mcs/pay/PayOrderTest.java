package com.zendenor.pelvoto.mcs.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.my.MyTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Paying an order: its number, amount and time left to pay; Alipay through its stand-in and WeChat
 * through the SDK both end with the order unpaid here.
 */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest extends MyTestSupport {

    @Before
    public void signInMember() {
        signIn();
    }

    /**
     * Opens the pay screen and waits for its order number, so the order has loaded.
     */
    PayOrderActivity payScreen(String orderId) throws InterruptedException {
        PayOrderActivity screen = open(ARouter.getInstance().build("/pay/order").withString("id", orderId), PayOrderActivity.class);
        awaitText(content(screen), "订单号：" + backend.store().order(orderId).get("order_no").getAsString());
        return screen;
    }

    @Test
    public void showsTheOrderAndAlipayLeavesItUnpaid() throws Exception {
        // 1101 is an unpaid order in the seed.
        PayOrderActivity screen = payScreen("1101");
        List<String> texts = texts(content(screen));
        assertTrue(texts.contains("订单金额：¥49.90"));
        // About 20 minutes left to pay, counted down each second.
        assertTrue(texts.toString(), screen.orderTimeTv.getText().toString().startsWith("支付剩余时间：00:1"));

        tap(screen.payBtn);
        // The Alipay stand-in answers the user cancelled; the order stays unpaid.
        await(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(backend.store().isPaid(backend.store().order("1101")));
        // A cancelled payment leaves the screen open for another try.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void wechatNeedsTheWechatApp() throws Exception {
        PayOrderActivity screen = payScreen("1101");
        screen.wxCb.setChecked(true);
        // Checking one pay method unchecks the other.
        assertFalse(screen.aliCb.isChecked());
        tap(screen.payBtn);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.store().isPaid(backend.store().order("1101")));
    }

    @Test
    public void countdownEndsPayment() throws Exception {
        PayOrderActivity screen = payScreen("1101");
        // Waits for the countdown's first tick, so the countdown is running before its time is
        // cut.
        await(() -> screen.orderTimeTv.getText().toString().startsWith("支付剩余时间："));
        // The last second of the time to pay.
        screen.remainingSeconds = 1;
        // The next tick reaches zero and ends the payment.
        awaitText(content(screen), "支付超时，订单已失效");
        assertFalse(screen.payBtn.isEnabled());
        assertEquals("支付已超时", screen.payBtn.getText().toString());
    }
}
