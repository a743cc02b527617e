package com.syretra.jianzhixuezhangjob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.RxBusUtils;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xutil.common.ClickUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import stubserver.ApiServer;

/** Test helper: a fresh backend stand-in per test, and a main looper driven while the app waits. */
public final class Backend {
    public static final String TEL = "13800138000";
    public static final String PWD = "abc12345";

    private Backend() {
    }

    /**
     * Starts a seeded backend stand-in on a free port and points the app's setting at it. The
     * event bus and the double-tap guard are process-wide: a new bus keeps pages left open by
     * earlier tests deaf, and the guard forgets their last tap (each test's clock starts again).
     */
    public static ApiServer start() {
        ReflectionHelpers.setStaticField(ClickUtils.class, "sLastClickTime", 0L);
        try {
            Field bus = RxBusUtils.class.getDeclaredField("sInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ApiServer server = ApiServer.start(0);
        MyApp.BASE_URL = server.baseUrl();
        return server;
    }

    /** Runs the main looper (advancing its clock a little each turn) until done, or fails after 10 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A user's tap, a moment after the last one (so the app's double-tap guards let it through). */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        view.performClick();
    }

    /** Logs the seeded user in through the real login call, as LoginActivity does. */
    public static void login() {
        String[] token = {null};
        HttpUtils.obtain().post("login/loginbypwd",
                new Record().set("tel", TEL).set("pwd", PWD),
                new HttpUtils.OnCallBack() {
                    @Override
                    public void onSuccess(Record result) {
                        token[0] = ToolUtils.getRecord(result.getStr("data")).getStr("userToken");
                    }

                    @Override
                    public void onError(String errorMsg) {
                        token[0] = "";
                    }
                });
        await(() -> token[0] != null);
        TokenUtils.handleLoginSuccess(token[0]);
    }

    /** Waits for the activity the given one (or the app) starts, and builds it from its intent as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        await(() -> shadowOf(from).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
