package com.zendenor.pelvoto.mcs.home.period;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.HomeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.order.model.CycleGoodsDetail;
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
        CycleGoodsDetail bean = new CycleGoodsDetail();
        bean.setSelectParams(new CycleGoodsDetail.SelectParams("206", "1021", "1021", "周一"));
        Intent intent = follow(ARouter.getInstance().build("/period/commit_order").withSerializable("bean", bean));
        PeriodCommitOrderActivity activity = Robolectric.buildActivity(PeriodCommitOrderActivity.class, intent).setup().get();
        await(() -> activity.address != null);
        assertEquals("1001", activity.address.getId());

        activity.aliCb.setChecked(true);
        tap(activity.findViewById(R.id.submit));
        await(() -> !backend.store().where("orders", "kind", "period").isEmpty());

        JsonObject order = backend.store().where("orders", "kind", "period").get(0);
        // 45.00 a period, 4 periods.
        assertEquals("180.00", Json.str(order, "pay_amount"));
        assertEquals("周一", Json.str(order, "send_day"));
        List<JsonObject> items = Json.objects(order.get("items"));
        assertEquals(4, Json.integer(items.get(0), "quantity"));
        // Nothing pays it here.
        assertFalse(backend.store().isPaid(order));
        await(() -> Json.str(order, "order_no").equals(activity.orderNo));
    }
}
