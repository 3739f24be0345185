/*
 * Drives the points mall and accelerator card screens through their routes with member 1 signed in
 * and checks them against the backend store's rows. The mall test compares the balance with the
 * users row, finds the goods fragment that shows a known product and checks that it heads that
 * fragment's list. The card test taps the first card's use button, confirms the dialog, and waits
 * until the store marks card 601 as started before it reads the screen.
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

import stub.backend.Json;

/**
 * The points mall's goods by category, and starting an accelerator card.
 */
@RunWith(RobolectricTestRunner.class)
public class PointMallTest extends ServicesTestSupport {

    @Before
    public void setUp() throws Exception {
        // signInWithProfile returns only after /member/info has answered and the app keeps a
        // profile, so each screen opens with the member already known.
        signInWithProfile();
    }

    @Test
    public void mallListsGoodsMostPointsFirstWithTheBalance() throws Exception {
        PointMallActivity screen = open(ARouter.getInstance().build("/my/points/mall"), PointMallActivity.class);
        awaitText(content(screen), "蒙蒙帆布袋");
        // The shown balance must equal member 1's integral field as text, so any other on-screen
        // formatting of the number fails here.
        assertEquals(Json.str(backend.store().byId("users", "1"), "integral"), screen.pointTv.getText().toString());
        assertTrue(texts(content(screen)).contains("生活好物"));
        // The fragment manager can hold more than one goods fragment; the one whose view shows the
        // canvas bag is taken, and get() fails the test if none does.
        PointMallGoodsFragment all = (PointMallGoodsFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PointMallGoodsFragment && f.getView() != null
                        && texts(f.getView()).contains("蒙蒙帆布袋")).findFirst().get();
        // Position 0 of that fragment's adapter must be this product, which is the order the test
        // name expects.
        assertEquals("蒙蒙帆布袋", ((app.order.model.ExchangeGoods) all.adapter.getItem(0)).getName());
        assertTrue(texts(content(screen)).contains("已兑光"));
    }

    @Test
    public void acceleratorCardStartsAfterConfirming() throws Exception {
        AcceleratorCardActivity screen = open(ARouter.getInstance().build("/my/points/accelerator_card"), AcceleratorCardActivity.class);
        awaitText(content(screen), "1.5倍积分加速卡");
        // findViewHolderForAdapterPosition gives null for a row that is not laid out; the
        // awaitText above makes sure the list is filled first.
        AcceleratorCardAdapter.ViewHolder row = (AcceleratorCardAdapter.ViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(0);
        tap(row.useTv);
        confirmDialog();

        JsonObject card = backend.store().byId("accelerator_cards", "601");
        // Card 601 must reach status 2 in the store before the screen's label is checked.
        await(() -> Json.integer(card, "status") == 2);
        awaitText(content(screen), "加速中");
        assertTrue(texts(content(screen)).contains("积分1倍加速中"));
    }
}
