/*
 * Drives the gift-card screens through ARouter paths under Robolectric against the stub backend,
 * with a member signed in before every test. Results are read either from the texts a screen
 * renders or from the backend store's "cards" rows, polled with await because loads finish
 * asynchronously. The send test chains three screens on card 2001: the send screen starts the
 * preview by intent, the preview is built from that intent, and the detail screen then takes the
 * gift back. The last test edits a store row directly and restores its status in a finally block.
 */
package com.zendenor.pelvoto.mcs.my.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.my.MyTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.mall.presenter.GiftCardPresenter2;
import app.operation.CouponStatus;
import app.order.model.GiftCard;
import stub.backend.Json;

/**
 * The member's gift cards by type, a card's detail, and giving a card to a friend (cover, wish,
 * preview, send) and taking the gift back.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftCardTest extends MyTestSupport {

    @Before
    public void signInMember() {
        signIn();
    }

    @Test
    public void listShowsTheMembersCards() throws Exception {
        // Awaiting one card name waits for the asynchronous load, so the texts read next come from
        // the loaded list.
        GiftCardActivity screen = open(ARouter.getInstance().build("/my/gift_card/list"), GiftCardActivity.class);
        View content = content(screen);
        awaitText(content, "蒙蒙鲜奶卡");
        List<String> texts = texts(content);
        assertTrue(texts.contains("蒙蒙生日卡"));
        assertTrue(texts.contains("赠卡人：小乐"));
        assertTrue(texts.contains("去赠送"));
    }

    @Test
    public void detailShowsNumberAndGoods() throws Exception {
        GiftCardDetailActivity screen = open(ARouter.getInstance().build("/my/gift_card/detail").withString("id", "2001"),
                GiftCardDetailActivity.class);
        awaitText(content(screen), "MC20240001");
        assertTrue(texts(content(screen)).contains("纯牛奶 250ml×12"));
    }

    @Test
    public void detailToolbarIconIsTheCustomerServiceItDials() throws Exception {
        GiftCardDetailActivity screen = open(ARouter.getInstance().build("/my/gift_card/detail").withString("id", "2001"),
                GiftCardDetailActivity.class);
        // getCreatedFromResId compares the resource the drawable was made from, not its pixels.
        assertEquals(com.zendenor.pelvoto.mcs.R.mipmap.my7_ic_toolbar_service,
                shadowOf(screen.rightImageView.getDrawable()).getCreatedFromResId());
        tap(screen.rightImageView);
        // Only the action of the started intent is checked, not the number it dials.
        assertEquals(Intent.ACTION_DIAL, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void givingACardSendsItAndTheGiftCanBeTakenBack() throws Exception {
        SendGiftCardActivity send = open(ARouter.getInstance().build("/my/gift_card/send").withString("id", "2001")
                .withString("url", backend.url() + "/img/card-2001.png"), SendGiftCardActivity.class);
        // All three fields are filled by asynchronous loads, and the wish is typed and create
        // tapped only once each has arrived.
        await(() -> send.cardDetail != null && send.selectedCoverUrl != null && send.wishList.size() > 1);
        send.wishEt.setText("祝你生日快乐，每天都有好心情！");
        tap(send.findViewById(com.zendenor.pelvoto.mcs.R.id.create_btn));
        // awaitStarted yields the intent the send screen started. The preview is built from it
        // below, so it sees exactly the extras the send screen put.
        Intent previewIntent = awaitStarted(SendCardPreviewActivity.class);

        // WeChat is on this phone.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The package is installed in the shadow package manager before the preview is built and
        // its send button tapped.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        SendCardPreviewActivity preview = Robolectric.buildActivity(SendCardPreviewActivity.class, previewIntent).setup().get();
        assertTrue(texts(content(preview)).contains("祝你生日快乐，每天都有好心情！"));
        tap(preview.sendBtn);
        // Status 2 in the store row marks the card as given, and the typed wish is stored as the
        // card's detail field.
        await(() -> Json.integer(backend.store().byId("cards", "2001"), "status") == 2);
        assertEquals("祝你生日快乐，每天都有好心情！", Json.str(backend.store().byId("cards", "2001"), "detail"));

        GiftCardDetailActivity detail = open(ARouter.getInstance().build("/my/gift_card/detail").withString("id", "2001"),
                GiftCardDetailActivity.class);
        // Waiting for this label shows the detail screen has loaded the given state before btn1 is
        // tapped.
        awaitText(content(detail), "取消赠送");
        tap(detail.btn1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> Json.integer(backend.store().byId("cards", "2001"), "status") == 1);
    }

    /** The card numbers a list tab holds once loaded. */
    static List<String> cardsOf(GiftCardFragment tab) throws InterruptedException {
        // A tab counts as loaded only when its adapter exists, holds items and the presenter has
        // stopped loading, so an empty tab never satisfies this wait.
        await(() -> tab.adapter != null && !tab.adapter.items.isEmpty() && !((GiftCardPresenter2) tab.presenter).loading);
        List<String> numbers = new ArrayList<>();
        for (Object c : tab.adapter.items) {
            // Each adapter item is cast to GiftCard, and any other item type would throw
            // ClassCastException.
            numbers.add(((GiftCard) c).getCard_no());
        }
        return numbers;
    }

    @Test
    public void aGivenCardListsUnderGivenAndNoLongerAsUsable() throws Exception {
        // Card 2002 was given to a friend, as the send leaves it.
        JsonObject card = backend.store().byId("cards", "2002");
        // Writes the shared store row directly. The finally block sets status back to 1 so other
        // tests see the card as seeded.
        card.addProperty("status", 2);
        try {
            GiftCardActivity screen = open(ARouter.getInstance().build("/my/gift_card/list")
                    .withSerializable("type", CouponStatus.SEND), GiftCardActivity.class);
            // The type opens its tab: given cards, with their own status tabs.
            assertEquals(3, screen.viewPager.getCurrentItem());
            // Index 3 of the top-level fragments is the given tab, which nests its own pager, and
            // index 0 of that pager lists the given cards.
            GiftCardFragment given = (GiftCardFragment) screen.fragments.get(3);
            await(() -> given.pagerAdapter != null);
            assertEquals(List.of("MC20240002"), cardsOf((GiftCardFragment) given.pagerAdapter.fragments.get(0)));
            // Tab 1 must hold exactly card 2001, so the given card 2002 no longer appears there.
            assertEquals(List.of("MC20240001"), cardsOf((GiftCardFragment) screen.fragments.get(1)));
        } finally {
            card.addProperty("status", 1);
        }
    }
}
