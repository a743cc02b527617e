/*
 * Drives the scratch-card screen against the test server. A card opened by its id shows how many
 * cards are left today, and a simulated finger drag over the coating triggers the draw. The tests
 * then compare the label with the coin balance held in the server's store. The second test spends
 * the day's cards through direct gua/open calls, so the screen's own draw is refused and the
 * balance stays the same.
 */
package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.syretra.jianzhixuezhangjob.activity.GuaDetailActivity;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.dialog.CoinDialog;
import com.syretra.jianzhixuezhangjob.widget.ScratchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The scratch-card screen: scratching the coating draws the prize on the server and credits it. */
@RunWith(RobolectricTestRunner.class)
public class GuaDetailActivityTest extends AppTest {
    @Before
    public void setUp() {
        Backend.login();
    }

    @Test
    public void scratchingRevealsThePrizeAndCreditsIt() {
        GuaDetailActivity detail = open(1);
        // Three cards left is the starting allowance for the signed-in user; the label only reads
        // this once the card's data has arrived.
        Backend.await(() -> "刮开涂层赢金币，今日还可刮3张".contentEquals(detail.binding.txtGuaCoin.getText()));

        scratch(detail.binding.guaguakaView);
        Backend.await(() -> detail.binding.txtGuaCoin.getText().toString().startsWith("恭喜获得"));
        // 1200 is the balance before any scratch, so the difference is the prize: a stored 1250,
        // for example, means 50 won, and the label must then read 恭喜获得50金币.
        int won = server.store().coinOf(Backend.TEL) - 1200;
        assertTrue(won > 0);
        assertEquals("恭喜获得" + won + "金币", detail.binding.txtGuaCoin.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof CoinDialog);
    }

    @Test
    public void scratchingAfterTodaysCardsRanOutCreditsNothing() {
        GuaDetailActivity detail = open(1);
        Backend.await(() -> "刮开涂层赢金币，今日还可刮3张".contentEquals(detail.binding.txtGuaCoin.getText()));
        // meanwhile the day's three cards are scratched on another phone
        for (int id = 2; id <= 4; id++) {
            // Cards 2, 3 and 4 use up the allowance of three, while card 1, the one on screen,
            // stays unscratched.
            Backend.post("gua/open", new Record().set("id", id));
        }
        int coins = server.store().coinOf(Backend.TEL);

        scratch(detail.binding.guaguakaView);
        Backend.await(() -> "今日刮卡次数已用完，请明天再来！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("今日刮卡次数已用完，请明天再来！", detail.binding.txtGuaCoin.getText().toString());
        assertEquals(View.VISIBLE, detail.binding.guaguakaView2.getVisibility());
        assertEquals(coins, server.store().coinOf(Backend.TEL));
    }

    /** Opens card id with the intent GuaListActivity sends. */
    private static GuaDetailActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuaDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(GuaDetailActivity.class, intent).setup().get();
    }

    /** Drags a finger across the whole coating, row by row. */
    private static void scratch(ScratchView view) {
        // Width is zero until layout has run, and rows worked out from a zero size would not cross
        // the coating.
        Backend.await(() -> view.getWidth() > 0);
        // The height is split into about ten rows, with a floor of 1 so a view under 10 pixels
        // tall still advances; h = 250 gives step 25 and rows at y = 0, 25, …, 250.
        int w = view.getWidth(), h = view.getHeight(), step = Math.max(1, h / 10);
        long t = SystemClock.uptimeMillis();
        // Every event shares one timestamp, and the view gets a down, then the moves, then an up,
        // in the order of a single touch.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int y = 0, row = 0; y <= h; y += step, row++) {
            // Each row sends two moves, to its starting edge and then across. Even rows run left
            // to right and odd rows run back, so the path is one continuous zigzag.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, row % 2 == 0 ? 0 : w, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, row % 2 == 0 ? w : 0, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w, h, 0));
    }
}
