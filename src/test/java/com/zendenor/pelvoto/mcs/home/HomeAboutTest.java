/*
 * Opens the about dialog from the home tab's image and checks its title, text and like count. A
 * first like is then stored and thanked. A second tap on the same day only shows a toast and
 * leaves the server with one like.
 */
package com.zendenor.pelvoto.mcs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The about dialog on the home tab and its once-a-day like.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAboutTest extends HomeTestSupport {

    @Test
    public void theAboutDialogShowsTheTextAndTakesOneLikeADay() throws Exception {
        signIn();
        HomeFragment home = HomeFragmentTest.openHome(this);
        // Both fields being set means the home tab's loads have answered before the tap.
        await(() -> home.feedAdapter != null && home.popupInfo != null);

        tap(home.nmmIv);
        // The like text is awaited as well, because it can fill in after the dialog shows.
        await(() -> home.dialog != null && home.dialog.isShowing() && home.dialogLikeTv.getText().length() > 0);
        assertEquals("关于蒙蒙", home.dialogTitleTv.getText().toString());
        assertTrue(home.dialogContentTv.getText().toString().contains("蒙蒙是陪你每天喝好奶的小伙伴"));
        assertEquals("0次爱蒙蒙", home.dialogLikeTv.getText().toString());

        tap(home.dialogLikeTv);
        // liked turns true and the count text moves from 0 to 1.
        await(() -> home.liked && home.dialogLikeTv.getText().toString().startsWith("1"));
        assertEquals(1, backend.store().table("nmm_likes").size());
        assertEquals("谢谢比心", ShadowToast.getTextOfLatestToast());

        // Liked today: the next tap only says so, and the server keeps one like.
        tap(home.dialogLikeTv);
        assertEquals("今天已经比过心啦，明天再来吧~", ShadowToast.getTextOfLatestToast());
        // settle lets any request started by the second tap finish, so a late second like would
        // show in the count below.
        settle();
        assertEquals(1, backend.store().table("nmm_likes").size());
    }
}
