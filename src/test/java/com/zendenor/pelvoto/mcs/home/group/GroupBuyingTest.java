/*
 * Tests group buying against the backend store. openGroup seeds a group on activity 204 led by
 * member 2 together with that captain's paid order, and inviteBanner copies seed banner 301 into a
 * position-4 banner that routes to /group/participate with the group id. openInvite opens the
 * group list by route, taps that banner and builds the invite screen from the started Intent.
 * Every invite banner uses id 3904, so dropBanner removes it after each test and also between the
 * two invites of one test. specDialog finds the spec picker by its confirm button.
 */
package com.zendenor.pelvoto.mcs.home.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.card.entity.EntityDetailActivity;
import com.zendenor.pelvoto.mcs.home.HomeTestSupport;
import com.zendenor.pelvoto.mcs.pay.PayOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Group buying: the group list (/group/list) as the marketing banner opens it, its goods with the
 * group detail, and a friend's invite (/group/participate, opened by the group page's banner that
 * the server sends): members, places and countdown, then joining with the spec dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyingTest extends HomeTestSupport {

    /** The captain's (member 2) paid group on activity 204, closing after the given seconds. */
    private void openGroup(String id, long seconds) {
        // Times come from the store's clock in seconds, so created_at, end_time and pay_time line
        // up with what the server compares them against.
        long now = backend.store().now();
        JsonObject group = new JsonObject();
        group.addProperty("id", id);
        group.addProperty("activity_id", "204");
        group.addProperty("member_id", "2");
        // Created a minute ago, so the group has already begun.
        group.addProperty("created_at", now - 60);
        // A negative seconds value gives a group that has already closed, as the closed-group test
        // uses with -5.
        group.addProperty("end_time", now + seconds);
        backend.store().insert("groups", group);
        JsonObject order = new JsonObject();
        // The captain's order; the full-group test shows that paid orders with a pay_time count
        // toward a group's places.
        order.addProperty("order_no", "GR" + id);
        order.addProperty("member_id", "2");
        order.addProperty("kind", "group");
        order.addProperty("status", 2);
        order.addProperty("group_id", id);
        order.addProperty("pay_time", now - 60);
        // An empty items array, so the captain's order holds no goods lines.
        order.add("items", new JsonArray());
        backend.store().insert("orders", order);
    }

    /** The group page's one banner (position 4), pointing at the invite of a group. */
    private void inviteBanner(String groupId) {
        // deepCopy keeps seed banner 301 itself unchanged in the store while the copy is edited.
        JsonObject banner = backend.store().byId("banners", "301").deepCopy();
        banner.addProperty("id", "3904");
        banner.addProperty("position", 4);
        banner.addProperty("android_url", "/group/participate");
        banner.addProperty("real_id", groupId);
        backend.store().insert("banners", banner);
    }

    @After
    public void dropBanner() {
        // Only the copied banner goes; the seed's banners stay for the other tests.
        backend.store().table("banners").removeIf(b -> "3904".equals(b.get("id").getAsString()));
    }

    /** The list as the marketing banner opens it; the invite through the list's banner. */
    private GroupParticipateActivity openInvite(String groupId) throws Exception {
        inviteBanner(groupId);
        GroupListActivity list = Robolectric.buildActivity(GroupListActivity.class,
                follow(ARouter.getInstance().build("/group/list"))).setup().get();
        // The banner gets its click listener only after the list's banner answer arrives; a tap
        // before that would do nothing.
        await(() -> list.bannerIv.hasOnClickListeners());
        tap(list.bannerIv);
        Intent invite = awaitStarted();
        // Proves the banner's android_url routed to the invite screen and not elsewhere.
        assertEquals(GroupParticipateActivity.class.getName(), invite.getComponent().getClassName());
        GroupParticipateActivity activity = Robolectric.buildActivity(GroupParticipateActivity.class, invite).setup().get();
        // The goods name being filled marks the invite's group answer as loaded.
        await(() -> activity.nameTv.getText().length() > 0);
        return activity;
    }

    private static Dialog specDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searched from the newest, so the latest spec dialog wins over older ones still in the
        // shown list; the confirm button tells it from other dialogs.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(R.id.btn_confirm) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void aFriendJoinsTheGroupFromTheInvite() throws Exception {
        signIn();
        openGroup("9001", 86400 - 1800); // 23 h 30 min: the hours read 23 whenever the first tick comes
        GroupParticipateActivity activity = openInvite("9001");

        assertEquals("三人拼团 原味酸奶", activity.nameTv.getText().toString());
        assertEquals("¥29.90", activity.priceTv.getText().toString());
        // Two places left: a three-person group with only the captain's paid order.
        assertEquals("仅剩2个名额，距结束剩余", activity.hintTv.getText().toString());
        // The button names the captain by a masked phone number.
        assertEquals("参与138****0002的拼团", activity.participateBtn.getText().toString());
        assertEquals(View.VISIBLE, activity.timeLayout.getVisibility());
        assertEquals("23", activity.hourTv.getText().toString());
        // Captured once; waiting for it to change proves the countdown keeps ticking.
        String second = activity.secondTv.getText().toString();
        await(() -> !second.equals(activity.secondTv.getText().toString()));

        // The spec dialog needs the goods detail, so the tap waits for it.
        await(() -> activity.goodsDetail != null);
        tap(activity.participateBtn);
        Dialog spec = specDialog();
        assertNotNull("the spec dialog", spec);
        // Confirming the spec creates member 1's order for this group and starts payment.
        tap(spec.findViewById(R.id.btn_confirm));

        Intent pay = awaitStarted();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // Filtering on member 1 leaves out the captain's own order for the same group.
        List<JsonObject> joined = backend.store().where("orders", "group_id", "9001").stream()
                .filter(o -> "1".equals(o.get("member_id").getAsString())).collect(Collectors.toList());
        assertEquals(1, joined.size());
        JsonObject order = joined.get(0);
        // The pay screen receives the order's id, not its order_no.
        assertEquals(order.get("id").getAsString(), pay.getStringExtra("id"));
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("29.90", order.get("pay_amount").getAsString());
        // Stops the invite's countdown before the test ends.
        activity.cancelTimer();
    }

    @Test
    public void theListOpensTheGroupGoodsWithTheGroupDetail() throws Exception {
        GroupListActivity list = Robolectric.buildActivity(GroupListActivity.class,
                follow(ARouter.getInstance().build("/group/list"))).setup().get();
        await(() -> list.recyclerView.getAdapter() != null && list.recyclerView.getAdapter().getItemCount() > 0);
        // A 1080×1920 measure and layout makes the RecyclerView bind row 0; without it
        // findViewHolderForAdapterPosition finds no holder.
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 1080, 1920);
        GroupActivityAdapter.ViewHolder row =
                (GroupActivityAdapter.ViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("3人团", row.peopleTv.getText().toString());
        // Tapping buy on the first row starts the goods detail screen.
        tap(row.buyTv);

        Intent detail = awaitStarted();
        // id is the goods (103), id2 the group activity (204).
        assertEquals("103", detail.getStringExtra("id"));
        assertEquals("204", detail.getStringExtra("id2"));
        EntityDetailActivity goods = Robolectric.buildActivity(EntityDetailActivity.class, detail).setup().get();
        // A group buy (activity type 5) also loads its group detail, for the share thumbnail.
        await(() -> goods.groupGoods != null);
        // Compared by ending, since the server puts its own address in front of the image path.
        assertTrue(goods.groupGoods.getHumbnail_img().endsWith("/img/goods-103.png"));
    }

    @Test
    public void aClosedOrFullGroupOffersToOpenOne() throws Exception {
        signIn();
        // Ended five seconds ago, so the invite shows the timed-out state.
        openGroup("9002", -5);
        GroupParticipateActivity closed = openInvite("9002");
        assertEquals("拼团已超时", closed.hintTv.getText().toString());
        assertEquals("自己去开团", closed.participateBtn.getText().toString());
        // A closed group shows no countdown.
        assertEquals(View.GONE, closed.timeLayout.getVisibility());
        // Removed before the second invite, so the list's one banner points at group 9003.
        dropBanner();

        openGroup("9003", 3600);
        // Members 1 and 3, with the captain, fill all three places.
        for (String member : new String[]{"1", "3"}) {
            JsonObject paid = new JsonObject();
            paid.addProperty("member_id", member);
            paid.addProperty("kind", "group");
            paid.addProperty("group_id", "9003");
            paid.addProperty("pay_time", backend.store().now());
            backend.store().insert("orders", paid);
        }
        GroupParticipateActivity full = openInvite("9003");
        assertEquals("拼团已满", full.hintTv.getText().toString());
        assertEquals("我也去开团", full.participateBtn.getText().toString());
        // The member header is hidden once the group is full.
        assertEquals(View.GONE, full.headerMemberIv.getVisibility());

        // Either way the button leads back to the group list.
        tap(full.participateBtn);
        Intent next = awaitStarted();
        assertEquals(GroupListActivity.class.getName(), next.getComponent().getClassName());
        // The invite closes itself after starting the list.
        assertTrue(full.isFinishing());
    }
}
