/*
 * Drives the main screen through its bottom tab slots under Robolectric and checks each tab's
 * fragment view against data the test backend serves. The screen is opened by its ARouter path and
 * tabs are switched by tapping slot views. Two static helpers find a hosted fragment by class and
 * read a RecyclerView's item count. Most checks wait on a condition because lists fill after the
 * screen shows. Tests that depend on the member call signIn or signOut first; the others keep
 * whatever sign-in state is in place.
 */
package com.zendenor.pelvoto.mcs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.home.FindFragment;
import com.zendenor.pelvoto.mcs.ui.home.HomepageFragment;
import com.zendenor.pelvoto.mcs.ui.home.MCardFragment;
import com.zendenor.pelvoto.mcs.ui.home.MinePageFragment;
import com.zendenor.pelvoto.mcs.ui.home.ShoppingCartFragment;
import com.zendenor.pelvoto.mcs.ui.startup.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * B's main screen (/ui/home/MainActivity): its five tabs fill from the server; the cart asks for
 * a sign-in first; the mine tab's version check tells when the app is up to date.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends BTestSupport {

    MainActivity openMain() throws InterruptedException {
        // The route path is what selects the screen; the class argument only types the returned
        // activity.
        return open(ARouter.getInstance().build("/ui/home/MainActivity"), MainActivity.class);
    }

    /**
     * Returns the first fragment in the activity's fragment manager that is an instance of type,
     * so a subclass also matches; if none is hosted the test fails with an AssertionError naming
     * the class rather than getting null.
     */
    static <F extends Fragment> F fragment(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static int count(View list) {
        // The cast assumes the view is a RecyclerView and throws ClassCastException otherwise; a
        // list with no adapter yet counts as zero, so await conditions read false instead of
        // throwing while data is loading.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void homeTabShowsTheEntriesAndGoodsOfTheServer() throws Exception {
        // Signed out, the home tab is checked as a guest sees it.
        signOut();
        MainActivity main = openMain();
        View home = fragment(main, HomepageFragment.class).getView();
        assertTrue(home.isShown());
        // act/recList: the home entries (areas of position 1) and the goods on sale.
        await(() -> count(home.findViewById(R.id.rv_goods)) == 4);
        // Read once the goods list reached 4, without waiting, so the entries list is expected to
        // be filled by then.
        assertEquals(6, count(home.findViewById(R.id.rv_activities)));
    }

    @Test
    public void cardTabListsRealAndCustomCardsAndFilters() throws Exception {
        MainActivity main = openMain();
        // The second slot switches the content to the card fragment.
        tap(main.findViewById(R.id.view_item_2));
        View cards = fragment(main, MCardFragment.class).getView();
        assertTrue(cards.isShown());
        View real = cards.findViewById(R.id.mcv_real);
        View custom = cards.findViewById(R.id.mcv_virtual);
        // Both card sections show only after their data arrives, so the counts and texts are read
        // after this wait.
        await(() -> real.isShown() && custom.isShown());
        assertEquals(2, count(real.findViewById(R.id.rv)));
        List<String> shown = texts(custom);
        assertTrue(shown.toString(), shown.contains("蒙蒙电子礼品卡") && shown.contains("鲜奶月卡"));

        // The third choice asks for the real cards only.
        tap(cards.findViewById(R.id.ll_three));
        // The filter hides the custom section while the real-card section stays visible.
        await(() -> !custom.isShown());
        assertTrue(real.isShown());
    }

    @Test
    public void findTabListsTheRunningActivities() throws Exception {
        signOut();
        MainActivity main = openMain();
        tap(main.findViewById(R.id.findView));
        View find = fragment(main, FindFragment.class).getView();
        assertTrue(find.isShown());
        // the raised find tab names itself; the slot under it shows nothing
        assertEquals(List.of(), texts(main.findViewById(R.id.view_item_3)));
        // The find list is expected to reach 7 running activities.
        await(() -> count(find.findViewById(R.id.rv_activities)) == 7);
    }

    @Test
    public void cartTabAsksForASignInFirst() throws Exception {
        signOut();
        MainActivity main = openMain();
        // Signed out, the fourth slot does not switch tabs; it starts LoginActivity, which
        // awaitStarted waits for.
        tap(main.findViewById(R.id.view_item_4));
        awaitStarted(LoginActivity.class);
    }

    @Test
    public void cartTabShowsTheMembersCart() throws Exception {
        // The cart is seeded before signing in so the member's cart holds one item when the tab
        // loads.
        seedCart();
        signIn();
        MainActivity main = openMain();
        tap(main.findViewById(R.id.view_item_4));
        View cart = fragment(main, ShoppingCartFragment.class).getView();
        assertTrue(cart.isShown());
        await(() -> count(cart.findViewById(R.id.rv_shopping_cart)) == 1);
        // The bottom bar is expected to show once the cart has an item.
        assertTrue(cart.findViewById(R.id.rl_cart_bottom).isShown());
    }

    @Test
    public void mineTabShowsTheSignedInMember() throws Exception {
        signIn();
        MainActivity main = openMain();
        tap(main.findViewById(R.id.view_item_5));
        View mine = fragment(main, MinePageFragment.class).getView();
        assertTrue(mine.isShown());
        // Waits for the member's name, then checks the phone number in the same view.
        await(() -> texts(mine).contains("蒙蒙"));
        assertTrue(texts(mine).contains(PHONE));
    }

    @Test
    public void mineTabsVersionCheckSaysTheAppIsUpToDate() throws Exception {
        MainActivity main = openMain();
        tap(main.findViewById(R.id.view_item_5));
        View mine = fragment(main, MinePageFragment.class).getView();
        // The check the app makes on its own start says nothing.
        settle();
        String upToDate = main.getString(R.string.ready_lastest_version);
        // Before the tap the latest toast must differ from the up-to-date text, so the later match
        // can only come from the tap; settle lets the start-up check finish first.
        assertTrue(!upToDate.equals(ShadowToast.getTextOfLatestToast()));
        tap(mine.findViewById(R.id.ll_checkVersion));
        await(() -> upToDate.equals(ShadowToast.getTextOfLatestToast()));
    }
}
