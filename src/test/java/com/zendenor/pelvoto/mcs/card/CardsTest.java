/*
 * Robolectric tests for the send-card tab and its card screens, run against a stub backend whose
 * store the tests read and change. Each test signs a member in first. It then opens screens by
 * ARouter route, taps views, waits with await for asynchronous answers, and checks both the screen
 * and the store rows. Tests that change shared seed data put it back in a finally block. The
 * helpers find the dialog now showing and gather view texts.
 */
package com.zendenor.pelvoto.mcs.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.MainActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.card.electronic.ElectronicCommitOrderActivity;
import com.zendenor.pelvoto.mcs.card.electronic.ElectronicSelectGoodsActivity;
import com.zendenor.pelvoto.mcs.card.electronic.SendElectronicCardFragment;
import com.zendenor.pelvoto.mcs.card.entity.EntityCommitOrderActivity;
import com.zendenor.pelvoto.mcs.card.entity.EntityDetailActivity;
import com.zendenor.pelvoto.mcs.card.entity.SendEntityCardFragment;
import com.zendenor.pelvoto.mcs.my.MyTestSupport;
import com.zendenor.pelvoto.mcs.pay.PayOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.backend.Json;

/**
 * The send-card tab and its card screens: the tab's banner, tiles, goods and cart badge; the card
 * screen's electronic themes and entity categories; buying electronic cards; the entity goods, its
 * spec dialog, cart and "buy now" order, the right bought with points, the collect; the text page.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsTest extends MyTestSupport {

    /**
     * The signed-in member's JSON. Tests read its id and integral, and change integral in place.
     */
    JsonObject user;

    @Before
    public void signInMember() {
        user = signIn();
    }

    /**
     * Reads the store again on each call, so a count taken before a submit can be compared with
     * one taken after.
     */
    List<JsonObject> orders() {
        return backend.store().where("orders", "member_id", Json.str(user, "id"));
    }

    @Test
    public void sendCardTabShowsBannerTilesGoodsAndTheCartCount() throws Exception {
        MainActivity main = open(ARouter.getInstance().build("/main/home")
                .withSerializable("module", MainActivity.Tab.SEND_CARD), MainActivity.class);
        main.findViewById(R.id.send_card_rb).performClick();
        // Runs the work that the tab switch posted to the main looper, so the fragment exists
        // before it is fetched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Index 2 is the send-card tab in the main screen's fragment list.
        SendCardFragment tab = (SendCardFragment) main.fragments.get(2);
        // The badge counts the pieces in both carts; the goods grid lists the boutique goods.
        String pieces = String.valueOf(backend.store().where("carts", "member_id", "1").stream()
                .mapToInt(l -> Json.integer(l, "amount")).sum());
        await(() -> pieces.equals(tab.numTv.getText().toString()) && tab.numTv.getVisibility() == View.VISIBLE);
        await(() -> tab.gridView.getAdapter() != null && tab.gridView.getAdapter().getCount() > 0);
        await(() -> tab.items != null && !tab.items.isEmpty());
        // Exactly one tile list entry is expected from the seed data.
        assertEquals(1, tab.items.size());
        assertTrue(texts(tab.getView()).contains("电子卡"));
        assertTrue(texts(tab.getView()).contains("实体卡"));

        tap(main.findViewById(R.id.electronicCard));
        // The tile tap must start the card screen with type ELECTRONIC.
        Intent next = awaitStarted(SendCardActivity.class);
        assertEquals(SendCardActivity.CardType.ELECTRONIC, next.getSerializableExtra("type"));
    }

    @Test
    public void cardScreenShowsThemesAndSwitchesToTheEntityCategories() throws Exception {
        SendCardActivity screen = open(ARouter.getInstance().build("/card/send_card")
                .withSerializable("type", SendCardActivity.CardType.ELECTRONIC), SendCardActivity.class);
        SendElectronicCardFragment themes = (SendElectronicCardFragment) screen.fragments[0];
        await(() -> themes.themePager.getAdapter() != null);
        assertEquals("生日主题", themes.themePager.getAdapter().getPageTitle(0).toString());

        // The title's right-hand text switches the screen from electronic themes to entity
        // categories.
        tap(screen.rightTextView);
        assertEquals("送TA实体卡", screen.titleView.getText().toString());
        SendEntityCardFragment entity = (SendEntityCardFragment) screen.fragments[1];
        await(() -> texts(entity.recyclerView).contains("纯牛奶 250ml×12"));
        assertTrue(texts(entity.recyclerView).contains("牛奶礼盒"));
        assertTrue(texts(entity.recyclerView).contains("¥49.90"));
    }

    @Test
    public void electronicCardsAreBoughtAndTheOrderWaitsForPayment() throws Exception {
        ElectronicSelectGoodsActivity select = open(ARouter.getInstance().build("/card/electronic/select_product")
                .withString("id", "207"), ElectronicSelectGoodsActivity.class);
        await(() -> select.adapter != null && select.adapter.getItemCount() == 2);
        // Measuring and laying out the list makes it create its row views, without which
        // getChildAt(0) would return null.
        select.recyclerView.measure(0, 0);
        select.recyclerView.layout(0, 0, 1080, 2000);
        View row = select.recyclerView.getChildAt(0);
        tap(row.findViewById(R.id.add_tv));
        tap(row.findViewById(R.id.add_tv));
        // Two taps on the first card's add button give two pieces; ¥190.00 means 95.00 per card.
        assertEquals("共2件，", select.countTv.getText().toString());
        assertEquals("¥190.00", select.numberTv.getText().toString());

        tap(select.buyBtn);
        Intent commitIntent = awaitStarted(ElectronicCommitOrderActivity.class);
        ElectronicCommitOrderActivity commit = Robolectric.buildActivity(ElectronicCommitOrderActivity.class, commitIntent).setup().get();
        assertEquals("共2件，", commit.countTv.getText().toString());
        assertEquals("¥190.00", commit.numberTv.getText().toString());

        // Counted before the submit, so exactly one new order must appear.
        int before = orders().size();
        tap(commit.findViewById(R.id.submit_view));
        Intent pay = awaitStarted(PayOrderActivity.class);
        JsonObject order = backend.store().order(pay.getStringExtra("id"));
        assertEquals(before + 1, orders().size());
        assertEquals("207", Json.str(order, "activity_id"));
        assertEquals("190.00", Json.str(order, "pay_amount"));
        // A pay_time of 0 shows that the order was made but is still waiting for payment.
        assertEquals(0, Json.num(order, "pay_time", 0));
    }

    @Test
    public void anInterruptedShareRequestLeavesTheCardsOnScreen() throws Exception {
        ElectronicSelectGoodsActivity select = open(ARouter.getInstance().build("/card/electronic/select_product")
                .withString("id", "207"), ElectronicSelectGoodsActivity.class);
        await(() -> select.adapter != null && select.adapter.getItemCount() == 2);
        // An interrupted permission request is answered with empty arrays.
        select.onRequestPermissionsResult(200, new String[0], new int[0]);
        assertEquals(2, select.adapter.getItemCount());
    }

    @Test
    public void anEcardSeckillIsOrderedAsASeckill() throws Exception {
        long now = backend.store().now();
        // A seckill activity whose window holds the store's now: it started an hour ago and ends a
        // day later.
        backend.store().insert("activities", Json.obj("id", "209", "kind", "seckill", "name", "秒杀 电子礼品卡", "goods_id", "101",
                "sku_id", "1011", "price", "90.00", "start_time", now - 3600, "end_time", now + 86400, "status", 1));
        ElectronicSelectGoodsActivity select = open(ARouter.getInstance().build("/card/electronic/select_product")
                .withString("id", "209"), ElectronicSelectGoodsActivity.class);
        await(() -> select.adapter != null && select.adapter.getItemCount() == 1);
        // The seckill banner appears only for seckill activities.
        assertEquals(View.VISIBLE, select.seckillLayout.getVisibility());
        select.recyclerView.measure(0, 0);
        select.recyclerView.layout(0, 0, 1080, 2000);
        tap(select.recyclerView.getChildAt(0).findViewById(R.id.add_tv));
        tap(select.buyBtn);
        ElectronicCommitOrderActivity commit = Robolectric.buildActivity(ElectronicCommitOrderActivity.class,
                awaitStarted(ElectronicCommitOrderActivity.class)).setup().get();
        tap(commit.findViewById(R.id.submit_view));
        await(() -> !backend.store().where("orders", "kind", "seckill").isEmpty());
        // One piece at the seckill price makes the pay amount exactly the activity's 90.00.
        assertEquals("90.00", Json.str(backend.store().where("orders", "kind", "seckill").get(0), "pay_amount"));
    }

    @Test
    public void entityGoodsGoesToTheCartAndIsBoughtNow() throws Exception {
        EntityDetailActivity detail = open(ARouter.getInstance().build("/card/entity/goods_detail")
                .withString("id", "103"), EntityDetailActivity.class);
        await(() -> detail.goodsDetail != null);
        assertTrue(texts(content(detail)).contains("原味酸奶 200g×10"));
        // Yoghurt is points goods: the right to buy costs 500 points and the member has 320.
        assertEquals("500积分获取购买资格", detail.singleBtn.getText().toString());

        EntityDetailActivity milk = open(ARouter.getInstance().build("/card/entity/goods_detail")
                .withString("id", "102").withString("id2", "0"), EntityDetailActivity.class);
        await(() -> milk.goodsDetail != null);
        assertEquals(View.VISIBLE, milk.normalLayout.getVisibility());
        // Cart: the spec dialog opens at one piece, "+" makes it two and confirm sends them.
        int before = Json.integer(backend.store().byId("carts", "901"), "amount");
        assertTrue(milk.addCartBtn.isEnabled());
        tap(milk.addCartBtn);
        Dialog spec = shownDialog(R.id.btn_confirm, null);
        tap(spec.findViewById(R.id.tv_add));
        assertEquals("2", ((EditText) spec.findViewById(R.id.ev_number)).getText().toString());
        tap(spec.findViewById(R.id.btn_confirm));
        // Tapping "+" once on the one piece the dialog opens with gives the two pieces added to
        // cart row 901.
        await(() -> Json.integer(backend.store().byId("carts", "901"), "amount") == before + 2);
        String pieces = String.valueOf(backend.store().where("carts", "member_id", "1").stream()
                .mapToInt(l -> Json.integer(l, "amount")).sum());
        // The badge must match member 1's cart total after the add.
        await(() -> pieces.equals(milk.digitTv.getText().toString()));

        // Buy now: two pieces through the same dialog.
        tap(milk.butView);
        spec = shownDialog(R.id.btn_confirm, null);
        tap(spec.findViewById(R.id.tv_add));
        tap(spec.findViewById(R.id.btn_confirm));
        Intent commitIntent = awaitStarted(EntityCommitOrderActivity.class);
        EntityCommitOrderActivity commit = Robolectric.buildActivity(EntityCommitOrderActivity.class, commitIntent).setup().get();
        // The order screen waits for the default address, 1001, to load before checking its text.
        await(() -> "1001".equals(commit.addressId));
        assertTrue(contentTexts(commit).contains("北京市北京市海淀区中关村大街 1 号"));
        // Two pieces at ¥49.90, the price shown in the entity list, make ¥99.80.
        assertEquals("¥99.80", commit.numberTv.getText().toString());

        tap(commit.findViewById(R.id.commit_btn));
        Intent pay = awaitStarted(PayOrderActivity.class);
        JsonObject order = backend.store().order(pay.getStringExtra("id"));
        assertEquals("99.80", Json.str(order, "pay_amount"));
        // The order keeps a copy of the address with the member's name.
        assertEquals("蒙蒙", Json.str(order.getAsJsonObject("address"), "name"));
    }

    @Test
    public void pointsBuyTheRightToBuyPointsGoods() throws Exception {
        // Saved so the finally block can put the member's points back for the other tests.
        int points = Json.integer(user, "integral");
        EntityDetailActivity yoghurt = open(ARouter.getInstance().build("/card/entity/goods_detail")
                .withString("id", "103"), EntityDetailActivity.class);
        await(() -> yoghurt.goodsDetail != null);
        // 320 points don't reach the 500 the right costs.
        tap(yoghurt.singleBtn);
        await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // No qualification row may be created when points are short.
        assertTrue(backend.store().table("qualifications").isEmpty());

        // 600 points are enough for the 500-point right, leaving 100, which the assert below
        // checks.
        user.addProperty("integral", 600);
        try {
            tap(yoghurt.singleBtn);
            tap(shownDialog(R.id.hint_tv, "确定要用500积分获取该商品的购买资格吗").findViewById(R.id.confirm));
            await(() -> yoghurt.normalLayout.getVisibility() == View.VISIBLE);
            assertEquals(100, Json.integer(user, "integral"));
            assertEquals(1, backend.store().where("qualifications", "member_id", "1").size());
        } finally {
            user.addProperty("integral", points);
            // Clearing the table undoes the qualification bought here.
            backend.store().table("qualifications").clear();
        }
    }

    @Test
    public void textPageShowsTheServerHtml() throws Exception {
        WebActivityActivity page = open(ARouter.getInstance().build("/activity/result")
                .withString("title", "活动说明").withString("html", "<p>每人限购两张</p>"), WebActivityActivity.class);
        // The web view shadow records the last HTML loaded, so the test can check the page without
        // rendering it.
        String loaded = shadowOf(page.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(loaded, loaded.contains("每人限购两张"));
    }

    // ---- rules ----

    @Test
    public void aCartAmountOverTheStockIsRefusedByTheServer() throws Exception {
        EntityDetailActivity milk = open(ARouter.getInstance().build("/card/entity/goods_detail")
                .withString("id", "102"), EntityDetailActivity.class);
        await(() -> milk.goodsDetail != null);
        int before = Json.integer(backend.store().byId("carts", "901"), "amount");
        // The stock of the goods' first sku sets the cap that the dialog applies to typed amounts.
        int stock = Json.integer(Json.objects(backend.store().byId("goods", "102").get("skus")).get(0), "stock");
        // The dialog caps a typed 500 at the sku's stock; with the cart's pieces that is too many.
        tap(milk.addCartBtn);
        Dialog spec = shownDialog(R.id.btn_confirm, null);
        ((EditText) spec.findViewById(R.id.ev_number)).setText("500");
        assertEquals(String.valueOf(stock), ((EditText) spec.findViewById(R.id.ev_number)).getText().toString());
        tap(spec.findViewById(R.id.btn_confirm));
        await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refused add leaves cart row 901 unchanged.
        assertEquals(before, Json.integer(backend.store().byId("carts", "901"), "amount"));
    }

    @Test
    public void collectingTwiceTogglesTheGoodsCollect() throws Exception {
        EntityDetailActivity milk = open(ARouter.getInstance().build("/card/entity/goods_detail")
                .withString("id", "102"), EntityDetailActivity.class);
        // The seed's member has the milk collected: the first tap cancels, the second collects again.
        await(() -> milk.goodsDetail != null);
        assertEquals(1, milkCollects());
        tap(milk.collectionTv);
        // A collect_id of "0" means not collected; any other value is the new collect row.
        await(() -> "0".equals(milk.goodsDetail.getCollect_id()));
        assertEquals(0, milkCollects());
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        tap(milk.collectionTv);
        await(() -> !"0".equals(milk.goodsDetail.getCollect_id()));
        assertEquals(1, milkCollects());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    long milkCollects() {
        // Counts member 1's collect rows for goods 102, read from the store on each call.
        return backend.store().where("collects", "member_id", "1").stream()
                .filter(c -> "102".equals(Json.str(c, "goods_id"))).count();
    }

    /** The dialog now showing (earlier ones are dismissed) with this view, holding this text if one is given. */
    static Dialog shownDialog(int id, String text) throws InterruptedException {
        // A one-element array so the lambda passed to await can hand out the dialog it found.
        Dialog[] found = new Dialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                View v = d.findViewById(id);
                // A null text matches any dialog that has the view; otherwise the view must be a
                // TextView with exactly that text.
                if (d.isShowing() && v != null && (text == null || text.equals(((TextView) v).getText().toString()))) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    List<String> contentTexts(android.app.Activity activity) {
        return texts(content(activity));
    }
}
