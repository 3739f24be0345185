/*
 * Drives the combination screens through their ARouter routes and checks what reaches the backend
 * store. open builds the commit-order route with the chosen goods list, type 6, combination id 205
 * and PRICE 7900, follows it to get the started Intent and builds the activity from that Intent
 * with Robolectric. The ordering tests sign in first so the address and order calls carry member
 * 1's token.
 */
package com.zendenor.pelvoto.mcs.home.combination;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.HomeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.order.model.GoodsDetail2;
import stub.backend.Json;

/**
 * A combination (/combination/home with its id) shows its choice; ordering it
 * (/combination/commit_order): the chosen goods go to /order/compose at the combination price.
 */
@RunWith(RobolectricTestRunner.class)
public class CombinationCommitOrderActivityTest extends HomeTestSupport {

    /**
     * Fills only the fields the commit screen sends: goods id, sku id and quantity.
     */
    static GoodsDetail2 goods(String id, String skuId, int number) {
        GoodsDetail2 g = new GoodsDetail2();
        g.setId(id);
        g.setSku_id(skuId);
        g.setNumber(number);
        return g;
    }

    CombinationCommitOrderActivity open(ArrayList<GoodsDetail2> chosen) throws InterruptedException {
        // PRICE is in cents: 7900 is the 79.00 pay_amount asserted for the order.
        Intent intent = follow(ARouter.getInstance().build("/combination/commit_order")
                .withSerializable("list", chosen).withInt("type", 6).withString("id", "205")
                .withString("PRICE", "7900"));
        // follow yields only the Intent; setup() runs create, start and resume on a screen built
        // from it.
        return Robolectric.buildActivity(CombinationCommitOrderActivity.class, intent).setup().get();
    }

    @Test
    public void theCombinationOpensByItsRouteWithItsId() throws Exception {
        Intent intent = follow(ARouter.getInstance().build("/combination/home").withString("id", "205"));
        CombinationActivity activity = Robolectric.buildActivity(CombinationActivity.class, intent).setup().get();
        // Waiting for a nonzero count, not just the adapter, makes sure the goods answer has been
        // bound.
        await(() -> activity.goodsAdapter != null && activity.goodsAdapter.getItemCount() > 0);
        assertEquals("选择产品（任选2件）", activity.selTitleTv.getText().toString());
        // The seed's combination lists its two goods.
        assertEquals(2, activity.goodsAdapter.getItemCount());
    }

    @Test
    public void theChosenPairIsOrderedAtTheCombinationPrice() throws Exception {
        signIn();
        ArrayList<GoodsDetail2> chosen = new ArrayList<>();
        chosen.add(goods("102", "1021", 1));
        chosen.add(goods("103", "1031", 1));
        CombinationCommitOrderActivity activity = open(chosen);
        // The default address is filled in.
        await(() -> activity.address != null);
        // 1001 is the seed's default address for the signed-in member.
        assertEquals("1001", activity.address.getId());

        tap(activity.findViewById(R.id.submit_button));
        // The order is written on a server thread, so the store is polled instead of read right
        // after the tap.
        await(() -> !backend.store().where("orders", "kind", "combination").isEmpty());

        JsonObject order = backend.store().where("orders", "kind", "combination").get(0);
        assertEquals("79.00", Json.str(order, "pay_amount"));
        assertEquals(1, Json.integer(order, "status"));
        List<JsonObject> items = Json.objects(order.get("items"));
        assertEquals(2, items.size());
        // The screen started after ordering carries the order's order_no as its "id" extra.
        assertEquals(Json.str(order, "order_no"), awaitStarted().getStringExtra("id"));
    }

    @Test
    public void aCombinationOfTheWrongSizeIsRefused() throws Exception {
        signIn();
        ArrayList<GoodsDetail2> chosen = new ArrayList<>();
        // Only one goods while the combination asks for two.
        chosen.add(goods("102", "1021", 1));
        CombinationCommitOrderActivity activity = open(chosen);
        await(() -> activity.address != null);
        // Counted before the tap so an order of any kind inserted afterwards would change it.
        int orders = backend.store().table("orders").size();

        tap(activity.findViewById(R.id.submit_button));
        // Waiting for the refusal toast first makes sure the tap was handled, so an unchanged
        // count means nothing was ordered.
        await(() -> "请选择2件商品".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orders, backend.store().table("orders").size());
    }
}
