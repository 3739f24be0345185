/*
 * Opens an order's logistics and refund screens by route, as the order list and detail would, for
 * a signed-in member against the stub backend's seeded orders. Order 1102 is shipped, 1101 is not,
 * and 1104 is refunded. The tests check the order of texts on the screen, the visibility of its
 * layouts, and the toast a non-refunded order gives.
 */
package com.zendenor.pelvoto.mcs.my.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.my.MyTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * An order's delivery (address, then the tracking steps newest first) and a refunded order's refund,
 * opened by their routes as the order list and detail open them.
 */
@RunWith(RobolectricTestRunner.class)
public class LogisticsAndRefundTest extends MyTestSupport {

    @Before
    public void signInMember() {
        // Both screens load data for a signed-in member.
        signIn();
    }

    @Test
    public void shippedOrderShowsItsCarrierAndStepsUnderTheAddress() throws Exception {
        // The route takes the order id twice, as id and as id2.
        LogisticsActivity screen = open(ARouter.getInstance().build("/my/order/logistics")
                .withString("id", "1102").withString("id2", "1102"), LogisticsActivity.class);
        View content = content(screen);
        awaitText(content, "顺丰速运");
        List<String> texts = texts(content);
        assertTrue(texts.contains("SF1102"));
        // The address heads the steps, then the newest step first.
        int address = texts.indexOf("收货地址");
        assertTrue(address >= 0);
        assertEquals("北京市北京市海淀区中关村大街 1 号", texts.get(address + 1));
        // A smaller index means the step shows higher, so the newer step comes first.
        assertTrue(texts.indexOf("快件已到达北京转运中心") < texts.indexOf("快件已由仓库揽收"));
        assertEquals(View.GONE, screen.emptyView.getVisibility());
    }

    @Test
    public void orderNotShippedShowsOnlyItsAddress() throws Exception {
        LogisticsActivity screen = open(ARouter.getInstance().build("/my/order/logistics")
                .withString("id", "1101").withString("id2", "1101"), LogisticsActivity.class);
        // An unshipped order shows the empty view in place of steps.
        await(() -> screen.emptyView.getVisibility() == View.VISIBLE);
        List<String> texts = texts(content(screen));
        assertTrue(texts.contains("暂无物流信息"));
        // Only where it will go shows.
        assertEquals(View.VISIBLE, screen.addressLayout.getVisibility());
        assertTrue(texts.contains("北京市北京市海淀区中关村大街 1 号"));
        // The steps layout is hidden while the address layout stays visible.
        assertEquals(View.GONE, screen.logisticsLayout.getVisibility());
    }

    @Test
    public void refundShowsAmountChannelAndSteps() throws Exception {
        RefundActivity screen = open(ARouter.getInstance().build("/my/order/refund").withString("id", "1104"),
                RefundActivity.class);
        View content = content(screen);
        // The amount shows with a ¥ sign and two decimals.
        awaitText(content, "¥49.90");
        List<String> texts = texts(content);
        assertTrue(texts.contains("微信支付"));
        assertTrue(texts.contains("退款成功"));
        assertTrue(texts.contains("49.90元已原路退回微信"));
    }

    @Test
    public void orderNotRefundedIsRefused() throws Exception {
        // Order 1102 is shipped but not refunded, so the screen shows a toast.
        RefundActivity screen = open(ARouter.getInstance().build("/my/order/refund").withString("id", "1102"),
                RefundActivity.class);
        await(() -> "订单未退款".equals(ShadowToast.getTextOfLatestToast()));
        // No refund details are filled in.
        assertFalse(texts(content(screen)).contains("微信支付"));
    }
}
