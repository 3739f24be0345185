/*
 * Drives the cart screen end to end under Robolectric against the stub backend. Each test opens
 * the cart by its route, waits for the retail fragment's adapter to fill, and lays the list out at
 * a fixed size so that its rows exist as views. It then taps those views and checks both the
 * screen and the records in backend.store(). Tests that change shared store rows or the
 * application's profile undo the change in a finally block, so it does not outlast the test even
 * when an assertion fails. The helpers retail, layout, shownDialog and shownView supply the
 * waiting and view lookup the tests share.
 */
package com.zendenor.pelvoto.mcs.card.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.core.MyApplication;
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

import app.net.CommonUtils;
import app.order.model.UserProfile;
import stub.backend.Json;

/**
 * The cart: the retail goods from the server, a checked line settled into an order (with a coupon
 * chosen in the dialog), the amount and delete sent to the server, edit mode's delete, the expired
 * group and its clearing, the recommendations of an empty cart, and the staff tab for staff only.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest extends MyTestSupport {

    @Before
    public void signInMember() {
        // Runs before every test, so each cart request is made for a signed-in member.
        signIn();
    }

    /**
     * Returns the first fragment once its adapter exists and holds at least one group, then lays
     * out its list. Without that layout the ExpandableListView has no child rows, so the
     * findViewById and getChildAt calls in the tests would find nothing.
     */
    ShoppingCartFragment retail(ShoppingCartActivity cart) throws InterruptedException {
        ShoppingCartFragment fragment = cart.fragments.get(0);
        await(() -> fragment.cartAdapter != null && fragment.cartAdapter.getGroupCount() > 0);
        layout(fragment.expandableListView);
        return fragment;
    }

    /**
     * Measures and lays out the list with EXACTLY specs of 1080 by 2000 pixels, which makes it
     * create child views for the rows that fit, the views the tests then search and tap.
     */
    static void layout(ExpandableListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
    }

    @Test
    public void checkedGoodsAreSettledIntoAnOrderAndLeaveTheCart() throws Exception {
        ShoppingCartActivity cart = open(ARouter.getInstance().build("/shopping/cart"), ShoppingCartActivity.class);
        ShoppingCartFragment fragment = retail(cart);
        await(() -> texts(fragment.expandableListView).contains("纯牛奶 250ml×12"));
        // The default member gets a single tab; onlyStaffMembersGetTheStaffTab shows the two-tab
        // case.
        assertEquals(1, cart.tabLayout.getTabCount());

        // findViewById returns the first matching checkbox, which belongs to the first goods row,
        // so only that line is checked and the total is its 99.80 alone.
        fragment.expandableListView.findViewById(R.id.item_shopping_cart_sel_check_box).performClick();
        assertEquals("合计：¥99.80", fragment.totalPriceTv.getText().toString());
        tap(fragment.settleBtn);

        // awaitStarted yields the Intent the cart fired; the test builds CommitOrderActivity from
        // it itself, because Robolectric only records started activities and does not launch them.
        Intent next = awaitStarted(CommitOrderActivity.class);
        CommitOrderActivity commit = Robolectric.buildActivity(CommitOrderActivity.class, next).setup().get();
        // Committing before the default address 1001 has loaded would place the order without it,
        // so the test waits for it first.
        await(() -> "1001".equals(commit.addressId));
        assertEquals("¥99.80", commit.numberTv.getText().toString());
        tap(commit.findViewById(R.id.commit_btn));

        Intent pay = awaitStarted(PayOrderActivity.class);
        JsonObject order = backend.store().order(pay.getStringExtra("id"));
        assertEquals("99.80", Json.str(order, "pay_amount"));
        assertNull(backend.store().byId("carts", "901"));
    }

    @Test
    public void aUsableCouponChosenInTheDialogLowersTheOrder() throws Exception {
        // Two boxes of yoghurt, 79.80: the member's 5-off coupon from 50 applies.
        backend.store().insert("carts", Json.obj("member_id", "1", "goods_id", "103", "sku_id", "1031",
                "activity_id", "0", "amount", 2, "type", 1));
        ShoppingCartActivity cart = open(ARouter.getInstance().build("/shopping/cart"), ShoppingCartActivity.class);
        ShoppingCartFragment fragment = retail(cart);
        await(() -> texts(fragment.expandableListView).contains("原味酸奶 200g×10"));
        fragment.expandableListView.findViewById(R.id.item_shopping_cart_sel_check_box).performClick();
        tap(fragment.settleBtn);
        CommitOrderActivity commit = Robolectric.buildActivity(CommitOrderActivity.class, awaitStarted(CommitOrderActivity.class)).setup().get();
        // The coupon footer is read only after both the address and exactly one coupon have
        // arrived; otherwise its count text may not be set yet.
        await(() -> "1001".equals(commit.addressId) && commit.coupons != null && commit.coupons.size() == 1);
        layout(commit.recyclerView);
        // The coupon entry is in the last child of the laid-out RecyclerView, the footer after the
        // goods rows.
        View footer = commit.recyclerView.getChildAt(commit.recyclerView.getChildCount() - 1);
        await(() -> "1张可用".equals(((android.widget.TextView) footer.findViewById(R.id.coupon_number_tv)).getText().toString()));
        tap(footer.findViewById(R.id.coupon_number_tv));

        // The coupon dialog is looked up by the tag "show" under which the commit screen adds it.
        com.zendenor.pelvoto.mcs.coupon.SelCouponDialogFragment dialog = (com.zendenor.pelvoto.mcs.coupon.SelCouponDialogFragment)
                commit.getSupportFragmentManager().findFragmentByTag("show");
        // The dialog's child fragments appear only after its own transaction runs, so the test
        // waits for them before taking the first one, the usable-coupon page.
        await(() -> dialog.getChildFragmentManager().getFragments().size() > 0);
        com.zendenor.pelvoto.mcs.coupon.UsableCouponFragment usable = (com.zendenor.pelvoto.mcs.coupon.UsableCouponFragment)
                dialog.getChildFragmentManager().getFragments().get(0);
        await(() -> usable.adapter != null && usable.adapter.getItemCount() == 1);
        layout(usable.recyclerView);
        usable.recyclerView.getChildAt(0).findViewById(R.id.checkbox).performClick();
        tap(usable.confirmBtn);
        // 79.80 for the two boxes minus the coupon's 5 gives the 74.80 shown.
        assertEquals("¥74.80", commit.numberTv.getText().toString());

        tap(commit.findViewById(R.id.commit_btn));
        JsonObject order = backend.store().order(awaitStarted(PayOrderActivity.class).getStringExtra("id"));
        assertEquals("74.80", Json.str(order, "pay_amount"));
        // Member coupon 711 has status 1 after the order is committed, so the chosen coupon is
        // used up by committing.
        assertEquals(1, Json.integer(backend.store().byId("member_coupons", "711"), "status"));
    }

    /**
     * Gives a RecyclerView the same fixed 1080 by 2000 layout as the ExpandableListView overload,
     * so that getChildAt can return its rows.
     */
    static void layout(androidx.recyclerview.widget.RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
    }

    @Test
    public void selectAllTappedBeforeTheCartHasLoadedChangesNothing() throws Exception {
        ShoppingCartActivity cart;
        // The server answers only after the tap, so the list has no group yet.
        synchronized (backend.store()) {
            // The cart is opened and tapped while this thread holds the store's monitor, which is
            // what the comment above relies on to keep the answer back until the block ends.
            cart = open(ARouter.getInstance().build("/shopping/cart"), ShoppingCartActivity.class);
            ShoppingCartFragment fragment = cart.fragments.get(0);
            // A single ACTION_UP event is dispatched straight to the box, with event times and
            // coordinates of zero.
            fragment.allSelBox.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            assertFalse(fragment.allSelBox.isChecked());
        }
        // After the cart has loaded the box is still unchecked, so the early tap left no selection
        // to be applied later.
        assertFalse(retail(cart).allSelBox.isChecked());
    }

    @Test
    public void amountChangesAndDeletesReachTheServer() throws Exception {
        // insert returns the stored record itself, so the test can poll its amount field below
        // without looking it up again.
        JsonObject line = backend.store().insert("carts", Json.obj("member_id", "1", "goods_id", "103", "sku_id", "1031",
                "activity_id", "0", "amount", 1, "type", 1));
        ShoppingCartActivity cart = open(ARouter.getInstance().build("/shopping/cart"), ShoppingCartActivity.class);
        ShoppingCartFragment fragment = retail(cart);
        await(() -> texts(fragment.expandableListView).contains("原味酸奶 200g×10"));
        // Index 1 is the first row after the group header, the inserted line, as the amount check
        // below confirms.
        View row = fragment.expandableListView.getChildAt(1);
        tap(row.findViewById(R.id.item_shopping_cart_goods_add_tv));
        // One tap on add raises the server's amount from 1 to 2.
        await(() -> Json.integer(line, "amount") == 2);

        tap(row.findViewById(R.id.item_shopping_cart_delete_tv));
        // Delete is complete only when the record can no longer be found by its id.
        await(() -> backend.store().byId("carts", Json.str(line, "id")) == null);
    }

    @Test
    public void inEditModeTheCheckedGoodsAreDeleted() throws Exception {
        JsonObject line = backend.store().insert("carts", Json.obj("member_id", "1", "goods_id", "103", "sku_id", "1031",
                "activity_id", "0", "amount", 1, "type", 1));
        ShoppingCartActivity cart = open(ARouter.getInstance().build("/shopping/cart"), ShoppingCartActivity.class);
        ShoppingCartFragment fragment = retail(cart);
        await(() -> texts(fragment.expandableListView).contains("原味酸奶 200g×10")
                && cart.rightTextView.getVisibility() == View.VISIBLE);
        // Tapping the title's right text switches to edit mode: the text reads 完成 and the settle
        // button becomes the delete button.
        tap(cart.rightTextView);
        assertEquals("完成", cart.rightTextView.getText().toString());
        assertEquals("删除", fragment.settleBtn.getText().toString());

        fragment.expandableListView.findViewById(R.id.item_shopping_cart_sel_check_box).performClick();
        tap(fragment.settleBtn);
        // The confirmation dialog names the number of checked kinds, here 1; the record is deleted
        // only after its confirm button is tapped.
        tap(shownDialog("确定要删除这1种商品吗？").findViewById(R.id.confirm));
        await(() -> backend.store().byId("carts", Json.str(line, "id")) == null);
    }

    @Test
    public void soldOutGoodsShowInTheExpiredGroupAndAreCleared() throws Exception {
        // The first sku of goods 104 is edited in place, so its stock is saved first and put back
        // in the finally block.
        JsonObject sku = Json.objects(backend.store().byId("goods", "104").get("skus")).get(0);
        int stock = Json.integer(sku, "stock");
        JsonObject line = backend.store().insert("carts", Json.obj("member_id", "1", "goods_id", "104", "sku_id", "1041",
                "activity_id", "0", "amount", 1, "type", 1));
        // With stock 0 the new line counts as sold out.
        sku.addProperty("stock", 0);
        try {
            ShoppingCartActivity cart = open(ARouter.getInstance().build("/shopping/cart"), ShoppingCartActivity.class);
            ShoppingCartFragment fragment = cart.fragments.get(0);
            // The test waits for exactly two groups, the retail goods and the expired group;
            // retail() would return as soon as one group existed.
            await(() -> fragment.cartAdapter != null && fragment.cartAdapter.getGroupCount() == 2);
            layout(fragment.expandableListView);
            List<String> shown = texts(fragment.expandableListView);
            // On failure the message lists every text that was shown.
            assertTrue(shown.toString(), shown.contains("失效商品") && shown.contains("鲜奶月卡") && shown.contains("已售罄"));

            // Several rows may contain this id, and only the visible one, the expired group's
            // clear action, is tapped.
            tap(shownView(fragment.expandableListView, R.id.item_shopping_cart_operation));
            tap(shownDialog("确认要清空所有失效商品吗？").findViewById(R.id.confirm));
            await(() -> backend.store().byId("carts", Json.str(line, "id")) == null);
            // The toast confirms the clearing only after the server call has removed the line.
            await(() -> "清空失效商品成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            sku.addProperty("stock", stock);
        }
    }

    @Test
    public void anEmptyCartShowsRecommendedGoods() throws Exception {
        // Every cart line of member 1 is taken out for the test and added back in finally.
        List<JsonObject> lines = backend.store().where("carts", "member_id", "1");
        backend.store().table("carts").removeAll(lines);
        try {
            ShoppingCartActivity cart = open(ARouter.getInstance().build("/shopping/cart"), ShoppingCartActivity.class);
            ShoppingCartFragment fragment = cart.fragments.get(0);
            // The recommendation grid is filled only after the cart comes back empty.
            await(() -> fragment.gridView.getAdapter() != null && fragment.gridView.getAdapter().getCount() > 0);
            assertEquals(View.VISIBLE, fragment.recommendView.getVisibility());
            // The cart view is hidden as INVISIBLE, not GONE, while the edit button is GONE
            // because there is nothing to edit.
            assertEquals(View.INVISIBLE, fragment.cartView.getVisibility());
            assertEquals(View.GONE, cart.rightTextView.getVisibility());
        } finally {
            backend.store().table("carts").addAll(lines);
        }
    }

    @Test
    public void aFullFirstPageStaysWhenTheNextPageIsEmpty() throws Exception {
        // Ten goods: exactly one full page; scrolling to the end asks for an empty second.
        List<JsonObject> lines = backend.store().where("carts", "member_id", "1");
        backend.store().table("carts").removeAll(lines);
        // Ten separate lines of the same sku give one full page.
        List<JsonObject> added = new java.util.ArrayList<>();
        for (int i = 0; i < 10; i++) {
            added.add(backend.store().insert("carts", Json.obj("member_id", "1", "goods_id", "103", "sku_id", "1031",
                    "activity_id", "0", "amount", 1, "type", 1)));
        }
        try {
            ShoppingCartActivity cart = open(ARouter.getInstance().build("/shopping/cart"), ShoppingCartActivity.class);
            ShoppingCartFragment fragment = retail(cart);
            // All ten lines land in the first group before the scroll.
            await(() -> fragment.cartAdapter.goodsGroups.get(0).getGoodsList().size() == 10);
            ExpandableListView list = fragment.expandableListView;
            // Selecting the last position scrolls the list to its end before the next layout.
            list.setSelection(list.getCount() - 1);
            layout(list);
            // Robolectric sends no scroll callbacks of its own, so the test calls the list's
            // listener with SCROLL_STATE_IDLE, the call that asks for the next page.
            org.robolectric.Shadows.shadowOf(list).getOnScrollListener()
                    .onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            // The group count changes to 2 once the empty second page has been handled, while the
            // first group keeps its ten goods and the cart stays visible.
            await(() -> fragment.cartAdapter.getGroupCount() == 2);
            assertEquals(10, fragment.cartAdapter.goodsGroups.get(0).getGoodsList().size());
            assertEquals(View.VISIBLE, fragment.cartView.getVisibility());
        } finally {
            // The ten added lines go first, then the member's original lines come back.
            backend.store().table("carts").removeAll(added);
            backend.store().table("carts").addAll(lines);
        }
    }

    /** The dialog now showing with this hint. */
    static Dialog shownDialog(String hint) throws InterruptedException {
        // A one-element array lets the lambda hand its match out of the wait.
        Dialog[] found = new Dialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                View text = d.findViewById(R.id.hint_tv);
                // getShownDialogs also returns dialogs shown earlier and since dismissed, hence
                // the isShowing check; the instanceof also skips dialogs without a hint_tv view.
                if (d.isShowing() && text instanceof TextView && hint.equals(((TextView) text).getText().toString())) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        // When the wait succeeds this slot holds the match, because the lambda returns true only
        // after filling it.
        return found[0];
    }

    /** The first view with this id that is on screen under the list. */
    static View shownView(ViewGroup root, int id) {
        // Each direct child's subtree is searched in order; isShown is true only if the view and
        // all its ancestors are visible.
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        // The test fails at once when no shown view carries the id.
        throw new AssertionError("no view shown");
    }

    @Test
    public void onlyStaffMembersGetTheStaffTab() throws Exception {
        UserProfile staff = new UserProfile();
        // A profile of type 2 is the staff case.
        staff.setType(2);
        ((MyApplication) app).analytics = staff;
        try {
            ShoppingCartActivity cart = open(ARouter.getInstance().build("/shopping/cart"), ShoppingCartActivity.class);
            assertEquals(2, cart.tabLayout.getTabCount());
            // The second tab's fragment has the Staff cart type.
            assertEquals(ShoppingCartFragment.CartType.Staff, cart.fragments.get(1).mType);
            // CommonUtils.getUserProfile reads back the type-2 profile that was set on the
            // application.
            assertTrue(CommonUtils.getUserProfile(app).getType() == 2);
        } finally {
            ((MyApplication) app).analytics = null;
        }
    }
}
