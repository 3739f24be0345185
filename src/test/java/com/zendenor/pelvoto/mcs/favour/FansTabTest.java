/*
 * Opens the main screen on its fans tab by route, finds that tab among the activity's fragments
 * and waits for its view. It then polls the tab's grid and list for area and merchant texts from
 * the backend.
 */
package com.zendenor.pelvoto.mcs.favour;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The fans tab of the main screen: its area grid (position 6) and the recommended merchants
 * (carousel position 6).
 */
@RunWith(RobolectricTestRunner.class)
public class FansTabTest extends FavourTestSupport {

    @Test
    public void theFansTabShowsItsAreasAndMerchants() throws Exception {
        MainActivity main = open(ARouter.getInstance().build("/main/home").withSerializable("module", MainActivity.Tab.FAVOUR_FANS),
                MainActivity.class);
        FavourFansFragment fans = null;
        // The loop keeps the last matching fragment; if none matches, fans stays null and the
        // assertion fails.
        for (Fragment f : main.fragments) {
            if (f instanceof FavourFansFragment) {
                fans = (FavourFansFragment) f;
            }
        }
        assertNotNull(fans);
        // fans is reassigned in the loop, so it is not effectively final; this copy lets the
        // lambdas capture it.
        FavourFansFragment tab = fans;
        await(() -> tab.getView() != null);

        awaitText(tab.gridView, "明星店铺");
        assertTrue(texts(tab.gridView).contains("身边好店"));
        awaitText(tab.recyclerView, "心愿单");
    }
}
