package com.zendenor.pelvoto.mcs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.favour.HomeStarShopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The star-shop gallery on the home tab (job 9): shown when a star shop exists, one pager page per
 * publicity image of the selected shop, a page opening /favour/star/shop_detail.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeStarShopTest extends HomeTestSupport {

    /**
     * Searches the home tab's child fragments; null until the star shop part has been added.
     */
    private static HomeStarShopFragment starShop(HomeFragment home) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeStarShopFragment) {
                return (HomeStarShopFragment) f;
            }
        }
        return null;
    }

    @Test
    public void theGalleryShowsTheStarShopAndAPageOpensItsDetail() throws Exception {
        HomeFragment home = HomeFragmentTest.openHome(this);
        // Looked up again on every poll, because the fragment may be added after the tab opens.
        await(() -> starShop(home) != null && starShop(home).galleryAdapter != null);
        HomeStarShopFragment star = starShop(home);
        assertEquals(View.VISIBLE, home.starLayout.getVisibility());
        // The seed has one celebrity (1601, 小蒙) with two publicity images.
        assertEquals(1, star.shops.size());
        assertEquals("1601", star.shops.get(0).getId());

        // The pager gets its adapter only after the shops have loaded.
        await(() -> star.shopVp.getAdapter() != null);
        // The pager loops: with its two pages it starts at 2 x 1000.
        assertEquals(2000, star.shopVp.getCurrentItem());

        shadowOf(app).clearNextStartedActivities();
        View page = null;
        // The pager keeps only the pages near its current item as children, so the first child
        // holding an iv_star image is taken instead of a fixed index.
        for (int i = 0; i < star.shopVp.getChildCount() && page == null; i++) {
            page = star.shopVp.getChildAt(i).findViewById(R.id.iv_star);
        }
        assertNotNull(page);
        tap(page);
        Intent next = awaitStarted();
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().contains("StarShop"));
        assertEquals("1601", next.getStringExtra("id"));
    }
}
