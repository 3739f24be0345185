/*
 * Tests the partner ordering screens against the stub backend's zc_orders table, signing in before
 * each test. Orders are either created through the selection screen or inserted directly with
 * partnerOrder. The list, detail, logistics and commit screens are then opened by route or built
 * from the intents the app starts. The row helper waits for an order number to appear and returns
 * its holder. SMS checks compare the backend's last code for PHONE before and after a request.
 */
package com.zendenor.pelvoto.mcs.my.zc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.point.ServicesTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.order.model.AddressList;
import stub.backend.Json;

/**
 * The partner channel: choosing goods against the quota and saving the order, the order list with
 * its detail, logistics and cancelling, and committing an order with the SMS code (to one of the
 * partner's addresses), which leaves it unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerTest extends ServicesTestSupport {
    /**
     * The phone used by the inserted orders and the commit bean, and whose last SMS code the
     * commit tests read.
     */
    static final String PHONE = "13800000000";

    @Before
    public void setUp() throws Exception {
        signInWithProfile();
    }

    @Test
    public void savedSelectionBecomesAnUnpaidOrder() throws Exception {
        ZcSelectProductActivity screen = open(ARouter.getInstance().build("/zc/sel_product"), ZcSelectProductActivity.class);
        awaitText(content(screen), "纯牛奶 250ml×12");
        // The quota is shown with a thousands separator; waiting for it makes sure the quota has
        // loaded before goods are chosen.
        awaitText(content(screen), "¥ 100,000");
        // Sets a count of two directly on the first adapter item instead of tapping the steppers.
        screen.productAdapter.items.get(0).setNumber(2);

        int before = backend.store().table("zc_orders").size();
        tap(screen.saveBtn);
        await(() -> backend.store().table("zc_orders").size() == before + 1);
        JsonObject order = backend.store().table("zc_orders").get(backend.store().table("zc_orders").size() - 1);
        // Cost is stored as a two-decimal string: two of the first product at 45.00 each give
        // 90.00.
        assertEquals("90.00", Json.str(order, "c_cost"));
        // Status 1 is the unpaid state, which the list shows as "待支付".
        assertEquals(1, Json.integer(order, "status"));
        // The toast follows the answer, which arrives after the server has stored the order.
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        ZcOrderListActivity list = open(ARouter.getInstance().build("/zc/order_list"), ZcOrderListActivity.class);
        // The list row shows the order number after a label, so the match must include the label.
        awaitText(content(list), "订单编号：" + Json.str(order, "o_id"));
        assertTrue(texts(content(list)).contains("待支付"));
    }

    @Test
    public void contactDialogDialsTheServiceLine() throws Exception {
        ZcSelectProductActivity screen = open(ARouter.getInstance().build("/zc/sel_product"), ZcSelectProductActivity.class);
        // The title bar's right icon opens the contact dialog.
        tap(screen.rightImageView);
        assertTrue(screen.phoneDialog.isShowing());
        // button1 closes the dialog and starts an ACTION_DIAL intent, which only fills in the
        // dialer and needs no call permission.
        tap(screen.phoneDialog.findViewById(R.id.button1));

        assertTrue(!screen.phoneDialog.isShowing());
        Intent dial = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void nothingChosenIsNotSaved() throws Exception {
        ZcSelectProductActivity screen = open(ARouter.getInstance().build("/zc/sel_product"), ZcSelectProductActivity.class);
        awaitText(content(screen), "纯牛奶 250ml×12");
        int before = backend.store().table("zc_orders").size();
        // With no product count set, orderBtn is refused with a toast, read right after the tap.
        tap(screen.orderBtn);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.store().table("zc_orders").size());
    }

    @Test
    public void commitWithTheSentCodeKeepsTheRecipientAndLeavesItUnpaid() throws Exception {
        // An unpaid order with an empty goods list; only its id is needed to open the commit
        // screen.
        JsonObject order = backend.store().insert("zc_orders", Json.obj("o_id", "ZC0001", "uid", "1", "act_id", "902", "org_id", "901",
                "status", 1, "c_cost", "45.00", "goods", new com.google.gson.JsonArray(), "created_at", backend.store().now()));
        // The recipient is passed in the intent, so the screen shows this address rather than
        // picking one of the partner's.
        AddressList bean = new AddressList();
        bean.setUserName("蒙蒙");
        bean.setPhone(PHONE);
        bean.setAddress("北京市海淀区中关村大街 1 号");
        ZcCommitOrderActivity screen = open(ARouter.getInstance().build("/zc/commit_order").withString("id", Json.str(order, "id"))
                .withSerializable("bean", bean), ZcCommitOrderActivity.class);
        awaitText(content(screen), "北京市海淀区中关村大街 1 号");

        // The previous code, which may be null, so the await below only accepts a code sent after
        // this point.
        String before = backend.lastSms(PHONE);
        tap(screen.getVerifyBtn);
        await(() -> backend.lastSms(PHONE) != null && !backend.lastSms(PHONE).equals(before));
        // Types back the code the backend sent.
        screen.codeEt.setText(backend.lastSms(PHONE));
        tap(screen.findViewById(R.id.submit_btn));

        // Awaits the recipient name on the stored order as the sign that the commit reached the
        // server.
        await(() -> "蒙蒙".equals(Json.str(order, "r_name")));
        // Committing does not pay: the status stays 1.
        assertEquals(1, Json.integer(order, "status"));
        assertEquals("北京市海淀区中关村大街 1 号", Json.str(order, "r_address"));
        // Success is shown in a dialog, not a toast.
        awaitText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "订单提交成功");
    }

    /** A partner order of two boxes of milk, as saving a selection leaves it, with the given status. */
    JsonObject partnerOrder(int status) {
        JsonArray goods = new JsonArray();
        goods.add(Json.obj("imageUrl", "/img/zc-101.png", "name", "纯牛奶 250ml×12", "spec", "一箱", "unitPrice", "45.00", "count", 2));
        // o_id is "ZC00" plus the status, so status 2 gives ZC002 and two orders with the same
        // status in one test would share a number.
        return backend.store().insert("zc_orders", Json.obj("o_id", "ZC00" + status, "uid", "1", "act_id", "902", "org_id", "901",
                "status", status, "c_cost", "90.00", "goods", goods, "r_name", "蒙蒙", "r_phone", PHONE,
                "r_address", "北京市海淀区中关村大街 1 号", "c_time", "2026-12-01 10:00:00", "p_time", "", "created_at", backend.store().now()));
    }

    ZcOrderAdapter.ViewHolder row(ZcOrderListActivity list, String orderNo) throws InterruptedException {
        // Waits for the row text first, so a holder exists when the loop looks for it.
        awaitText(content(list), "订单编号：" + orderNo);
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // Compares the full label text; holders of rows not laid out are null and are skipped.
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            ZcOrderAdapter.ViewHolder holder = (ZcOrderAdapter.ViewHolder) recycler.findViewHolderForAdapterPosition(i);
            if (holder != null && ("订单编号：" + orderNo).equals(holder.orderTv.getText().toString())) {
                return holder;
            }
        }
        throw new AssertionError("no row for " + orderNo);
    }

    @Test
    public void anotherOfThePartnersAddressesIsPicked() throws Exception {
        JsonObject order = partnerOrder(1);
        ZcCommitOrderActivity screen = open(ARouter.getInstance().build("/zc/commit_order").withString("id", Json.str(order, "id")),
                ZcCommitOrderActivity.class);
        // Without a recipient given, the partner's first address is.
        awaitText(content(screen), "北京市海淀区中关村大街 1 号");
        tap(screen.findViewById(R.id.address_layout));

        Intent pick = awaitStarted(ZcSelectAddressActivity.class);
        // Robolectric does not run a started intent, so the picker is built from it by hand and
        // its result is fed back to the screen with receiveResult.
        ZcSelectAddressActivity picker = Robolectric.buildActivity(ZcSelectAddressActivity.class, pick).setup().get();
        awaitText(content(picker), "蒙蒙门店");
        // Position 1 is the second address, not the first one the screen shows by default.
        picker.listView.performItemClick(picker.listView.getChildAt(1), 1, 1);
        assertTrue(picker.isFinishing());
        org.robolectric.Shadows.shadowOf(screen).receiveResult(pick, org.robolectric.Shadows.shadowOf(picker).getResultCode(),
                org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        assertEquals("蒙蒙门店", screen.nameTv.getText().toString());
        // The picked address replaces both the name line and the address line.
        assertEquals("北京市朝阳区建国路 88 号", screen.addressTv.getText().toString());
    }

    @Test
    public void aWrongCodeLeavesTheOrderAsItWas() throws Exception {
        JsonObject order = partnerOrder(1);
        ZcCommitOrderActivity screen = open(ARouter.getInstance().build("/zc/commit_order").withString("id", Json.str(order, "id")),
                ZcCommitOrderActivity.class);
        awaitText(content(screen), "北京市海淀区中关村大街 1 号");
        tap(screen.getVerifyBtn);
        await(() -> backend.lastSms(PHONE) != null);
        // Chooses a code that differs from the sent one: 000000, unless that was the code sent, in
        // which case 111111.
        screen.codeEt.setText("000000".equals(backend.lastSms(PHONE)) ? "111111" : "000000");
        tap(screen.findViewById(R.id.submit_btn));

        await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // No confirmed_at stamp and a status still at 1 mean the order was left untouched.
        assertTrue(!order.has("confirmed_at"));
        assertEquals(1, Json.integer(order, "status"));
    }

    @Test
    public void tappingAnOrderShowsItsDetail() throws Exception {
        JsonObject order = partnerOrder(2);
        ZcOrderListActivity list = open(ARouter.getInstance().build("/zc/order_list"), ZcOrderListActivity.class);
        tap(row(list, Json.str(order, "o_id")).itemView);

        // The detail screen is built by hand from the intent that the row tap started.
        ZcOrderDetailActivity detail = Robolectric.buildActivity(ZcOrderDetailActivity.class, awaitStarted(ZcOrderDetailActivity.class))
                .setup().get();
        // Status 2 is shown as "待发货".
        awaitText(content(detail), "待发货");
        List<String> shown = texts(content(detail));
        assertTrue(shown.toString(), shown.contains(Json.str(order, "o_id")));
        // The item count comes from the goods' count field, 2.
        assertTrue(shown.contains("共2件商品"));
        assertTrue(shown.contains("北京市海淀区中关村大街 1 号"));
    }

    @Test
    public void loadedOrdersAreNotCoveredByTheEmptyPrompt() throws Exception {
        JsonObject order = partnerOrder(2);
        ZcOrderListActivity list = open(ARouter.getInstance().build("/zc/order_list"), ZcOrderListActivity.class);
        awaitText(content(list), "订单编号：" + Json.str(order, "o_id"));
        // The empty prompt must not be shown over rows that did load.
        assertFalse(texts(content(list)).contains("暂无数据"));
    }

    @Test
    public void sentOrderShowsItsLogistics() throws Exception {
        JsonObject order = partnerOrder(3);
        JsonArray steps = new JsonArray();
        steps.add(Json.obj("optimeFmt", "2026-12-02 09:30:00", "message", "运输中", "context", "已到达北京海淀营业部"));
        steps.add(Json.obj("optimeFmt", "2026-12-01 18:00:00", "message", "已揽收", "context", "快递员已揽件"));
        // The logistics are attached to the object insert returned, before the list opens.
        order.add("express", Json.obj("company", "顺丰速运", "code", "SF1234567890", "tip", "", "steps", steps));
        ZcOrderListActivity list = open(ARouter.getInstance().build("/zc/order_list"), ZcOrderListActivity.class);
        ZcOrderAdapter.ViewHolder row = row(list, Json.str(order, "o_id"));
        // At status 3, the row's positive button becomes the logistics link.
        assertEquals("查看物流", row.positiveBtn.getText().toString());
        tap(row.positiveBtn);

        ZcLogisticsActivity screen = Robolectric.buildActivity(ZcLogisticsActivity.class, awaitStarted(ZcLogisticsActivity.class))
                .setup().get();
        awaitText(content(screen), "物流公司：顺丰速运");
        List<String> shown = texts(content(screen));
        assertTrue(shown.contains("物流单号：SF1234567890"));
        assertTrue(shown.contains("已到达北京海淀营业部"));
        // Both steps are listed, each found by its message or context text.
        assertTrue(shown.contains("已揽收"));
    }

    @Test
    public void unpaidOrderIsCancelledAndAPaidOneKept() throws Exception {
        JsonObject unpaid = partnerOrder(1);
        JsonObject paid = partnerOrder(2);
        ZcOrderListActivity list = open(ARouter.getInstance().build("/zc/order_list"), ZcOrderListActivity.class);
        ZcOrderAdapter.ViewHolder row = row(list, Json.str(unpaid, "o_id"));
        assertEquals("取消订单", row.negativeBtn.getText().toString());
        tap(row.negativeBtn);

        // The cancel deletes the row from the store rather than only changing its status.
        await(() -> backend.store().byId("zc_orders", Json.str(unpaid, "id")) == null);
        await(() -> !texts(content(list)).contains("订单编号：" + Json.str(unpaid, "o_id")));
        // After the list refreshes, the paid order is still listed.
        assertTrue(texts(content(list)).contains("订单编号：" + Json.str(paid, "o_id")));
        // A paid order offers no cancelling.
        assertEquals(android.view.View.GONE, row(list, Json.str(paid, "o_id")).negativeBtn.getVisibility());
    }
}
