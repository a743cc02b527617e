/*
 * Exercises app start without AppTest, so each test starts its own ApiServer through Backend.start
 * and stops it afterwards. The first test goes from the splash, through the agreement dialog and
 * its decline-and-return path, to the home tab's job list and the device upload. The second
 * switches tabs by index through setMainMenu. visible() and the package-level shows() let tests
 * wait on fragments and on text in the view tree, and other tests use shows() too.
 */
package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syretra.jianzhixuezhangjob.activity.MainActivity;
import com.syretra.jianzhixuezhangjob.activity.SplashActivity;
import com.syretra.jianzhixuezhangjob.dialog.InfoDialog;
import com.syretra.jianzhixuezhangjob.dialog.XieyiDialog;
import com.syretra.jianzhixuezhangjob.fragment.tab.MainFragment;
import com.syretra.jianzhixuezhangjob.fragment.tab.UserFragment;
import com.syretra.jianzhixuezhangjob.utils.SettingUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;

/** The start path: splash, the agreement on first start, then the main page with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Set anew in setUp and stopped in tearDown for every test.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstStartAsksAgreementThenOpensHomeWithJobs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof XieyiDialog);
        XieyiDialog agreement = (XieyiDialog) ShadowDialog.getLatestDialog();
        // disagreeing shows the reminder, whose positive button leads back to the agreement
        agreement.getBinding().btnNegtive.performClick();
        InfoDialog reminder = (InfoDialog) ShadowDialog.getLatestDialog();
        reminder.getBinding().btnPositive.performClick();
        // The reminder's positive button must return to the agreement, which is still showing, not
        // close it.
        assertTrue(agreement.isShowing());
        agreement.getBinding().btnPositive.performClick();
        // Agreeing is stored in SettingUtils before the main page opens.
        assertTrue(SettingUtils.isAgreePrivacy());

        MainActivity main = Backend.next(splash, MainActivity.class);
        // The job text coming from the server shows that the home tab has loaded its jobs.
        Backend.await(() -> shows(main.getWindow().getDecorView(), "餐厅服务员"));
        // the device information goes up once the agreement is given
        Backend.await(() -> server.store().calls("index/updevice") > 0);
    }

    @Test
    public void setMainMenuSwitchesTabs() {
        // Sets the agreement flag and calls initLibs directly, because this test builds
        // MainActivity without going through the splash.
        SettingUtils.setIsAgreePrivacy(true);
        MyApp.instance().initLibs();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // newInstance returns the live activity, here the one just built.
        assertEquals(main, MainActivity.newInstance());
        // Index 4 brings up the me tab and index 0 the home tab; each switch is waited for rather
        // than asserted at once.
        main.setMainMenu(4);
        Backend.await(() -> visible(main, UserFragment.class) && !visible(main, MainFragment.class));
        main.setMainMenu(0);
        Backend.await(() -> visible(main, MainFragment.class) && !visible(main, UserFragment.class));
        // The home icon's selected state follows the switch back.
        assertTrue(main.binding.nav0Img.isSelected());
    }

    private static boolean visible(MainActivity main, Class<?> page) {
        androidx.fragment.app.Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(page.getName());
        // A missing fragment, one not added or one that is hidden all count as not visible.
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    /** True when a shown TextView in the tree has this text. */
    static boolean shows(View view, String text) {
        // An INVISIBLE or GONE view hides its whole subtree, so the search stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // contentEquals compares against any CharSequence, including spanned text, without
        // converting it to a String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
