/*
 * Tests RenwuFragment, MainActivity's tasks tab, after a login. It covers the daily sign-in
 * reached through a video tip dialog, video coins up to five a day, the new-user red packet, and
 * failure paths with the server stopped. Counters are set before the tab opens by posting the same
 * reward endpoints the app uses. Each test therefore starts from a known count and can check
 * balances in server.store() exactly. Dialogs are found with shown(), which scans Robolectric's
 * shown dialogs from newest to oldest.
 */
package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;

import com.syretra.jianzhixuezhangjob.activity.MainActivity;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.adapter.entity.UserEvent;
import com.syretra.jianzhixuezhangjob.dialog.CoinDialog;
import com.syretra.jianzhixuezhangjob.dialog.InfoDialog;
import com.syretra.jianzhixuezhangjob.dialog.LoadingDialog;
import com.syretra.jianzhixuezhangjob.dialog.RedbagDialog;
import com.syretra.jianzhixuezhangjob.dialog.SignDialog;
import com.syretra.jianzhixuezhangjob.fragment.tab.RenwuFragment;
import com.syretra.jianzhixuezhangjob.utils.MMKVUtils;
import com.syretra.jianzhixuezhangjob.utils.RxBusUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The tasks tab: daily sign-in money, video coins with the daily limit, the new-user red packet. */
@RunWith(RobolectricTestRunner.class)
public class RenwuTest extends AppTest {
    @Before
    public void setUp() {
        Backend.login();
    }

    @Test
    public void signInAfterTheVideoCreditsTodaysMoney() {
        MainActivity main = openTab();
        RenwuFragment renwu = renwu(main);
        // Five day cells and a balance of 58.60 show the tab has loaded from the server.
        Backend.await(() -> renwu.binding.lineSignlist.getChildCount() == 5 && "58.60".contentEquals(renwu.binding.txtMoney.getText()));

        // The sign-in button first shows the tip dialog; money is credited only after its positive
        // button plays the video.
        renwu.binding.topLineBtn.performClick();
        Backend.await(() -> videoTip() != null);
        videoTip().getBinding().btnPositive.performClick();

        Backend.await(() -> shown(SignDialog.class) != null);
        SignDialog done = shown(SignDialog.class);
        // 0.3 is today's amount, which takes the balance from 58.60 to 58.90, first on the server
        // and then on the tab.
        assertEquals("0.3", done.getBinding().txtCoin.getText().toString());
        assertEquals("58.90", server.store().moneyOf(Backend.TEL));
        Backend.await(() -> "58.90".contentEquals(renwu.binding.txtMoney.getText()));
    }

    @Test
    public void videoCreditsCoinsUntilTheFifthThenRefuses() {
        for (int i = 0; i < 4; i++) {
            // Four posts bring the day's count to 4 of 5 before the tab opens, so one more video
            // reaches the limit.
            Backend.post("reward/addcoin", new Record().set("type", 1));   // four videos watched on another phone
        }
        MainActivity main = openTab();
        RenwuFragment renwu = renwu(main);
        Backend.await(() -> "看视频领取金币(4/5)".contentEquals(renwu.binding.txtVideoTip.getText()));

        renwu.binding.lineVideo.performClick();
        Backend.await(() -> shown(CoinDialog.class) != null);
        assertEquals("50", shown(CoinDialog.class).getBinding().txtCoin.getText().toString());
        // 1200 plus five videos at 50 coins: the four earlier credits and this one make 1450.
        assertEquals(1200 + 5 * 50, server.store().coinOf(Backend.TEL));
        Backend.await(() -> "看视频领取金币(5/5)".contentEquals(renwu.binding.txtVideoTip.getText()));
        // At 5/5 the button shows the finished text.
        assertEquals("今日已完成", renwu.binding.btnVideo.getText().toString());

        shown(CoinDialog.class).dismiss();
        // A tap at the limit is refused with a toast and no loading dialog, and the balance stays
        // at 1450.
        renwu.binding.lineVideo.performClick();
        assertEquals("今日次数已用完，请明天再次参与！", ShadowToast.getTextOfLatestToast());
        assertNull(shown(LoadingDialog.class));
        assertEquals(1200 + 5 * 50, server.store().coinOf(Backend.TEL));
    }

    @Test
    public void newUserRedPacketIsCreditedOnce() {
        // Set before the tab opens, so RenwuFragment finds the flag the first time it shows.
        MMKVUtils.put("is_new_renwu", true);   // as LoginActivity marks a new user
        MainActivity main = openTab();
        RenwuFragment renwu = renwu(main);
        Backend.await(() -> shown(RedbagDialog.class) != null);
        RedbagDialog redbag = shown(RedbagDialog.class);
        // The packet shows 1.00 once its request returns, raising the balance from 58.60 to 59.60.
        Backend.await(() -> "1.00".contentEquals(redbag.getBinding().txtCoin.getText()));
        assertEquals("59.60", server.store().moneyOf(Backend.TEL));
        Backend.await(() -> "59.60".contentEquals(renwu.binding.txtMoney.getText()));

        // 继续领取 goes on to today's sign-in
        redbag.getBinding().btnPositive.performClick();
        // The packet's button closes it and leads straight to the sign-in tip.
        Backend.await(() -> videoTip() != null);
        assertFalse(redbag.isShowing());
        videoTip().dismiss();

        // showing the tab again brings no second packet
        main.setMainMenu(0);
        // Index 0 and back to 2 hides and then shows the fragment again, giving it a second chance
        // to offer the packet.
        main.setMainMenu(2);
        // Waits for a reload with the tab visible, so the null check below comes after the tab
        // could have shown a packet.
        Backend.await(() -> "59.60".contentEquals(renwu.binding.txtMoney.getText()) && !renwu.isHidden());
        assertNull(shown(RedbagDialog.class));
        assertEquals("59.60", server.store().moneyOf(Backend.TEL));
    }

