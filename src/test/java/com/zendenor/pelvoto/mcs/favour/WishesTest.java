/*
 * Exercises the welfare wish screens as a signed-in member against the shared backend. It covers
 * the home page's counters and lists, launching a wish from a goods row through the wording page,
 * and the guard against a second running wish. It also covers helping a friend's wish once through
 * the captcha bridge, a sold-out goods, claiming a fulfilled wish with a right or wrong SMS code,
 * and the member's own list with its countdowns. ownWish seeds wishes straight into the store. The
 * @After removes every wish of member 1 and resets wish 971, so each test starts from the seed.
 * Three helpers find a list with rows, a dialog by its text and a row's time label.
 */
package com.zendenor.pelvoto.mcs.favour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.welfare.LaunchWishActivity;
import com.zendenor.pelvoto.mcs.favour.welfare.MyWishActivity;
import com.zendenor.pelvoto.mcs.favour.welfare.MyWishAdapter;
import com.zendenor.pelvoto.mcs.favour.welfare.WelfareHomeActivity;
import com.zendenor.pelvoto.mcs.favour.welfare.WishAdapter;
import com.zendenor.pelvoto.mcs.favour.welfare.WishDetailActivity;
import com.zendenor.pelvoto.mcs.favour.welfare.WishLogisticsActivity;
import com.zendenor.pelvoto.mcs.favour.welfare.WishWordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.favour.ui.VerifyCodeDialog;
import stub.backend.Json;

/**
 * The fans' wishes: the welfare home, launching a wish, helping a friend's wish, claiming a
 * fulfilled one with the SMS code, its logistics and the member's own wishes.
 */
@RunWith(RobolectricTestRunner.class)
public class WishesTest extends FavourTestSupport {

    /** A wish of the signed-in member in the given status (the server's own record). */
    private static String ownWish(int status) {
        // Always uses goods 901 and gives the wish three days, 86400 * 3 seconds from the store's
        // clock, both to run and to be claimed. The insert returns the stored record, whose id the
        // store assigned.
        JsonObject rec = backend.store().insert("member_wishes", Json.obj("wish_id", "901", "member_id", "1",
                "language", "想喝好奶", "status", status, "boosts", new com.google.gson.JsonArray(),
                "created_at", backend.store().now(), "end_time", backend.store().now() + 86400 * 3,
                "claim_end", backend.store().now() + 86400 * 3));
        return Json.str(rec, "id");
    }

    /** Each test starts from the seed's wishes: the member's own ones and any help go again. */
    @After
    public void forgetTheMembersWishes() {
        // Removes by member id rather than by record id, so this catches both the wishes ownWish
        // inserted and any the launch test created through the screens.
        backend.store().table("member_wishes").removeIf(w -> "1".equals(Json.str(w, "member_id")));
        // Wish 971 belongs to another member, so it is reset rather than removed: its help records
        // are emptied and its status set back to 1, undoing the help tests.
        record("member_wishes", "971").add("boosts", new com.google.gson.JsonArray());
        record("member_wishes", "971").addProperty("status", 1);
    }

    @Test
    public void theWelfareHomeShowsTheCountersTheFulfilledWishesAndOthersWishes() throws Exception {
        member();
        WelfareHomeActivity home = openRoute("/favour/welfare/home", WelfareHomeActivity.class);

        // The counters, the fulfilled wishes and the others' wishes come in separate answers.
        for (String text : List.of("发起人：小满", "一箱纯牛奶", "2个愿望诞生", "1个愿望已实现", "恭喜小满实现愿望，免费获得【一张电子礼品卡】")) {
            // Each text is awaited in turn; the order does not matter, since every wait polls the
            // whole screen.
            awaitText(content(home), text);
        }
    }

    @Test
    public void aWishLaunchedFromAClassTabIsStartedOnTheServer() throws Exception {
        member();
        LaunchWishActivity launch = openRoute("/favour/welfare/launch_wish", LaunchWishActivity.class);
        awaitText(content(launch), "一箱纯牛奶");
        assertTrue(texts(content(launch)).containsAll(List.of("乳品", "礼品卡", "纯牛奶")));

        RecyclerView goods = firstShown(content(launch));
        WishAdapter.ViewHolder row = (WishAdapter.ViewHolder) goods.findViewHolderForAdapterPosition(0);
        // Choosing the first goods opens the wording page for it, which must name the goods.
        tap(row.selBtn);
        WishWordActivity word = startNext(WishWordActivity.class);
        assertTrue(texts(content(word)).contains("一箱纯牛奶"));

        // Waits for the two suggested wordings to load before picking one.
        await(() -> word.wordList.size() == 2);
        // Calls the wheel's listener directly with index 1 instead of scrolling the wheel; the
        // listener fills the text box with that wording.
        word.wishWheel.selectListener.onItemSelected(word.wishWheel, 1, "送给家人");
        assertEquals("想把这份好礼送给家人，拜托帮我点一下~", word.wishEt.getText().toString());
        tap(word.findViewById(R.id.wish_word_confirm_btn));

        // Confirming starts the wish on the server: member 1 then has exactly one wish, with goods
        // 901, the chosen wording and status 1.
        await(() -> backend.store().where("member_wishes", "member_id", "1").size() == 1);
        JsonObject started = backend.store().where("member_wishes", "member_id", "1").get(0);
        assertEquals("901", Json.str(started, "wish_id"));
        assertEquals("想把这份好礼送给家人，拜托帮我点一下~", Json.str(started, "language"));
        assertEquals(1, Json.integer(started, "status"));

        // The share dialog follows; closing it (a tap beside the panel) goes on to the member's wishes.
        Dialog share = awaitDialog("查看许愿详情");
        tap(share.findViewById(R.id.groupCannel));
        startNext(MyWishActivity.class);
        // The wording page is finishing, so going back does not return to it.
        assertTrue(word.isFinishing());
    }

