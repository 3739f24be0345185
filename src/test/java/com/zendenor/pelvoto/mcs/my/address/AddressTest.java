/*
 * Drives the member address screens in Robolectric against the stub backend. Each test signs in,
 * opens a screen by its router path and acts on its views, then checks both what the screen shows
 * and what the backend store holds. The addresses helper re-reads the store's rows for member_id
 * 1, so a count taken before an action can be compared with one taken after it. pickRegion and
 * fill hold the region picker steps that the edit tests share. Tests that add rows or change
 * default flags put the store back, so later tests see the seed data.
 */
package com.zendenor.pelvoto.mcs.my.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.point.ServicesTestSupport;
import com.zendenor.pelvoto.mcs.ui.SelectAreaView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.order.model.AddressBean;
import stub.backend.Json;

/**
 * The member's addresses: the list (also as a picker), making one the default, adding one with
 * the region picker, and deleting the default one.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends ServicesTestSupport {

    @Before
    public void setUp() throws Exception {
        // Runs before each test so every screen opens signed in; the store queries below read the
        // rows of member_id 1.
        signInWithProfile();
    }

    List<JsonObject> addresses() {
        // Queried again on every call rather than cached, so await conditions built on it see rows
        // the app adds or removes while the test waits.
        return backend.store().where("addresses", "member_id", "1");
    }

    @Test
    public void pickerReturnsTheTappedAddress() throws Exception {
        // The boolean extra "flag" set to true opens the list as a picker, so a tap on a row
        // finishes the screen with a result, as checked below.
        MyAddressActivity screen = open(ARouter.getInstance().build("/my/address/list").withBoolean("flag", true), MyAddressActivity.class);
        // Waits for the seed's address to be rendered before tapping, because the list fills from
        // the backend after the screen opens.
        awaitText(content(screen), "北京市北京市海淀区中关村大街 1 号");
        assertTrue(texts(content(screen)).contains("默认地址"));

        // The first child is the seed's default address, whose id 1001 must come back in the
        // result.
        tap(screen.recyclerView.getChildAt(0));
        assertTrue(screen.isFinishing());
        // The caller gets result code 1, and the tapped AddressBean travels under the extra
        // "bean".
        assertEquals(1, shadowOf(screen).getResultCode());
        Intent data = shadowOf(screen).getResultIntent();
        assertEquals("1001", ((AddressBean) data.getSerializableExtra("bean")).getId());
    }

    /**
     * Depth-first search of the view tree that returns the first ListView found, or null when the
     * tree has none.
     */
    static android.widget.ListView listIn(View v) {
        if (v instanceof android.widget.ListView) {
            return (android.widget.ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /** Picks province, city and district in the region picker (/common/area) as the user taps them. */
    static void pickRegion(SelectAreaView picker, String... names) throws InterruptedException {
        // Waits until the province list has arrived, so the dialog has entries to choose from.
        await(() -> picker.provinces != null);
        long t = android.os.SystemClock.uptimeMillis();
        // A down event and an up event 50 ms apart at (1,1) act as a tap on the picker view, which
        // opens its dialog.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs pending main-looper work so the dialog is shown before isShowing is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(picker.dialog.isShowing());
        android.widget.ListView list = listIn(picker.contentView);
        for (String name : names) {
            int position = -1;
            // Scans every adapter entry without stopping early, so if a name appears twice the
            // last match is the one clicked.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(list.getAdapter().getItem(i))) {
                    position = i;
                }
            }
            assertTrue(name + " not offered", position >= 0);
            // Each click leads to the next level, so names must come province first, then city,
            // then district; a region without children ends the pick after one name, as the
            // childless-region test relies on.
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // After the final name the dialog must have closed on its own.
        assertTrue(!picker.dialog.isShowing());
    }

    /**
     * Fills the form with a fixed name, detail line and region and takes the phone from the
     * caller, so one helper serves both the accepted-phone and rejected-phone tests.
     */
    AddressEditActivity fill(AddressEditActivity screen, String phone) throws InterruptedException {
        screen.nameEt.setText("小明");
        screen.phoneEt.setText(phone);
        screen.detailEt.setText("建国路 88 号");
        pickRegion(screen.selectAreaView, "北京市", "北京市", "朝阳区");
        // The picker shows the chosen names joined by single spaces.
        assertEquals("北京市 北京市 朝阳区", screen.selectAreaView.getText().toString());
        return screen;
    }

    @Test
    public void newAddressIsSavedOnTheServer() throws Exception {
        // Count taken before the screen opens, so the await below detects exactly one new row.
        int before = addresses().size();
        AddressEditActivity screen = fill(open(ARouter.getInstance().build("/my/address/edit"), AddressEditActivity.class), "13900000000");
        tap(screen.findViewById(R.id.save_btn));

        await(() -> addresses().size() == before + 1);
        // Takes the last row of the member's list as the new one, which assumes the store appends
        // inserts.
        JsonObject added = addresses().get(addresses().size() - 1);
        // The stored area_code and area must come from the district picked last, not from the
        // province or city.
        assertEquals("110105", Json.str(added, "area_code"));
        assertEquals("朝阳区", Json.str(added, "area"));
        // A new address is not made the default: is_default stays 0.
        assertEquals(0, Json.integer(added, "is_default"));
        // Waits for the screen to finish after the save.
        await(screen::isFinishing);
    }

    @Test
    public void regionPickerReopensAfterARegionWithoutCities() throws Exception {
        // A region whose children list is empty, so picking it ends the picker at the first level.
        JsonObject hongKong = backend.store().insert("regions", Json.obj("id", "810000", "area_code", "810000",
                "area_name", "香港特别行政区", "children", List.of()));
        AddressEditActivity screen = open(ARouter.getInstance().build("/my/address/edit"), AddressEditActivity.class);
        pickRegion(screen.selectAreaView, "香港特别行政区");
        // With no city or district, the text is the province name alone, with no trailing spaces.
        assertEquals("香港特别行政区", screen.selectAreaView.getText().toString());

        // Tapped again, the picker offers the provinces once more.
        pickRegion(screen.selectAreaView, "北京市", "北京市", "朝阳区");
        assertEquals("北京市 北京市 朝阳区", screen.selectAreaView.getText().toString());
        // Removes the inserted region so other tests see only the seed regions.
        backend.store().table("regions").remove(hongKong);
    }

    @Test
    public void wrongPhoneIsNotSent() throws Exception {
        int before = addresses().size();
        // A seven-digit phone, shorter than the eleven digits the other tests use, must be
        // refused.
        AddressEditActivity screen = fill(open(ARouter.getInstance().build("/my/address/edit"), AddressEditActivity.class), "1390000");
        tap(screen.findViewById(R.id.save_btn));
        // Read right after the tap with no await, so the refusal has to happen during the tap
        // itself.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The row count is unchanged, so nothing reached the store.
        assertEquals(before, addresses().size());
    }

    @Test
    public void deletingTheDefaultMakesTheNextOneDefault() throws Exception {
        // A second address that is not the default, so deleting the default leaves a row to
        // promote.
        JsonObject other = backend.store().insert("addresses", Json.obj("member_id", "1", "name", "小红", "phone", "13700000000",
                "province", "上海市", "city", "上海市", "area", "浦东新区", "detail", "世纪大道 1 号", "is_default", 0));
        // Builds the bean the editor expects from seed row 1001 through Gson, so its fields follow
        // AddressBean's JSON mapping.
        AddressBean bean = new com.google.gson.Gson().fromJson(backend.store().byId("addresses", "1001"), AddressBean.class);
        AddressEditActivity screen = open(ARouter.getInstance().build("/my/address/edit").withSerializable("bean", bean), AddressEditActivity.class);
        tap(screen.findViewById(R.id.delete_btn));
        // Accepts the confirmation dialog that the delete shows.
        confirmDialog();

        await(() -> backend.store().byId("addresses", "1001") == null);
        // Reads the object that insert returned rather than looking the row up again.
        assertEquals(1, Json.integer(other, "is_default"));
    }

    @Test
    public void setAsDefaultMovesTheDefault() throws Exception {
        JsonObject other = backend.store().insert("addresses", Json.obj("member_id", "1", "name", "小刚", "phone", "13600000000",
                "province", "天津市", "city", "天津市", "area", "和平区", "detail", "南京路 2 号", "is_default", 0));
        // Remembers the current default rows so the end of the test can restore their flag.
        List<JsonObject> defaults = addresses().stream().filter(a -> Json.integer(a, "is_default") == 1).collect(java.util.stream.Collectors.toList());
        MyAddressActivity screen = open(ARouter.getInstance().build("/my/address/list"), MyAddressActivity.class);
        awaitText(content(screen), "小刚");
        // Finds the row by its name; findViewHolderForAdapterPosition gives null for rows not laid
        // out, which the h != null check skips.
        AddressListAdapter.ViewHolder row = null;
        for (int i = 0; i < screen.recyclerView.getAdapter().getItemCount(); i++) {
            AddressListAdapter.ViewHolder h = (AddressListAdapter.ViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(i);
            if (h != null && "小刚".equals(h.nameTv.getText().toString())) {
                row = h;
            }
        }
        // A row that is not the default offers "设为默认"; the default row shows "默认地址" instead, as
        // the await below checks.
        assertEquals("设为默认", row.defaultTv.getText().toString());
        tap(row.defaultTv);

        await(() -> Json.integer(other, "is_default") == 1);
        // Exactly one default must remain for the member after the move.
        assertEquals(1, addresses().stream().filter(a -> Json.integer(a, "is_default") == 1).count());
        // The label is awaited rather than read at once, because it may change after the tap
        // returns.
        await(() -> {
            for (int i = 0; i < screen.recyclerView.getAdapter().getItemCount(); i++) {
                AddressListAdapter.ViewHolder h = (AddressListAdapter.ViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(i);
                if (h != null && "小刚".equals(h.nameTv.getText().toString())) {
                    return "默认地址".equals(h.defaultTv.getText().toString());
                }
            }
            return false;
        });
        // The other tests of this class find the seed's default as it was.
        backend.store().table("addresses").remove(other);
        // Sets the flag back to 1 on the rows that were default before the test.
        defaults.forEach(a -> a.addProperty("is_default", 1));
    }
}