    @Test
    public void signInWhenAllDaysAreClaimedSaysSoAndSendsNothing() {
        for (int i = 0; i < 5; i++) {
            // Five sign-in posts fill all five day cells, leaving nothing to claim today.
            Backend.post("reward/addmoney0520", new Record().set("type", 2));
        }
        // Recorded before the tab opens, so the last check shows the tap credited nothing.
        String money = server.store().moneyOf(Backend.TEL);
        MainActivity main = openTab();
        RenwuFragment renwu = renwu(main);
        Backend.await(() -> "明天记得再来哦！".contentEquals(renwu.binding.txtSign.getText()));

        renwu.binding.topLineBtn.performClick();
        // Refused on the phone with a toast, before any video tip opens.
        assertEquals("今日已完成", ShadowToast.getTextOfLatestToast());
        assertNull(videoTip());
        assertEquals(money, server.store().moneyOf(Backend.TEL));
    }

    @Test
    public void coinDialogVideoButtonWithTheNetworkDownClosesTheLoader() {
        MainActivity main = openTab();
        // Shown over the tab by hand, so only the dialog's own video path runs on the tap.
        CoinDialog coin = new CoinDialog(main);   // no callback: its button plays the video itself
        coin.setCoin("50").show();

        server.stop();
        Backend.tap(coin.getBinding().btnPositive);
        // The loader is looked up right after the tap, before the failure arrives, and must then
        // close.
        MiniLoadingDialog loader = shown(MiniLoadingDialog.class);
        assertNotNull(loader);
        Backend.await(() -> !loader.isShowing());
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void coinSignInListIsBuiltOnceWhenTwoReloadsOverlap() {
        // Server config sign_mode is set to 2 before the app loads, for the coin sign-in list this
        // test covers.
        server.store().setConfig("sign_mode", 2);
        // Kept as a controller so the activity can be paused and resumed later.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        main.binding.nav2.performClick();
        Backend.await(() -> renwu(main) != null && renwu(main).binding.lineSignlist.getChildCount() == 5);
        RenwuFragment renwu = renwu(main);
        // Baseline of list loads, so the wait below can count exactly two new ones.
        int loads = server.store().calls("reward/signlist0520");

        // the user comes back to the app just as a login elsewhere reloads the tab: two lists on their way
        app.pause().stop().start().resume();
        // A UserEvent with status 1 is the second trigger, posted while the reload from the resume
        // is still under way.
        RxBusUtils.get().post(new UserEvent().setStatus(1));
        // Both loads have reached the server.
        Backend.await(() -> server.store().calls("reward/signlist0520") == loads + 2);
        Backend.idle(1000);
        // Still five cells: the two answers did not each add a set of days, which would give ten.
        assertEquals(5, renwu.binding.lineSignlist.getChildCount());
    }

    @Test
    public void videoWhoseAdCannotLoadTakesTheLoadingDialogDown() {
        MainActivity main = openTab();
        RenwuFragment renwu = renwu(main);
        Backend.await(() -> "看视频领取金币(0/5)".contentEquals(renwu.binding.txtVideoTip.getText()));

        server.stop();   // the ad position cannot be fetched
        // The loading dialog is checked right after the tap and again after the failure, which
        // must close it.
        Backend.tap(renwu.binding.lineVideo);
        assertNotNull(shown(LoadingDialog.class));
        Backend.await(() -> shown(LoadingDialog.class) == null);
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the tasks tab, as the user does from the centre button. */
    private static MainActivity openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // nav2 is the centre button; the wait for a resumed fragment means its binding is ready to
        // use.
        main.binding.nav2.performClick();
        Backend.await(() -> renwu(main) != null && renwu(main).isResumed());
        return main;
    }

    /**
     * Class-name tag lookup; this is null before the tab is added.
     */
    private static RenwuFragment renwu(MainActivity main) {
        return (RenwuFragment) main.getSupportFragmentManager().findFragmentByTag(RenwuFragment.class.getName());
    }

    /** The newest shown dialog of this type, or null. */
    private static <T extends Dialog> T shown(Class<T> type) {
        // Walks from the end so the newest match wins; closed dialogs stay in this list, hence the
        // isShowing check.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return type.cast(dialogs.get(i));
            }
        }
        return null;
    }

    /** The 温馨提醒 shown before the sign-in video, or null. */
    private static InfoDialog videoTip() {
        // Other InfoDialogs can show; only the one with this text counts as the video tip.
        InfoDialog tip = shown(InfoDialog.class);
        return tip != null && "观看视频可获得红包".contentEquals(tip.getBinding().txtContent.getText()) ? tip : null;
    }
}
