/*
 * Covers the order list, order detail, submit, pay and express-info screens. Each test inserts
 * rows into the backend store under its lock, opens a screen by route with its key extra, and
 * checks visible texts and the server's copy of the order. unpaidOrder builds the shared unpaid
 * order; other tests build their rows inline from Json.obj key/value pairs. confirm and row find
 * views the screens create. serverOrder reads a stored order back as a deep copy, so assertions
 * see a snapshot.
 */
package com.zendenor.pelvoto.mcs.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;
import com.zendenor.pelvoto.mcs.ui.BTestSupport;
import com.zendenor.pelvoto.mcs.ui.order.presenter.SubmitOrderPresenter;
import com.zendenor.pelvoto.mcs.ui.user.AddressListActivity;
import com.zendenor.pelvoto.mcs.ui.user.MilkExchangeActivity;
import com.zendenor.pelvoto.mcs.ui.zc.LogisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stub.backend.Json;

/**
 * B's order screens: the order list (tabs, cancel, pay), the order detail, submitting an order, the
 * pay screen (never paid here) and the express info, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends BTestSupport {

    /**
     * Added to created_at so each order made here is newer than the one before, even within one
     * second; being static, it keeps growing across tests.
     */
    private static int made;

    /** An unpaid order of the member, made for the test (the newest order): one 纯牛奶 at the price, paying ends at the deadline. */
    static String unpaidOrder(long deadline, String price) {
        // Every store access in these tests locks on the store object itself.
        synchronized (backend.store()) {
            long now = backend.store().now();
            // created_at is now + 100 + made, so calls with made at 0 then 1 give now+100 and
            // now+101 and the later order sorts newest; status 1 with pay_time 0 is the unpaid
            // state, and order_no takes System.nanoTime so numbers differ between inserts.
            JsonObject order = backend.store().insert("orders", Json.obj("order_no", "T" + System.nanoTime(), "member_id", "1",
                    "kind", "normal", "status", 1, "data_type", "1", "goods_amount", price, "freight", "0.00",
                    "pay_amount", price, "created_at", now + 100 + made++, "pay_deadline", deadline, "pay_time", 0,
                    "items", List.of(Json.obj("id", "1", "goods_id", "102", "name", "纯牛奶 250ml×12",
                            "image_url", "", "price", price, "quantity", 1))));
            // The id is the one the store assigned on insert, read from the returned row.
            return Json.str(order, "id");
        }
    }

    static JsonObject serverOrder(String id) {
        synchronized (backend.store()) {
            // deepCopy lets the caller read the order outside the lock without seeing later
            // changes.
            return backend.store().byId("orders", id).deepCopy();
        }
    }

    /** Taps the confirm button of the simple dialog a screen shows. */
    static void confirm(FragmentActivity screen) throws InterruptedException {
        // Waits for the dialog fragment tagged SimpleUiDialog, then taps the positive button in
        // its dialog window; getDialog is only non-null once the dialog is created.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("SimpleUiDialog") != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SimpleUiDialog");
        tap(dialog.getDialog().findViewById(R.id.bt_positive));
    }

    /** The list row that shows the amount, among the shown rows. */
    static View row(RecyclerView list, String amount) {
        // Only laid-out children are searched, so a row scrolled out of view is not found and null
        // comes back.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(amount)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void orderListShowsUnpaidOrdersToCancelAndPay() throws Exception {
        signIn();
        // Deadline in epoch seconds ten minutes ahead: currentTimeMillis / 1000 + 600.
        String order = unpaidOrder(System.currentTimeMillis() / 1000 + 600, "12.34");
        // TYPEDATA "2" selects the unpaid tab checked below.
        MyOrderListActivity list = open(ARouter.getInstance().build("/ui/order/MyOrderListActivity")
                .withString("TYPEDATA", "2"), MyOrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv);
        await(() -> row(rows, "12.34") != null);
        // B's header: its title and back button
        assertTrue(texts(list.getWindow().getDecorView()).contains(list.getString(R.string.my_order)));
        assertTrue(list.findViewById(R.id.hw_left1).findViewById(R.id.iv_image).isShown());
        // the unpaid tab holds no finished order
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertTrue(texts(rows.getChildAt(i)).contains("取消订单"));
        }

        tap(row(rows, "12.34").findViewById(R.id.bt_pay));
        // The pay button starts PayOrderActivity with the order id under key_order_id.
        assertEquals(order, awaitStarted(PayOrderActivity.class).getStringExtra("key_order_id"));

        tap(row(rows, "12.34").findViewById(R.id.bt_cancel));
        confirm(list);
        // Cancelling goes through the confirm dialog; the server's copy then reaches status 6.
        await(() -> Json.integer(serverOrder(order), "status") == 6);

        // the completed tab
        tap(list.findViewById(R.id.ll_three));
        // The completed tab reuses the same RecyclerView; its first row must lack the cancel
        // label.
        await(() -> rows.getChildCount() > 0 && !texts(rows.getChildAt(0)).contains("取消订单"));
    }

    @Test
    public void orderDetailCountsDownAndPays() throws Exception {
        signIn();
        String order = unpaidOrder(System.currentTimeMillis() / 1000 + 600, "49.90");
        OrderDetailActivity detail = open(ARouter.getInstance().build("/ui/order/OrderDetailActivity")
                .withString("key_order_id", order), OrderDetailActivity.class);
        await(() -> texts(detail.findViewById(R.id.sv_realcard)).contains(order));
        assertTrue(detail.findViewById(R.id.ll_pending_pay).isShown());
        String left = texts(detail.findViewById(R.id.tv_pending_time)).get(0);
        // With a deadline 600 seconds ahead the countdown shows 00:10:00 at most and falls to
        // 00:09: after a second, so both prefixes pass.
        assertTrue(left, left.startsWith("00:09:") || left.startsWith("00:10:"));

        tap(detail.findViewById(R.id.grb_pay));
        assertEquals(order, awaitStarted(PayOrderActivity.class).getStringExtra("key_order_id"));
    }

    @Test
    public void aPaidCustomCardOrderShowsItsCardToExchange() throws Exception {
        signIn();
        String order;
        synchronized (backend.store()) {
            long now = backend.store().now();
            // The diy row is inserted first so its id can go into the order item as diy_id, tying
            // the order line to the custom card.
            JsonObject diy = backend.store().insert("diys", Json.obj("member_id", "1", "goods_id", "101", "cover_id", "1",
                    "cover", "", "title", "亲爱的", "content", "祝你天天开心", "sign", "蒙蒙", "phone", "13800000002", "give_type", "1"));
            order = Json.str(backend.store().insert("orders", Json.obj("order_no", "T" + System.nanoTime(), "member_id", "1",
                    "kind", "normal", "status", 1, "data_type", "1", "goods_amount", "95.00", "freight", "0.00",
                    "pay_amount", "95.00", "created_at", now + 1000, "pay_deadline", now + 600, "pay_time", 0,
                    "items", List.of(Json.obj("id", "1", "goods_id", "101", "name", "蒙蒙电子礼品卡", "image_url", "",
                            "price", "95.00", "quantity", 1, "diy_id", Json.str(diy, "id"))))), "id");
        }
        // no screen pays here: the test marks the order paid
        assertTrue(backend.markPaid(order));
        OrderDetailActivity detail = open(ARouter.getInstance().build("/ui/order/OrderDetailActivity")
                .withString("key_order_id", order), OrderDetailActivity.class);
        await(() -> texts(detail.findViewById(R.id.sv_custom)).contains("祝你天天开心"));
        List<String> shown = texts(detail.findViewById(R.id.sv_custom));
        // Expects a card number starting with MC and the give-to-friend line carrying the diy
        // row's phone.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("MC")) && shown.contains("送好友（13800000002）"));
        // given to a friend: the friend is told through WeChat
        assertTrue(detail.findViewById(R.id.rl_notice_weixin).isShown());

        // The state text inside the exchange view starts MilkExchangeActivity with
        // key_exchange_data.
        tap(detail.findViewById(R.id.ev_exchange).findViewById(R.id.tv_state));
        Intent exchange = awaitStarted(MilkExchangeActivity.class);
        assertTrue(exchange.hasExtra("key_exchange_data"));
        // my orders (the newest order first) label it a card for a friend
        MyOrderListActivity list = open(ARouter.getInstance().build("/ui/order/MyOrderListActivity").withString("TYPEDATA", "3"), MyOrderListActivity.class);
        await(() -> texts(list.findViewById(R.id.rv)).contains("定制奶卡（送好友）"));
    }

    @Test
    public void aDeliveredOrderShowsItsLogistics() throws Exception {
        signIn();
        String order;
        synchronized (backend.store()) {
            long now = backend.store().now();
            // Status 3 with pay_time a day back, and one logistics step an hour ago; the logistics
            // screen is expected to join province, city, area and detail into one address line.
            order = Json.str(backend.store().insert("orders", Json.obj("order_no", "T" + System.nanoTime(), "member_id", "1",
                    "kind", "normal", "status", 3, "data_type", "1", "goods_amount", "49.90", "freight", "0.00",
                    "pay_amount", "49.90", "created_at", now - 86400, "pay_deadline", now - 86400, "pay_time", now - 86400,
                    "items", List.of(Json.obj("id", "1", "goods_id", "102", "name", "纯牛奶 250ml×12", "image_url", "",
                            "price", "49.90", "quantity", 1)),
                    "address", Json.obj("id", "1001", "name", "蒙蒙", "phone", PHONE, "province", "北京市", "city", "北京市",
                            "area", "海淀区", "detail", "中关村大街 1 号"),
                    "logistics", Json.obj("company", "顺丰速运", "code", "SF0003",
                            "steps", List.of(Json.obj("time", now - 3600, "status", "已揽收", "remark", "快件已揽收"))))), "id");
        }
        OrderDetailActivity detail = open(ARouter.getInstance().build("/ui/order/OrderDetailActivity")
                .withString("key_order_id", order), OrderDetailActivity.class);
        await(() -> detail.findViewById(R.id.logistics_btn).isShown());
        tap(detail.findViewById(R.id.logistics_btn));
        LogisticsActivity logistics = started(LogisticsActivity.class);
        List<String> shown = texts(logistics.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("顺丰速运") && shown.contains("SF0003")
                && shown.contains("北京市北京市海淀区中关村大街 1 号"));
    }

    @Test
    public void submitOrderTakesAnAddressAndCreatesTheOrder() throws Exception {
        signIn();
        // Goods is built by Gson from JSON field names; discPrice 49.90 is the price used for the
        // total.
        Goods milk = new Gson().fromJson("{\"goodsId\":\"102\",\"goodsType\":\"1\",\"goodsName\":\"纯牛奶 250ml×12\","
                + "\"discPrice\":\"49.90\",\"price\":\"59.90\",\"stockQuantity\":\"80\",\"goodsStatus\":\"1\"}", Goods.class);
        ShoppingCartItem item = new ShoppingCartItem();
        item.setGoods(milk);
        item.setGoodsId("102");
        // The count is a string; 2 × 49.90 = 99.80, which the screen must show along with the item
        // count.
        item.setGoodsCount("2");
        ArrayList<ShoppingCartItem> items = new ArrayList<>();
        items.add(item);
        // The page-source enum and the serializable item list are the extras the submit screen
        // reads.
        SubmitOrderActivity submit = open(ARouter.getInstance().build("/ui/order/SubmitOrderActivity")
                .withSerializable("key_customcard_submit_type", SubmitOrderPresenter.PAGEFROM.GOODDETAIL)
                .withSerializable("key_customcard_submit_shoppingcards", items), SubmitOrderActivity.class);
        List<String> shown = texts(submit.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("共2件商品") && shown.contains("99.80"));

        // the address comes from the address list, picked for a result
        tap(submit.findViewById(R.id.ll_address));
        Intent pick = awaitStarted(AddressListActivity.class);
        // key_select_address set to true asks the address list to return a pick.
        assertTrue(pick.getBooleanExtra("key_select_address", false));
        // build creates the address screen from the intent the submit screen started.
        AddressListActivity addresses = build(AddressListActivity.class, pick);
        RecyclerView rows = addresses.findViewById(R.id.rv);
        await(() -> rows.getChildCount() > 0);
        tap(rows.getChildAt(0).findViewById(R.id.ll_item));
        assertEquals(Activity.RESULT_OK, shadowOf(addresses).getResultCode());
        // Robolectric does not pass results between activities by itself, so the address screen's
        // result intent is delivered to the submit screen against the same request intent.
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertTrue(texts(submit.findViewById(R.id.sav)).contains("北京市北京市海淀区中关村大街 1 号"));

        String before;
        synchronized (backend.store()) {
            // nextId gives the id the store will assign next, so the created order can be matched
            // exactly; no other insert may happen before the tap.
            before = backend.store().nextId("orders");
        }
        tap(submit.findViewById(R.id.bt_submit));
        String created = awaitStarted(PayOrderActivity.class).getStringExtra("key_order_id");
        assertEquals(before, created);
        JsonObject order = serverOrder(created);
        assertEquals("99.80", Json.str(order, "pay_amount"));
        // 1001 is the id of the address picked from the list.
        assertEquals("1001", Json.str(order.getAsJsonObject("address"), "id"));
        assertEquals(1, Json.integer(order, "status"));
    }

    @Test
    public void payScreenOffersBothChannelsAndNeverPays() throws Exception {
        signIn();
        String order = unpaidOrder(System.currentTimeMillis() / 1000 + 600, "49.90");
        PayOrderActivity pay = open(ARouter.getInstance().build("/ui/order/PayOrderActivity")
                .withString("key_order_id", order), PayOrderActivity.class);
        await(() -> texts(pay.findViewById(R.id.ll_pay)).contains(order));
        assertTrue(texts(pay.findViewById(R.id.ll_pay)).contains("49.90"));

        tap(pay.findViewById(R.id.pcv_alipay));
        assertTrue(pay.findViewById(R.id.pcv_alipay).findViewById(R.id.iv).isSelected());
        // Picking one channel leaves the other unselected.
        assertFalse(pay.findViewById(R.id.pcv_weixin).findViewById(R.id.iv).isSelected());
        tap(pay.findViewById(R.id.bt_pay));
        // the server's pay parameters carry no signature: the app goes to the order, unpaid
        assertEquals(order, awaitStarted(OrderDetailActivity.class).getStringExtra("key_order_id"));
        // pay_time defaults to 0 if absent; 0 means the order stays unpaid.
        assertEquals(0, Json.num(serverOrder(order), "pay_time", 0));
    }

    @Test
    public void anOverdueOrderCanNoLongerBePaid() throws Exception {
        signIn();
        // Deadline 60 seconds in the past, so the order is already overdue when the screen opens.
        String order = unpaidOrder(System.currentTimeMillis() / 1000 - 60, "49.90");
        PayOrderActivity pay = open(ARouter.getInstance().build("/ui/order/PayOrderActivity")
                .withString("key_order_id", order), PayOrderActivity.class);
        await(() -> pay.findViewById(R.id.tv_remind_invalid).isShown());
        assertFalse(pay.findViewById(R.id.bt_pay).isEnabled());
    }

    @Test
    public void expressInfoShowsTheTrackingOfAnExchangedCard() throws Exception {
        signIn();
        String card;
        synchronized (backend.store()) {
            long now = backend.store().now();
            // The card number is MCT plus nanoTime mod 100000, at most five digits; status 4 with
            // an exchange record carries the logistics to show.
            JsonObject c = backend.store().insert("cards", Json.obj("member_id", "1", "card_no", "MCT" + System.nanoTime() % 100000,
                    "card_name", "测试卡", "card_image", "", "goods_id", "102", "channel", 1, "status", 4,
                    "start_date", now, "end_date", now + 86400, "created_at", now,
                    "exchange", Json.obj("order_cd", "EX1", "created_at", now, "name", "蒙蒙", "phone", PHONE,
                            "province", "北京市", "city", "北京市", "area", "海淀区", "addr_detail", "中关村大街 1 号",
                            "logistics", Json.obj("company", "顺丰速运", "code", "SF0001",
                                    "steps", List.of(Json.obj("time", now, "status", "已揽收", "remark", "快件已揽收"))))));
            card = Json.str(c, "id");
        }
        // The card id travels as key_order_card_id.
        ExpressInfoActivity express = open(ARouter.getInstance().build("/ui/order/ExpressInfoActivity")
                .withString("key_order_card_id", card), ExpressInfoActivity.class);
        await(() -> express.findViewById(R.id.ll_view).isShown());
        List<String> shown = texts(express.findViewById(R.id.ll_view));
        assertTrue(shown.toString(), shown.contains("顺丰速运") && shown.contains("SF0001"));
    }
}
