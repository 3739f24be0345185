/*
 * Checks the partner ordering flow for member 1: choosing goods, saving or placing an order,
 * confirming it with an SMS code, the order detail, logistics, and cancelling from my order list.
 * Before each test the store marks user 1 with isZcRole 1, and after it both that flag and the
 * app's zc setting are put back. Orders are read straight from the store's zc_orders rows under
 * the store's lock. The tall qualifier matters because a ListView creates child views only for
 * rows that fit on screen. goodsRow and zcRow search those children, so on a short screen the
 * lower rows would not be found.
 */
package com.zendenor.pelvoto.mcs.ui.zc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.ReceivingInfo;
import com.zendenor.pelvoto.mcs.main.BaseApplication;
import com.zendenor.pelvoto.mcs.ui.BTestSupport;
import com.zendenor.pelvoto.mcs.ui.order.MyOrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.backend.Json;

/**
 * B's partner channel: choosing goods within the quota, saving or ordering them, confirming the
 * order with an SMS code, its detail and logistics, and the partner orders of my order list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PartnerTest extends BTestSupport {

    @Before
    public void partnerMember() {
        synchronized (backend.store()) {
            // addProperty overwrites the flag on the live user row, so every screen that asks the
            // backend during the test sees a partner.
            backend.store().byId("users", "1").addProperty("isZcRole", 1);
        }
    }

    @After
    public void plainMember() {
        synchronized (backend.store()) {
            backend.store().byId("users", "1").addProperty("isZcRole", 0);
        }
        // Some tests switch the app to partner mode. Resetting it here keeps the next test from
        // starting in that mode.
        BaseApplication.getInstance().setZc(false);
    }

    static List<JsonObject> partnerOrders() {
        synchronized (backend.store()) {
            // Tests compare its size before and after an action to see whether an order was
            // created or kept out.
            return backend.store().where("zc_orders", "uid", "1");
        }
    }

    static JsonObject partnerOrder(String id) {
        synchronized (backend.store()) {
            JsonObject o = backend.store().byId("zc_orders", id);
            // The deep copy taken under the lock lets callers read the order safely after it is
            // released. A null result means the order has been removed, which the cancel test
            // waits for.
            return o == null ? null : o.deepCopy();
        }
    }

    SelectProductActivity openSelect() throws InterruptedException {
        // The activity with act_id 902 and org_id 901 is passed as the "bean" extra.
        RecomInfo activity = new Gson().fromJson("{\"act_id\":\"902\",\"org_id\":\"901\"}", RecomInfo.class);
        SelectProductActivity select = open(ARouter.getInstance().build("/zc/activity/sel_product")
                .withSerializable("bean", activity), SelectProductActivity.class);
        ListView list = select.findViewById(R.id.list_view);
        // Waits for a known goods name, so callers get a list that has already loaded.
        await(() -> texts(list).contains("原味酸奶 200g×10"));
        return select;
    }

    /** The goods row of the list (after its header) that shows the name. */
    static View goodsRow(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        // Throws instead of returning null, so a missing row fails at once with its name.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void goodsAreOrderedAndConfirmedWithACode() throws Exception {
        signIn();
        SelectProductActivity select = openSelect();
        ListView list = select.findViewById(R.id.list_view);
        // The amount must be shown before any tap; the plus buttons are tapped only after it
        // appears.
        await(() -> texts(list).contains("¥ 100,000"));
        tap(goodsRow(list, "纯牛奶 250ml×12").findViewById(R.id.plus_btn));
        tap(goodsRow(list, "纯牛奶 250ml×12").findViewById(R.id.plus_btn));
        // Two plus taps give ¥ 90.00, so one unit of this item counts 45.00 here.
        assertEquals("总计：¥ 90.00", texts(select.findViewById(R.id.order_number_tv)).get(0));

        int before = partnerOrders().size();
        tap(select.findViewById(R.id.order_btn));
        Intent commit = awaitStarted(CommitOrderActivity.class);
        // Checked right after the screen starts: ordering creates the order on the server before
        // the confirm screen opens.
        assertEquals(before + 1, partnerOrders().size());
        String id = commit.getStringExtra("id");
        JsonObject order = partnerOrder(id);
        assertEquals("90.00", Json.str(order, "c_cost"));
        assertEquals("13800000000", ((ReceivingInfo) commit.getSerializableExtra("bean")).getPhone());

        CommitOrderActivity confirm = build(CommitOrderActivity.class, commit);
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("北京市海淀区中关村大街 1 号"));
        String sent = backend.lastSms(PHONE);
        tap(confirm.findViewById(R.id.code_btn));
        // String.valueOf makes a first SMS, where lastSms was null, still count as a change.
        await(() -> !String.valueOf(sent).equals(String.valueOf(backend.lastSms(PHONE))));
        ((EditText) confirm.findViewById(R.id.code_et)).setText(backend.lastSms(PHONE));
        tap(confirm.findViewById(R.id.pay_btn));
        await(confirm::isFinishing);
        // A successful confirmation finishes the screen with result code 1 and stamps confirmed_at
        // on the order.
        assertEquals(1, shadowOf(confirm).getResultCode());
        assertTrue(partnerOrder(id).has("confirmed_at"));
    }

    @Test
    public void savingKeepsTheOrderAndNothingChosenIsRefused() throws Exception {
        signIn();
        SelectProductActivity select = openSelect();
        int before = partnerOrders().size();
        tap(select.findViewById(R.id.save_btn));
        // Read right after the tap, with no wait: the refusal is local and no order is created.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertEquals(before, partnerOrders().size());

        ListView list = select.findViewById(R.id.list_view);
        tap(goodsRow(list, "原味酸奶 200g×10").findViewById(R.id.plus_btn));
        tap(select.findViewById(R.id.save_btn));
        await(() -> partnerOrders().size() == before + 1);
        // The order can land before the toast, so the test waits for each separately.
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void orderDetailOffersPayOnTheConfirmScreen() throws Exception {
        signIn();
        SelectProductActivity select = openSelect();
        tap(goodsRow(select.findViewById(R.id.list_view), "原味酸奶 200g×10").findViewById(R.id.plus_btn));
        tap(select.findViewById(R.id.order_btn));
        String id = awaitStarted(CommitOrderActivity.class).getStringExtra("id");

        ZcOrderDetailActivity detail = open(ARouter.getInstance().build("/zc/commit_order_detail").withString("id", id),
                ZcOrderDetailActivity.class);
        await(() -> texts(detail.getWindow().getDecorView()).contains("待支付"));
        List<String> shown = texts(detail.getWindow().getDecorView());
        // One chosen unit shows as 共1件商品, and the order is labelled 认筹订单.
        assertTrue(shown.toString(), shown.contains("共1件商品") && shown.contains("认筹订单"));
        tap(detail.findViewById(R.id.pay_btn));
        Intent commit = awaitStarted(CommitOrderActivity.class);
        // Paying from the detail reopens the confirm screen for the same order id, with the
        // member's receiving info.
        assertEquals(id, commit.getStringExtra("id"));
        assertEquals("13800000000", ((ReceivingInfo) commit.getSerializableExtra("bean")).getPhone());
    }

    @Test
    public void aFinishedPartnerOrderShowsItsLogistics() throws Exception {
        signIn();
        SelectProductActivity select = openSelect();
        tap(goodsRow(select.findViewById(R.id.list_view), "原味酸奶 200g×10").findViewById(R.id.plus_btn));
        tap(select.findViewById(R.id.save_btn));
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        String number;
        // the partner has sent the goods: the server holds the order finished, with its tracking
        synchronized (backend.store()) {
            List<JsonObject> orders = backend.store().where("zc_orders", "uid", "1");
            // The last row of where() is taken as the newest, which relies on the store keeping
            // insertion order.
            JsonObject newest = orders.get(orders.size() - 1);
            // o_id is the order number the list shows after 订单编号：, which is how zcRow finds the
            // row.
            number = Json.str(newest, "o_id");
            // Status 4 and the express block are written into the live row, so the next fetch
            // returns the order with its tracking.
            newest.addProperty("status", 4);
            newest.add("express", Json.obj("company", "顺丰速运", "code", "SF0002", "steps",
                    List.of(Json.obj("optimeFmt", "2026-12-14 10:00", "context", "已签收"))));
        }

        // Must be set before the list opens; plainMember resets it after the test.
        BaseApplication.getInstance().setZc(true);
        MyOrderListActivity orders = open(ARouter.getInstance().build("/ui/order/MyOrderListActivity"), MyOrderListActivity.class);
        tap(orders.findViewById(R.id.ll_three));
        RecyclerView rows = orders.findViewById(R.id.zc_root).findViewById(R.id.rv);
        // zcRow returns null until the row is laid out, so the test polls rather than asserting
        // once.
        await(() -> zcRow(rows, number) != null);
        tap(zcRow(rows, number).findViewById(R.id.positive_btn));
        LogisticsActivity logistics = started(LogisticsActivity.class);
        await(() -> texts(logistics.getWindow().getDecorView()).contains("SF0002"));
        List<String> shown = texts(logistics.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("顺丰速运") && shown.contains("2026-12-14 10:00\n已签收"));
    }

    /** The partner order row of my order list that shows the order number. */
    static View zcRow(RecyclerView rows, String number) {
        // Unlike goodsRow it returns null instead of throwing, so it can be used inside await.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("订单编号：" + number)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void myOrdersSwitchToThePartnerOrdersToCancelOne() throws Exception {
        signIn();
        SelectProductActivity select = openSelect();
        tap(goodsRow(select.findViewById(R.id.list_view), "原味酸奶 200g×10").findViewById(R.id.plus_btn));
        tap(select.findViewById(R.id.save_btn));
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        String newest = Json.str(partnerOrders().get(partnerOrders().size() - 1), "id");

        BaseApplication.getInstance().setZc(true);
        MyOrderListActivity orders = open(ARouter.getInstance().build("/ui/order/MyOrderListActivity")
                .withString("TYPEDATA", "2"), MyOrderListActivity.class);
        assertTrue(orders.findViewById(R.id.zc_root).isShown());
        RecyclerView rows = orders.findViewById(R.id.zc_root).findViewById(R.id.rv);
        // the unpaid tab: partner orders waiting for payment, newest first
        await(() -> rows.getChildCount() > 1 && texts(rows.getChildAt(0)).contains("取消订单"));
        // One unit of 原味酸奶 200g×10 makes the newest unpaid order total ¥ 36.00.
        assertTrue(texts(rows.getChildAt(0)).contains("总计：¥ 36.00"));
        tap(rows.getChildAt(0).findViewById(R.id.negative_btn));
        // Lets the confirmation dialog show before ShadowDialog.getLatestDialog() reads it.
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Cancelling deletes the order from the store, so partnerOrder returns null.
        await(() -> partnerOrder(newest) == null);
    }
}
