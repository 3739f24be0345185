package com.zendenor.pelvoto.mcs.favour;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The fans tab: its area grid (position 6) and the recommended merchants (carousel position 6).
 */
@RunWith(RobolectricTestRunner.class)
public class FansTabTest extends FavourTestSupport {

    @Test
    public void theFansTabShowsItsAreasAndMerchants() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FavourFansFragment fans = FavourFansFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fans).commitNow();

        awaitText(fans.gridView, "明星店铺");
        assertTrue(texts(fans.gridView).contains("身边好店"));
        awaitText(fans.recyclerView, "心愿单");
    }
}
