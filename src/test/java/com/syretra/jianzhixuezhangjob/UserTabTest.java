/*
 * Covers the me tab (UserFragment) in three states. Logged in, it shows the user's phone, balance
 * and coins from user/info and opens the coin page. Logged out, it shows zeros and a login entry.
 * After MainActivity is destroyed, a login event on RxBusUtils must not cause another user/info
 * load. user() finds the fragment by its class-name tag, and started() peeks at the activity a tap
 * started without taking it off the queue.
 */
package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.syretra.jianzhixuezhangjob.activity.LoginActivity;
import com.syretra.jianzhixuezhangjob.activity.MainActivity;
import com.syretra.jianzhixuezhangjob.activity.UserCoinCashActivity;
import com.syretra.jianzhixuezhangjob.adapter.entity.UserEvent;
import com.syretra.jianzhixuezhangjob.extend.AuthLogin.AuthLoginActivity;
import com.syretra.jianzhixuezhangjob.fragment.tab.UserFragment;
import com.syretra.jianzhixuezhangjob.utils.RxBusUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The me tab: the user's phone, money and coins from user/info; logged out it asks to log in. */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest extends AppTest {
    @Test
    public void showsPhoneMoneyAndCoinsAndOpensTheCoinPage() {
        Backend.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.nav4.performClick();
        // The phone number appearing shows that user/info has answered; the money and coin texts
        // are then waited for on their own.
        Backend.await(() -> user(main) != null && "13800138000".contentEquals(user(main).binding.txtName.getText()));
        UserFragment user = user(main);
        Backend.await(() -> "58.60".contentEquals(user.binding.txtMoney.getText())
                && "1200".contentEquals(user.binding.txtCoin.getText()));

        // The coin row opens the coin page, which must show the same 1200 coins.
        user.binding.lineCoin.performClick();
        UserCoinCashActivity coin = Backend.next(main, UserCoinCashActivity.class);
        Backend.await(() -> "1200".contentEquals(coin.binding.txtCoin.getText()));
    }

    @Test
    public void loggedOutShowsZerosAndTheNameLeadsToLogin() {
        // There is no Backend.login here, so the app starts logged out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.nav4.performClick();
        // the layout shows 点击登录 at once; the tap works once user/info has answered
        Backend.await(() -> user(main) != null && user(main).binding.txtName.hasOnClickListeners());
        UserFragment user = user(main);
        assertTrue("点击登录".contentEquals(user.binding.txtName.getText()));
        // Zeros are formatted differently: money with two decimals, coins as a whole number.
        assertTrue("0.00".contentEquals(user.binding.txtMoney.getText()) && "0".contentEquals(user.binding.txtCoin.getText()));

        user.binding.txtName.performClick();
        // the carrier one-click page when its pre-login worked, else the SMS/password page
        Backend.await(() -> started(main) != null);
        // Peeking leaves the intent queued, so calling started() again returns the same intent.
        String page = started(main).getComponent().getClassName();
        // The message argument puts the actual class name into any failure report.
        assertTrue(page, page.equals(LoginActivity.class.getName()) || page.equals(AuthLoginActivity.class.getName()));
    }

    @Test
    public void closedMeTabNoLongerReloadsOnALogin() {
        Backend.login();
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        main.binding.nav4.performClick();
        Backend.await(() -> user(main) != null && "13800138000".contentEquals(user(main).binding.txtName.getText()));

        // Pausing, stopping and destroying the host takes the fragment down with it.
        app.pause().stop().destroy();
        // The count is taken after teardown, so any later user/info call can only come from the
        // event.
        int loads = server.store().calls("user/info");
        RxBusUtils.get().post(new UserEvent().setStatus(1));   // a login after the page has gone
        // Gives any listener still subscribed time to run and request user/info.
        Backend.idle(500);
        // An unchanged count means the destroyed page no longer reacts to the event.
        assertEquals(loads, server.store().calls("user/info"));
    }

    private static Intent started(MainActivity main) {
        Intent intent = shadowOf(main).peekNextStartedActivity();
        // Falls back to the application's queue, for intents started from a context other than the
        // activity.
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    private static UserFragment user(MainActivity main) {
        return (UserFragment) main.getSupportFragmentManager().findFragmentByTag(UserFragment.class.getName());
    }
}
