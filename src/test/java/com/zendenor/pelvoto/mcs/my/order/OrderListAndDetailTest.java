/*
 * Exercises the member's order list and detail screens against the stub backend. Each test signs
 * in first and opens the screens by their router paths with type and status extras. Tests that
 * need more orders copy a seed order into id 1199, or 1105 for the group case, and insert it.
 * restoreOrders runs after every test: it puts order 1101 back to status 1 and drops those ids and
 * group 3001, so each test starts from the seed. Detail tests reach the type-specific fragment
 * through the activity's orderDialog field and act on its buttons.
 */
package com.zendenor.pelvoto.mcs.my.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.my.MyTestSupport;
import com.zendenor.pelvoto.mcs.my.card.GiftCardActivity;
import com.zendenor.pelvoto.mcs.pay.PayOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.order.model.OrderInfo;

import stub.backend.Json;

/**
 * The order lists (unpaid orders first, then the others, by goods type and status) and an order's
 * detail, opened by their routes as the me tab opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListAndDetailTest extends MyTestSupport {

    @Before
    public void signInMember() {
        signIn();
    }

    /** The seed's orders as they were: tests here cancel the unpaid one and add orders and groups. */
    @After
    public void restoreOrders() {
        // Status 1 is the unpaid state that the cancel test moves to 6.
        backend.store().order("1101").addProperty("status", 1);
        // removeIf does nothing for ids a test did not add, so this can run after every test.
        backend.store().table("orders").removeIf(o -> List.of("1105", "1199").contains(Json.str(o, "id")));
        backend.store().table("groups").removeIf(g -> "3001".equals(Json.str(g, "id")));
    }

    /** A copy of an order as order 1199 (removed after each test) with the given status, not yet stored. */
    private JsonObject extraOrder(String from, int status) {
        // Uses deepCopy so that changing the id and status leaves the seed order untouched.
        JsonObject copy = backend.store().order(from).deepCopy();
        copy.addProperty("id", "1199");
        // Gives the copy its own order_no as well, so it is not shown with the number of the order
        // it came from.
        copy.addProperty("order_no", "NO20240099");
        copy.addProperty("status", status);
        return copy;
    }

    /**
     * type and status go as strings; the tests use type "2" for the physical lists, and status "0"
     * for the all page, "1" for unpaid and "2" for the group tab.
     */
    OrderActivity orders(String type, String status) throws InterruptedException {
        return open(ARouter.getInstance().build("/my/order/list").withString("type", type).withString("status", status),
                OrderActivity.class);
    }

    /** Confirms the app's confirm dialog (its own layout: a "确定" and a "取消"). */
    static void confirm() throws InterruptedException {
        // Looks up the app's own confirm button by id, so this works only for dialogs built with
        // that layout.
        tap(ShadowDialog.getLatestDialog().findViewById(com.zendenor.pelvoto.mcs.R.id.confirm));
    }

    @Test
    public void physicalOrdersListUnpaidFirstThenTheOthers() throws Exception {
        OrderActivity screen = orders("2", "0");
        View content = content(screen);
        // Waits for the status text of a later order, so the list has loaded before it is read.
        awaitText(content, "待收货");
        List<String> texts = texts(content);
        assertTrue(texts.contains("纯牛奶 250ml×12"));
        assertTrue(texts.contains("合计：¥49.9"));
        // The electronic card order belongs to the other type's list, so it must not appear here.
        assertFalse(texts.contains("蒙蒙电子礼品卡"));
        // The "all" page: the unpaid order first, then the others newest first, the refunded one last.
        EntityOrderFragment physical = (EntityOrderFragment) screen.fragments[1];
        OrderListFragment all = (OrderListFragment) ((EntityOrderFragment.OrderPagerAdapter) physical.orderPager.getAdapter()).fragments.get(0);
        // Waits until the all tab holds the three expected orders.
        await(() -> all.adapter.items.size() == 3);
        List<String> statuses = new ArrayList<>();
        for (Object o : all.adapter.items) {
            // Joins order number and status name, so a wrong order and a wrong status both fail
            // the same comparison.
            statuses.add(((OrderInfo) o).getOrderNo() + " " + ((OrderInfo) o).getStatus());
        }
        assertEquals(List.of("NO20240001 WAIT_PAY", "NO20240002 WAIT_DELIVERY", "NO20240004 REFUND"), statuses);
    }

    @Test
    public void cancellingAnUnpaidOrderCancelsItOnTheServer() throws Exception {
        OrderActivity screen = orders("2", "1");
        View content = content(screen);
        awaitText(content, "取消订单");
        View cancel = null;
        // Scans the touchable views for the button text; if several match, the last one found is
        // tapped.
        for (View v : content.getTouchables()) {
            if (v instanceof android.widget.TextView && "取消订单".contentEquals(((android.widget.TextView) v).getText())) {
                cancel = v;
            }
        }
        tap(cancel);
        confirm();
        // Status 6 is what a cancel leaves in the store, the same status the deletion test gives
        // its cancelled copy.
        await(() -> Json.integer(backend.store().order("1101"), "status") == 6);
    }

    @Test
    public void unpaidOrderDetailCountsDownAndOpensPayment() throws Exception {
        // The first detail only checks that the delivery address line appears.
        OrderDetailActivity screen = open(ARouter.getInstance().build("/my/order/detail").withString("id", "1102")
                .withString("type", "1"), OrderDetailActivity.class);
        View content = content(screen);
        awaitText(content, "订单编号：NO20240002");
        assertTrue(texts(content).toString(), texts(content).stream().anyMatch(t -> t.contains("中关村大街 1 号")));

        OrderDetailActivity unpaid = open(ARouter.getInstance().build("/my/order/detail").withString("id", "1101")
                .withString("type", "2"), OrderDetailActivity.class);
        awaitText(content(unpaid), "待付款");
        // type "2" gives the physical detail fragment, whose btn2 starts payment on an unpaid
        // order.
        EntityOrderDetailFragment detail = (EntityOrderDetailFragment) unpaid.orderDialog;
        // Waits for the countdown to write its first value.
        await(() -> detail.residueTimeTv.getText().length() > 0);
        tap(detail.btn2);
        // The payment screen receives the order id under "id".
        assertEquals("1101", awaitStarted(PayOrderActivity.class).getStringExtra("id"));
    }

    @Test
    public void unpaidCardOrderCountsDownOneSecondASecondAfterARefresh() throws Exception {
        // An electronic card order not paid yet, as the card purchase leaves it.
        JsonObject unpaid = extraOrder("1103", 1);
        // The deadline is 1200 after now, so the countdown has time left for the whole test.
        unpaid.addProperty("pay_deadline", backend.store().now() + 1200);
        backend.store().insert("orders", unpaid);
        OrderDetailActivity screen = open(ARouter.getInstance().build("/my/order/detail").withString("id", "1199")
                .withString("type", "1"), OrderDetailActivity.class);
        awaitText(content(screen), "待付款");
        ElectronicOrderDetailFragment detail = (ElectronicOrderDetailFragment) screen.orderDialog;
        // Keeps the first timer so the test can tell when the refresh has installed a new one.
        java.util.Timer first = detail.countDownTimer;

        // Back from the payment screen unpaid, the detail loads again.
        screen.refreshOrderList();
        await(() -> detail.countDownTimer != first);
        long before = detail.remainTime;
        Thread.sleep(3000);
        settle();
        // 3 s of sleep plus settling may count at most 4; a timer from the first load still
        // running beside the new one would count about twice that.
        assertTrue(before - detail.remainTime + " s counted in 3 s", before - detail.remainTime <= 4);
    }

    @Test
    public void paidElectronicOrderDetailShowsItsGoodsAndLeadsToTheCards() throws Exception {
        OrderDetailActivity screen = open(ARouter.getInstance().build("/my/order/detail").withString("id", "1103")
                .withString("type", "1"), OrderDetailActivity.class);
        View content = content(screen);
        awaitText(content, "订单编号：NO20240003");
        // No address: the electronic card order's detail.
        ElectronicOrderDetailFragment detail = (ElectronicOrderDetailFragment) screen.orderDialog;
        List<String> texts = texts(content);
        assertTrue(texts.contains("已完成"));
        assertTrue(texts.contains("支付方式：支付宝"));
        // On a paid electronic order btn2 leads to the gift cards instead of payment.
        assertEquals("查看我的礼卡", detail.btn2.getText().toString());

        // A goods row opens the goods' dialog with its pictures.
        await(() -> detail.recyclerView.getChildCount() > 0);
        tap(detail.recyclerView.getChildAt(0));
        Dialog[] goods = new Dialog[1];
        // Searches every shown dialog for one with a name_tv and the goods name, because other
        // dialogs may also be open; the one-element array lets the lambda keep the match.
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(com.zendenor.pelvoto.mcs.R.id.name_tv) != null
                        && texts(d.getWindow().getDecorView()).contains("蒙蒙电子礼品卡")) {
                    goods[0] = d;
                }
            }
            return goods[0] != null;
        });
        // Dismissed so the next tap reaches the fragment's button and not the dialog.
        goods[0].dismiss();

        tap(detail.btn2);
        awaitStarted(GiftCardActivity.class);
    }

    @Test
    public void deletingACancelledOrderFromItsDetailRemovesIt() throws Exception {
        // An order the member cancelled earlier, as the cancel leaves it.
        backend.store().insert("orders", extraOrder("1101", 6));

        OrderDetailActivity screen = open(ARouter.getInstance().build("/my/order/detail").withString("id", "1199")
                .withString("type", "2"), OrderDetailActivity.class);
        awaitText(content(screen), "已取消");
        EntityOrderDetailFragment detail = (EntityOrderDetailFragment) screen.orderDialog;
        assertEquals("删除订单", detail.btn1.getText().toString());
        tap(detail.btn1);
        // The delete also asks for confirmation through the app's dialog.
        confirm();
        await(screen::isFinishing);
        assertEquals("订单删除成功", ShadowToast.getTextOfLatestToast());
        // The order must be gone from the store, not just hidden on screen.
        assertTrue(backend.store().order("1199") == null);
    }

    /** The member opened a three-person group and paid, as the group purchase leaves it. */
    static void paidGroupOrder() {
        long now = backend.store().now();
        backend.store().insert("groups", Json.obj("id", "3001", "activity_id", "204", "member_id", "1",
                "created_at", now, "end_time", now + 86400));
        // Copies order 1101 into a single-item group order at 29.90 tied to group 3001.
        JsonObject order = backend.store().order("1101").deepCopy();
        order.addProperty("id", "1105");
        order.addProperty("order_no", "NO20240005");
        order.addProperty("kind", "group");
        order.addProperty("group_id", "3001");
        order.addProperty("goods_amount", "29.90");
        order.addProperty("pay_amount", "29.90");
        order.add("items", Json.tree(List.of(Json.obj("id", "1", "goods_id", "103", "sku_id", "1031", "name", "原味酸奶 200g×10",
                "image_url", "/img/goods-103.png", "price", "29.90", "quantity", 1))));
        backend.store().insert("orders", order);
        // markPaid moves the copy to paid, as a completed payment would.
        backend.markPaid("1105");
    }

    @Test
    public void paidGroupOrderWaitingForMembersShowsHowManyAreMissing() throws Exception {
        paidGroupOrder();
        OrderDetailActivity screen = open(ARouter.getInstance().build("/my/order/detail").withString("id", "1105")
                .withString("type", "2"), OrderDetailActivity.class);
        // A three-person group holding only its opener still lacks 3 - 1 = 2 members.
        awaitText(content(screen), "还差2人拼团成功，人满后即可发货");
        GroupOrderDetailFragment detail = (GroupOrderDetailFragment) screen.orderDialog;
        assertTrue(texts(content(screen)).contains("原味酸奶 200g×10"));
        // Waiting for members: the invite is offered, the members' panel is not shown yet.
        assertEquals(View.VISIBLE, detail.shareLayout.getVisibility());
        assertEquals(View.GONE, detail.participationLayout.getVisibility());
    }

    @Test
    public void groupOrderInTheListInvitesFriends() throws Exception {
        paidGroupOrder();
        // The "waiting for the group" tab.
        OrderActivity screen = orders("2", "2");
        View content = content(screen);
        awaitText(content, "邀请好友");
        View invite = null;
        for (View v : content.getTouchables()) {
            if (v instanceof android.widget.TextView && "邀请好友".contentEquals(((android.widget.TextView) v).getText())) {
                invite = v;
            }
        }
        // The invite's poster is saved to the phone, which the member allowed.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(invite);
        // Right after the tap, the invite dialog is the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        android.widget.TextView tip = dialog.findViewById(com.zendenor.pelvoto.mcs.R.id.tv_invite_tip);
        // The tip repeats the missing count, 2, with a line break after the first clause.
        assertEquals("还差2人，\n赶快邀请好友来拼团吧！", tip.getText().toString());
    }
}
