/*
 * Inserts a running e-card presale as activity 208, opens its electronic list by route for a
 * signed-in member and checks the names in the list adapter. The activity's window runs from an
 * hour ago to a day ahead, so it counts as running whenever the test runs.
 */
package com.zendenor.pelvoto.mcs.home.presell;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.home.HomeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Json;

/**
 * The electronic presale list (/presell/electronic_list), opened for a presale of an e-card.
 */
@RunWith(RobolectricTestRunner.class)
public class PresellElectronicActivityTest extends HomeTestSupport {

    @Test
    public void aRunningEcardPresaleListsItsCard() throws Exception {
        // Seconds, the unit the store's start_time and end_time use.
        long now = System.currentTimeMillis() / 1000;
        // goods_id 101 is the seed's e-card goods; status 1 with a window around now makes the
        // presale live.
        backend.store().insert("activities", Json.obj("id", "208", "kind", "presale", "name", "电子卡预售",
                "goods_id", "101", "price", "90.00", "deposit", "10.00", "image_url", "/img/act-202.png",
                "start_time", now - 3600, "end_time", now + 86400, "status", 1, "priority", 7));
        signIn();
        PresellElectronicActivity activity = Robolectric.buildActivity(PresellElectronicActivity.class,
                follow(ARouter.getInstance().build("/presell/electronic_list").withString("id", "208"))).setup().get();
        await(() -> activity.goodsAdapter != null);
        java.util.List<String> names = new java.util.ArrayList<>();
        // items holds plain objects, so each is cast to the goods model to read its name.
        for (Object g : activity.goodsAdapter.items) {
            names.add(((app.order.model.GoodsDetail2) g).getName());
        }
        // One row per sku of the card: its two face values.
        assertEquals("[蒙蒙电子礼品卡 100元面值, 蒙蒙电子礼品卡 200元面值]", names.toString());
    }
}
