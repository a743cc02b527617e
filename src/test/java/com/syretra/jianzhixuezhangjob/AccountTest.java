/*
 * Robolectric tests that drive the account screens end to end against the test server held in the
 * server field from AppTest. Each test clicks through the login, settings and security pages,
 * waits with Backend.await for a toast or a state change, and then checks the server's stored
 * user, money, sessions or call counts. SMS codes are read back from the server store rather than
 * typed from a message. settings and security build the main activity and open pages in order,
 * keeping the activity in main for later checks. settle waits in real time, then advances the main
 * looper so stray requests and callbacks have run before counts are read.
 */
package com.syretra.jianzhixuezhangjob;

import static com.syretra.jianzhixuezhangjob.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syretra.jianzhixuezhangjob.activity.LoginActivity;
import com.syretra.jianzhixuezhangjob.activity.MainActivity;
import com.syretra.jianzhixuezhangjob.activity.UserChangePwdActivity;
import com.syretra.jianzhixuezhangjob.activity.UserChangeTelActivity;
import com.syretra.jianzhixuezhangjob.activity.UserForgetActivity;
import com.syretra.jianzhixuezhangjob.activity.UserLogOffActivity;
import com.syretra.jianzhixuezhangjob.activity.UserSecurityActivity;
import com.syretra.jianzhixuezhangjob.activity.UserSetActivity;
import com.syretra.jianzhixuezhangjob.dialog.InfoDialog;
import com.syretra.jianzhixuezhangjob.fragment.tab.UserFragment;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The account: forgotten password, change password or phone, close the account, settings and log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {
    private static final String NEW_TEL = "13912345678";
    private static final String NEW_PWD = "newpass99";
    private MainActivity main;

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.loginTxtForget.performClick();
        UserForgetActivity forget = Backend.next(login, UserForgetActivity.class);
        forget.binding.txtTel.setText(Backend.TEL);
        forget.binding.btnSend.performClick();
        // The code only exists on the server after sending, so the test waits for the sent toast
        // before reading it.
        Backend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        forget.binding.txtCode.setText(server.store().lastCode(Backend.TEL, 4));
        forget.binding.txtPwd.setText(NEW_PWD);
        forget.binding.txtPwd2.setText(NEW_PWD);
        forget.binding.btnSubmit.performClick();
        Backend.await(forget::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        // Uses the same login screen again with the new password. The flow passes once the screen
        // finishes and a token is stored.
        login.binding.loginPwd.performClick();
        login.binding.loginTxtTel.setText(Backend.TEL);
        login.binding.loginTxtPwd.setText(NEW_PWD);
        login.binding.loginCheck.performClick();
        login.binding.loginSubmit.performClick();
        Backend.await(login::isFinishing);
        assertTrue(TokenUtils.hasToken());
    }

    @Test
    public void changePassword() {
        Backend.login();
        UserSecurityActivity security = security();
        security.binding.linePwd.performClick();
        UserChangePwdActivity page = Backend.next(security, UserChangePwdActivity.class);
        // The masked number appears only after the page has loaded the user, so the test waits for
        // it before asking for a code.
        Backend.await(() -> "138****8000".contentEquals(page.binding.txtTel.getText()));
        page.binding.btnSend.performClick();
        Backend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        page.binding.txtCode.setText(server.store().lastCode(Backend.TEL, 3));
        page.binding.txtPwd.setText(NEW_PWD);
        page.binding.btnSubmit.performClick();

        Backend.await(page::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The password stored on the server is compared directly with the new one.
        assertEquals(NEW_PWD, server.store().userOf(Backend.TEL).get("password"));
    }

    @Test
    public void changePhone() {
        Backend.login();
        UserSecurityActivity security = security();
        security.binding.lineTel.performClick();
        UserChangeTelActivity page = Backend.next(security, UserChangeTelActivity.class);
        Backend.await(() -> "138****8000".contentEquals(page.binding.txtOldTel.getText()));
        page.binding.txtNewTel.setText(NEW_TEL);
        page.binding.btnSend.performClick();
        Backend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        page.binding.txtCode.setText(server.store().lastCode(NEW_TEL, 2));
        page.binding.btnSubmit.performClick();

        Backend.await(page::isFinishing);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        // The old number no longer has a user and the balance is found under the new number, so
        // the account moved to the new number.
        assertNull(server.store().userOf(Backend.TEL));
        assertEquals("58.60", server.store().moneyOf(NEW_TEL));
    }

    @Test
    public void closeAccount() {
        Backend.login();
        UserSecurityActivity security = security();
        security.binding.lineOff.performClick();
        UserLogOffActivity page = Backend.next(security, UserLogOffActivity.class);
        page.binding.btnOff.performClick();
        // The confirmation is the most recently shown dialog. Its positive button sends the
        // request to close the account.
        InfoDialog confirm = (InfoDialog) ShadowDialog.getLatestDialog();
        assertEquals("您确定注销当前账号吗？注销后不可再次使用", confirm.getBinding().txtContent.getText().toString());
        confirm.getBinding().btnPositive.performClick();

        Backend.await(() -> !TokenUtils.hasToken());
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        // main was set by settings() through security(), so this checks the main activity built
        // there.
        assertTrue(page.isFinishing() && main.isFinishing());   // the app exits
        assertNull(server.store().userOf(Backend.TEL));
        assertEquals(0, server.store().sessions());
    }

    @Test
    public void settingsAndLogOut() {
        Backend.login();
        UserSetActivity set = settings();
        // The switch only shows the server's value after loading, so the test waits for it to be
        // on before toggling it.
        Backend.await(() -> set.binding.switchGexing.isChecked());
        settle();   // showing the server's value posts it back (user/editgexing): let that land first
        set.binding.switchGexing.performClick();
        // Toggling off is confirmed on the server, where is_gexing becomes 0.
        Backend.await(() -> Integer.valueOf(0).equals(server.store().userOf(Backend.TEL).get("is_gexing")));
        set.binding.lineCache.performClick();
        // Only the prefix is checked because the freed size in the message varies.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已为您腾出"));

        set.binding.lineLoginOut.performClick();
        InfoDialog confirm = (InfoDialog) ShadowDialog.getLatestDialog();
        assertEquals("您确认退出当前账号？", confirm.getBinding().txtContent.getText().toString());
        confirm.getBinding().btnPositive.performClick();
        // Log-out shows at once with no await: the page is finishing and the token is gone. The Me
        // tab then shows the logged-out label.
        assertTrue(set.isFinishing());
        assertFalse(TokenUtils.hasToken());
        Backend.await(() -> "点击登录".contentEquals(user().binding.txtName.getText()));
    }

    /** Each mistake on the account forms shows its message; no code is sent and nothing changes on the server. */
    @Test
    public void formMistakesShowTheirMessageAndChangeNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.loginTxtForget.performClick();
        UserForgetActivity forget = Backend.next(login, UserForgetActivity.class);
        forget.binding.txtTel.setText("1380013");
        tap(forget.binding.btnSend);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        forget.binding.txtTel.setText(Backend.TEL);
        // Every other field is valid, so only the mismatch between the two passwords can cause the
        // message.
        forget.binding.txtCode.setText("123456");
        forget.binding.txtPwd.setText(NEW_PWD);
        forget.binding.txtPwd2.setText("newpass98");
        tap(forget.binding.btnSubmit);
        assertEquals("两次输入密码不一致！", ShadowToast.getTextOfLatestToast());

        // Login comes after the forgot-password checks, which run while logged out.
        Backend.login();
        UserSecurityActivity security = security();
        security.binding.linePwd.performClick();
        UserChangePwdActivity pwd = Backend.next(security, UserChangePwdActivity.class);
        // Five digits fail the code-length check. The next step fixes the code so that only the
        // short password breaks the rule.
        pwd.binding.txtCode.setText("12345");
        tap(pwd.binding.btnSubmit);
        assertEquals("请输入6位验证码", ShadowToast.getTextOfLatestToast());
        pwd.binding.txtCode.setText("123456");
        pwd.binding.txtPwd.setText("short1");
        tap(pwd.binding.btnSubmit);
        assertEquals("密码必须是8~18位字母和数字的组合！", ShadowToast.getTextOfLatestToast());

        security.binding.lineTel.performClick();
        UserChangeTelActivity tel = Backend.next(security, UserChangeTelActivity.class);
        tel.binding.txtNewTel.setText("23912345678");
        tap(tel.binding.btnSend);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        tel.binding.txtNewTel.setText(NEW_TEL);
        // The new number is valid but no code was entered, so the code check fires.
        tap(tel.binding.btnSubmit);
        assertEquals("请输入6位验证码", ShadowToast.getTextOfLatestToast());

        // Waits before counting so that any request sent by mistake would already have reached the
        // server.
        settle();
        // No code was sent and no reset, password change or phone change reached the server, and
        // the stored password is still the original.
        assertEquals(0, server.store().calls("index/sendsmsnew") + server.store().calls("login/findpwd"));
        assertEquals(0, server.store().calls("user/changepwd") + server.store().calls("user/changetel"));
        assertEquals(Backend.PWD, server.store().userOf(Backend.TEL).get("password"));
        assertFalse(forget.isFinishing() || pwd.isFinishing() || tel.isFinishing());
    }

    /** Me tab → ⚙ settings. */
    private UserSetActivity settings() {
        // Kept in main for user() and for closeAccount's check that the app exits.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Menu index 4 opens the Me tab. The wait below lasts until its fragment shows the
        // logged-in number.
        main.setMainMenu(4);
        Backend.await(() -> user() != null && Backend.TEL.contentEquals(user().binding.txtName.getText()));
        user().binding.lineSet.performClick();
        return Backend.next(main, UserSetActivity.class);
    }

    /** Me tab → ⚙ settings → 账号与安全. */
    private UserSecurityActivity security() {
        UserSetActivity set = settings();
        set.binding.lineAccount.performClick();
        return Backend.next(set, UserSecurityActivity.class);
    }

    private UserFragment user() {
        // Looks the tab up by its class-name tag. The result is null until the tab is added, which
        // the wait in settings allows for.
        return (UserFragment) main.getSupportFragmentManager().findFragmentByTag(UserFragment.class.getName());
    }

    /** Gives any request wrongly sent time to reach the server. */
    static void settle() {
        try {
            // The real sleep gives other threads time to deliver requests. Idling the main looper
            // for 3 seconds then runs posted callbacks and delayed tasks due within that time.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of skipping the wait.
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
