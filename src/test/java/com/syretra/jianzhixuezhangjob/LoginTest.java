/*
 * Exercises both LoginActivity modes and its form checks, reading server-side state through
 * server.store() (codes sent, session count, balances, call counts) to confirm what each tap sent.
 * The code path needs the send step first, because the code typed in is the one the server
 * recorded for that number. The password path switches mode with loginPwd before filling the
 * fields. Another test reaches login from the user tab through AuthLoginActivity, and the last
 * shows that bad input is rejected before any request.
 */
package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syretra.jianzhixuezhangjob.activity.LoginActivity;
import com.syretra.jianzhixuezhangjob.activity.MainActivity;
import com.syretra.jianzhixuezhangjob.extend.AuthLogin.AuthLoginActivity;
import com.syretra.jianzhixuezhangjob.fragment.tab.UserFragment;
import com.syretra.jianzhixuezhangjob.utils.MMKVUtils;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Logging in: SMS code (a new number registers), password, and the way in from a private action. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {
    /**
     * A number the server does not yet know, so a code login with it creates a fresh account.
     */
    private static final String NEW_TEL = "13912345678";

    @Test
    public void smsCodeRegistersANewNumberAndLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.loginTxtTel.setText(NEW_TEL);
        login.binding.loginBtnSend.performClick();
        // The code is read only after this toast, once the send request has completed on the
        // server.
        Backend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        login.binding.loginTxtCode.setText(server.store().lastCode(NEW_TEL, 1));
        // Ticks the agreement box; without it, submit only shows a toast, as the last test shows.
        login.binding.loginCheck.performClick();
        login.binding.loginSubmit.performClick();

        // The activity finishing is the sign that the login request came back successful.
        Backend.await(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(TokenUtils.hasToken());
        assertEquals(1, server.store().sessions());
        // A zero balance for this number shows the server created an account for it.
        assertEquals("0.00", server.store().moneyOf(NEW_TEL));   // registered
        // Only a login that registers a new number sets this flag; RenwuTest sets the same key to
        // bring up the new-user red packet.
        assertTrue(MMKVUtils.getBoolean("is_new_renwu", false));
    }

    @Test
    public void passwordLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.loginPwd.performClick();
        login.binding.loginTxtTel.setText(Backend.TEL);
        login.binding.loginTxtPwd.setText(Backend.PWD);
        login.binding.loginCheck.performClick();
        login.binding.loginSubmit.performClick();

        Backend.await(login::isFinishing);
        assertTrue(TokenUtils.hasToken());
        assertEquals(1, server.store().sessions());
        // An existing account logging in leaves the new-user flag unset.
        assertFalse(MMKVUtils.containsKey("is_new_renwu"));
    }

    /** A private action without a token goes through the one-click page to LoginActivity and back. */
    @Test
    public void privateActionGoesThroughOneClickPageToLoginAndBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setMainMenu(4);
        // The tap waits for the logged-out name and the AuthPreLogin key, so the favourites tap
        // takes the path for a user with no token.
        Backend.await(() -> user(main) != null && "点击登录".contentEquals(user(main).binding.txtName.getText())
                && MMKVUtils.containsKey("AuthPreLogin"));
        user(main).binding.lineFavorite.performClick();
        AuthLoginActivity auth = Backend.next(main, AuthLoginActivity.class);
        View decor = auth.getWindow().getDecorView();
        // Under Robolectric this button ends in the toast awaited next, followed by a hand-off to
        // LoginActivity.
        Views.withText(decor, "本机号码一键登录").performClick();   // no carrier network here
        Backend.await(() -> "本机号码一键登录暂不可用，请使用其他方式登录".equals(ShadowToast.getTextOfLatestToast()));
        LoginActivity login = Backend.next(auth, LoginActivity.class);

        login.binding.loginPwd.performClick();
        login.binding.loginTxtTel.setText(Backend.TEL);
        login.binding.loginTxtPwd.setText(Backend.PWD);
        login.binding.loginCheck.performClick();
        login.binding.loginSubmit.performClick();
        // Both pages must finish, the login page and the one-click page under it, so control
        // returns to MainActivity.
        Backend.await(() -> login.isFinishing() && auth.isFinishing());
        // The existing tab updates its name to the phone number without MainActivity being
        // rebuilt.
        Backend.await(() -> Backend.TEL.contentEquals(user(main).binding.txtName.getText()));
    }

    /** Each mistake on the login form shows its message, and the server sends no code and gives no login. */
    @Test
    public void formMistakesShowTheirMessageAndSendNothing() {
        // Each step changes one field and expects one toast, so the order matters: the box stays
        // unticked until the agreement check has fired.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.loginTxtTel.setText("1381234");
        // The toast is read straight after the tap with no wait, so each check here must show its
        // message before any request.
        Backend.tap(login.binding.loginBtnSend);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        login.binding.loginTxtTel.setText(Backend.TEL);
        login.binding.loginTxtCode.setText("123456");
        Backend.tap(login.binding.loginSubmit);
        assertEquals("请勾选同意协议", ShadowToast.getTextOfLatestToast());

        login.binding.loginCheck.performClick();
        // An empty number gets the same message as a short one.
        login.binding.loginTxtTel.setText("");
        Backend.tap(login.binding.loginSubmit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        login.binding.loginTxtTel.setText(Backend.TEL);
        // Four digits fail the six-digit rule even with a valid number and the box ticked.
        login.binding.loginTxtCode.setText("1234");
        Backend.tap(login.binding.loginSubmit);
        assertEquals("请输入6位验证码", ShadowToast.getTextOfLatestToast());

        // Switches to password mode; "abc123" has six characters, below the 8 to 18 the message
        // asks for.
        login.binding.loginPwd.performClick();
        login.binding.loginTxtPwd.setText("abc123");
        Backend.tap(login.binding.loginSubmit);
        assertEquals("密码必须是8~18位字母和数字的组合！", ShadowToast.getTextOfLatestToast());

        // Lets any stray request finish before counting, so a zero count means nothing was sent.
        AccountTest.settle();
        // Neither code endpoint was called, so the send with a bad number never left the phone.
        assertEquals(0, server.store().calls("index/checksmscode") + server.store().calls("index/sendsmsnew"));
        assertEquals(0, server.store().calls("login/loginbycode") + server.store().calls("login/loginbypwd"));
        assertFalse(TokenUtils.hasToken());
        // The page stays open because no login succeeded.
        assertFalse(login.isFinishing());
    }

    /**
     * Finds the user tab by its class-name tag; this is null until MainActivity has added the tab.
     */
    private static UserFragment user(MainActivity main) {
        return (UserFragment) main.getSupportFragmentManager().findFragmentByTag(UserFragment.class.getName());
    }
}
