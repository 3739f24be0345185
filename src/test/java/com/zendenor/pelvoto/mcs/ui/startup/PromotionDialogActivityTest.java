package com.zendenor.pelvoto.mcs.ui.startup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.BTestSupport;
import com.zendenor.pelvoto.mcs.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The promotion popup: after a sign-in the main screen asks act/getPopup and shows the running
 * popup; its close button dismisses it.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionDialogActivityTest extends BTestSupport {

    @Test
    public void signInShowsTheRunningPromotion() throws Exception {
        // The session is cleared and settled first, so signIn below is a fresh sign-in that the
        // main screen reacts to.
        signOut();
        settle();
        open(ARouter.getInstance().build("/ui/home/MainActivity"), MainActivity.class);
        signIn();
        // The main screen may be brought to the front again meanwhile; the popup comes on top.
        Intent[] popup = new Intent[1];
        // Started activities are drained until the popup appears, and others such as the main
        // screen are skipped. popup is an array so the lambda can write to it.
        await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(PromotionDialogActivity.class.getName())) {
                popup[0] = next;
            }
            return popup[0] != null;
        });
        PromotionDialogActivity promotion = build(PromotionDialogActivity.class, popup[0]);
        assertTrue(promotion.findViewById(R.id.iv_promotion).isShown());
        tap(promotion.findViewById(R.id.iv_close));
        assertTrue(promotion.isFinishing());
    }
}
