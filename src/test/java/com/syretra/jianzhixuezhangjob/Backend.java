package com.syretra.jianzhixuezhangjob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
        // Zero, because each test's looper clock starts again; a larger time left from an earlier
        // test would swallow the first taps.
        ReflectionHelpers.setStaticField(ClickUtils.class, "sLastClickTime", 0L);
        try {
            Field bus = RxBusUtils.class.getDeclaredField("sInstance");
            bus.setAccessible(true);
            // Clearing the static instance is what cuts off subscribers of earlier tests; a failed
            // lookup stops the test rather than run with the old bus.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // the phone's own id, which every real device has (the OAID stand-in hands it on)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Port 0 lets the system pick a free port, so parallel or repeated runs don't collide.
        ApiServer server = ApiServer.start(0);
        MyApp.BASE_URL = server.baseUrl();
        return server;
    }

    /** Runs the main looper (advancing its clock a little each turn) until done, or fails after 10 s. */
    public static void await(BooleanSupplier done) {
        // A real-time deadline: the looper's clock runs far ahead of the wall clock, so 10 s here
        // covers much more app time.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each turn moves the looper 50 ms while real time moves about 5 ms, so delayed posts
            // fire about ten times sooner than on a device.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The real sleep gives background threads, such as network answers, time to post
                // their results to the main looper.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app run for this long in real time (its clock goes faster): answers on their way arrive and are handled. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // Measured in real time; with at least 5 ms per turn, idle(500) runs at most about 100
        // turns, so at most about 5 s of looper time.
        await(() -> System.currentTimeMillis() > end);
    }

    /** A user's tap, a moment after the last one (so the app's double-tap guards let it through). */
    public static void tap(View view) {
        // The pause must be longer than the app's double-tap interval; these tests rely on 1600 ms
        // being enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        view.performClick();
    }

    /** Ends a pull-down on the list as the user's swipe does: the layout calls its refresh listener. */
    public static void pull(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // Refreshing is set first, as during a real pull, then the listener is called directly
            // as the layout does after the drag.
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A scroll that ends at the very bottom of the list (the view tells its listener). */
    public static void bottom(NestedScrollView scroll) {
        try {
            Field listener = NestedScrollView.class.getDeclaredField("mOnScrollChangeListener");
            listener.setAccessible(true);
            // The largest scroll offset: child height minus viewport, e.g. 2400 − 1800 = 600, from
            // the last measure pass.
            int end = scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight();
            ((NestedScrollView.OnScrollChangeListener) listener.get(scroll)).onScrollChange(scroll, 0, end, 0, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the seeded user in through the real login call, as LoginActivity does. */
    public static void login() {
        Record login = post("login/loginbypwd", new Record().set("tel", TEL).set("pwd", PWD));
        // Only the token is taken from the answer and stored as after the app's own login.
        TokenUtils.handleLoginSuccess(data(login).getStr("userToken"));
    }

    /** A call made elsewhere with the user's token (another phone of the same user): waits for its answer. */
    public static Record post(String path, Record params) {
        // A one-element array, because the anonymous callback can only write through an
        // effectively final local.
        Record[] answer = {null};
        HttpUtils.obtain().post(path, params, new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                answer[0] = result;
            }

            @Override
            public void onError(String errorMsg) {
                // Errors become a record with status -99, so the wait below also ends on failure.
                answer[0] = new Record().set("status", -99).set("msg", errorMsg);
            }
        });
        await(() -> answer[0] != null);
        return answer[0];
    }

    /** The data record of an answer. */
    public static Record data(Record answer) {
        return ToolUtils.getRecord(answer.getStr("data"));
    }

    /** Waits for the activity the given one (or the app) starts, and builds it from its intent as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        // The start may go through the activity or through the application context, so both are
        // watched.
        await(() -> shadowOf(from).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null);
        // Peeking left the intent queued; this takes it, preferring the activity's queue.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        // Compared by class name, since the intent carries only the component's name.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        // setup() runs create, start and resume, as a launch by the system would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
