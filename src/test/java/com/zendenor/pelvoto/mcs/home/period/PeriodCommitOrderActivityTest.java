package com.zendenor.pelvoto.mcs.home.period;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.HomeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.backend.Json;

/**
 * Ordering a period ("cycle") subscription (/period/commit_order): the chosen sku, send day and
 * the default address go to /cycle/order/create, which keeps an unpaid order for all periods.
 */
@RunWith(RobolectricTestRunner.class)
public class PeriodCommitOrderActivityTest extends HomeTestSupport {

    @Test
    public void submittingCreatesAnUnpaidOrderForAllPeriods() throws Exception {
        signIn();
        // The goods as its detail screen has them, the 15th chosen there as its page does.
        PeriodGoodsDetailActivity detail = Robolectric.buildActivity(PeriodGoodsDetailActivity.class,
                follow(ARouter.getInstance().build("/period/goods_detail").withString("id", "206"))).setup().get();
        // The sku arrives with the goods load. The day and the tap wait for it.
        await(() -> detail.selectedSpec != null);
        detail.new JsInterface().changeSendDay("15");
        tap(detail.operationBtn);
        PeriodCommitOrderActivity activity = Robolectric.buildActivity(PeriodCommitOrderActivity.class, awaitStarted()).setup().get();
        // The default address loads separately from the goods; 1001 is the seeded default.
        await(() -> activity.address != null);
        assertEquals("1001", activity.address.getId());
        // The goods, the send day and the price of all periods show.
        assertEquals("周期购 每周一箱", activity.goodsNameTv.getText().toString());
        assertTrue(activity.sendTimeTv.getText().toString().contains("【15号】"));
        // Only the day is fixed. The year and month depend on today's date.
        assertTrue(activity.firstSendTimeTv.getText().toString().matches("首次派送日期：\\d{4}-\\d{2}-15"));
        // Three months, one send day each, gives the quantity 3 checked below.
        assertEquals("3个月", activity.timeTv.getText().toString());
        assertEquals("资费：  ¥135.00", activity.costTv.getText().toString());
        assertEquals("¥135.00", activity.payMoneyTv.getText().toString());

        activity.aliCb.setChecked(true);
        tap(activity.findViewById(R.id.submit));
        // The order is created asynchronously, so the test waits for it to appear in the store.
        await(() -> !backend.store().where("orders", "kind", "period").isEmpty());

        JsonObject order = backend.store().where("orders", "kind", "period").get(0);
        // 45.00 a period, 3 periods.
        assertEquals("135.00", Json.str(order, "pay_amount"));
        assertEquals("15", Json.str(order, "send_day"));
        List<JsonObject> items = Json.objects(order.get("items"));
        assertEquals(3, Json.integer(items.get(0), "quantity"));
        // Nothing pays it here.
        assertFalse(backend.store().isPaid(order));
        // orderNo is set from the create response, after the order is stored.
        await(() -> Json.str(order, "order_no").equals(activity.orderNo));
    }
}
