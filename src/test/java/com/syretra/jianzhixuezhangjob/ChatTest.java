/*
 * Drives the chat screens against the local API server after a real password login and an IM login
 * as user u1. Signing up for job 3 opens a chat with the employer, the Me tab opens the advisor
 * chat, and the messages tab lists conversations with unread counts. Messages from other parties
 * are injected and read back through im, which posts form data straight to the server's im/
 * actions. setUp must log in to the API before TimUtils.login, and tearDown logs out of IM before
 * stopping the server so no IM user remains for the next test.
 */
package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syretra.jianzhixuezhangjob.activity.ChatActivity;
import com.syretra.jianzhixuezhangjob.activity.JobDetailActivity;
import com.syretra.jianzhixuezhangjob.activity.KefuActivity;
import com.syretra.jianzhixuezhangjob.activity.MainActivity;
import com.syretra.jianzhixuezhangjob.extend.tim.TimUtils;
import com.syretra.jianzhixuezhangjob.fragment.tab.NoticeFragment;
import com.syretra.jianzhixuezhangjob.fragment.tab.UserFragment;
import com.syretra.jianzhixuezhangjob.utils.SettingUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.ApiServer;

/** Chat over the IM stand-in: with an employer after signing up, with a recruitment advisor, and the messages tab. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        SettingUtils.setIsAgreePrivacy(true);
        MyApp.instance().initLibs();
        Backend.login();
        // IM login as the app does at start with a token (an earlier test's login is dropped first)
        TUILogin.logout(null);
        TimUtils.login();
        // The IM login finishes asynchronously, so nothing is sent or read until the logged-in IM
        // user is u1.
        Backend.await(() -> "u1".equals(TUILogin.getLoginUser()));
    }

    @After
    public void tearDown() {
        TUILogin.logout(null);
        server.stop();
    }

    @Test
    public void signUpOpensChatWithTheEmployersGreetingAndSendsTypedMessage() {
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class).putExtra("id", 3)).setup().get();
        // The button gets its sign-up label only after the job detail answer is handled, so the
        // click waits for that label.
        Backend.await(() -> "立即报名".contentEquals(detail.binding.btnBaoming.getText()));
        detail.binding.btnBaoming.performClick();

        // Backend.next builds ChatActivity from the intent the detail page started and fails if
        // any other activity was started.
        ChatActivity chat = Backend.next(detail, ChatActivity.class);
        View decor = chat.getWindow().getDecorView();
        String greeting = "你好，我是张同学（张同学），收到你报名的【在线问卷调查】啦～";
        Backend.await(() -> Views.withText(decor, greeting) != null);
        assertEquals("张同学", chat.binding.navTitle.getText().toString());

        InputView input = chat.binding.chatView.getInputLayout();
        input.getInputText().setText("我是学生，周末都有空");
        input.getSendButton().performClick();
        Backend.await(() -> Views.withText(decor, "我是学生，周末都有空") != null);
        // The server-side history between u1 and s2 must start with the greeting and must hold the
        // typed text as u1's message.
        JSONArray history = im("history", "user", "u1", "peer", "s2");
        JSONObject mine = null;   // the employer's scripted follow-ups may come before or after it
        for (int i = 0; i < history.length(); i++) {
            if ("u1".equals(history.optJSONObject(i).optString("from"))) {
                mine = history.optJSONObject(i);
            }
        }
        assertEquals("我是学生，周末都有空", mine.optString("text"));
        assertEquals(greeting, history.optJSONObject(0).optString("text"));
        // the scripted follow-ups (tim/sendtimmsg2, one a second) arrive after the greeting
        Backend.await(() -> Views.withText(decor, "添加时请备注“兼职学长+姓名”，我会尽快通过。") != null);
    }

    @Test
    public void advisorChatFromTheMeTabShowsTheWelcome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 4 selects the Me tab, whose fragment is found by its class-name tag and must be
        // resumed before its binding is clicked.
        main.setMainMenu(4);
        Backend.await(() -> user(main) != null && user(main).isResumed());
        user(main).binding.lineService.performClick();

        KefuActivity kefu = Backend.next(main, KefuActivity.class);
        assertEquals("招聘顾问", kefu.binding.navTitle.getText().toString());
        String welcome = "您好，我是您的专属招聘顾问小美，可以为您推荐合适的岗位～";
        Backend.await(() -> Views.withText(kefu.getWindow().getDecorView(), welcome) != null);
        JSONArray history = im("history", "user", "u1", "peer", "sale_kefu1");
        // Exactly one entry, sent by sale_kefu1, shows that opening the advisor page produced only
        // the welcome.
        assertEquals(1, history.length());
        assertEquals("sale_kefu1", history.optJSONObject(0).optString("from"));
    }

    @Test
    public void messagesTabListsTheEmployersConversationWithItsUnreadCount() {
        // the employer of the seeded sign-up (初中数学家教, shop 3) writes twice
        im("send", "from", "s3", "to", "u1", "text", "你好，明天下午方便试讲吗？");
        im("send", "from", "s3", "to", "u1", "text", "地址稍后发你");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 3 selects the messages tab, the NoticeFragment.
        main.setMainMenu(3);
        Backend.await(() -> notice(main) != null && notice(main).isResumed());
        View list = notice(main).binding.recyclerView;
        Backend.await(() -> Views.withText(list, "[初中数学家教]") != null);
        // Views.row narrows the search to the item_view row holding this job title, so the
        // company, name and last-message checks stay inside that one conversation.
        View row = Views.row(list, "[初中数学家教]", R.id.item_view);
        assertTrue(Views.withText(row, "(北京博学教育科技有限公司)") != null);
        assertTrue(Views.withText(row, "李老师") != null);
        assertTrue(Views.withText(row, "地址稍后发你") != null);
        TextView unread = row.findViewById(R.id.txt_unread);
        assertEquals(View.VISIBLE, unread.getVisibility());
        // Both messages from s3 are still unread when the list loads, so the badge is visible and
        // reads 2.
        assertEquals("2", unread.getText().toString());

        // the row opens the chat of that sign-up, which reads the messages
        row.performClick();
        ChatActivity chat = Backend.next(main, ChatActivity.class);
        Backend.await(() -> Views.withText(chat.getWindow().getDecorView(), "地址稍后发你") != null);
        // Opening the chat marks the conversation read on the server; -1 is the default for a
        // missing unread field, so a missing field keeps the wait going.
        Backend.await(() -> im("conversations", "user", "u1").optJSONObject(0).optInt("unread", -1) == 0);
    }

    @Test
    public void closedMessagesTabNeitherPollsNoticesNorReloadsConversations() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        main.setMainMenu(3);
        Backend.await(() -> notice(main) != null && notice(main).isResumed());
        NoticeFragment tab = notice(main);
        // The footer row appears once the first load is done, so the row count taken next is the
        // settled one.
        Backend.await(() -> Views.withText(tab.binding.recyclerView, "以上为当前沟通信息") != null);
        int rows = tab.binding.recyclerView.getAdapter().getItemCount();

        app.pause().stop().destroy();
        // calls counts the requests the server has received on a path; taking it after destroy
        // means any later rise comes from a poll after the page closed.
        int polls = server.store().calls("notice/noread");
        im("send", "from", "s3", "to", "u1", "text", "你好，明天下午方便试讲吗？");   // a new conversation once the page has gone
        // Each turn moves the main looper's clock on by one second and gives background threads 20
        // ms of real time, so 70 turns cover more than a minute of scheduled work.
        for (int i = 0; i < 70; i++) {   // a minute and more
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            sleep(20);
        }
        assertEquals(polls, server.store().calls("notice/noread"));
        // The conversation started after destroy must not reach the closed page's list, so the
        // adapter count is unchanged.
        assertEquals(rows, tab.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void overlappingReloadsListEachConversationOnceAndARecycledRowKeepsItsOwnDetails() {
        // Two conversations exist before the tab opens: one with the employer s3 and one with
        // kefu.
        im("send", "from", "s3", "to", "u1", "text", "你好，明天下午方便试讲吗？");
        im("send", "from", "kefu", "to", "u1", "text", "您好，有问题随时联系我");
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        main.setMainMenu(3);
        Backend.await(() -> notice(main) != null && notice(main).isResumed());
        NoticeFragment tab = notice(main);
        RecyclerView list = tab.binding.recyclerView;
        Backend.await(() -> Views.withText(list, "[初中数学家教]") != null && Views.withText(list, "投诉问题联系我") != null);

        // a second reload starts before the first is answered: each conversation is listed once
        Backend.pull(tab.binding.refreshLayout);
        // A second pull right after the first starts a reload that overlaps the one still waiting
        // for its answer.
        Backend.pull(tab.binding.refreshLayout);
        Backend.await(() -> Views.withText(list, "[初中数学家教]") != null && !tab.binding.refreshLayout.isRefreshing());
        // The extra half second lets a late answer of either reload arrive, so a duplicated
        // conversation would show up in the count.
        Backend.idle(500);
        assertEquals(3, list.getAdapter().getItemCount());   // the desk, the employer, the footer

        // scrolling recycles the employer's row for the desk before the employer's details arrive
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("[初中数学家教]", ((TextView) row.itemView.findViewById(R.id.txt_job_title)).getText().toString());
        // The request count is taken before rebinding, so the wait below sees the detail request
        // that binding position 1 sends.
        int asked = server.store().calls("signup/signdetail2");
        // Binding position 1 asks for the employer's sign-up details, and binding the same holder
        // to position 0 right away reuses it for the desk before that answer arrives.
        list.getAdapter().bindViewHolder(row, 1);
        list.getAdapter().bindViewHolder(row, 0);
        Backend.await(() -> server.store().calls("signup/signdetail2") > asked);
        Backend.idle(500);
        // The late answer for position 1 must not overwrite the title that the reused row now
        // shows for the desk.
        assertEquals("投诉问题联系我", ((TextView) row.itemView.findViewById(R.id.txt_job_title)).getText().toString());
        app.pause().stop().destroy();
    }

    /**
     * A real-time pause lets background threads make progress between looper turns; an interrupt
     * fails the test.
     */
    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns null until MainActivity has added that tab's fragment under its class-name tag.
     */
    private static UserFragment user(MainActivity main) {
        return (UserFragment) main.getSupportFragmentManager().findFragmentByTag(UserFragment.class.getName());
    }

    private static NoticeFragment notice(MainActivity main) {
        return (NoticeFragment) main.getSupportFragmentManager().findFragmentByTag(NoticeFragment.class.getName());
    }

    /** The chat server's own call (BASE_URL + "im/" + action), made as another party; answers data as an array (or wrapped). */
    private static JSONArray im(String action, String... kv) {
        try {
            // Builds a URL-encoded form from alternating keys and values; for example,
            // ("from","s3","to","u1") gives from=s3&to=u1, and a trailing key with no value is
            // dropped.
            StringBuilder form = new StringBuilder();
            for (int i = 0; i + 1 < kv.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            // A plain HttpURLConnection sets no userToken header, unlike the app's HttpUtils.
            HttpURLConnection connection = (HttpURLConnection) new URL(MyApp.BASE_URL + "im/" + action).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            }
            JSONObject answer = new JSONObject(body.toString("UTF-8"));
            // Any answer whose status is not 1 fails the test at once.
            assertEquals(1, answer.optInt("status"));
            Object data = answer.opt("data");
            // A data value that is not an array, such as one object, is wrapped in a one-element
            // array so callers can always index it.
            return data instanceof JSONArray ? (JSONArray) data : new JSONArray().put(data);
        } catch (IOException | org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }
}
