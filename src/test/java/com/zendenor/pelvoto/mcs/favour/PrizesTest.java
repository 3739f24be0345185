/*
 * Walks the raffle and prize screens as a signed-in member against the shared backend's records.
 * It claims a prize through the SMS code dialog and opens its parcel page, and recovers from a
 * code request refused because the login expired. It also opens a phase page from the raffle list
 * and checks the summary of wins, in full and for one phase. Tests that change a seed prize's
 * status save the status first and put it back in finally, because later tests share that record.
 * Waits are on screen text, dialog state or store values.
 */
package com.zendenor.pelvoto.mcs.favour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.core.MyApplication;
import com.zendenor.pelvoto.mcs.favour.raffle.MyPrizeActivity;
import com.zendenor.pelvoto.mcs.favour.raffle.MyPrizeAdapter;
import com.zendenor.pelvoto.mcs.favour.raffle.PrizeLogisticsActivity;
import com.zendenor.pelvoto.mcs.favour.raffle.RaffleDetailActivity;
import com.zendenor.pelvoto.mcs.favour.raffle.RaffleListActivity;
import com.zendenor.pelvoto.mcs.favour.raffle.RaffleSummarizingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.favour.ui.VerifyCodeDialog;
import app.net.CommonUtils;
import app.order.model.ActivityInfo2;
import app.order.model.MessageEvent;
import stub.backend.Json;

/**
 * The member's prizes, claiming one and its parcel, the raffles and one phase's page, the summary of wins.
 */
@RunWith(RobolectricTestRunner.class)
public class PrizesTest extends FavourTestSupport {

    @Test
    public void aPrizeIsClaimedToAnAddressWithTheSmsCodeAndItsParcelShown() throws Exception {
        member();
        MyPrizeActivity prizes = openRoute("/favour/raffle/my_prize", MyPrizeActivity.class);
        awaitText(content(prizes), "纯牛奶一箱");
        assertTrue(texts(content(prizes)).containsAll(List.of("全部", "待领取", "待收货", "已完成", "已过期", "满50减5券")));

        // Takes the first RecyclerView on screen that has rows, since the tabbed page may hold
        // more than one list.
        RecyclerView list = WishesTest.firstShown(content(prizes));
        tap(((MyPrizeAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0)).btn);
        // The dialog is a shared instance, so the test reaches it through getInstance rather than
        // through the activity.
        VerifyCodeDialog verify = VerifyCodeDialog.getInstance();
        await(() -> verify.dialog != null && verify.dialog.isShowing());
        View dialog = verify.dialog.getWindow().getDecorView();
        assertTrue(texts(dialog).contains("领取奖品"));
        // Tapping the timer view asks the backend for a code; the test reads the code back from
        // lastSms.
        tap(verify.tvTime);
        await(() -> backend.lastSms("13800000000") != null);
        ((EditText) dialog.findViewById(R.id.vercode_et)).setText(backend.lastSms("13800000000"));
        tap(dialog.findViewById(R.id.confirm_btn));

        // The claim is done once the prize record's status reaches 2; the address stored with it
        // must be the member's.
        await(() -> status("member_prizes", "1501") == 2);
        assertEquals("中关村大街 1 号", record("member_prizes", "1501").getAsJsonObject("address").get("detail").getAsString());

        // The claimed prize now waits for delivery; its parcel page shows where it goes.
        awaitText(content(prizes), "查看物流");
        // Looks the list up again, since the claim refreshed it and the earlier holder may no
        // longer be bound.
        tap(((MyPrizeAdapter.ViewHolder) WishesTest.firstShown(content(prizes)).findViewHolderForAdapterPosition(0)).btn);
        PrizeLogisticsActivity parcel = startNext(PrizeLogisticsActivity.class);
        awaitText(content(parcel), "待发货");
        // The consignee line is name and phone, then a newline, then the full address.
        assertTrue(texts(content(parcel)).contains("蒙蒙 13800000000\n北京市北京市海淀区中关村大街 1 号"));
    }

