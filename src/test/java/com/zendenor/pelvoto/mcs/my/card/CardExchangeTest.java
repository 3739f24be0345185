/*
 * Exchanges a signed-in member's gift card through the exchange screen, opened by route with a
 * card id, against the stub backend's cards table. exchangeScreen waits until the card number,
 * verification phone, default address and goods have all arrived before a test acts. Tests then
 * request an SMS code or type one, tap the pick or delivery button, and check the card's status in
 * the store, the last MessageEvent posted and what the screen shows. The last test inserts a card
 * that was already exchanged and opens the logistics screen for it.
 */
package com.zendenor.pelvoto.mcs.my.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.MyTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.order.model.MessageEvent;
import stub.backend.Json;

/**
 * Exchanging a gift card for its goods with the SMS code sent to the member's phone, then the
 * exchange's result and the delivery of its goods.
 */
@RunWith(RobolectricTestRunner.class)
public class CardExchangeTest extends MyTestSupport {
    /**
     * The signed-in member's phone, shown both as the verification phone and in the default
     * address line.
     */
    static final String PHONE = "13800000000";

    /**
     * Filled by onEvent; a fresh list for each test.
     */
    final List<MessageEvent> events = new ArrayList<>();

    @Before
    public void setUp() {
        // The exchange screen's requests need a signed-in member, so signIn comes before any
        // screen opens.
        signIn();
        // Registered before the screen opens, so the event posted after a successful exchange is
        // caught.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps the bus from delivering later tests' events to this finished
        // instance.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    CardExchangeActivity exchangeScreen(String cardId) throws InterruptedException {
        // The card id travels as the "id" string extra.
        CardExchangeActivity screen = open(ARouter.getInstance().build("/my/gift_card/exchange").withString("id", cardId),
                CardExchangeActivity.class);
        // The card, the member's phone, the default address and the goods come in separate answers.
        awaitText(content(screen), "卡号：" + backend.store().byId("cards", cardId).get("card_no").getAsString());
        // Each text comes in its own answer, so all four are awaited; returning after only one
        // would let a test tap on a half-filled form.
        awaitText(content(screen), "验证手机号：" + PHONE);
        // The address line is the contact name, two spaces, then the phone.
        awaitText(content(screen), "蒙蒙  " + PHONE);
        awaitText(content(screen), "纯牛奶 250ml×12 一箱 ×1");
        return screen;
    }

    @Test
    public void pickingWithTheSentCodeExchangesTheCard() throws Exception {
        CardExchangeActivity screen = exchangeScreen("2001");
        View content = content(screen);
        assertTrue(texts(content).contains("卡号：MC20240001"));
        assertTrue(texts(content).contains("纯牛奶 250ml×12 一箱 ×1"));

        // The code is requested only on this tap, so the SMS is awaited before it is typed.
        tap(screen.getCodeTv);
        await(() -> backend.lastSms(PHONE) != null);
        screen.codeEt.setText(backend.lastSms(PHONE));
        // pickBtn runs the exchange without delivery; exchangeBtn, used below, is the delivery
        // path.
        tap(screen.pickBtn);

        // The card is exchanged on the server, the card screens are told, and the screen shows it.
        awaitText(content, "兑换单号：EXMC20240001");
        JsonObject card = backend.store().byId("cards", "2001");
        // A usable card has status 1, as the wrong-code test shows; the pick exchange moves it to
        // 6.
        assertEquals(6, Json.integer(card, "status"));
        // Reads the last event, so any events posted earlier in the flow don't matter.
        assertEquals(5, events.get(events.size() - 1).getCode());
        assertEquals(View.GONE, screen.formLayout.getVisibility());

        // The result screen is opened separately, by route with the same card id.
        CardExchangeResultActivity result = open(ARouter.getInstance().build("/my/gift_card/exchange_result")
                .withString("id", "2001"), CardExchangeResultActivity.class);
        awaitText(content(result), "兑换单号：EXMC20240001");
        assertTrue(texts(content(result)).contains("卡号：MC20240001"));
    }

    @Test
    public void wrongCodeLeavesTheCardUsable() throws Exception {
        CardExchangeActivity screen = exchangeScreen("2002");
        // No code was requested in this test, so this one is refused.
        screen.codeEt.setText("000000");
        tap(screen.pickBtn);
        await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // Waiting for the button to be enabled again makes sure the failed attempt has fully run
        // before the status is read.
        await(screen.pickBtn::isEnabled);
        assertEquals(1, Json.integer(backend.store().byId("cards", "2002"), "status"));
    }

    @Test
    public void deliveryWithoutAnAddressAsksForOne() throws Exception {
        CardExchangeActivity screen = exchangeScreen("2002");
        // Clearing the address stands for a member without a default address; with a code typed,
        // the missing address is the only thing that blocks.
        screen.address = null;
        screen.codeEt.setText("123456");
        tap(screen.exchangeBtn);
        // Read right after the tap, so the refusal happens on the screen before any request; the
        // status staying 1 confirms that.
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Json.integer(backend.store().byId("cards", "2002"), "status"));
    }

    @Test
    public void exchangedCardShowsItsDeliveryAddressAndSteps() throws Exception {
        // A card exchanged for delivery earlier, as the exchange leaves it.
        JsonObject card = backend.store().byId("cards", "2002").deepCopy();
        // A new id keeps seeded card 2002 unchanged for the other tests.
        card.addProperty("id", "2099");
        card.addProperty("status", 4);
        backend.store().insert("cards", card);
        // The exchange record holds the address pieces and a logistics entry with one step.
        card.add("exchange", Json.obj("order_cd", "EXMC20240002", "created_at", backend.store().now(),
                "name", "蒙蒙", "phone", PHONE, "province", "北京市", "city", "北京市", "area", "海淀区",
                "addr_detail", "中关村大街 1 号", "logistics", Json.obj("company", "顺丰速运", "code", "SFMC2",
                        "steps", List.of(Json.obj("time", backend.store().now(), "status", "已下单", "remark", "兑换成功，等待仓库发货")))));

        CardLogisticsActivity screen = open(ARouter.getInstance().build("/my/gift_card/logistics").withString("id", "2099"),
                CardLogisticsActivity.class);
        awaitText(content(screen), "顺丰速运");
        List<String> texts = texts(content(screen));
        // The screen joins province, city, area and detail with no separator: 北京市 + 北京市 + 海淀区 +
        // 中关村大街 1 号.
        assertTrue(texts.contains("北京市北京市海淀区中关村大街 1 号"));
        assertTrue(texts.contains("兑换成功，等待仓库发货"));
    }
}
