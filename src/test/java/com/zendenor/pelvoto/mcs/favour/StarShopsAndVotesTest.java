/*
 * Robolectric tests for the star-shop and vote screens. Each test signs the member in through
 * member() first, then opens a screen by route, passing an id for a shop's page, and waits for
 * texts from the seed. Taps go through the support's tap, which waits out the screens' debounce.
 * The backend records or the next started activity confirm each tap's effect.
 */
package com.zendenor.pelvoto.mcs.favour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zendenor.pelvoto.mcs.favour.star.StarShopAdapter;
import com.zendenor.pelvoto.mcs.favour.star.StarShopDetailActivity;
import com.zendenor.pelvoto.mcs.favour.star.StarShopListActivity;
import com.zendenor.pelvoto.mcs.favour.vote.VoteDetailActivity;
import com.zendenor.pelvoto.mcs.favour.vote.VoteHomeActivity;
import com.zendenor.pelvoto.mcs.favour.vote.VoteListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The star shops (list, like, a shop's page) and the votes (list, a vote's page).
 */
@RunWith(RobolectricTestRunner.class)
public class StarShopsAndVotesTest extends FavourTestSupport {

    @Test
    public void aStarShopIsLikedFromTheList() throws Exception {
        member();
        StarShopListActivity list = openRoute("/favour/star/shop_list", StarShopListActivity.class);
        awaitText(content(list), "0次比心");

        // Row 0 is shop 1601: its like text goes from 0 to 1, and the backend must then hold
        // exactly one celebrity_likes row for it.
        tap(((StarShopAdapter.ViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0)).favoriteTv);
        awaitText(content(list), "1次比心");
        assertEquals(1, backend.store().where("celebrity_likes", "celebrity_id", "1601").size());
    }

    @Test
    public void aStarShopsPageShowsItsBannerAndGoods() throws Exception {
        member();
        StarShopDetailActivity shop = openRoute("/favour/star/shop_detail", "1601", StarShopDetailActivity.class);
        awaitText(content(shop), "蒙蒙鲜奶 中心店");
        // The message argument prints every text on the page when the nickname is missing.
        assertTrue(texts(content(shop)).toString(), texts(content(shop)).contains("小蒙"));
    }

    @Test
    public void theVotesListShowsRunningAndEndedVotesAndOpensOne() throws Exception {
        member();
        VoteHomeActivity votes = openRoute("/favour/vote/list", VoteHomeActivity.class);
        awaitText(content(votes), "你最爱的口味");
        assertTrue(texts(content(votes)).containsAll(List.of("正在进行", "去参加", "年度好奶评选", "已结束", "查看结果")));

        // Tapping row 0's button starts the vote page. startNext picks that screen up even if
        // others were started meanwhile.
        tap(((VoteListAdapter.ViewHolder) votes.recyclerView.findViewHolderForAdapterPosition(0)).partBtn);
        VoteDetailActivity vote = startNext(VoteDetailActivity.class);
        assertEquals("1701", vote.voteId);
        // The page's url carries the vote's id as its query parameter.
        assertTrue(vote.getUrl(), vote.getUrl().endsWith("/appweb/actVote?id=1701"));
    }
}
