/*
 * Follows the system-notice list from MainActivity's messages tab after a login. It checks the
 * unread badge, the rows shown, and which rows offer a button that opens a job. The second test
 * rebinds a recycled row and reaches the bottom twice, using server.store() call counts to confirm
 * a single page request. The third stops the server before a pull to refresh. open() is the shared
 * way in, and it waits for a known notice so the list has loaded first.
 */
package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syretra.jianzhixuezhangjob.activity.JobDetailActivity;
import com.syretra.jianzhixuezhangjob.activity.MainActivity;
import com.syretra.jianzhixuezhangjob.activity.NoticeActivity;
import com.syretra.jianzhixuezhangjob.fragment.tab.NoticeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** System notices from the messages tab: listed, read once listed (the unread badge goes), a notice opens its job. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest extends AppTest {
    @Before
    public void setUp() {
        Backend.login();
    }

    @Test
    public void noticesAreListedAndMarkedRead() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The badge must show 3 before the tab changes, so the later GONE check proves that
        // listing the notices cleared it.
        Backend.await(() -> "3".contentEquals(main.binding.txtUnread.getText()) && main.binding.txtUnread.getVisibility() == View.VISIBLE);
        main.binding.nav3.performClick();
        // The fragment shows the same unread count of 3 before the list opens.
        Backend.await(() -> notices(main) != null && "3".contentEquals(notices(main).binding.txtNoticeNoread.getText()));

        notices(main).binding.lineNotice.performClick();
        NoticeActivity list = Backend.next(main, NoticeActivity.class);
        View root = list.getWindow().getDecorView();
        Backend.await(() -> StartTest.shows(root, "录取通知") && StartTest.shows(root, "暑期日结专场上线")
                && StartTest.shows(root, "欢迎使用兼职学长"));
        // Once the list has loaded, the badge on MainActivity hides, because the listed notices
        // now count as read.
        Backend.await(() -> main.binding.txtUnread.getVisibility() == View.GONE);

        // the welcome notice (type 2) has no button; the admission notice opens its job
        assertEquals(View.GONE, Views.row(root, "欢迎使用兼职学长", R.id.item_view).findViewById(R.id.txt_btn).getVisibility());
        // The admission row's button starts JobDetailActivity with the notice's job id, 5 here.
        Views.row(root, "录取通知", R.id.item_view).findViewById(R.id.txt_btn).performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the shadow.
        Intent job = shadowOf(list).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), job.getComponent().getClassName());
        assertEquals(5, job.getIntExtra("id", 0));
    }

    @Test
    public void aRecycledRowShowsItsButtonAndTheBottomAsksForOnePageOnce() {
        NoticeActivity list = open();
        View root = list.getWindow().getDecorView();
        // the welcome notice's row (no button) is bound again for the admission notice, as the list does when it recycles rows
        RecyclerView rows = list.binding.recyclerView;
        RecyclerView.ViewHolder welcome = rows.findContainingViewHolder(Views.row(root, "欢迎使用兼职学长", R.id.item_view));
        int admission = rows.findContainingViewHolder(Views.row(root, "录取通知", R.id.item_view)).getAdapterPosition();
        // Binds the admission notice into the holder last used for the button-less welcome row.
        // The button must reappear, so binding has to set its visibility both ways.
        rows.getAdapter().bindViewHolder(welcome, admission);
        assertEquals(View.VISIBLE, welcome.itemView.findViewById(R.id.txt_btn).getVisibility());

        // Baseline of page requests, so the final assertion measures only what the two bottom
        // reaches add.
        int asked = server.store().calls("notice/index");
        // Two bottom reaches in a row, the second before the first request can answer; only one
        // further notice/index call may follow.
        Backend.bottom(list.binding.scrollLayout);
        Backend.bottom(list.binding.scrollLayout);
        // The empty text shows once the next page comes back with nothing in it.
        Backend.await(() -> StartTest.shows(root, "暂无通知信息"));
        AccountTest.settle();
        // Exactly one more request, because the second bottom reach while a page was loading asked
        // for nothing.
        assertEquals(asked + 1, server.store().calls("notice/index"));
    }

    @Test
    public void aFailedPullSaysSoAndStopsTheSpinner() {
        NoticeActivity list = open();
        // Stopped after the first load, so only the refresh fails.
        server.stop();
        Backend.pull(list.binding.refreshLayout);
        Backend.await(() -> StartTest.shows(list.getWindow().getDecorView(), "加载失败，下拉重试"));
        // The spinner must stop after the failure, not only the message appear.
        assertFalse(list.binding.refreshLayout.isRefreshing());
    }

    /** Messages tab → 系统通知, once its notices show. */
    private static NoticeActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // nav3 is the messages tab button.
        main.binding.nav3.performClick();
        Backend.await(() -> notices(main) != null && notices(main).isResumed());
        notices(main).binding.lineNotice.performClick();
        NoticeActivity list = Backend.next(main, NoticeActivity.class);
        Backend.await(() -> StartTest.shows(list.getWindow().getDecorView(), "欢迎使用兼职学长"));
        return list;
    }

    /**
     * Class-name tag lookup; this is null before the tab is added.
     */
    private static NoticeFragment notices(MainActivity main) {
        return (NoticeFragment) main.getSupportFragmentManager().findFragmentByTag(NoticeFragment.class.getName());
    }
}
