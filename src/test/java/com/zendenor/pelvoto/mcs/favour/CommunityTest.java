/*
 * Opens the community screens through their routes as a signed-in member and checks their text
 * against the shared backend's seed data. It also checks that taps change the backend's records:
 * follows in shop_follows and like counts on shop_posts. Tests wait on screen text or on adapter
 * state, not on fixed delays. After each test both the follow table and the like table are
 * emptied, so taps in one test do not show up in another's checks.
 */
package com.zendenor.pelvoto.mcs.favour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.zendenor.pelvoto.mcs.favour.community.CommunityActivityDetailActivity;
import com.zendenor.pelvoto.mcs.favour.community.CommunityAttentionMoreActivity;
import com.zendenor.pelvoto.mcs.favour.community.CommunityHomeActivity;
import com.zendenor.pelvoto.mcs.favour.community.CommunityMyAttentionActivity;
import com.zendenor.pelvoto.mcs.favour.community.CommunityShopDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import stub.backend.Json;

/**
 * The community of local shops: the discounts of the home tabs, a shop's page and its follow,
 * liking a discount, the followed shops and the more-shops filter.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest extends FavourTestSupport {

    /**
     * Empties both tables after every test, so a follow or like made in one test is not seen by
     * follows() or by the like check of the next.
     */
    @After
    public void forgetFollowsAndLikes() {
        backend.store().table("shop_follows").clear();
        backend.store().table("post_likes").clear();
    }

    /**
     * True when any follow row for the shop has member_id "1", the id the tests sign in as, which
     * theFollowTabListsTheFollowedShopsDiscounts also uses to seed a follow.
     */
    private static boolean follows(String shopId) {
        return backend.store().where("shop_follows", "shop_id", shopId).stream()
                .anyMatch(f -> "1".equals(Json.str(f, "member_id")));
    }

    @Test
    public void theCommunityHomeListsTheShopsDiscounts() throws Exception {
        member();
        CommunityHomeActivity home = openRoute("/favour/community/home", CommunityHomeActivity.class);

        // Waits for a discount title first, since the discounts arrive after the tabs; the
        // containsAll that follows then sees both.
        awaitText(content(home), "鲜奶第二件半价");
        List<String> shown = texts(content(home));
        assertTrue(shown.toString(), shown.containsAll(List.of("全部", "关注", "热门", "附近", "蒙蒙鲜奶 中心店", "36人感兴趣")));
    }

    @Test
    public void aShopIsFollowedFromItsPageAndListedAmongTheFollowedShops() throws Exception {
        member();
        // The extra argument is the shop id, 801, handed to the page.
        CommunityShopDetailActivity shop = openRoute("/favour/community/shop_detail", "801", CommunityShopDetailActivity.class);
        awaitText(content(shop), "+ 关注");
        // The shop's discounts come in their own answer.
        awaitText(content(shop), "鲜奶第二件半价");
        assertTrue(texts(content(shop)).containsAll(List.of("蒙蒙鲜奶 中心店", "地址：和平路 1 号", "电话：01000000001")));

        // The button's label changing and the row appearing in the store together show that the
        // screen and the backend agree.
        tap(shop.attentionBtn);
        awaitText(content(shop), "已关注");
        assertTrue(follows("801"));

        CommunityMyAttentionActivity mine = openRoute("/favour/community/my_attention", CommunityMyAttentionActivity.class);
        awaitText(content(mine), "蒙蒙鲜奶 中心店");
    }

    @Test
    public void theFollowTabListsTheFollowedShopsDiscounts() throws Exception {
        member();
        // Seeds the follow straight into the store so no tap is needed; the @After clears it.
        backend.store().insert("shop_follows", Json.obj("member_id", "1", "shop_id", "801"));
        CommunityHomeActivity home = openRoute("/favour/community/home", CommunityHomeActivity.class);
        // Switches to the second page, the one for followed shops.
        home.viewPager.setCurrentItem(1);
        awaitText(content(home), "我关注的店");
        awaitText(content(home), "鲜奶第二件半价");
        // The empty-state prompt must be absent, which shows the seeded follow was found.
        assertTrue(!texts(content(home)).contains("还没有关注的店铺，看看附近的好店吧"));
    }

    @Test
    public void followingTwiceUnfollows() throws Exception {
        member();
        CommunityShopDetailActivity shop = openRoute("/favour/community/shop_detail", "802", CommunityShopDetailActivity.class);
        awaitText(content(shop), "+ 关注");
        tap(shop.attentionBtn);
        awaitText(content(shop), "已关注");
        // A second tap on the same button undoes the follow: the label goes back and the row is
        // gone.
        tap(shop.attentionBtn);
        awaitText(content(shop), "+ 关注");
        assertTrue(!follows("802"));
    }

    @Test
    public void aDiscountIsLikedOnce() throws Exception {
        member();
        CommunityActivityDetailActivity detail = openRoute("/favour/community/activity_detail", "1302", CommunityActivityDetailActivity.class);
        awaitText(content(detail), "给力哦");
        assertTrue(texts(content(detail)).containsAll(List.of("酸奶新品试饮", "蒙蒙鲜奶 社区店", "未开始")));

        // The first like raises the post's count to 2 in the store. The second tap must leave it
        // at 2, so a repeated like is not counted.
        tap(detail.likeTv);
        awaitText(content(detail), "2人觉得给力");
        assertEquals(2, Json.integer(record("shop_posts", "1302"), "likes"));
        tap(detail.likeTv);
        assertEquals(2, Json.integer(record("shop_posts", "1302"), "likes"));
    }

    @Test
    public void theMoreShopsListHoldsEveryShopOfTheChosenBrand() throws Exception {
        member();
        CommunityAttentionMoreActivity more = openRoute("/favour/community/attention_more", CommunityAttentionMoreActivity.class);
        // Two separate loads are awaited: the shop list reaching two entries, and dataList, the
        // brand choices of the filter, holding one brand.
        await(() -> more.adapter.getDataCount() == 2);
        await(() -> more.dataList != null && more.dataList.size() == 1);
        assertEquals("蒙蒙鲜奶", more.dataList.get(0).getName());

        // A brand no shop has: the list answers empty and the empty prompt shows.
        more.selectedFilter = "2";
        more.onReload();
        awaitText(content(more), "暂无数据");
    }

    @Test
    public void theMoreShopsListLoadsAgainAfterAnEarlierLocationLookupTimedOut() throws Exception {
        member();
        // With the permission granted, the screen starts a location lookup before it lists the
        // shops.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // No fix comes here: each opening waits out the 15 s lookup, then lists the shops.
        for (int i = 0; i < 2; i++) {
            CommunityAttentionMoreActivity more = openRoute("/favour/community/attention_more", CommunityAttentionMoreActivity.class);
            // Advances the paused main looper's clock by 15 s, so the lookup's timeout fires at
            // once instead of the test waiting in real time. The second pass checks that a
            // timed-out lookup does not stop the next opening from loading.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            await(() -> more.adapter.getDataCount() == 2);
        }
    }
}
