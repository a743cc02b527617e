/*
 * Covers a job's page and signing up, against the test server. A new user signs up for job 1,
 * which first asks for a resume. The test fills it in, chooses a province and city in the address
 * picker, and checks on the server both the saved resume and is_sign. Another test taps 下一步 on an
 * empty resume form to see its checks in order. The third signs up for job 2 as the usual user, to
 * see the employer's phone shown, copied and dialled. open, dialog, splashCity and loginNewUser
 * are static so other test classes call them too.
 */
package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.syretra.jianzhixuezhangjob.activity.JobDetailActivity;
import com.syretra.jianzhixuezhangjob.activity.MainActivity;
import com.syretra.jianzhixuezhangjob.activity.SignSuccessActivity;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.dialog.InfoDialog;
import com.syretra.jianzhixuezhangjob.dialog.ResumeDialog;
import com.syretra.jianzhixuezhangjob.dialog.SignSuccessDialog;
import com.syretra.jianzhixuezhangjob.dialog.SignTipDialog;
import com.syretra.jianzhixuezhangjob.utils.MMKVUtils;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

import stubserver.ApiServer;

/** A free job: its page from a home card, signing up (with the resume prompt), then the employer's contact. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailTest extends AppTest {
    @Test
    public void signUpAsksForResumeWithPickedAddressThenOpensContactPage() {
        // A fresh number gives a user with no resume, which is what makes the sign-up ask for one.
        loginNewUser(server, "13900000001");
        splashCity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getWindow().getDecorView();
        Backend.await(() -> Views.withText(home, "餐厅服务员") != null);
        Views.row(home, "餐厅服务员", R.id.item_view).performClick();
        JobDetailActivity detail = Backend.next(main, JobDetailActivity.class);
        Backend.await(() -> "立即报名".contentEquals(detail.binding.btnBaoming.getText()));
        // 150 is job 1's price as the server gives it.
        assertEquals("150", detail.binding.txtPrice.getText().toString());

        detail.binding.btnBaoming.performClick();
        SignTipDialog tip = dialog(SignTipDialog.class);
        // Waiting for the age limit makes sure the tip dialog's content has loaded before it is
        // confirmed.
        Backend.await(() -> "18-45岁".contentEquals(tip.getBinding().txtLimit1Value.getText()));
        tip.getBinding().btnSignConfirm.performClick();

        // the server asks for a resume first
        ResumeDialog resume = dialog(ResumeDialog.class);
        resume.getBinding().txtName.setText("李四");
        resume.getBinding().btnSexWoman.performClick();
        resume.getBinding().btnWorker1.performClick();
        resume.getBinding().lineAddress.performClick();
        AddressPicker picker = dialog(AddressPicker.class);
        // The province is turned first, with the change listener running, so the city wheel holds
        // 广东省's cities when 深圳市 is looked up in it.
        spin(picker, 0, "广东省");
        spin(picker, 1, "深圳市");
        Views.withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("深圳市", resume.getBinding().txtCity.getText().toString());
        resume.getBinding().btnNext.performClick();

        Backend.next(detail, SignSuccessActivity.class);
        Record saved = Backend.data(Backend.post("resume/info", new Record()));
        assertEquals("李四 女 广东省 深圳市", saved.getStr("name") + " " + saved.getStr("sex") + " "
                + saved.getStr("province") + " " + saved.getStr("city"));
        // is_sign of 1 confirms that the sign-up reached the server, not only the screen.
        assertEquals(1, (int) Backend.data(Backend.post("job/detail", new Record().set("id", 1))).getInt("is_sign"));
        Backend.await(() -> "已报名(联系商家)".contentEquals(detail.binding.btnBaoming.getText()));
        // the page reloaded after the sign-up shows each picture once
        assertEquals(1, detail.binding.listYoushi.getChildCount());
        assertEquals(1, detail.binding.listLiucheng.getChildCount());
    }

    @Test
    public void resumeFormNamesTheFirstMissingFieldAndSendsNothing() {
        loginNewUser(server, "13900000002");
        JobDetailActivity detail = open(2);
        detail.binding.btnBaoming.performClick();
        ResumeDialog resume = dialog(ResumeDialog.class);

        // Each submit expects the message for the first field still missing: name, then sex, then
        // identity, so filling one field at a time moves the message on.
        submit(resume, "请输入您的真实姓名");
        resume.getBinding().txtName.setText("李四");
        submit(resume, "请选择您的性别");
        resume.getBinding().btnSexMan.performClick();
        submit(resume, "请选择您的身份");
        // A status of 0 from resume/info shows no resume was stored, because no attempt passed the
        // checks.
        assertEquals(0, (int) Backend.post("resume/info", new Record()).getInt("status"));
        assertTrue(resume.isShowing());
    }

    @Test
    public void contactPageShowsTheEmployerPhoneAndDialsIt() {
        Backend.login();
        JobDetailActivity detail = open(2);   // 展会礼仪: phone contact, sign-up goes to the contact page
        detail.binding.btnBaoming.performClick();
        SignSuccessActivity success = Backend.next(detail, SignSuccessActivity.class);
        Backend.await(() -> "手机号：13900001111".contentEquals(success.binding.txtContract2.getText()));
        SignSuccessDialog popup = dialog(SignSuccessDialog.class);
        assertEquals("手机号：13900001111", popup.getBinding().txtTitle.getText().toString());
        ClipboardManager clipboard = (ClipboardManager) success.getSystemService(Context.CLIPBOARD_SERVICE);
        // The phone is already on the clipboard when the page shows it, before any tap.
        assertEquals("13900001111", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        success.binding.btnContract.performClick();
        assertEquals("商家手机号已复制，即将打开拨号页面", ShadowToast.getTextOfLatestToast());
        // The dial page opens after a delay, so the main looper is advanced one second before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent dial = shadowOf(success).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001111", dial.getDataString());

        // leaving asks whether the employer was contacted
        success.binding.navBack.performClick();
        InfoDialog confirm = dialog(InfoDialog.class);
        // Choosing btnNegtive lets the page finish, as the isFinishing check confirms.
        confirm.getBinding().btnNegtive.performClick();
        assertTrue(success.isFinishing());
    }

    /** Opens a job's page as a job card does. */
    static JobDetailActivity open(int jobId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class).putExtra("id", jobId);
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        // Returns only once the title is filled and the sign-up button has a listener, so callers
        // can tap it at once.
        Backend.await(() -> detail.binding.txtTitle.getText().length() > 0 && detail.binding.btnBaoming.hasOnClickListeners());
        return detail;
    }

    /** Taps 下一步 and expects the check's message. */
    private static void submit(ResumeDialog resume, String message) {
        Backend.tap(resume.getBinding().btnNext);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Waits for a dialog of this type to show, and gives the latest one. */
    static <T extends Dialog> T dialog(Class<T> type) {
        // showing is called again after the wait to return the latest matching dialog still
        // showing.
        Backend.await(() -> showing(type) != null);
        return showing(type);
    }

    private static <T extends Dialog> T showing(Class<T> type) {
        // The loop keeps overwriting found, so the last shown dialog that matches and is still
        // showing wins; null if there is none.
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                found = type.cast(d);
            }
        }
        return found;
    }

    /** Turns the picker's n-th wheel to the given text, as a swipe does (the change listener runs). */
    private static void spin(Dialog picker, int n, String text) {
        // wheels fills at most three slots in depth-first layout order; the one-element count
        // array lets the recursive calls share the next free index.
        NumberPicker wheel = wheels((ViewGroup) picker.getWindow().getDecorView(), new NumberPicker[3], new int[1])[n];
        // indexOf gives -1 when the text is not among the wheel's displayed values.
        int index = java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(text);
        try {
            // setValueInternal is NumberPicker's private setter; passing true makes it notify the
            // value-change listener, as a swipe does, which plain setValue does not.
            Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(wheel, index, true);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible method becomes a test failure instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    private static NumberPicker[] wheels(ViewGroup group, NumberPicker[] found, int[] count) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NumberPicker) {
                found[count[0]++] = (NumberPicker) child;
            } else if (child instanceof ViewGroup) {
                wheels((ViewGroup) child, found, count);
            }
        }
        return found;
    }

    /** Stores what the splash's area/iptocity lookup stores before the home page opens (city, resume defaults). */
    static void splashCity() {
        // Posted with a loopback ip; what is stored is whatever the server returns for it.
        Record city = Backend.data(Backend.post("area/iptocity", new Record().set("ip", "127.0.0.1")));
        MMKVUtils.put("IP_CITY", city.getStr("city"));
        MMKVUtils.put("resume_province", city.getStr("resume_province"));
        MMKVUtils.put("resume_city", city.getStr("resume_city"));
    }

    /** Logs a new phone number in by SMS code (the server registers it, without a resume). */
    static void loginNewUser(ApiServer server, String tel) {
        Backend.post("index/sendsmsnew", new Record().set("type", 1).set("tel", tel));
        // The code is read from the server's store, where sendsmsnew recorded it for this number
        // and type 1.
        Record login = Backend.post("login/loginbycode", new Record().set("tel", tel).set("code", server.store().lastCode(tel, 1)));
        // Stores the token as a real login does, so later requests run as this user.
        TokenUtils.handleLoginSuccess(Backend.data(login).getStr("userToken"));
    }
}
