/*
 * Checks LotteryActivity, opened from the tasks tab after the login in setUp. It covers one draw,
 * the claim after the video, and two failure cases. The prize and the remaining draw count are
 * fixed beforehand through server.store() or earlier lottery/draw posts. That way the count on
 * screen and the coin balance can be compared with exact numbers.
 */
package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syretra.jianzhixuezhangjob.activity.LotteryActivity;
import com.syretra.jianzhixuezhangjob.activity.MainActivity;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.dialog.LotterySuccessDialog;
import com.syretra.jianzhixuezhangjob.fragment.tab.RenwuFragment;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The lottery from the tasks tab: prizes, one draw, the prize credited after the rewarded video. */
@RunWith(RobolectricTestRunner.class)
public class LotteryActivityTest extends AppTest {
    @Before
    public void setUp() {
        Backend.login();
    }

    @Test
    public void drawShowsThePrizeAndTheVideoCreditsIt() {
        // Fixes the server's draw to one prize, so the highlighted cell and the dialog title are
        // known in advance.
        server.store().onlyPrize(3);   // 50金币, the third cell
        LotteryActivity lottery = open();
        // Three draws left is the starting count for the logged-in account.
        Backend.await(() -> "今日剩余抽奖次数：3次".contentEquals(lottery.binding.txtCount.getText()));
        assertEquals("50金币", lottery.binding.itemImg3.getContentDescription());

        lottery.binding.itemBtn.performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof LotterySuccessDialog);
        LotterySuccessDialog dialog = (LotterySuccessDialog) ShadowDialog.getLatestDialog();
        assertEquals("50金币", dialog.getBinding().txtTitle.getText().toString());
        // The drawn cell is marked selected, and the count drops from 3 to 2 as soon as the draw
        // returns.
        assertTrue(lottery.binding.item3.isSelected());
        assertEquals("今日剩余抽奖次数：2次", lottery.binding.txtCount.getText().toString());
        // The draw alone credits nothing; the balance stays at 1200 until the dialog's button is
        // tapped.
        assertEquals(1200, server.store().coinOf(Backend.TEL));

        dialog.getBinding().positiveBn.performClick();
        // 1200 plus the 50-coin prize gives 1250 once the claim after the video reaches the
        // server.
        Backend.await(() -> server.store().coinOf(Backend.TEL) == 1250);
    }

    @Test
    public void claimWithTheNetworkDownClosesTheLoader() {
        LotteryActivity lottery = open();
        Backend.await(() -> "今日剩余抽奖次数：3次".contentEquals(lottery.binding.txtCount.getText()));
        lottery.binding.itemBtn.performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof LotterySuccessDialog);
        LotterySuccessDialog dialog = (LotterySuccessDialog) ShadowDialog.getLatestDialog();

        // Stopped only after the prize dialog is up, so only the claim request fails.
        server.stop();
        dialog.getBinding().positiveBn.performClick();
        // Right after the tap, the latest dialog is the loader, and it is checked as showing
        // before the failure is handled.
        MiniLoadingDialog loader = (MiniLoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        // The loader has to close when the claim fails; otherwise it would stay over the page.
        Backend.await(() -> !loader.isShowing());
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawWithNoDrawsLeftShowsTheServerMessage() {
        // Three draws posted directly use up the day's count before the page opens, so the page
        // starts at 0.
        for (int i = 0; i < 3; i++) {
            Backend.post("lottery/draw", new Record());
        }
        LotteryActivity lottery = open();
        Backend.await(() -> "今日剩余抽奖次数：0次".contentEquals(lottery.binding.txtCount.getText()));

        lottery.binding.itemBtn.performClick();
        Backend.await(() -> "今日抽奖次数已用完，请明天再来！".equals(ShadowToast.getTextOfLatestToast()));
        // With no draws left, no prize dialog opens and the balance is untouched.
        assertFalse(ShadowDialog.getLatestDialog() instanceof LotterySuccessDialog);
        assertEquals(1200, server.store().coinOf(Backend.TEL));
    }

    /** Taps 抽奖 on the tasks tab, as the user does. */
    private static LotteryActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Menu index 2 is the tasks tab; the wait for a resumed RenwuFragment means its binding is
        // ready to be tapped.
        main.setMainMenu(2);
        Backend.await(() -> renwu(main) != null && renwu(main).isResumed());
        renwu(main).binding.lineLottery.performClick();
        return Backend.next(main, LotteryActivity.class);
    }

    /**
     * Looks the fragment up by its class-name tag; this is null before MainActivity adds it.
     */
    private static RenwuFragment renwu(MainActivity main) {
        return (RenwuFragment) main.getSupportFragmentManager().findFragmentByTag(RenwuFragment.class.getName());
    }
}
