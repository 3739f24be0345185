/*
 * Exercises the member's points screens end to end: each test opens a screen by its route, acts
 * through tap, and checks both the widgets and the store's tables (users, integral_goods,
 * integral_orders, signs, integral_logs). Several tests first set member 1's points or insert
 * rows, so the screen has a known case to show. The exchange tests share two helpers and call them
 * in order: commitScreen opens checkout for a goods row with a chosen count and waits for the
 * default address, then enterSentCode requests a code and types the one last sent to PHONE, and
 * only then is submit tapped.
 */
package com.zendenor.pelvoto.mcs.my.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.order.model.PromotionInfo;
import stub.backend.Json;

/**
 * The member's points: the balance with the sign-in and invite tasks and the recommended goods,
 * exchanging points for goods with the SMS code sent to the member's phone, the exchanges made and
 * the points ledger.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest extends ServicesTestSupport {
    /**
     * The member's phone: commitScreen waits for it in the verification line, and enterSentCode
     * reads the codes sent to it.
     */
    static final String PHONE = "13800000000";

    @Before
    public void setUp() throws Exception {
        signInWithProfile();
    }

    @Test
    public void myPointsShowsBalanceTasksAndRecommendedGoods() throws Exception {
        MyPointsActivity screen = open(ARouter.getInstance().build("/my/points/my_points"), MyPointsActivity.class);
        awaitText(content(screen), "蒙蒙保温杯");
        // The balance and the sign-in task come in answers of their own.
        String balance = Json.str(backend.store().byId("users", "1"), "integral");
        // Waiting on only one of the two could assert against the other's still-empty text; a
        // non-empty sign label only shows that its answer has arrived.
        await(() -> balance.equals(screen.pointTv.getText().toString()) && screen.signView.text.getText().length() > 0);
        assertEquals(balance, screen.pointTv.getText().toString());
        // Today's count starts at 0 of 1 because the sign-in test removes its signs rows when it
        // ends.
        assertEquals("0/1", screen.signCountTv.getText().toString());
        assertEquals("去签到", screen.signView.text.getText().toString());
        assertTrue(texts(content(screen)).contains("5元无门槛券"));
    }

    @Test
    public void signingInHereMarksTheTaskDoneAndAddsThePoints() throws Exception {
        MyPointsActivity screen = open(ARouter.getInstance().build("/my/points/my_points"), MyPointsActivity.class);
        await(() -> "0/1".equals(screen.signCountTv.getText().toString()));
        com.zendenor.pelvoto.mcs.ui.SignView sign = screen.signView;
        tap(sign);
        // The sign button lives in the dialog's holder, so the dialog must be showing before it
        // can be tapped.
        await(() -> sign.dialog != null && sign.dialog.isShowing());
        try {
            tap(sign.holder.signBtn);

            // A signs row for member 1 shows the server took the sign-in; only then are the count,
            // the label and the refreshed balance checked.
            await(() -> !backend.store().where("signs", "member_id", "1").isEmpty());
            await(() -> "1/1".equals(screen.signCountTv.getText().toString()));
            assertEquals("已签到", screen.signView.text.getText().toString());
            await(() -> Json.str(backend.store().byId("users", "1"), "integral").equals(screen.pointTv.getText().toString()));
        } finally {
            // The other tests of this class find today not yet signed.
            backend.store().table("signs").removeAll(backend.store().where("signs", "member_id", "1"));
            // Dismissing in finally keeps the dialog from staying open when an assertion above
            // fails.
            sign.dialog.dismiss();
        }
    }

    @Test
    public void exchangeDialogPassesTheChosenCountToCheckout() throws Exception {
        // 1000 points keep the balance from being what limits the count in the dialog.
        backend.store().byId("users", "1").addProperty("integral", 1000);
        PointGoodsDetailActivity screen = open(ARouter.getInstance().build("/my/points/goods_detail").withString("id", "501"),
                PointGoodsDetailActivity.class);
        awaitText(content(screen), "限兑2件");
        // Waiting on the field as well as the text makes sure the detail is in place before
        // exchange is tapped.
        await(() -> screen.goodsDetail != null);
        tap(screen.exchangeBtn);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // One tap on add raises the count from 1 to 2, the number checkout must receive.
        tap(dialog.findViewById(com.zendenor.pelvoto.mcs.R.id.addTv));
        tap(dialog.findViewById(com.zendenor.pelvoto.mcs.R.id.confirmBtn));

        android.content.Intent checkout = awaitStarted(CommitExchangeActivity.class);
        // Checkout gets the goods as a serializable PromotionInfo extra named bean, and its
        // selected number must equal the dialog's count.
        assertEquals(2, ((PromotionInfo) checkout.getSerializableExtra("bean")).getSelNumber());
    }

    @Test
    public void theCountStopsAtThePerMemberLimitAndAnEmptyStockIsRefused() throws Exception {
        backend.store().byId("users", "1").addProperty("integral", 5000);
        PointGoodsDetailActivity screen = open(ARouter.getInstance().build("/my/points/goods_detail").withString("id", "501"),
                PointGoodsDetailActivity.class);
        await(() -> screen.goodsDetail != null && screen.detail != null);
        tap(screen.exchangeBtn);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.TextView number = dialog.findViewById(com.zendenor.pelvoto.mcs.R.id.numberEv);
        // Two taps from a count of 1 try to reach 3. tap sleeps until 600 ms after the later of
        // the app's last global click and the previous tap, so the second tap is not swallowed by
        // the 500 ms debounce.
        tap(dialog.findViewById(com.zendenor.pelvoto.mcs.R.id.addTv));
        tap(dialog.findViewById(com.zendenor.pelvoto.mcs.R.id.addTv));
        // The second add is refused with a toast naming 2 remaining, and the field stays at 2.
        assertEquals("剩余可兑换数量为2", ShadowToast.getTextOfLatestToast());
        assertEquals("2", number.getText().toString());
        dialog.dismiss();

        // 蒙蒙帆布袋 is sold out: nothing goes to checkout.
        PointGoodsDetailActivity soldOut = open(ARouter.getInstance().build("/my/points/goods_detail").withString("id", "503"),
                PointGoodsDetailActivity.class);
        await(() -> soldOut.goodsDetail != null && soldOut.detail != null);
        tap(soldOut.exchangeBtn);
        android.app.Dialog second = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Confirm is tapped at the starting count; for goods 503 it must be refused with the
        // sold-out toast.
        tap(second.findViewById(com.zendenor.pelvoto.mcs.R.id.confirmBtn));
        assertEquals("该兑换品已兑光", ShadowToast.getTextOfLatestToast());
        android.content.Intent next;
        // Every started intent is drained and none may target checkout; an empty queue passes as
        // well.
        while ((next = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity()) != null) {
            assertTrue(!CommitExchangeActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    CommitExchangeActivity commitScreen(String goodsId, int count) throws InterruptedException {
        // The goods row is turned into PromotionInfo with Gson, so the class's fields are filled
        // from the row's JSON names.
        PromotionInfo goods = new com.google.gson.Gson().fromJson(backend.store().byId("integral_goods", goodsId), PromotionInfo.class);
        // The count set here is the amount checkout exchanges; the balance test passes 1.
        goods.setSelNumber(count);
        CommitExchangeActivity screen = open(ARouter.getInstance().build("/my/points/commit_exchange").withSerializable("bean", goods),
                CommitExchangeActivity.class);
        // The verification line that names PHONE shows the screen has read the member's profile;
        // the address comes separately and is awaited next.
        awaitText(content(screen), "验证手机号：" + PHONE);
        // The member's default address is chosen.
        await(() -> screen.address != null);
        return screen;
    }

    /** Asks for the SMS code as the user does and types the one the member receives. */
    void enterSentCode(CommitExchangeActivity screen) throws InterruptedException {
        // The previous code, possibly null, is kept so that the wait below passes only on a new
        // code, never on one left by an earlier test.
        String before = backend.lastSms(PHONE);
        tap(screen.getVercodeTv);
        await(() -> backend.lastSms(PHONE) != null && !backend.lastSms(PHONE).equals(before));
        // The code is typed straight into the field; only the request for it goes through a tap.
        screen.vercodeEt.setText(backend.lastSms(PHONE));
    }

    @Test
    public void exchangeWithTheSentCodeTakesPointsAndStock() throws Exception {
        CommitExchangeActivity screen = commitScreen("501", 1);
        assertTrue(texts(content(screen)).contains("北京市北京市海淀区中关村大街 1 号"));
        // Points, stock and order count are read before submitting, so the changes are checked as
        // differences whatever earlier tests left.
        int points = Json.integer(backend.store().byId("users", "1"), "integral");
        int stock = Json.integer(backend.store().byId("integral_goods", "501"), "stock");
        int orders = backend.store().table("integral_orders").size();
        enterSentCode(screen);
        tap(screen.findViewById(com.zendenor.pelvoto.mcs.R.id.submit_tv));

        await(() -> backend.store().table("integral_orders").size() == orders + 1);
        JsonObject user = backend.store().byId("users", "1");
        // One unit of goods 501 costs 200 points: the balance drops by 200 and the stock by 1.
        assertEquals(points - 200, Json.integer(user, "integral"));
        assertEquals(stock - 1, Json.integer(backend.store().byId("integral_goods", "501"), "stock"));
        // The row at index orders is taken as the new order; its address id must be 1001, the
        // default address that commitScreen waited for.
        assertEquals("1001", Json.str(backend.store().table("integral_orders").get(orders), "member_addr_id"));
    }

    @Test
    public void exchangeBeyondTheBalanceIsRefused() throws Exception {
        CommitExchangeActivity screen = commitScreen("502", 1);
        // The balance is cut to 30 after checkout has opened, so the screen shows the goods but
        // the server must refuse the exchange.
        backend.store().byId("users", "1").addProperty("integral", 30);
        enterSentCode(screen);
        tap(screen.findViewById(com.zendenor.pelvoto.mcs.R.id.submit_tv));

        await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is taken on refusal: the points stay at 30 and the stock at 100.
        assertEquals(30, Json.integer(backend.store().byId("users", "1"), "integral"));
        assertEquals(100, Json.integer(backend.store().byId("integral_goods", "502"), "stock"));
    }

    @Test
    public void myExchangesOfferLogisticsForPostedGoodsAndTheCouponForCoupons() throws Exception {
        // Both rows use the store's clock; the posted order is 60 older than the coupon order.
        long now = backend.store().now();
        // A type 1 order with a logistics id is expected to offer logistics, and the type 2 row
        // below is expected to offer the coupon, as the texts asserted later show.
        backend.store().insert("integral_orders", Json.obj("member_id", "1", "integral_goods_id", "501", "amount", 1, "integral", 200,
                "name", "蒙蒙保温杯", "cover_img", "/img/points-501.png", "type", 1, "member_addr_id", "1001", "logistics_id", "88",
                "created_at", now - 60));
        backend.store().insert("integral_orders", Json.obj("member_id", "1", "integral_goods_id", "502", "amount", 2, "integral", 100,
                "name", "5元无门槛券", "cover_img", "/img/points-502.png", "type", 2, "created_at", now));
        MyExchangeActivity screen = open(ARouter.getInstance().build("/my/points/my_exchange"), MyExchangeActivity.class);
        awaitText(content(screen), "蒙蒙保温杯");
        java.util.List<String> shown = texts(content(screen));
        // The shown texts are the failure message, so a missing item reports what was on screen;
        // ×2 is the coupon order's amount.
        assertTrue(shown.toString(), shown.containsAll(java.util.List.of("5元无门槛券", "×2", "100积分", "查看卡券", "200积分", "查看物流")));
    }

    @Test
    public void ledgerShowsGainsAndSpendsBySource() throws Exception {
        // A 200-point row from source 10 that the ledger must show as a spend, with a minus sign
        // and its date.
        backend.store().insert("integral_logs", Json.obj("member_id", "1", "date", "2026-12-01 10:00:00", "status", 2, "source", 10,
                "real_number", 200, "created_at", backend.store().now()));
        PointRecodeActivity screen = open(ARouter.getInstance().build("/my/points/points_recode"), PointRecodeActivity.class);
        awaitText(content(screen), "兑换礼品");
        java.util.List<String> shown = texts(content(screen));
        // The gains of 300 and 20 must come from rows already in the store for member 1, since
        // only the spend is inserted here.
        assertTrue(shown.toString(), shown.containsAll(java.util.List.of("- 200", "2026-12-01 10:00:00", "注册", "+ 300", "签到", "+ 20")));
    }
}
