/*
 * Opens the member's message list by route against the stub backend, with the seeded welcome
 * message showing that the first page has arrived. Tests check the footer after the last page,
 * open the top row into the detail screen, and delete an inserted message; each change is checked
 * both in the store and on the screen.
 */
package com.zendenor.pelvoto.mcs.my.message;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.my.message.adapter.MessageAdapter;
import com.zendenor.pelvoto.mcs.my.point.ServicesTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Json;

/**
 * The member's messages: the list, which ends after its last page, reading one (which marks it
 * read) and deleting one.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends ServicesTestSupport {

    @Before
    public void setUp() throws Exception {
        // Each test starts signed in.
        signInWithProfile();
    }

    MessageActivity list() throws InterruptedException {
        // The welcome text comes from a seeded message, so seeing it means the first page has
        // loaded.
        MessageActivity screen = open(ARouter.getInstance().build("/my/message/home"), MessageActivity.class);
        awaitText(content(screen), "欢迎加入");
        return screen;
    }

    @Test
    public void theLoadingEndsAndTheFooterSaysNoMoreAfterTheLastPage() throws Exception {
        MessageActivity screen = list();
        // The footer shows the end text once there are no more pages, and the loading text is
        // gone.
        awaitText(content(screen), "已经压蹄了");
        assertFalse(texts(content(screen)).contains("正在加载"));
    }

    @Test
    public void openingAMessageShowsItAndMarksItRead() throws Exception {
        MessageActivity screen = list();
        // Position 0 is the top row; here it is message 1201, as the read check confirms.
        MessageAdapter.ViewHolder row = (MessageAdapter.ViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(0);
        tap(row.layout);

        // The detail screen is built from the intent that tapping the row started.
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, awaitStarted(MessageDetailActivity.class)).setup().get();
        awaitText(content(detail), "欢迎加入");
        assertTrue(texts(content(detail)).contains("系统消息"));
        // Opening the message sets read on its record in the store.
        assertTrue(Json.bool(backend.store().byId("messages", "1201"), "read"));
    }

    @Test
    public void deletingAMessageRemovesIt() throws Exception {
        // The new message sorts first, so it is row 0 when the list opens.
        backend.store().insert("messages", Json.obj("member_id", "1", "title", "订单已发货", "content", "您的牛奶已发出",
                "read", false, "created_at", backend.store().now()));
        MessageActivity screen = list();
        awaitText(content(screen), "订单已发货");
        MessageAdapter.ViewHolder row = (MessageAdapter.ViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(0);
        tap(row.deleteTv);

        // Deletion is checked first on the server, then in the list; the welcome message must
        // stay.
        await(() -> backend.store().where("messages", "title", "订单已发货").isEmpty());
        await(() -> !texts(content(screen)).contains("订单已发货"));
        assertTrue(texts(content(screen)).contains("欢迎加入"));
    }
}