    @Test
    public void choosingAGoodsWhileAWishRunsOffersTheRunningWish() throws Exception {
        member();
        // Seeds a running wish, status 1, before the page opens.
        String running = ownWish(1);
        LaunchWishActivity launch = openRoute("/favour/welfare/launch_wish", LaunchWishActivity.class);
        awaitText(content(launch), "一箱纯牛奶");

        RecyclerView goods = firstShown(content(launch));
        tap(((WishAdapter.ViewHolder) goods.findViewHolderForAdapterPosition(0)).selBtn);

        // The prompt must show and no second wish may be created; the one wish left is the seeded
        // one.
        awaitDialog("你有一个许愿正在进行中，若发起新的许愿，请将进行中的许愿完成助力或取消");
        assertEquals(1, backend.store().where("member_wishes", "member_id", "1").size());
        assertEquals(running, Json.str(backend.store().where("member_wishes", "member_id", "1").get(0), "id"));
    }

    @Test
    public void helpingAFriendsWishThroughTheCaptchaCountsTheHelp() throws Exception {
        member();
        // 971 is another member's wish in the seed, so the signed-in member may help it.
        WishDetailActivity detail = openRoute("/favour/welfare/wish_detail", "971", WishDetailActivity.class);
        awaitText(content(detail), "发起人：小满");
        assertTrue(texts(content(detail)).contains("许愿中"));

        tap(detail.helpTaBtn);
        // Only the dialog's creation is checked here; the captcha page is not run, and the bridge
        // call follows.
        assertNotNull(detail.webDialog);
        // The captcha page hands its ticket to the bridge once the user has passed it.
        detail.new WebJsBridge().helpcode("ticket-1", "rand-1");

        awaitToast("谢谢助力");
        // The help is stored in the wish's boosts array under the member's id, and the page's help
        // count follows it.
        List<JsonObject> boosts = Json.objects(record("member_wishes", "971").get("boosts"));
        assertEquals(1, boosts.size());
        assertEquals("1", Json.str(boosts.get(0), "member_id"));
        awaitText(content(detail), "助力次数：1次");
    }

    @Test
    public void aSecondHelpForTheSameWishIsRefused() throws Exception {
        member();
        WishDetailActivity detail = openRoute("/favour/welfare/wish_detail", "971", WishDetailActivity.class);
        awaitText(content(detail), "发起人：小满");
        detail.new WebJsBridge().helpcode("ticket-1", "rand-1");
        awaitToast("谢谢助力");

        // A second ticket from the same member is refused, and the boosts stay at one.
        detail.new WebJsBridge().helpcode("ticket-2", "rand-2");
        awaitToast("你已经助力过了");
        assertEquals(1, Json.objects(record("member_wishes", "971").get("boosts")).size());
    }

    @Test
    public void aGoodsWithNoneLeftCannotBeChosen() throws Exception {
        member();
        // Lowers the goods' total to 1, which the page then shows as 0 left of 1; finally puts
        // back 20.
        record("wishes", "901").addProperty("amount", 1);
        try {
            LaunchWishActivity launch = openRoute("/favour/welfare/launch_wish", LaunchWishActivity.class);
            awaitText(content(launch), "剩余数量：0件/1件");
            RecyclerView goods = firstShown(content(launch));
            // A sold-out row's button shows the sold-out label and is disabled.
            assertEquals("已抢光", ((WishAdapter.ViewHolder) goods.findViewHolderForAdapterPosition(0)).selBtn.getText().toString());
            assertTrue(!((WishAdapter.ViewHolder) goods.findViewHolderForAdapterPosition(0)).selBtn.isEnabled());
        } finally {
            record("wishes", "901").addProperty("amount", 20);
        }
    }

