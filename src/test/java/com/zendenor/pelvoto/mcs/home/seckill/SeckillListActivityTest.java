/*
 * Opens seckill activity 201 by route and checks its running and closed states. open follows
 * /seckill/list with the id and builds the screen from the started Intent. The closed test edits
 * the seed activity's status in the store and restores it in finally, because the backend is
 * shared by every test of the class.
 */
package com.zendenor.pelvoto.mcs.home.seckill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.home.HomeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The seckill list (/seckill/list) as the home area and the marketing banner open it.
 */
@RunWith(RobolectricTestRunner.class)
public class SeckillListActivityTest extends HomeTestSupport {

    SeckillListActivity open(String id) throws InterruptedException {
        return Robolectric.buildActivity(SeckillListActivity.class,
                follow(ARouter.getInstance().build("/seckill/list").withString("id", id))).setup().get();
    }

    @Test
    public void aRunningSeckillShowsItsCountdownAndGoods() throws Exception {
        SeckillListActivity activity = open("201");
        // The countdown text appears only with its first tick, so both it and the adapter are
        // awaited.
        await(() -> activity.goodsAdapter != null && activity.timeTv.getText().length() > 0);

        assertTrue(activity.timeTv.getText().toString().startsWith("距结束仅剩 "));
        assertEquals(1, activity.goodsAdapter.getItemCount());
        // Measure and layout bind row 0; without them the holder lookup returns null.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 1920);
        SeckillGoodsAdapter.ViewHolder row =
                (SeckillGoodsAdapter.ViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        assertEquals("纯牛奶 250ml×12", row.nameTv.getText().toString());
        assertEquals("¥29.90", row.priceTv.getText().toString());
        // A running seckill labels its row button for buying now.
        assertEquals("马上抢", row.beginBtn.getText().toString());
    }

    @Test
    public void aClosedSeckillShowsTheEndedState() throws Exception {
        // byId returns the stored object itself, so this edit changes what the server answers;
        // status 2 marks the activity closed.
        backend.store().byId("activities", "201").addProperty("status", 2);
        try {
            SeckillListActivity activity = open("201");
            // A closed seckill shows the empty layout and hides the content.
            await(() -> activity.emptyLayout.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, activity.contentLayout.getVisibility());
        } finally {
            // Restored even on failure, so the other test still finds a running seckill.
            backend.store().byId("activities", "201").addProperty("status", 1);
        }
    }
}
