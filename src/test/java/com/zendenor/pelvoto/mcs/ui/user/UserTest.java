/*
 * Drives the address list, address create, edit and delete, the user info screen and the about
 * screen, checking each change in the backend store and on screen. Helpers find a member's address
 * by its detail text, wait for a tagged dialog fragment, and search a view tree for its first
 * EditText. Store reads take the store lock and return deep copies so they can be inspected after
 * the lock is released. Tests that change user 1's row set it back in finally.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.facade.Library;
import com.zendenor.pelvoto.mcs.ui.BTestSupport;
import com.zendenor.pelvoto.mcs.ui.kit.imagepicker.PickImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stub.backend.Json;

/**
 * B's user screens: the address list with create, edit and delete (areas from the server), the user
 * info (avatar, nickname, logout) and about, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTest extends BTestSupport {

    /**
     * Finds member 1's address with this detail text and returns a deep copy, so callers can read
     * it outside the lock while the app keeps changing the original; null when no row matches.
     */
    static JsonObject address(String detail) {
        synchronized (backend.store()) {
            return backend.store().where("addresses", "member_id", "1").stream()
                    .filter(a -> detail.equals(Json.str(a, "detail"))).findFirst().map(JsonObject::deepCopy).orElse(null);
        }
    }

    /**
     * Waits until a fragment with the tag is attached, then casts it, so a fragment with that tag
     * that is not a DialogFragment fails here.
     */
    static DialogFragment dialog(FragmentActivity screen, String tag) throws InterruptedException {
        await(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Depth-first in child order, returning the first EditText met with v itself checked first;
     * null when the tree holds none.
     */
    static EditText firstEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void addressIsCreatedEditedAndDeleted() throws Exception {
        signIn();
        AddressListActivity list = open(ARouter.getInstance().build("/ui/user/AddressListActivity"), AddressListActivity.class);
        tap(list.findViewById(R.id.ll_add_address));
        // The add tap opens CreateAddressActivity, held through the UpdateAddressActivity type
        // like the edit screen later.
        UpdateAddressActivity create = started(CreateAddressActivity.class);
        ((EditText) create.findViewById(R.id.et_receiver)).setText("小满");
        ((EditText) create.findViewById(R.id.et_phone_number)).setText("13800000002");
        ((EditText) create.findViewById(R.id.et_detail_address)).setText("世纪大道 100 号");
        tap(create.findViewById(R.id.tv_area));
        DialogFragment regions = dialog(create, "SelectRegionDialog");
        RecyclerView areas = regions.getDialog().findViewById(R.id.rv);
        // One list serves each level in turn, province, then city, then district, so 上海市 is tapped
        // twice; the label joins all three picks.
        tapRow(areas, "上海市");
        tapRow(areas, "上海市");
        tapRow(areas, "浦东新区");
        assertEquals("上海市上海市浦东新区", ((TextView) create.findViewById(R.id.tv_area)).getText().toString());
        tap(create.findViewById(R.id.rl_save));
        await(() -> address("世纪大道 100 号") != null);
        JsonObject made = address("世纪大道 100 号");
        // The stored area field holds only the last level picked.
        assertEquals("浦东新区", Json.str(made, "area"));
        assertEquals("13800000002", Json.str(made, "phone"));
        // the server holds the address before its answer reaches the screen
        await(create::isFinishing);

        // the edit screen opens from the list with the address
        AddressListActivity again = open(ARouter.getInstance().build("/ui/user/AddressListActivity"), AddressListActivity.class);
        RecyclerView rows = again.findViewById(R.id.rv);
        // Rows bind asynchronously, so this polls until some row shows the receiver; the loop
        // after it takes that row, the last match if several.
        await(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (texts(rows.getChildAt(i)).contains("小满")) {
                    return true;
                }
            }
            return false;
        });
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("小满")) {
                row = rows.getChildAt(i);
            }
        }
        tap(row.findViewById(R.id.iv_edit));
        UpdateAddressActivity edit = started(UpdateAddressActivity.class);
        assertEquals("世纪大道 100 号", ((EditText) edit.findViewById(R.id.et_detail_address)).getText().toString());
        // the areas load before the address can be saved
        await(() -> !edit.findViewById(R.id.view_loading).isShown());
        ((EditText) edit.findViewById(R.id.et_detail_address)).setText("世纪大道 200 号");
        tap(edit.findViewById(R.id.rl_save));
        await(() -> address("世纪大道 200 号") != null);
        // The edit keeps the same id, so the address was updated in place, not added again.
        assertEquals(Json.str(made, "id"), Json.str(address("世纪大道 200 号"), "id"));

        // Reopens the edit screen with the same address extra the list passed, then deletes and
        // waits until the row leaves the store.
        UpdateAddressActivity remove = open(ARouter.getInstance().build("/ui/user/UpdateAddressActivity")
                .withSerializable("key_address_data", edit.getIntent().getSerializableExtra("key_address_data")), UpdateAddressActivity.class);
        tap(remove.findViewById(R.id.grb_delete));
        await(() -> address("世纪大道 200 号") == null);
    }

    @Test
    public void anAddressNeedsItsArea() throws Exception {
        signIn();
        UpdateAddressActivity create = open(ARouter.getInstance().build("/ui/user/CreateAddressActivity"), CreateAddressActivity.class);
        ((EditText) create.findViewById(R.id.et_receiver)).setText("小满");
        ((EditText) create.findViewById(R.id.et_phone_number)).setText("13800000002");
        ((EditText) create.findViewById(R.id.et_detail_address)).setText("无地区路 1 号");
        // With no area chosen the save tap toasts the area reminder; settle lets any request
        // finish before checking that no row exists and the screen stayed open.
        tap(create.findViewById(R.id.rl_save));
        settle();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        assertNull(address("无地区路 1 号"));
        assertFalse(create.isFinishing());
    }

    @Test
    public void userInfoChangesAvatarAndNicknameAndLogsOut() throws Exception {
        signIn();
        UserInfoActivity info = open(ARouter.getInstance().build("/ui/user/UserInfoActivity"), UserInfoActivity.class);
        List<String> shown = texts(info.getWindow().getDecorView());
        // Passing the list of texts as the message prints all shown texts when the assertion
        // fails.
        assertTrue(shown.toString(), shown.contains(PHONE));
        String avatar;
        // The avatar is read before the change so the await below can tell the uploaded one from
        // it.
        synchronized (backend.store()) {
            avatar = Json.str(backend.store().byId("users", "1"), "avatar");
        }

        // the avatar: a picture from the gallery is uploaded
        tap(info.findViewById(R.id.tv_change));
        PickImageActivity pick = build(PickImageActivity.class, awaitStarted(PickImageActivity.class));
        Intent gallery = shadowOf(pick).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // A temp file holding four bytes is returned as the gallery result through its file Uri,
        // which the pick screen hands on for upload.
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(pick).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // the upload changes the stored avatar; the profile change that follows it is answered
        // once the app's own user holds the new one
        await(() -> {
            synchronized (backend.store()) {
                String stored = Json.str(backend.store().byId("users", "1"), "avatar");
                return !avatar.equals(stored) && stored.equals(Library.getInstance().getLoginUser().getAvatar());
            }
        });

        // the nickname
        tap(info.findViewById(R.id.tv_name));
        DialogFragment name = dialog(info, "EditTextDialog");
        // The nickname field is found by searching the dialog window for its first EditText.
        firstEditText(name.getDialog().getWindow().getDecorView()).setText("小蒙");
        tap(name.getDialog().findViewById(R.id.bt_positive));
        try {
            await(() -> {
                synchronized (backend.store()) {
                    return "小蒙".equals(Json.str(backend.store().byId("users", "1"), "nikename"));
                }
            });
            await(() -> texts(info.findViewById(R.id.uicv)).contains("小蒙"));
        } finally {
            // The stored nikename is set back in finally so later tests see the original value
            // even if an await fails.
            synchronized (backend.store()) {
                backend.store().byId("users", "1").addProperty("nikename", "蒙蒙");
            }
        }

        // Logging out is checked only through Library's login state.
        tap(info.findViewById(R.id.grb_exit));
        await(() -> !Library.getInstance().getLoginState());
    }

    @Test
    public void aboutShowsTheVersionAndItsPages() throws Exception {
        AboutAppActivity about = open(ARouter.getInstance().build("/ui/user/AboutAppActivity"), AboutAppActivity.class);
        List<String> shown = texts(about.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("用户协议") && shown.contains("隐私政策"));
        // The version label is matched by its prefix, since the text after it is not fixed here.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("当前版本：")));
    }
}