    /** Opens the member's fulfilled wish and taps its claim button, which shows the claim dialog. */
    private WishDetailActivity openClaim(String id) throws InterruptedException {
        // Waits for the claim label before tapping, since the button's action depends on the
        // loaded status.
        WishDetailActivity detail = openRoute("/favour/welfare/wish_detail", id, WishDetailActivity.class);
        awaitText(content(detail), "领取");
        tap(detail.operationBtn);
        VerifyCodeDialog verify = VerifyCodeDialog.getInstance();
        await(() -> verify.dialog != null && verify.dialog.isShowing());
        return detail;
    }

    @Test
    public void aFulfilledWishIsClaimedWithTheSmsCodeAndItsParcelShown() throws Exception {
        member();
        // Status 4 is the state that offers a claim; a successful claim moves it to 5, and a wrong
        // code leaves it at 4.
        String id = ownWish(4);
        WishDetailActivity detail = openClaim(id);
        VerifyCodeDialog verify = VerifyCodeDialog.getInstance();
        View dialog = verify.dialog.getWindow().getDecorView();
        // The dialog names the phone the code will be sent to.
        assertTrue(texts(dialog).toString(), texts(dialog).contains("验证手机号：13800000000"));
        tap(verify.tvTime);
        await(() -> backend.lastSms("13800000000") != null);
        ((EditText) dialog.findViewById(R.id.vercode_et)).setText(backend.lastSms("13800000000"));
        tap(dialog.findViewById(R.id.confirm_btn));

        awaitToast("领取成功，请关注物流信息");
        assertEquals(5, status("member_wishes", id));
        awaitText(content(detail), "查看物流");

        tap(detail.operationBtn);
        WishLogisticsActivity logistics = startNext(WishLogisticsActivity.class);
        // The tracking number shown is W followed by the wish's store-assigned id.
        awaitText(content(logistics), "物流单号：W" + id);
        assertTrue(texts(content(logistics)).contains("蒙蒙 13800000000\n北京市北京市海淀区中关村大街 1 号"));
    }

    @Test
    public void aWrongSmsCodeLeavesTheWishUnclaimed() throws Exception {
        member();
        String id = ownWish(4);
        openClaim(id);
        View dialog = VerifyCodeDialog.getInstance().dialog.getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.vercode_et)).setText("000000");
        // No code was requested here, so 000000 matches no sent code.
        tap(dialog.findViewById(R.id.confirm_btn));

        awaitToast("验证码错误或已失效");
        // The wish stays at 4 and can still be claimed.
        assertEquals(4, status("member_wishes", id));
    }

    @Test
    public void myWishesListsTheMembersOwnWishes() throws Exception {
        member();
        ownWish(1);
        MyWishActivity mine = openRoute("/favour/welfare/wish_wy", MyWishActivity.class);
        awaitText(content(mine), "许愿中");
        List<String> shown = texts(content(mine));
        assertTrue(shown.toString(), shown.containsAll(List.of("全部", "进行中", "待领取", "已完成", "已失效", "一箱纯牛奶", "取消许愿")));
    }

    @Test
    public void everyRunningWishCountsDown() throws Exception {
        member();
        // Two running wishes ending one and two hours ahead, so both rows show a countdown.
        record("member_wishes", ownWish(1)).addProperty("end_time", backend.store().now() + 3600);
        record("member_wishes", ownWish(1)).addProperty("end_time", backend.store().now() + 7200);
        MyWishActivity mine = openRoute("/favour/welfare/wish_wy", MyWishActivity.class);
        awaitText(content(mine), "许愿中");
        RecyclerView list = firstShown(content(mine));
        String first = timeShown(list, 0);
        String second = timeShown(list, 1);
        // Passes once both rows' time labels have changed, which shows that each row ticks, not
        // only the first.
        await(() -> !timeShown(list, 0).equals(first) && !timeShown(list, 1).equals(second));
    }

    /**
     * Reads a row's time label by position; the row must be laid out, or
     * findViewHolderForAdapterPosition gives null.
     */
    private static String timeShown(RecyclerView list, int position) {
        return ((MyWishAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position)).timeTv.getText().toString();
    }

    /** The showing dialog with the text, once one shows (other dialogs may show too). */
    private static Dialog awaitDialog(String text) throws InterruptedException {
        // A one-slot array lets the lambda store the match, since a local variable captured by a
        // lambda must be effectively final.
        Dialog[] found = new Dialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // isShowing is checked as well because getShownDialogs can include dialogs that
                // have since been dismissed; if several match, the last one wins.
                if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The first RecyclerView on screen that shows rows. */
    static RecyclerView firstShown(View root) {
        // Depth-first, in child order. A list counts only when it is shown and holds at least one
        // child view, so hidden tab pages and empty lists are skipped.
        if (root instanceof RecyclerView && root.isShown() && ((RecyclerView) root).getChildCount() > 0) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView found = firstShown(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no shown list has rows yet, e.g. before the data arrives.
        return null;
    }
}
