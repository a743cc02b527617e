/*
 * Opens the scratch-card list as a user does, from the 刮刮乐 entry on the tasks tab of a newly built
 * MainActivity. The first test checks the coin balance and the six cards, and that tapping the
 * first card opens its scratch screen. The second scratches card 1 on the server before the list
 * opens. That card then reads 已获得, and a tap only shows a toast: no activity is started and the
 * coins do not change. card gives null until the RecyclerView has bound that row.
 */
package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.syretra.jianzhixuezhangjob.activity.GuaDetailActivity;
import com.syretra.jianzhixuezhangjob.activity.GuaListActivity;
import com.syretra.jianzhixuezhangjob.activity.MainActivity;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.fragment.tab.RenwuFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The scratch-card list from the tasks tab: the coins, today's cards, a card opening its scratch screen. */
@RunWith(RobolectricTestRunner.class)
public class GuaListActivityTest extends AppTest {
    @Before
    public void setUp() {
        Backend.login();
    }

    @Test
    public void showsCoinsAndCardsAndOpensACard() {
        GuaListActivity list = open();
        // 1200 is the balance before any scratch; waiting for the first row as well means the list
        // is bound before its count is read.
        Backend.await(() -> "1200".contentEquals(list.binding.txtCoin.getText()) && card(list, 0) != null);
        assertEquals(6, list.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("幸运刮刮卡", ((TextView) card(list, 0).findViewById(R.id.txt_title)).getText().toString());

        card(list, 0).performClick();
        GuaDetailActivity detail = Backend.next(list, GuaDetailActivity.class);
        Backend.await(() -> "幸运刮刮卡".contentEquals(detail.binding.navTitle.getText()));
    }

    @Test
    public void aCardScratchedTodayDoesNotOpenAgain() {
        // Done through the API before the list opens, so the list loads with card 1 already
        // scratched.
        Backend.post("gua/open", new Record().set("id", 1));
        int coins = server.store().coinOf(Backend.TEL);
        GuaListActivity list = open();
        Backend.await(() -> card(list, 0) != null
                && ((TextView) card(list, 0).findViewById(R.id.txt_can)).getText().toString().startsWith("已获得"));

        card(list, 0).performClick();
        assertEquals("这张刮刮卡今天已经刮过了", ShadowToast.getTextOfLatestToast());
        // Both the activity and the application are checked, since a start could go through either
        // context.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // An unchanged balance shows the tap made no draw on the server.
        assertEquals(coins, server.store().coinOf(Backend.TEL));
    }

    /** Taps 刮刮乐 on the tasks tab, as the user does. */
    private static GuaListActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 selects the tasks tab, whose fragment is then found by its class-name tag.
        main.setMainMenu(2);
        Backend.await(() -> renwu(main) != null && renwu(main).isResumed());
        renwu(main).binding.lineGuaguaka.performClick();
        return Backend.next(main, GuaListActivity.class);
    }

    private static RenwuFragment renwu(MainActivity main) {
        return (RenwuFragment) main.getSupportFragmentManager().findFragmentByTag(RenwuFragment.class.getName());
    }

    private static View card(GuaListActivity list, int position) {
        RecyclerView.ViewHolder holder = list.binding.recyclerView.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out yet, and
        // the awaits depend on that null.
        return holder == null ? null : holder.itemView;
    }
}
