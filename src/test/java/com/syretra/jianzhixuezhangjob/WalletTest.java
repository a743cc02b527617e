/*
 * Tests the wallet for a logged-in user. It withdraws from the me tab and from the task tab's cash
 * button, checks the app's empty-amount prompt and the server's balance check, and checks the
 * income and withdrawal lists. For the lists it covers end-of-list, empty results, load failure
 * and a single next-page request. Balances are read from the inherited server's store, so each
 * test checks the server's effect and not only the toast. The list tests open their pages directly
 * and find rows with StartTest.shows.
 */
package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.syretra.jianzhixuezhangjob.activity.CashListActivity;
import com.syretra.jianzhixuezhangjob.activity.MainActivity;
import com.syretra.jianzhixuezhangjob.activity.MoneyListActivity;
import com.syretra.jianzhixuezhangjob.activity.UserMoneyCashActivity;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.fragment.tab.RenwuFragment;
import com.syretra.jianzhixuezhangjob.fragment.tab.UserFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The wallet: withdrawing money, the income details and the withdrawal records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppTest {
    @Before
    public void setUp() {
        // Every test needs a logged-in user; the assertions assume a starting balance of 58.60.
        Backend.login();
    }

    @Test
    public void withdrawFromMeTabTakesTheMoney() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.nav4.performClick();
        Backend.await(() -> user(main) != null && user(main).isResumed());
        // The fragment must be resumed before its money row is tapped.
        user(main).binding.lineMoney.performClick();
        UserMoneyCashActivity cash = Backend.next(main, UserMoneyCashActivity.class);
        Backend.await(() -> "58.60".contentEquals(cash.binding.txtMoney.getText()));

        cash.binding.cashItem2.performClick();   // 50
        cash.binding.lineAlipay.performClick();
        cash.binding.btnSubmit.performClick();
        Backend.await(() -> "提现申请已提交，请耐心等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // 58.60 − 50 leaves 8.60 in the store after the request.
        assertEquals("8.60", server.store().moneyOf(Backend.TEL));
        // The page closes after a successful submit.
        Backend.await(cash::isFinishing);
    }

    @Test
    public void withdrawalNeedsAnAmountAndTheServerRefusesMoreThanTheBalance() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.nav2.performClick();
        // The task tab's cash button leads to the same withdrawal page.
        Backend.await(() -> renwu(main) != null && renwu(main).isResumed());
        renwu(main).binding.btnCash.performClick();
        UserMoneyCashActivity cash = Backend.next(main, UserMoneyCashActivity.class);

        // Submitting with no amount chosen is stopped in the app with a prompt.
        cash.binding.btnSubmit.performClick();
        assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // past the double-tap guard
        cash.binding.cashItem3.performClick();   // 100, more than the 58.60 there is
        cash.binding.btnSubmit.performClick();
        // The server refuses, and its message includes the current balance of 58.60.
        Backend.await(() -> "余额不足，当前可提现58.60元".equals(ShadowToast.getTextOfLatestToast()));
        // The balance in the store is unchanged.
        assertEquals("58.60", server.store().moneyOf(Backend.TEL));
        // Three more seconds pass to show that the page stays open after a refusal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(cash.isFinishing());
    }

    @Test
    public void incomeDetailsListTheMoneyLog() {
        // Opened directly, without going through the me tab.
        UserMoneyCashActivity cash = Robolectric.buildActivity(UserMoneyCashActivity.class).setup().get();
        cash.binding.btnMoneylist.performClick();
        MoneyListActivity list = Backend.next(cash, MoneyListActivity.class);
        View rows = list.getWindow().getDecorView();
        // Two log entries: the 58.00 wage plus the 0.60 sign-in bonus make up the 58.60 balance.
        Backend.await(() -> StartTest.shows(rows, "兼职工资") && StartTest.shows(rows, "+58.00"));
        Backend.await(() -> StartTest.shows(rows, "签到红包") && StartTest.shows(rows, "+0.60"));
        Backend.await(() -> StartTest.shows(rows, "暂无更多记录"));
    }

    @Test
    public void withdrawalRecordsListTheRequests() {
        // A 10 withdrawal to wxpay is filed through the API first, so the records list has an
        // entry under review.
        Backend.post("wallet/addcash", new Record().set("type", 1).set("pay_type", "wxpay").set("money", 10));
        UserMoneyCashActivity cash = Robolectric.buildActivity(UserMoneyCashActivity.class).setup().get();
        cash.binding.btnCashlist.performClick();
        CashListActivity list = Backend.next(cash, CashListActivity.class);
        View rows = list.getWindow().getDecorView();
        // The row reads as a WeChat withdrawal of 10.00 that is under review.
        Backend.await(() -> StartTest.shows(rows, "提现到微信") && StartTest.shows(rows, "10.00")
                && StartTest.shows(rows, "审核中"));
        Backend.await(() -> StartTest.shows(rows, "暂无更多记录"));
    }

    @Test
    public void incomeDetailsSayWhenThePullFailsAndAskForTheNextPageOnce() {
        MoneyListActivity list = Robolectric.buildActivity(MoneyListActivity.class).setup().get();
        View rows = list.getWindow().getDecorView();
        Backend.await(() -> StartTest.shows(rows, "暂无更多记录"));

        // the bottom reached twice before the next page's answer: one request
        int asked = server.store().calls("wallet/moneylist");
        Backend.bottom(list.binding.scrollLayout);
        Backend.bottom(list.binding.scrollLayout);
        // The next page comes back empty and shows the empty-record text.
        Backend.await(() -> StartTest.shows(rows, "暂无相关记录"));
        // Settling first means a second request, if there were one, would show up in the count.
        AccountTest.settle();
        // One more call, not two.
        assertEquals(asked + 1, server.store().calls("wallet/moneylist"));

        // With the server stopped, the pull's request fails.
        server.stop();
        Backend.pull(list.binding.refreshLayout);
        Backend.await(() -> StartTest.shows(rows, "加载失败，下拉重试"));
        // The refresh spinner must stop after a failure too.
        assertFalse(list.binding.refreshLayout.isRefreshing());
    }

    @Test
    public void withdrawalRecordsSayWhenThePullFails() {
        CashListActivity list = Robolectric.buildActivity(CashListActivity.class).setup().get();
        View rows = list.getWindow().getDecorView();
        // No withdrawal is filed in this test, so the first load is empty.
        Backend.await(() -> StartTest.shows(rows, "暂无相关记录"));
        server.stop();
        // The pull runs against the stopped server, so its request fails.
        Backend.pull(list.binding.refreshLayout);
        Backend.await(() -> StartTest.shows(rows, "加载失败，下拉重试"));
        // The spinner must stop here as well once the failure shows.
        assertFalse(list.binding.refreshLayout.isRefreshing());
    }

    private static UserFragment user(MainActivity main) {
        return (UserFragment) main.getSupportFragmentManager().findFragmentByTag(UserFragment.class.getName());
    }

    private static RenwuFragment renwu(MainActivity main) {
        return (RenwuFragment) main.getSupportFragmentManager().findFragmentByTag(RenwuFragment.class.getName());
    }
}
