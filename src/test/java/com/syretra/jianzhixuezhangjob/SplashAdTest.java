package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.syretra.jianzhixuezhangjob.activity.MainActivity;
import com.syretra.jianzhixuezhangjob.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A logged-in start: the splash ad, then the main page; with no ad to show, or a late one, the main page opens once. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest extends AppTest {
    @Before
    public void setUp() {
        Backend.login();
    }

    @Test
    public void splashAdShowsThenMainOpens() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View screen = splash.getWindow().getDecorView();
        // The 广告 label appears only while the splash ad shows.
        Backend.await(() -> Views.withText(screen, "广告") != null);
        Backend.next(splash, MainActivity.class);
    }

    @Test
    public void failedAdStillOpensMain() {
        server.store().setAdPos("splash", "gtdad", "nofill");   // an ad unit the ad SDK has no ad for
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View screen = splash.getWindow().getDecorView();
        // Any poll that sees the ad sets this flag, so an ad that shows and vanishes between
        // checks is still caught.
        boolean[] adShown = {false};
        Backend.await(() -> {
            adShown[0] |= Views.withText(screen, "广告") != null;
            // Only peeks, so Backend.next can still take the started activity; the start may go
            // through the splash or the application.
            return shadowOf(splash).peekNextStartedActivity() != null
                    || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        assertFalse(adShown[0]);
        // the failure reached the ad helper, which asked for the slot once more before giving up
        assertEquals(2, server.store().calls("adtool/posid"));
        Backend.next(splash, MainActivity.class);
    }

    @Test
    public void lateAdDoesNotOpenMainAgain() {
        SplashActivity splash;
        synchronized (server.store()) {   // the backend answers nothing, the ad position included, until the timer has run out
            splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Activity from = splash;
            // Waits inside the lock until the timer has started the next page; started() removes
            // it, so a later start is seen as a second one.
            Backend.await(() -> started(from) != null);
        }
        View screen = splash.getWindow().getDecorView();
        Backend.await(() -> Views.withText(screen, "广告") != null);
        Backend.await(() -> Views.withText(screen, "广告") == null);   // the ad has run to its end
        // Gives any delayed start after the ad's end one more second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Null means the main page was not started again.
        assertNull(started(splash));
    }

    /** The next activity the splash (or the app) started, taken off the list; null if none. */
    private static Intent started(Activity from) {
        // Unlike peek, this takes the intent off the list.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
