/*
 * Checks the coin history page. When logged in, the 明细 button on the coin page opens
 * CoinListActivity, whose list shows two reward entries with their amounts and then the
 * end-of-list footer. Without a login the page shows its empty-records text.
 */
package com.syretra.jianzhixuezhangjob;

import com.syretra.jianzhixuezhangjob.activity.CoinListActivity;
import com.syretra.jianzhixuezhangjob.activity.UserCoinCashActivity;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Coin page → 明细 → the user's coin history, newest first. */
@RunWith(RobolectricTestRunner.class)
public class CoinListActivityTest extends AppTest {
    @Test
    public void showsCoinHistory() {
        Backend.login();
        UserCoinCashActivity coin = Robolectric.buildActivity(UserCoinCashActivity.class).setup().get();
        coin.binding.btnCoinlist.performClick();

        CoinListActivity list = Backend.next(coin, CoinListActivity.class);
        View rows = list.getWindow().getDecorView();
        // Each label and amount is looked for anywhere on the page, so these waits show that both
        // texts are present but not that they share a row.
        Backend.await(() -> StartTest.shows(rows, "抽奖奖励") && StartTest.shows(rows, "+1000"));
        Backend.await(() -> StartTest.shows(rows, "看视频奖励") && StartTest.shows(rows, "+200"));
        Backend.await(() -> StartTest.shows(rows, "暂无更多记录"));
    }

    @Test
    public void notLoggedInShowsNoRecords() {
        CoinListActivity list = Robolectric.buildActivity(CoinListActivity.class).setup().get();
        Backend.await(() -> StartTest.shows(list.getWindow().getDecorView(), "暂无相关记录"));
    }
}
