/*
 * Drives the resume editor end to end: open() goes from the main page's me tab to the resume page
 * and waits for the saved resume to load. pick() works the app's picker dialogs as a user would,
 * and the tests then read what the backend stored through resume/info. pick() relies on wheels()
 * to collect the dialog's NumberPickers in tree order, so the i-th text is set on the i-th wheel.
 * Both tests run after Backend.login() in setUp.
 */
package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.syretra.jianzhixuezhangjob.activity.MainActivity;
import com.syretra.jianzhixuezhangjob.activity.UserResumeActivity;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.fragment.tab.UserFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Editing the resume from the me tab with the option and address pickers. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest extends AppTest {
    @Before
    public void setUp() {
        // Each test needs a logged-in user, because open() waits for the saved name that only a
        // logged-in resume page loads.
        Backend.login();
    }

    @Test
    public void pickedValuesAreSaved() {
        UserResumeActivity resume = open();
        resume.binding.txtName.setText("李四");
        pick(resume.binding.lineSex, "女");
        pick(resume.binding.lineBirthday, "1999");
        pick(resume.binding.lineEdu, "硕士");
        pick(resume.binding.lineWork, "非学生");
        pick(resume.binding.lineAddress, "广东省", "深圳市");
        // The city label confirms that the address pick took effect before saving.
        assertEquals("深圳市", resume.binding.txtCity.getText().toString());

        resume.binding.btnNext.performClick();
        Backend.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Posting an empty Record to resume/info reads the stored resume back, so the assertions
        // check what the server kept, not what the screen shows.
        Record saved = Backend.data(Backend.post("resume/info", new Record()));
        assertEquals("李四 女 1999 硕士 非学生 广东省 深圳市", String.join(" ", saved.getStr("name"), saved.getStr("sex"),
                saved.getStr("birthday"), saved.getStr("edu"), saved.getStr("worker"), saved.getStr("province"),
                saved.getStr("city")));
        assertEquals("", saved.getStr("county"));   // 成都's 武侯区 does not go with 深圳市
        // The page closes only after the save has succeeded.
        Backend.await(resume::isFinishing);
    }

    @Test
    public void emptyNameIsAskedForAndNothingSaved() {
        UserResumeActivity resume = open();
        // A name made of a single space counts as empty, so the save is refused with the prompt
        // toast.
        resume.binding.txtName.setText(" ");
        resume.binding.btnNext.performClick();
        assertEquals("请输入您的真实姓名", ShadowToast.getTextOfLatestToast());
        // The stored name is still the one loaded in open(), which shows that nothing was saved.
        assertEquals("张三", Backend.data(Backend.post("resume/info", new Record())).getStr("name"));
    }

    /** Me tab → 我的简历, once the saved resume shows. */
    private static UserResumeActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.nav4.performClick();
        // The fragment exists only after the tab switch, and it must be resumed before its resume
        // button can be tapped.
        Backend.await(() -> user(main) != null && user(main).isResumed());
        user(main).binding.btnResume.performClick();
        // Backend.next takes the activity that the tap started from main.
        UserResumeActivity resume = Backend.next(main, UserResumeActivity.class);
        // Waiting for the loaded name makes sure the page is filled before a test edits it.
        Backend.await(() -> "张三".contentEquals(resume.binding.txtName.getText()));
        return resume;
    }

    private static UserFragment user(MainActivity main) {
        // Looks the fragment up by its class name, which serves as its tag; the result is null
        // until the tab has been added.
        return (UserFragment) main.getSupportFragmentManager().findFragmentByTag(UserFragment.class.getName());
    }

    /** Opens the picker behind the row, scrolls its wheels to the texts, and taps 确定. */
    private static void pick(View row, String... texts) {
        row.performClick();
        // The row's click shows the picker, so the latest dialog is the one to drive.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are gathered in view-tree order, so texts[0] goes to the first wheel found.
        wheels(picker.getWindow().getDecorView(), wheels);
        for (int i = 0; i < texts.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            // The index of the wanted text among the wheel's labels is used as its value; a text
            // the wheel lacks gives -1.
            int value = Arrays.asList(wheel.getDisplayedValues()).indexOf(texts[i]);
            wheel.setValue(value);
            // a user's scroll also tells the listener (the next wheel follows)
            NumberPicker.OnValueChangeListener listener = ReflectionHelpers.getField(wheel, "mOnValueChangeListener");
            // Wheels with no listener are only set.
            if (listener != null) {
                listener.onValueChange(wheel, old, value);
            }
        }
        // 确定 confirms the dialog, which hands the chosen values to the row.
        Views.withText(picker.getWindow().getDecorView(), "确定").performClick();
    }

    private static void wheels(View view, List<NumberPicker> out) {
        // The recursion stops at a NumberPicker, so that picker's own inner views are not
        // searched.
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
