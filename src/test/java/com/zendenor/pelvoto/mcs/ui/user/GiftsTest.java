/*
 * Checks that a received gift card can be exchanged for goods and that a wrong SMS code exchanges
 * nothing. Each test seeds a card for member 1 straight into the backend store, drives the gift
 * list, detail and exchange screens through the shared BTestSupport helpers, and reads the card's
 * status back from the store to judge the outcome. Every read or write of the store happens inside
 * a synchronized block on backend.store().
 */
package com.zendenor.pelvoto.mcs.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Gift;
import com.zendenor.pelvoto.mcs.ui.BTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.backend.Json;

/**
 * B's gift screens: my gifts, a gift's detail, exchanging it for goods with an address and an SMS
 * code, and the exchange result, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftsTest extends BTestSupport {

    /** A card a friend gave the member, not exchanged yet. */
    static String receivedCard(String name) {
        // The clock read and the insert happen under one lock, the same lock every store access in
        // these tests takes.
        synchronized (backend.store()) {
            long now = backend.store().now();
            // card_no is "MCG" plus the last six digits of System.nanoTime(): 123456789012 gives
            // "MCG789012". Status 1 is the state that shows as 未兑换. end_date adds 86400 * 30 =
            // 2,592,000, which is thirty days if now() counts seconds.
            JsonObject c = backend.store().insert("cards", Json.obj("member_id", "1", "card_no", "MCG" + System.nanoTime() % 1000000,
                    "card_pwd", "", "card_name", name, "card_image", "", "goods_id", "103", "channel", 2, "status", 1,
                    "from_name", "小乐", "send_time", now + 5, "start_date", now, "end_date", now + 86400 * 30, "created_at", now + 5));
            // The store assigns the id. The tests compare it with the extras the screens pass on
            // and use it to read the status back.
            return Json.str(c, "id");
        }
    }

    /**
     * Reads the live status: 1 while unexchanged, 4 once the exchange has gone through.
     */
    static int cardStatus(String id) {
        synchronized (backend.store()) {
            return Json.integer(backend.store().byId("cards", id), "status");
        }
    }

    @Test
    public void aGiftIsExchangedForGoodsAndShowsTheResult() throws Exception {
        signIn();
        String card = receivedCard("酸奶礼卡");
        // a permission not granted yet: the screen asks again on a refusal and opens on the grant
        org.robolectric.Shadows.shadowOf(app).denyPermissions("android.permission.READ_PHONE_STATE");
        GiftListActivity gifts = open(ARouter.getInstance().build("/ui/goods/GiftListActivity"), GiftListActivity.class);
        // The refusal must come first, so that the grant answers the screen's second request.
        answerPermissions(gifts, false);
        answerPermissions(gifts, true);
        RecyclerView rows = gifts.findViewById(R.id.rv);
        // The list fills asynchronously, so the test polls until the first row is the seeded card.
        await(() -> rows.getChildCount() > 0 && texts(rows.getChildAt(0)).contains("酸奶礼卡"));
        List<String> row = texts(rows.getChildAt(0));
        assertTrue(row.toString(), row.contains("小乐") && row.contains("未兑换"));

        tap(rows.getChildAt(0));
        Intent open = awaitStarted(GiftDetailActivity.class);
        // The detail screen gets the card id under the extra key "1001".
        assertEquals(card, open.getStringExtra("1001"));
        GiftDetailActivity detail = build(GiftDetailActivity.class, open);
        await(() -> texts(detail.getWindow().getDecorView()).contains("小乐"));

        tap(detail.findViewById(R.id.bt_exchange));
        Intent exchangeIntent = awaitStarted(MilkExchangeActivity.class);
        // The exchange screen gets a serialized Gift.CardInfo rather than a bare id.
        assertEquals(card, ((Gift.CardInfo) exchangeIntent.getSerializableExtra("key_exchange_data")).cardId);
        MilkExchangeActivity exchange = build(MilkExchangeActivity.class, exchangeIntent);
        assertTrue(texts(exchange.findViewById(R.id.sav_milk)).contains("北京市北京市海淀区中关村大街 1 号"));

        // without the code nothing is sent
        tap(exchange.findViewById(R.id.grb));
        // Read straight after the tap: with the code field empty the card must still be in state
        // 1.
        assertEquals(1, cardStatus(card));

        String before = backend.lastSms(PHONE);
        tap(exchange.findViewById(R.id.bt_send_veri_code));
        // String.valueOf turns a null into "null", so even the first SMS counts as a change:
        // before null and then "123456" compare as "null" against "123456".
        await(() -> !String.valueOf(before).equals(String.valueOf(backend.lastSms(PHONE))));
        ((EditText) exchange.findViewById(R.id.et_sms_code)).setText(backend.lastSms(PHONE));
        tap(exchange.findViewById(R.id.grb));
        // State 4 is written only when the server accepts the code.
        await(() -> cardStatus(card) == 4);

        await(() -> exchange.getSupportFragmentManager().findFragmentByTag("SimpleUiDialog") != null);
        DialogFragment done = (DialogFragment) exchange.getSupportFragmentManager().findFragmentByTag("SimpleUiDialog");
        assertTrue(texts(done.getDialog().getWindow().getDecorView()).toString().contains("原味酸奶 200g×10 一箱"));
        // Only the dialog's positive button leads on to the result screen.
        tap(done.getDialog().findViewById(R.id.bt_positive));
        Intent resultIntent = awaitStarted(ExchangeResultActivity.class);
        ExchangeResultActivity result = build(ExchangeResultActivity.class, resultIntent);
        await(() -> texts(result.getWindow().getDecorView()).contains("兑换成功"));
        assertTrue(texts(result.findViewById(R.id.ll_product)).contains("原味酸奶 200g×10 一箱"));
    }

    @Test
    public void aWrongCodeLeavesTheCardUnexchanged() throws Exception {
        signIn();
        String card = receivedCard("错码礼卡");
        GiftDetailActivity detail = open(ARouter.getInstance().build("/ui/goods/GiftDetailActivity").withString("1001", card),
                GiftDetailActivity.class);
        await(() -> texts(detail.getWindow().getDecorView()).contains("小乐"));
        tap(detail.findViewById(R.id.bt_exchange));
        MilkExchangeActivity exchange = started(MilkExchangeActivity.class);
        ((EditText) exchange.findViewById(R.id.et_sms_code)).setText("000000");
        tap(exchange.findViewById(R.id.grb));
        await(() -> exchange.getSupportFragmentManager().findFragmentByTag("SimpleUiDialog") != null);
        DialogFragment failed = (DialogFragment) exchange.getSupportFragmentManager().findFragmentByTag("SimpleUiDialog");
        assertTrue(texts(failed.getDialog().getWindow().getDecorView()).toString().contains("验证码错误或已失效"));
        // The failure dialog alone is not enough; the store must also still hold the card as
        // unexchanged.
        assertEquals(1, cardStatus(card));
    }
}
