/*
 * Checks the settings screens with member 1 signed in. Each test opens a screen by its route, acts
 * through tap or by calling a widget's listener, and reads back the screen or the user row kept by
 * setUp. Tests that edit the profile wait on that row's fields, so a change counts only once the
 * server holds it, not just when the screen updates.
 */
package com.zendenor.pelvoto.mcs.my.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.my.point.ServicesTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stub.backend.Json;

/**
 * Settings: the version check, the personal information whose first setting of each item earns
 * points, the account binding and the about page.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ServicesTestSupport {
    /**
     * The user row that signInWithProfile returns; tests read it for the server's side of each
     * change.
     */
    JsonObject user;

    @Before
    public void setUp() throws Exception {
        user = signInWithProfile();
    }

    @Test
    public void settingsOffersTheNewVersion() throws Exception {
        SettingActivity screen = open(ARouter.getInstance().build("/my/setting"), SettingActivity.class);
        awaitText(content(screen), "更新到v1.0.0");
    }

    /**
     * Depth-first search for the first EditText under v, used to reach the nickname dialog's input
     * without its id. It returns null when none is found, and the caller would then throw.
     */
    static EditText findEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void changedNicknameIsSavedOnTheServer() throws Exception {
        PersonalInfoActivity screen = open(ARouter.getInstance().build("/my/setting/personal_info"), PersonalInfoActivity.class);
        awaitText(content(screen), "蒙蒙");
        tap(screen.findViewById(com.zendenor.pelvoto.mcs.R.id.nick_name_layout));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(dialog.getWindow().getDecorView()).setText("小蒙");
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        // The server stores the nickname under nikename; that change is awaited before the
        // screen's label is checked.
        await(() -> "小蒙".equals(Json.str(user, "nikename")));
        assertEquals("小蒙", screen.nickNameTv.getText().toString());
    }

    @Test
    public void aPictureFromTheGalleryBecomesTheAvatar() throws Exception {
        String avatar = Json.str(user, "avatar");
        PersonalInfoActivity screen = open(ARouter.getInstance().build("/my/setting/personal_info"), PersonalInfoActivity.class);
        awaitText(content(screen), "13800000000");
        tap(screen.headerIv);
        // Tapping the avatar must start a GET_CONTENT picker for a result; that intent is answered
        // below as if a file had been chosen.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File picture = File.createTempFile("avatar", ".png");
        // The temporary file holds only the first four bytes of a PNG header; the outcome is
        // judged only by the avatar field changing.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The scaled picture is uploaded; the server keeps it as the member's avatar.
        await(() -> !avatar.equals(Json.str(user, "avatar")));
    }

    @Test
    public void firstSetSexEarnsPoints() throws Exception {
        // Sex 0 leaves the item unset, so the next choice counts as its first setting.
        user.addProperty("sex", 0);
        int points = Json.integer(user, "integral");
        PersonalInfoActivity screen = open(ARouter.getInstance().build("/my/setting/personal_info"), PersonalInfoActivity.class);
        awaitText(content(screen), "未选择");
        // The wheel's listener is called directly with index 1 and its label instead of scrolling
        // the wheel; the stored sex becomes 1.
        screen.sexWheel.selectListener.onItemSelected(screen.sexWheel, 1, "男");

        await(() -> Json.integer(user, "sex") == 1);
        // The first setting earns 10 points.
        assertEquals(points + 10, Json.integer(user, "integral"));
        // A second change earns nothing.
        screen.sexWheel.selectListener.onItemSelected(screen.sexWheel, 0, "女");
        await(() -> Json.integer(user, "sex") == 2);
        // Index 0 stores sex 2, and the balance stays at points + 10.
        assertEquals(points + 10, Json.integer(user, "integral"));
    }

    @Test
    public void accountBindShowsThePhoneMaskedAndNeedsWeChat() throws Exception {
        AccountBindActivity screen = open(ARouter.getInstance().build("/my/setting/account_bind"), AccountBindActivity.class);
        // The phone keeps its first 3 and last 4 digits with the middle 4 masked, so 13800000000
        // becomes 138****0000.
        assertEquals("138****0000", screen.phoneTv.getText().toString());
        tap(screen.findViewById(com.zendenor.pelvoto.mcs.R.id.wechat_layout));
        // With no WeChat app on the test device, tapping the WeChat row must show a toast instead
        // of binding.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutOpensFromSettingsWithTheServersText() throws Exception {
        SettingActivity settings = open(ARouter.getInstance().build("/my/setting"), SettingActivity.class);
        tap(settings.findViewById(com.zendenor.pelvoto.mcs.R.id.about_layout));

        // The tap on about only records the started intent; the about screen is built from that
        // intent here, and then the test waits for its text.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, awaitStarted(AboutActivity.class)).setup().get();
        await(() -> about.contentTv.getText().toString().contains("蒙蒙是陪你每天喝好奶的小伙伴。"));
        assertEquals("关于蒙蒙", about.getTitle().toString());
    }
}
