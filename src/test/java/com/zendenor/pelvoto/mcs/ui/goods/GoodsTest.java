/*
 * Drives the goods screens under Robolectric: each test opens a screen by its ARouter path, taps
 * views, then waits with await until the backend store or a started intent shows the effect. The
 * backend store is also read and written while the app's requests are answered, so every test
 * access to it is wrapped in synchronized on the store. Tests that change stored rows either
 * restore them in a finally block or remove them once the screen has loaded, so later tests start
 * from the same data. Intents captured from one screen are fed to build to drive the next screen
 * with exactly the extras the first one sent.
 */
package com.zendenor.pelvoto.mcs.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;
import com.zendenor.pelvoto.mcs.ui.BTestSupport;
import com.zendenor.pelvoto.mcs.ui.order.PayOrderActivity;
import com.zendenor.pelvoto.mcs.ui.order.SubmitOrderActivity;
import com.zendenor.pelvoto.mcs.ui.order.model.DiySubmitData;
import com.zendenor.pelvoto.mcs.ui.order.presenter.SubmitOrderPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.backend.Json;

/**
 * B's goods screens: the real card detail (cart, buy now), the custom card (choose, make, submit)
 * and the staff area, launched by their routes against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest extends BTestSupport {

    /** The page the web view of an H5 screen loaded last. */
    static String loadedUrl(View x5) {
        // Assumes the view is a ViewGroup whose first child is a WebView, otherwise the casts
        // throw; the shadow returns the last URL passed to loadUrl, or null before any load, which
        // the caller turns into the text "null" with String.valueOf so endsWith can be polled
        // safely.
        return shadowOf((WebView) ((ViewGroup) x5).getChildAt(0)).getLastLoadedUrl();
    }

    /**
     * Sums the amount of every cart row of member 1 for this goods id whose type compares equal to
     * 1, so the test can compare totals before and after a tap whether or not the goods were
     * already in the cart, e.g. 2 before and 3 after.
     */
    private int cartAmount(String goodsId) {
        synchronized (backend.store()) {
            return backend.store().where("carts", "member_id", "1").stream()
                    .filter(l -> goodsId.equals(Json.str(l, "goods_id")) && Json.num(l, "type", 1) == 1)
                    .mapToInt(l -> Json.integer(l, "amount")).sum();
        }
    }

    @Test
    public void realCardDetailAddsToCartAndBuysNow() throws Exception {
        signIn();
        RealCardDetailActivity detail = open(ARouter.getInstance().build("/ui/goods/RealCardDetailActivity")
                .withString("key_goods_id", "102"), RealCardDetailActivity.class);
        // the H5 detail page of the goods is what the screen shows
        await(() -> String.valueOf(loadedUrl(detail.findViewById(R.id.wv_browser))).endsWith("/h5/details.html?goodsid=102"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("立即购买"));

        // Read before the tap so the check holds whatever an earlier test left in the cart; await
        // then polls until the stored total grows by exactly one.
        int before = cartAmount("102");
        tap(detail.findViewById(R.id.bt_add_shop_card));
        await(() -> cartAmount("102") == before + 1);

        tap(detail.findViewById(R.id.bt_buy_now));
        // Looked up without waiting, so this relies on the buy-now tap having added the dialog
        // fragment under the tag DetailBuyDialog before it returns.
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("DetailBuyDialog");
        assertTrue(texts(dialog.getDialog().getWindow().getDecorView()).contains("纯牛奶 250ml×12"));
        tap(dialog.getDialog().findViewById(R.id.bt_sure));
        // Confirming the dialog starts order submission marked GOODDETAIL, carrying a one-item
        // list with goods 102 and a count of "1", held as a string.
        Intent submit = awaitStarted(SubmitOrderActivity.class);
        assertEquals(SubmitOrderPresenter.PAGEFROM.GOODDETAIL, submit.getSerializableExtra("key_customcard_submit_type"));
        List<ShoppingCartItem> items = (List<ShoppingCartItem>) submit.getSerializableExtra("key_customcard_submit_shoppingcards");
        assertEquals("102", items.get(0).getGoodsId());
        assertEquals("1", items.get(0).getGoodsCount());
    }

    @Test
    public void customCardIsChosenMadeAndSubmitted() throws Exception {
        signIn();
        CustomCardSelectActivity select = open(ARouter.getInstance().build("/ui/goods/CustomCardSelectActivity"),
                CustomCardSelectActivity.class);
        // The category view must show its entries before the make tap, and the make screen then
        // receives goods id 101 as its extra.
        await(() -> texts(select.findViewById(R.id.catagory_view)).contains("鲜奶月卡"));
        tap(select.findViewById(R.id.grb_make));
        Intent made = awaitStarted(CustomCardMadeActivity.class);
        assertEquals("101", made.getStringExtra("key_customcard_made_goods_id"));

        // Built from the captured intent rather than by route, so the make screen gets exactly the
        // extras the select screen sent.
        CustomCardMadeActivity make = build(CustomCardMadeActivity.class, made);
        // the card types (all first) and the custom blessing are ready
        await(() -> texts(make.findViewById(R.id.cts)).contains("全部"));
        // a friend's phone is asked for first
        ((EditText) make.findViewById(R.id.et_content)).setText("");
        // With the content emptied the next tap must not leave the screen; isFinishing only shows
        // the activity was not finished.
        tap(make.findViewById(R.id.grb_next));
        assertFalse(make.isFinishing());
        ((EditText) make.findViewById(R.id.wri_call)).setText("亲爱的");
        ((EditText) make.findViewById(R.id.et_content)).setText("生日快乐！");
        ((EditText) make.findViewById(R.id.wri_name)).setText("蒙蒙");
        ((EditText) make.findViewById(R.id.wri_friendphone)).setText("13800000002");
        // With all four fields filled the tap creates a diy row on the server before the order
        // screen starts, since the diy id carried in DiySubmitData is looked up in the store
        // straight after.
        tap(make.findViewById(R.id.grb_next));
        Intent submit = awaitStarted(SubmitOrderActivity.class);
        assertEquals(SubmitOrderPresenter.PAGEFROM.DIYMADE, submit.getSerializableExtra("key_customcard_submit_type"));
        DiySubmitData data = (DiySubmitData) submit.getSerializableExtra("key_customcard_submit_diysubmitdata");
        synchronized (backend.store()) {
            JsonObject diy = backend.store().byId("diys", data.getDiyId());
            assertEquals("生日快乐！", Json.str(diy, "content"));
            assertEquals("13800000002", Json.str(diy, "phone"));
            assertEquals("1", Json.str(diy, "give_type"));
        }
        // The text typed into wri_call, not wri_name, is what travels as the receiver name.
        assertEquals("亲爱的", data.getReceiverName());

        // the custom card is ordered without an address
        SubmitOrderActivity order = build(SubmitOrderActivity.class, submit);
        assertTrue(texts(order.getWindow().getDecorView()).contains("生日快乐！"));
        // Submitting goes straight to payment with the new order id; the first line of that order
        // must point at both the diy row and goods 101.
        tap(order.findViewById(R.id.bt_submit));
        String id = awaitStarted(PayOrderActivity.class).getStringExtra("key_order_id");
        synchronized (backend.store()) {
            JsonObject line = Json.objects(backend.store().byId("orders", id).get("items")).get(0);
            assertEquals(data.getDiyId(), Json.str(line, "diy_id"));
            assertEquals("101", Json.str(line, "goods_id"));
        }
    }

    @Test
    public void cardTypeAndBlessingArePickedFromTheirPopUps() throws Exception {
        signIn();
        CustomCardMadeActivity make = open(ARouter.getInstance().build("/ui/goods/CustomCardMadeActivity")
                .withString("key_customcard_made_goods_id", "101"), CustomCardMadeActivity.class);
        await(() -> texts(make.findViewById(R.id.cts)).contains("全部"));
        RecyclerView cards = make.findViewById(R.id.rv_customcard_made);
        // With the first type selected the card list holds 2 entries; picking a type below narrows
        // it to 1.
        assertEquals(2, cards.getAdapter().getItemCount());

        // a card type from its pop-up leaves only its cards to choose
        tap(make.findViewById(R.id.ll_type));
        // getLatestPopupWindow gives the popup shown most recently, so it is read right after the
        // tap that opens it.
        PopupWindow types = shadowOf(app).getLatestPopupWindow();
        assertTrue(types.isShowing());
        tapRow(types.getContentView().findViewById(R.id.card_type_rv), "生日");
        assertFalse(types.isShowing());
        assertEquals("生日", ((TextView) make.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(1, cards.getAdapter().getItemCount());

        // a blessing from its pop-up fills the content
        tap(make.findViewById(R.id.rl_blessing));
        PopupWindow blessings = shadowOf(app).getLatestPopupWindow();
        // Identity comparison proves a second popup was shown rather than the type popup again.
        assertTrue(blessings != types && blessings.isShowing());
        tapRow(blessings.getContentView().findViewById(R.id.card_blessing_rv), "生日快乐");
        assertFalse(blessings.isShowing());
        assertEquals("生日快乐", ((TextView) make.findViewById(R.id.tv_blessing_name)).getText().toString());
        // Picking a blessing sets both its name label and the content field, replacing what the
        // field held.
        assertEquals("祝你生日快乐，每天都有好心情！", ((EditText) make.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void aCardTypeWithoutCardsSendsNoCardOfAnotherType() throws Exception {
        signIn();
        // a cover category with no covers yet, first in the pop-up
        JsonObject newYear = Json.obj("id", "3", "name", "新年");
        synchronized (backend.store()) {
            // Inserted at index 0 so the category is the first row of the type pop-up; no cover
            // belongs to it.
            backend.store().table("card_cover_categories").add(0, newYear);
        }
        CustomCardMadeActivity make = open(ARouter.getInstance().build("/ui/goods/CustomCardMadeActivity")
                .withString("key_customcard_made_goods_id", "101"), CustomCardMadeActivity.class);
        await(() -> texts(make.findViewById(R.id.cts)).contains("全部"));
        // Removed once the screen has loaded its categories, so the store goes back as it was for
        // other tests while the screen still lists the category.
        synchronized (backend.store()) {
            backend.store().table("card_cover_categories").remove(newYear);
        }
        tap(make.findViewById(R.id.ll_type));
        tapRow(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.card_type_rv), "新年");
        assertEquals(0, ((RecyclerView) make.findViewById(R.id.rv_customcard_made)).getAdapter().getItemCount());

        ((EditText) make.findViewById(R.id.wri_call)).setText("亲爱的");
        ((EditText) make.findViewById(R.id.et_content)).setText("新年快乐！");
        ((EditText) make.findViewById(R.id.wri_name)).setText("蒙蒙");
        ((EditText) make.findViewById(R.id.wri_friendphone)).setText("13800000002");
        // The diy table size is read before the tap and must be unchanged after it: with no card
        // of the picked type the screen creates no diy and picks no card of another type.
        int before;
        synchronized (backend.store()) {
            before = backend.store().table("diys").size();
        }
        tap(make.findViewById(R.id.grb_next));
        // Nothing should happen, so there is no state to await; settle lets pending work finish
        // before the check.
        settle();
        synchronized (backend.store()) {
            assertEquals(before, backend.store().table("diys").size());
        }
    }

    @Test
    public void staffAreaIsForEmployeesOnly() throws Exception {
        signIn();
        StaffBuyAreaActivity notStaff = open(ARouter.getInstance().build("/ui/goods/StaffBuyAreaActivity"), StaffBuyAreaActivity.class);
        // Before the staff flag is set the screen ends on the network-failed view instead of
        // listing goods.
        await(() -> notStaff.findViewById(R.id.fv_network_failed).isShown());

        // Set straight on user 1's row; the finally block sets it back to false so the other tests
        // run as a non-staff user.
        synchronized (backend.store()) {
            backend.store().byId("users", "1").addProperty("staff", true);
        }
        try {
            StaffBuyAreaActivity staff = open(ARouter.getInstance().build("/ui/goods/StaffBuyAreaActivity"), StaffBuyAreaActivity.class);
            await(() -> texts(staff.findViewById(R.id.layout_real_card)).contains("纯牛奶 250ml×12"));
            assertTrue(texts(staff.findViewById(R.id.layout_virtual_card)).contains("鲜奶月卡"));
        } finally {
            synchronized (backend.store()) {
                backend.store().byId("users", "1").addProperty("staff", false);
            }
        }
    }

    @Test
    public void buyMCardOpens() throws Exception {
        // No signIn here; the test checks only that the screen's layout is shown.
        BuyMCardActivity buy = open(ARouter.getInstance().build("/ui/goods/BuyMCardActivity"), BuyMCardActivity.class);
        assertTrue(buy.findViewById(R.id.ll_buy_m_card).isShown());
    }
}
