/*
 * Tests the chat component against a ChatServer app server that each test starts, whose address is
 * passed to the component before anything else. The `events` helper idles the looper, strips the
 * message id from received-message events and clears the list, so each check sees only what
 * happened since the last one. The RongIM singleton is disconnected after each test so that no
 * login carries over. The tests cover message delivery across logins, unread counts, users and
 * groups, blocking, the chat screen intent and two dialogs.
 */
package com.e4a.runtime.components.impl.android.rongcloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.variants.ArrayVariant;

import io.rong.imkit.RongActivity;
import io.rong.imkit.RongIM;
import io.rong.imlib.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class ChatComponentTest {
    private ChatComponentImpl chat;
    private List<String> ev;

    private void start() throws Exception {
        mainActivity a = TestSupport.start();
        chat = new ChatComponentImpl(a);
        ev = TestSupport.record(chat);
        chat.置服务器端地址(ChatServer.startAppServer());
    }

    /** The events so far, message ids left out, and forgets them. */
    private List<String> events() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> got = new ArrayList<>();
        for (String e : ev) {
            // Removes only the leading number, the message id, from received-message events, since
            // ids differ from run to run.
            got.add(e.replaceFirst("^收到消息\\[\\d+, ", "收到消息["));
        }
        ev.clear();
        return got;
    }

    @After
    public void logOut() {
        RongIM.getInstance().disconnect(false);
    }

    @Test
    public void messagesReachTheTargetWhenItLogsIn() throws Exception {
        start();
        String[] alice = chat.获取令牌("alice", "Alice", "a.png");
        String[] bob = chat.获取令牌("bob", "Bob", "b.png");
        assertEquals("alice bob", alice[1] + " " + bob[1]);
        // Sending before login fails, which gives the first false.
        chat.发送文本消息(1, "bob", "hi", "x"); // not logged in yet
        chat.登录服务器(alice[0]);
        chat.发送文本消息(1, "bob", "hello", "x");
        chat.发送图文消息(1, "bob", "title", "rich", "http://127.0.0.1/p.png", "y");
        chat.发送小灰条通知消息(1, "bob", "note", "z");
        chat.发送申请添加好友消息("alice", "bob", "add me", "w");
        chat.发送自定义消息("bob", "cmd", "v");
        // The connection-status event is posted, so it arrives after all the send results even
        // though the connection came first.
        assertEquals(List.of("发送消息完毕[false]", "登录服务器完毕[true]", "发送消息完毕[true]", "发送消息完毕[true]",
                "发送消息完毕[true]", "发送消息完毕[true]", "发送消息完毕[true]", "连接状态改变[0]"), events());
        chat.注销登录(false);
        // Messages sent while bob was offline are delivered once he logs in, in the order they
        // were sent.
        chat.登录服务器(bob[0]);
        assertEquals(List.of("登录服务器完毕[true]", "连接状态改变[1]", "连接状态改变[0]", "收到消息[1, alice, 1, hello, x]",
                "收到消息[1, alice, 4, rich, y]", "收到消息[1, alice, 8, note, z]", "收到消息[1, alice, 5, add me, w]",
                "收到消息[1, alice, 9, cmd, v]"), events());
        // Per the test, the contact request and custom messages drop their conversation, so
        // nothing remains unread.
        assertEquals(0, chat.取全部未读消息数量()); // the contact and custom messages drop their conversation
    }

    @Test
    public void systemMessagesCountAsUnreadUntilCleared() throws Exception {
        start();
        chat.登录服务器(chat.获取令牌("dan", "Dan", "")[0]);
        events();
        assertEquals(true, chat.发送系统消息("admin", "dan", "notice", "e1"));
        chat.发送系统消息("admin", "dan", "again", "e2");
        chat.发送系统消息("shop", "dan", "sale", "e3");
        shadowOf(Looper.getMainLooper()).idle();
        // The raw first event is kept before `events()` strips its id, because the id is needed
        // for the delete below.
        String first = ev.get(0);
        assertEquals("收到消息[6, admin, 1, notice, e1]", events().get(0));
        // Count trace: admin sent 2 and shop 1, giving 2 and a total of 3. Deleting one admin
        // message leaves 1. Clearing admin gives 0 with a total of 1, and clearing all
        // conversations gives 0.
        assertEquals("2 3", chat.取未读消息数量(6, "admin") + " " + chat.取全部未读消息数量());
        // The pattern skips the leading non-digits and keeps the first number before the comma,
        // which is the message id.
        chat.删除消息(Integer.parseInt(first.replaceAll("\\D*(\\d+),.*", "$1")));
        assertEquals(1, chat.取未读消息数量(6, "admin"));
        chat.清空消息(6, "admin");
        assertEquals("0 1", chat.取未读消息数量(6, "admin") + " " + chat.取全部未读消息数量());
        chat.清空会话();
        assertEquals(0, chat.取全部未读消息数量());
    }

    @Test
    public void usersAndGroups() throws Exception {
        start();
        // Joining a group before login fails, which gives the first event, false.
        chat.加入群组("g1", "G1");
        chat.登录服务器(chat.获取令牌("eve", "Eve", "e.png")[0]);
        u96c6u5408 users = new u96c6u5408();
        users.加入项目(ArrayVariant.getArrayVariant(new String[] {"u9", "Nine", "9.png"}));
        chat.设置用户信息(users);
        chat.获取用户信息("u9");
        chat.获取用户信息("eve");
        // An unknown user gives false with three empty fields.
        chat.获取用户信息("nobody");
        u96c6u5408 groups = new u96c6u5408();
        groups.加入项目(ArrayVariant.getArrayVariant(new String[] {"g1", "G1", ""}));
        chat.同步群组信息(groups);
        chat.发送文本消息(3, "g1", "to group", "");
        // Sending to a group the user has not joined fails.
        chat.发送文本消息(3, "g2", "not a member", "");
        chat.加入群组("g2", "G2");
        chat.退出群组("g2");
        // Leaving a group a second time fails.
        chat.退出群组("g2");
        assertEquals(List.of("加入群组完毕[false]", "登录服务器完毕[true]", "获取用户信息完毕[true, u9, Nine, 9.png]",
                "获取用户信息完毕[true, eve, Eve, e.png]", "获取用户信息完毕[false, , , ]", "同步群组信息完毕[true]",
                "发送消息完毕[true]", "发送消息完毕[false]", "加入群组完毕[true]", "退出群组完毕[true]", "退出群组完毕[false]",
                "连接状态改变[0]"), events());
    }

    @Test
    public void aBlockedUserIsSentOffAndCannotLogIn() throws Exception {
        start();
        String[] carl = chat.获取令牌("carl", "Carl", "");
        // An empty user id gets an empty token.
        assertEquals("", chat.获取令牌("", "Nobody", "")[0]);
        chat.登录服务器(carl[0]);
        // Blocking fails for an unknown user and for a duration of 0, and succeeds for carl with a
        // duration of 1. Being blocked sends him off, which raises status 2. His next login and
        // the bad token both fail until he is unblocked.
        assertEquals(List.of(false, false, true), List.of(chat.封禁用户("nobody", 1), chat.封禁用户("carl", 0), chat.封禁用户("carl", 1)));
        chat.登录服务器(carl[0]);
        chat.登录服务器("bad token");
        assertEquals(true, chat.解封用户("carl"));
        chat.登录服务器(carl[0]);
        assertEquals(List.of("登录服务器完毕[true]", "登录服务器完毕[false]", "登录服务器完毕[false]", "登录服务器完毕[true]",
                "连接状态改变[0]", "连接状态改变[2]", "连接状态改变[0]"), events());
    }

    @Test
    public void chatScreenOpens() throws Exception {
        start();
        mainActivity a = mainActivity.getContext();
        // Makes starting an activity fail unless the activity is declared, so the intent checked
        // below must name a real screen.
        shadowOf(a.getApplication()).checkActivities(true);
        chat.启动好友聊天界面("bob", "Bob");
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(RongActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("bob", intent.getStringExtra("targetId"));
    }

    @Test
    public void dialogsReportTheirButtons() throws Exception {
        start();
        ShadowWindowManagerImpl wm = Shadow.extract(mainActivity.getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
        // Dialogs are counted as window-manager views, and the count before showing any dialog
        // marks where the new one will appear.
        int shown = wm.getViews().size();
        chat.显示选项对话框("Pick", "one", "two");
        // Clicking the second option reports index 1.
        click(wm, shown, "text_select_item2_e4a");
        chat.显示询问对话框("Sure?", "Really", "Yes", "No", false);
        View root = wm.getViews().get(shown);
        // With this call the question dialog hides its cancel button. Clicking OK reports 0 and
        // removes the dialog, so the view count is back to `shown`.
        assertEquals(View.GONE, root.findViewById(id("text_question_cancel_e4a")).getVisibility());
        click(wm, shown, "text_question_ok_e4a");
        assertEquals(shown, wm.getViews().size());
        assertEquals(List.of("选项对话框被单击[1]", "询问对话框被单击[0]"), events());
    }

    /**
     * Resolves a view id by its resource name in the app's package.
     */
    private static int id(String name) {
        Context c = mainActivity.getContext();
        return c.getResources().getIdentifier(name, "id", c.getPackageName());
    }

    private static void click(ShadowWindowManagerImpl wm, int index, String name) {
        wm.getViews().get(index).findViewById(id(name)).performClick();
    }
}
