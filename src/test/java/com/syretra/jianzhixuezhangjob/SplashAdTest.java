package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.syretra.jianzhixuezhangjob.activity.MainActivity;
import com.syretra.jianzhixuezhangjob.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A logged-in start: the splash ad, then the main page; with no ad to show the main page still opens. */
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
        Backend.await(() -> Views.withText(screen, "广告") != null);
        Backend.next(splash, MainActivity.class);
    }

    @Test
    public void failedAdStillOpensMain() {
        server.store().setAdPos("splash", "gtdad", "nofill");   // an ad unit the ad SDK has no ad for
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View screen = splash.getWindow().getDecorView();
        boolean[] adShown = {false};
        Backend.await(() -> {
            adShown[0] |= Views.withText(screen, "广告") != null;
            return shadowOf(splash).peekNextStartedActivity() != null
                    || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        assertFalse(adShown[0]);
        // the failure reached the ad helper, which asked for the slot once more before giving up
        assertEquals(2, server.store().calls("adtool/posid"));
        Backend.next(splash, MainActivity.class);
    }
}
