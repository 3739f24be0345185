package com.zendenor.pelvoto.mcs.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;
import com.zendenor.pelvoto.mcs.ui.BTestSupport;
import com.zendenor.pelvoto.mcs.ui.order.SubmitOrderActivity;
import com.zendenor.pelvoto.mcs.ui.order.presenter.SubmitOrderPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import com.google.gson.JsonObject;

import stub.backend.Json;

/**
 * B's cart screen (/ui/home/ShoppingCartActivity): the member's cart from product/cart/list, the
 * count changed on the server, the total of the selected lines, deleting, settling (goods gone off
 * sale meanwhile are dropped first) and a staff member's second cart.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest extends BTestSupport {

    @Before
    public void signInWithTheSeedCart() throws InterruptedException {
        seedCart();
        signIn();
    }

    static int amountOnServer() {
        return backend.store().table("carts").stream().filter(l -> "901".equals(Json.str(l, "id")))
                .mapToInt(l -> Json.integer(l, "amount")).findFirst().orElse(0);
    }

    ShoppingCartActivity openCart() throws InterruptedException {
        ShoppingCartActivity cart = open(ARouter.getInstance().build("/ui/home/ShoppingCartActivity"), ShoppingCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.rv_shopping_cart);
        // Both counts must reach 1, because the adapter can hold the item before the RecyclerView
        // has laid out a child, and callers use getChildAt(0) right away.
        await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        return cart;
    }

    @Test
    public void showsTheCartAndChangesTheCountOnTheServer() throws Exception {
        ShoppingCartActivity cart = openCart();
        View line = ((RecyclerView) cart.findViewById(R.id.rv_shopping_cart)).getChildAt(0);
        List<String> shown = texts(line);
        // The failure message is the list of texts, so a mismatch shows what the row displayed.
        assertTrue(shown.toString(), shown.contains("纯牛奶 250ml×12") && shown.contains("¥49.90") && shown.contains("2"));

        tap(line.findViewById(R.id.bt_plus));
        // The server amount and the row text are awaited separately, since one may change before
        // the other.
        await(() -> amountOnServer() == 3);
        await(() -> texts(((RecyclerView) cart.findViewById(R.id.rv_shopping_cart)).getChildAt(0)).contains("3"));

        // The total counts the selected lines: 3 x 49.90.
        tap(cart.findViewById(R.id.fl_select_all));
        // Only the prefix is compared, so either trailing format passes: 3 × 49.90 = 149.70.
        assertTrue(texts(cart.findViewById(R.id.tv_total_price)).toString(),
                texts(cart.findViewById(R.id.tv_total_price)).get(0).startsWith("149.7"));
    }

    @Test
    public void countStaysAtLeastOne() throws Exception {
        backend.store().table("carts").stream().filter(l -> "901".equals(Json.str(l, "id")))
                .forEach(l -> l.addProperty("amount", 1));
        ShoppingCartActivity cart = openCart();
        tap(((RecyclerView) cart.findViewById(R.id.rv_shopping_cart)).getChildAt(0).findViewById(R.id.bt_min));
        settle();
        // After settle the server amount must still be 1, so pressing minus at 1 does not lower
        // it.
        assertEquals(1, amountOnServer());
    }

    @Test
    public void deletingAsksThenEmptiesTheCartOnTheServer() throws Exception {
        ShoppingCartActivity cart = openCart();
        // Edit mode is entered before the delete button is used.
        cart.onClickEdit();
        // Nothing selected: nothing to delete.
        tap(cart.findViewById(R.id.bt_del));
        // With nothing selected the screen answers with this toast and no confirmation dialog.
        assertEquals(cart.getString(R.string.no_selected_goods), ShadowToast.getTextOfLatestToast());

        tap(cart.findViewById(R.id.fl_select_all));
        tap(cart.findViewById(R.id.bt_del));
        await(() -> ShadowDialog.getLatestDialog() != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive));
        await(() -> amountOnServer() == 0);
        View empty = cart.findViewById(R.id.view_empty_data);
        await(empty::isShown);
        assertTrue(texts(empty).contains(cart.getString(R.string.empty_shopping_cart)));
    }

    @Test
    public void settlingOpensTheOrderWithTheSelectedLines() throws Exception {
        ShoppingCartActivity cart = openCart();
        tap(cart.findViewById(R.id.fl_select_all));
        tap(cart.findViewById(R.id.bt_settlement));
        Intent submit = awaitStarted(SubmitOrderActivity.class);
        // The order screen learns it comes from the cart through the submit-type extra, and the
        // lines travel as a serializable list.
        assertEquals(SubmitOrderPresenter.PAGEFROM.SHOPPINGCARD, submit.getSerializableExtra("key_customcard_submit_type"));
        // Unchecked cast, since the extra is read back as a List of ShoppingCartItem.
        List<ShoppingCartItem> items = (List<ShoppingCartItem>) submit.getSerializableExtra("key_customcard_submit_shoppingcards");
        assertEquals(1, items.size());
        assertEquals("102", items.get(0).getGoodsId());
        // Goods 102 with count "2" is the seeded line as the store holds it. The count is carried
        // as a string.
        assertEquals("2", items.get(0).getGoodsCount());
    }

    @Test
    public void goodsGoneOffSaleAreDroppedBeforeSettling() throws Exception {
        ShoppingCartActivity cart = openCart();
        JsonObject milk = backend.store().byId("goods", "102");
        synchronized (backend.store()) {
            // Status 2 marks the goods off sale. The finally block writes 1 back under the same
            // monitor.
            milk.addProperty("status", 2);
        }
        try {
            tap(cart.findViewById(R.id.fl_select_all));
            tap(cart.findViewById(R.id.bt_settlement));
            String tip = cart.getString(R.string.cart_del_offsale_goods_tip);
            // A one-element array lets the await lambda store the dialog it finds, because lambdas
            // capture only effectively final locals.
            android.app.Dialog[] shown = new android.app.Dialog[1];
            // Searches every shown dialog for one still showing and carrying the off-sale tip, so
            // any other dialog is ignored.
            await(() -> (shown[0] = ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains(tip))
                    .findFirst().orElse(null)) != null);
            tap(shown[0].findViewById(R.id.bt_positive));
            // Nothing is left to settle: no order page opens.
            settle();
            // The only line was dropped, so settling must start no activity.
            assertEquals(null, org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
            assertTrue(!shown[0].isShowing());
        } finally {
            synchronized (backend.store()) {
                milk.addProperty("status", 1);
            }
        }
    }

    @Test
    public void staffMemberSwitchesToTheStaffCart() throws Exception {
        JsonObject member = staffWithAStaffCart();
        try {
            // The login chain asks the server whether the member is staff.
            signIn();
            ShoppingCartActivity cart = openCart();
            View tabs = cart.findViewById(R.id.layout_indicator);
            // The tab strip shows for this staff member. Its second tab, ll_two, loads the type 2
            // cart lines.
            assertTrue(tabs.isShown());
            assertTrue(texts(tabs).contains(cart.getString(R.string.inner_staff_goods)));
            RecyclerView list = cart.findViewById(R.id.rv_shopping_cart);
            assertTrue(texts(list).contains("纯牛奶 250ml×12"));

            tap(tabs.findViewById(R.id.ll_two));
            await(() -> texts(list).contains("原味酸奶 200g×10"));
            assertEquals(1, list.getAdapter().getItemCount());
        } finally {
            retailAgain(member);
        }
    }

    @Test
    public void theStaffCartArrivingAfterGoingBackToRetailStaysOnTheStaffTab() throws Exception {
        JsonObject member = staffWithAStaffCart();
        try {
            signIn();
            ShoppingCartActivity cart = openCart();
            View tabs = cart.findViewById(R.id.layout_indicator);
            RecyclerView list = cart.findViewById(R.id.rv_shopping_cart);
            // The server answers the staff check; the staff cart the check then asks for is held
            // there while the user goes back to the retail tab, which the check enabled again.
            synchronized (backend.store()) {
                // The tap happens while the test holds the store's monitor, so a backend answer
                // that needs the store waits until the lock is released.
                tap(tabs.findViewById(R.id.ll_two));
            }
            View retail = tabs.findViewById(R.id.ll_one);
            // The loop fails through assertTrue once the main looper has stayed idle past 10000
            // ms, that is 10 seconds.
            long end = System.currentTimeMillis() + 10000;
            while (true) {
                // Sleeps while the main looper has nothing queued, until a backend answer is
                // posted to it.
                while (shadowOf(Looper.getMainLooper()).isIdle()) {
                    assertTrue(System.currentTimeMillis() < end);
                    Thread.sleep(10);
                }
                synchronized (backend.store()) {
                    // Each batch of posted work runs under the store's monitor, so no further
                    // backend answer lands between running it and checking the retail tab. Retail
                    // is tapped as soon as it is enabled again.
                    shadowOf(Looper.getMainLooper()).idle();
                    if (retail.isEnabled()) {
                        tap(retail);
                        break;
                    }
                }
            }
            // When the staff-cart answer arrives after that tap, the list must still show the
            // retail goods and not the staff ones.
            settle();
            assertTrue(texts(list).toString(), texts(list).contains("纯牛奶 250ml×12") && !texts(list).contains("原味酸奶 200g×10"));
            tap(tabs.findViewById(R.id.ll_two));
            // The staff goods are still reachable by switching back to the staff tab.
            await(() -> texts(list).contains("原味酸奶 200g×10"));
        } finally {
            retailAgain(member);
        }
    }

    /** Makes member 1 staff with one goods in the staff cart. */
    private JsonObject staffWithAStaffCart() {
        JsonObject member = backend.store().byId("users", "1");
        synchronized (backend.store()) {
            // Sets staff on the users row with id "1" so the staff check answers yes.
            member.addProperty("staff", true);
            backend.store().table("carts").add(Json.obj("id", "902", "member_id", "1", "goods_id", "103", "sku_id", "1031",
                    "activity_id", "0", "amount", 1, "type", 2));
        }
        // Returned so retailAgain can clear the flag on the same row.
        return member;
    }

    private void retailAgain(JsonObject member) throws Exception {
        synchronized (backend.store()) {
            member.addProperty("staff", false);
            backend.store().table("carts").removeIf(l -> "902".equals(Json.str(l, "id")));
        }
        // Later tests sign in again as a retail member.
        signOut();
    }
}
