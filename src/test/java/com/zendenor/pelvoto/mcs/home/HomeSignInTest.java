package com.zendenor.pelvoto.mcs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.SignView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.ui.level.LevelUpgradeManager;

/**
 * The daily sign-in from the home header: the month calendar, signing today, and the level-up
 * dialog when the sign-in's active value reaches the next level.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSignInTest extends HomeTestSupport {

    @Test
    public void signingInMarksTodayGivesPointsAndShowsTheLevelUp() throws Exception {
        JsonObject user = signIn();
        // One active value short of level 2 (100); a sign-in gives 2.
        user.addProperty("active_value", 99);
        // Read before the sign-in, so the gain can be checked as a difference.
        int points = user.get("integral").getAsInt();
        LevelUpgradeManager.prompts = null; // static: an earlier test class may have left its own
        HomeFragment home = HomeFragmentTest.openHome(this);
        await(() -> home.feedAdapter != null);

        SignView sign = home.signView;
        tap(sign);
        await(() -> sign.dialog != null && sign.dialog.isShowing());
        Calendar now = Calendar.getInstance();
        // Calendar months count from 0, hence the + 1: March shows as 3月.
        assertEquals(String.format("%s年%s月", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1),
                sign.holder.monthTv.getText().toString());
        assertEquals("签到", sign.holder.signBtn.getText().toString());

        tap(sign.holder.signBtn);
        // Waits for both the stored record and the redrawn button, since either may come first.
        await(() -> !backend.store().where("signs", "member_id", "1").isEmpty()
                && sign.holder.signBtn.getText().toString().startsWith("本月已累计签到"));

        assertEquals("本月已累计签到1天", sign.holder.signBtn.getText().toString());
        // A signed-in day leaves the button disabled.
        assertFalse(sign.holder.signBtn.isEnabled());
        // 5 sign-in points and the new level's 50.
        assertEquals(points + 5 + 50, user.get("integral").getAsInt());

        // A one-element array lets the lambda hand out the dialog it found, since a lambda can
        // only capture effectively final locals.
        Dialog[] shown = new Dialog[1];
        await(() -> (shown[0] = levelUpDialog()) != null);
        Dialog levelUp = shown[0];
        TextView tips = levelUp.findViewById(R.id.tips);
        assertEquals("等级已升至Lv2", tips.getText().toString());
        // Loading ARouter's generated group class tells whether the "my" routes are on the
        // classpath.
        try {
            Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$my");
        } catch (ClassNotFoundException e) {
            return; // the "my" part's routes are not in the build yet: the level screen is theirs
        }
        shadowOf(app).clearNextStartedActivities();
        tap(levelUp.findViewById(R.id.detail));
        Intent next = awaitStarted();
        assertTrue(next.getComponent().getClassName().endsWith("MyLevelActivity"));
    }

    private static Dialog levelUpDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dismissed dialogs stay in ShadowDialog's list, so only a showing one with a tips
            // view is taken.
            if (d.isShowing() && d.findViewById(R.id.tips) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void theSameDayCannotBeSignedTwice() throws Exception {
        signIn();
        // Starts from no sign-in records, so the count below covers only this test's requests.
        backend.store().table("signs").clear();
        HomeFragment home = HomeFragmentTest.openHome(this);
        await(() -> home.feedAdapter != null);
        SignView sign = home.signView;
        tap(sign);
        await(() -> sign.dialog != null && sign.dialog.isShowing());
        tap(sign.holder.signBtn);
        await(() -> !sign.holder.signBtn.isEnabled() && sign.holder.signBtn.getText().toString().startsWith("本月"));

        // A second request for today is refused and the record stays single.
        sign.holder.signBtn.setEnabled(true);
        tap(sign.holder.signBtn);
        // The button turning enabled again marks that the refusal has been handled.
        await(() -> sign.holder.signBtn.isEnabled());
        assertEquals(1, backend.store().where("signs", "member_id", "1").size());
    }
}
