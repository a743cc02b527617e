/*
 * Checks rules of the core classes in isolation. HttpUtils is run against a JDK HttpServer that
 * records each request's method, path, userToken header and body, and answers with a preset JSON.
 * The captcha test uses the app's API server, while the token, list-click and link tests use the
 * app object or plain activities. call posts through HttpUtils and waits for either callback.
 * startHttp and openCaptcha each point MyApp.BASE_URL at their own server, and tearDown stops
 * whichever of the two was started.
 */
package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.syretra.jianzhixuezhangjob.activity.JobListActivity;
import com.syretra.jianzhixuezhangjob.activity.LoginActivity;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseRvAdapter;
import com.syretra.jianzhixuezhangjob.core.BaseRvViewHolder;
import com.syretra.jianzhixuezhangjob.dialog.CheckDialog;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.SettingUtils;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.syretra.jianzhixuezhangjob.widget.captcha.Captcha;
import com.syretra.jianzhixuezhangjob.widget.captcha.PictureVertifyView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import stubserver.ApiServer;

/** The rules the core classes carry: HttpUtils' requests and answers, kept settings, the login captcha, list clicks, in-app links. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    private HttpServer http;
    private ApiServer server;
    /** what the test server heard on the answered paths: "POST /api/test/form|token|body" */
    private final List<String> heard = new ArrayList<>();
    /**
     * The answer is set on the test thread and read on the server's handler thread, so volatile
     * makes a new answer visible to the next request.
     */
    private volatile String answer;
    /** the only paths the test server answers (pages left open by earlier tests may still call others) */
    private List<String> paths;

    @After
    public void tearDown() {
        // Only tests that started a server have one; otherwise the field is still null.
        if (http != null) {
            http.stop(0);
        }
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void httpPostsTheFormAndHandsEveryStatusToOnSuccessOnTheMainThread() throws IOException {
        // The refused path is registered now so the second call below also gets an answer instead
        // of a 404.
        startHttp("/api/test/form", "/api/test/refused");
        answer = "{\"status\":1,\"msg\":\"ok\",\"data\":{\"title\":\"餐厅服务员\",\"num\":8}}";
        Object[] got = call("test/form", new Record().set("page", 2).set("city", "成都"));
        // A limit of -1 keeps empty pieces, so a missing token still leaves an empty middle field
        // and the array keeps three entries.
        String[] request = heard.get(0).split("\\|", -1);
        assertEquals("POST /api/test/form", request[0]);
        // No login has happened yet, so no userToken header was sent.
        assertEquals("", request[1]);
        // Compared as sets because form field order is not fixed; 成都 arrives as UTF-8
        // percent-encoding.
        assertEquals(new HashSet<>(Arrays.asList("page=2", "city=%E6%88%90%E9%83%BD")),
                new HashSet<>(Arrays.asList(request[2].split("&"))));
        Record ok = (Record) got[0];
        assertEquals(1, (int) ok.getInt("status"));
        Record data = ToolUtils.getRecord(ok.getStr("data"));
        assertEquals("餐厅服务员", data.getStr("title"));
        assertEquals(8, (int) data.getInt("num"));
        // The callback must run on the main looper's thread, where views may be touched.
        assertSame(Looper.getMainLooper().getThread(), got[1]);

        answer = "{\"status\":-1,\"msg\":\"请先登录\",\"data\":null}";
        // A status of -1 still comes back as a Record through onSuccess, since a String from
        // onError would fail this cast, so status handling is left to the caller.
        Record refused = (Record) call("test/refused", new Record())[0];
        assertEquals(-1, (int) refused.getInt("status"));
        assertEquals("请先登录", refused.getStr("msg"));
    }

    @Test
    public void httpSendsTheTokenAsUserTokenHeaderOnceLoggedIn() throws IOException {
        startHttp("/api/test/token");
        answer = "{\"status\":1,\"msg\":\"\",\"data\":null}";
        call("test/token", new Record());
        TokenUtils.handleLoginSuccess("tok123");
        call("test/token", new Record());
        TokenUtils.clearToken();
        call("test/token", new Record());
        // The header follows the token state at each call: absent, then tok123 after login, then
        // absent again after clearToken.
        assertEquals(Arrays.asList("POST /api/test/token||", "POST /api/test/token|tok123|", "POST /api/test/token||"), heard);
    }

    @Test
    public void httpNetworkErrorReachesOnError() throws IOException {
        int port;
        // Binds a free loopback port and closes it right away, so nothing is listening at the
        // address below and the connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        MyApp.BASE_URL = "http://127.0.0.1:" + port + "/";
        Object[] got = call("job/index", new Record());
        assertTrue(got[0] instanceof String);
        // onError gets a message that begins with the network-failure text, also delivered on the
        // main thread.
        assertTrue(((String) got[0]).startsWith("网络连接失败"));
        assertSame(Looper.getMainLooper().getThread(), got[1]);
    }

    @Test
    public void tokenSurvivesARestartOfTheApp() throws Exception {
        // An empty token is rejected: handleLoginSuccess returns false and no token is kept.
        assertFalse(TokenUtils.handleLoginSuccess(""));
        assertFalse(TokenUtils.hasToken());
        TokenUtils.handleLoginSuccess("tok456");

        // a new app object on the same context, as a new start creates it
        Application before = MyApp.instance();
        // A second MyApp is attached to the first one's base context through the hidden
        // Application.attach and then created, as a cold start would do, after which
        // MyApp.instance refers to it.
        MyApp again = new MyApp();
        Method attach = Application.class.getDeclaredMethod("attach", Context.class);
        attach.setAccessible(true);
        attach.invoke(again, before.getBaseContext());
        again.onCreate();
        assertSame(again, MyApp.instance());

        // Reading tok456 back through the new app shows the token was persisted and not held only
        // in the old object.
        assertEquals("tok456", TokenUtils.getToken());
        TokenUtils.clearToken();
        assertFalse(TokenUtils.hasToken());
    }

    @Test
    public void captchaAtTheGapPassesAndSendsTheCode() {
        CheckDialog dialog = openCaptcha();
        Captcha captcha = dialog.getBinding().captCha;
        SeekBar seekbar = captcha.findViewById(R.id.seekbar);
        PictureVertifyView picture = captcha.findViewById(R.id.vertifyView);
        // Sets the slider at the gap: the gap's fraction times the seekbar maximum; for example,
        // 0.4 with a maximum of 100 gives 40.
        seekbar.setProgress(Math.round(picture.getGapFraction() * seekbar.getMax()));
        assertTrue(captcha.check());
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // A passed check sends the code, so the server's lastCode for the test phone and 1 becomes
        // non-null.
        Backend.await(() -> server.store().lastCode(Backend.TEL, 1) != null);
    }

    @Test
    public void captchaOffTheGapFailsAndLocksAfterThreeTries() {
        CheckDialog dialog = openCaptcha();
        Captcha captcha = dialog.getBinding().captCha;
        SeekBar seekbar = captcha.findViewById(R.id.seekbar);
        PictureVertifyView picture = captcha.findViewById(R.id.vertifyView);
        // Each off-gap try raises the fail count by one, and the third shows the over-limit
        // message instead of the plain failure.
        for (int i = 1; i <= 3; i++) {
            // the far end from the gap
            seekbar.setProgress(picture.getGapFraction() > 0.5f ? 0 : seekbar.getMax());
            assertFalse(captcha.check());
            assertEquals(i, captcha.getFailCount());
            assertEquals(i < 3 ? "验证失败" : "验证超过次数，暂无法操作", ShadowToast.getTextOfLatestToast());
        }
        // After the third failure the slider is disabled and the dialog stays open.
        assertFalse(seekbar.isEnabled());
        assertTrue(dialog.isShowing());
        // Three seconds of looper time let any delayed send run, and still no code may have been
        // sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(server.store().lastCode(Backend.TEL, 1));
    }

    @Test
    public void listClickGivesTheRowsPositionAfterAnInsertAbove() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> rows = new ArrayList<>(Arrays.asList("a", "b"));
        BaseRvAdapter<String, BaseRvViewHolder> adapter = new BaseRvAdapter<String, BaseRvViewHolder>(activity, rows) {
            @Override
            public BaseRvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseRvViewHolder(new TextView(parent.getContext()));
            }

            @Override
            protected void onBindData(BaseRvViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(getData(position));
            }
        };
        int[] clicked = {-1};
        adapter.setOnItemClickListener((view, position) -> clicked[0] = position);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Inserting at 0 moves b from position 1 to 2, and the click must report that current
        // position rather than the one b was first bound at.
        adapter.addDataToPostion("new", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Views.withText(list, "b").performClick();
        // Reading the list at the reported position gives b only if the listener passed 2.
        assertEquals("b", rows.get(clicked[0]));
    }

    @Test
    public void inAppLinkTakesAParamPieceWithoutEqualsSign() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The piece all has no equals sign: type=2 becomes the extra type with value 2, and all
        // becomes an extra with an empty value.
        ToolUtils.openPage(from, "1", "JobListActivity", "type=2&all");
        Intent started = shadowOf(from).getNextStartedActivity();
        // Checks both the activity and the application, since the start may go through either
        // context.
        if (started == null) {
            started = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        assertEquals(JobListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("type"));
        assertEquals("", started.getStringExtra("all"));
    }

    /** LoginActivity's send-code button when the server asks for the captcha; waits until the puzzle is laid out. */
    private CheckDialog openCaptcha() {
        server = Backend.start();
        // A checksmscode config of 1 makes the send-code button open the captcha dialog.
        server.store().setConfig("checksmscode", 1);
        SettingUtils.setIsAgreePrivacy(true);
        MyApp.instance().initLibs();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.loginTxtTel.setText(Backend.TEL);
        login.binding.loginBtnSend.performClick();
        // The dialog opens only after an answer from the server, so it is awaited.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof CheckDialog);
        CheckDialog dialog = (CheckDialog) ShadowDialog.getLatestDialog();
        PictureVertifyView picture = dialog.getBinding().captCha.findViewById(R.id.vertifyView);
        // The gap fraction is read only once the picture has a width and a gap, so a zero width or
        // a zero fraction means it is not ready.
        Backend.await(() -> picture.getWidth() > 0 && picture.getGapFraction() > 0);
        return dialog;
    }

    /** A test server on 127.0.0.1 that records each request and gives the current answer. */
    private void startHttp(String... answered) throws IOException {
        // Requests on any other path get a 404 with no body and are never recorded.
        paths = Arrays.asList(answered);
        // Port 0 lets the system pick a free port, and BASE_URL is built from the port actually
        // bound.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            if (!paths.contains(exchange.getRequestURI().getPath())) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            String token = exchange.getRequestHeaders().getFirst("userToken");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // heard is filled on the server's thread and read by the test thread, so each add is
            // synchronized on the list.
            synchronized (heard) {
                heard.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + "|"
                        + (token == null ? "" : token) + "|" + body);
            }
            // Every registered path gets whatever answer is current, which a test changes between
            // calls.
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length is the UTF-8 byte count, not the character count, because each Chinese
            // character takes several bytes.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        http.start();
        MyApp.BASE_URL = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Posts through HttpUtils; gives {the Record of onSuccess or the message of onError, the callback's thread}. */
    private static Object[] call(String path, Record params) {
        // Each callback sets got[1] before got[0], so once the wait sees got[0] set, the thread is
        // already recorded.
        Object[] got = new Object[2];
        HttpUtils.obtain().post(path, params, new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                got[1] = Thread.currentThread();
                got[0] = result;
            }

            @Override
            public void onError(String errorMsg) {
                got[1] = Thread.currentThread();
                got[0] = errorMsg;
            }
        });
        Backend.await(() -> got[0] != null);
        return got;
    }
}