    @Test
    public void aFailedCodeRequestLetsTheMemberAskAgain() throws Exception {
        member();
        // Saves the record and its status, then forces status 1, the state before a claim, because
        // another test may have left the prize claimed; finally restores it.
        JsonObject prize = record("member_prizes", "1501");
        int status = status("member_prizes", "1501");
        prize.addProperty("status", 1);
        try {
            MyPrizeActivity prizes = openRoute("/favour/raffle/my_prize", MyPrizeActivity.class);
            awaitText(content(prizes), "纯牛奶一箱");
            tap(((MyPrizeAdapter.ViewHolder) WishesTest.firstShown(content(prizes)).findViewHolderForAdapterPosition(0)).btn);
            VerifyCodeDialog verify = VerifyCodeDialog.getInstance();
            await(() -> verify.dialog != null && verify.dialog.isShowing());

            // The login has expired meanwhile: the server refuses the code request.
            CommonUtils.getPreferences(app).edit().putString("token", "expired").commit();
            ((MyApplication) app).tag = "expired";
            // The code request this tap sends carries the expired token, which the backend
            // refuses.
            tap(verify.tvTime);
            awaitToast("登录信息失效，请重新登录");
            // After the refusal the timer view must be enabled again, so the member can ask for
            // another code instead of waiting out a countdown.
            assertTrue(verify.tvTime.isEnabled());
        } finally {
            prize.addProperty("status", status);
        }
    }

    @Test
    public void theRaffleListOpensAPhasesPage() throws Exception {
        member();
        RaffleListActivity raffles = openRoute("/favour/raffle/list", RaffleListActivity.class);
        awaitText(content(raffles), "大转盘抽奖第3期");

        // Taps the whole first row; the phase page it starts must carry that raffle's id and load
        // the prize-draw page with that id.
        tap(raffles.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        RaffleDetailActivity phase = startNext(RaffleDetailActivity.class);
        assertEquals("1401", phase.raffleId);
        assertTrue(phase.getUrl(), phase.getUrl().endsWith("/appweb/prizedraw?id=1401"));
        // The title is filled in after the page loads, so it is polled.
        await(() -> "大转盘抽奖第3期".equals(phase.titleView.getText().toString()));
    }

    @Test
    public void theSummaryListsTheMembersWins() throws Exception {
        member();
        RaffleSummarizingActivity summary = openRoute("/favour/raffle/summarizing", RaffleSummarizingActivity.class);
        awaitText(content(summary), "纯牛奶一箱");
        assertTrue(texts(content(summary)).contains("满50减5券"));
    }

    @Test
    public void aClaimRefreshesOnePhasesSummaryWithThatPhaseOnly() throws Exception {
        member();
        // Adds the member's win in another phase, 1402, which the one-phase summary must leave
        // out.
        JsonObject otherPhase = backend.store().insert("member_prizes", Json.obj("member_id", "1", "lottery_id", "1402",
                "name", "原味酸奶一箱", "type", 3, "status", 1, "created_at", 0));
        JsonObject prize = record("member_prizes", "1501");
        int status = status("member_prizes", "1501");
        prize.addProperty("status", 1);
        try {
            // Opens the summary with an ActivityInfo2 for phase 1401 as its bean extra, which
            // limits it to that phase.
            RaffleSummarizingActivity summary = open(ARouter.getInstance().build("/favour/raffle/summarizing")
                    .withSerializable("bean", new ActivityInfo2("1401", "大转盘抽奖", "3")), RaffleSummarizingActivity.class);
            // Waits for the claim label, which shows while the phase's prize is still unclaimed.
            awaitText(content(summary), "领取");

            // The phase's prize is claimed on the prizes screen, which posts event 8.
            prize.addProperty("status", 2);
            // The record is changed before the event is posted, so the reload the event triggers
            // sees the claimed status; the wait holds once the prize shows without its claim
            // label.
            EventBus.getDefault().post(new MessageEvent(8));
            await(() -> texts(content(summary)).contains("纯牛奶一箱") && !texts(content(summary)).contains("领取"));
            assertFalse(texts(content(summary)).contains("原味酸奶一箱"));
        } finally {
            prize.addProperty("status", status);
            // Restores the status and removes the added record even when an assert failed.
            backend.store().table("member_prizes").remove(otherPhase);
        }
    }
}
