/*
 * Drives MainActivity's topic tab into JobListActivity and on to JobPdetailActivity. It checks
 * that the list holds only the chosen topic's jobs and that the detail page gets the tapped job's
 * id. A second test opens the list with no intent and expects the empty-list text.
 */
package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.syretra.jianzhixuezhangjob.activity.JobListActivity;
import com.syretra.jianzhixuezhangjob.activity.JobPdetailActivity;
import com.syretra.jianzhixuezhangjob.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Topics tab → a topic's job list → a paid job opens the paid detail page. */
@RunWith(RobolectricTestRunner.class)
public class JobListActivityTest extends AppTest {
    @Test
    public void topicListsItsJobsAndOpensDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Menu index 1 is the tab holding the topic rows tapped below.
        main.setMainMenu(1);
        View tabs = main.getWindow().getDecorView();
        // Topic rows arrive from the server later, so the row is looked up only once its text
        // shows.
        Backend.await(() -> Views.withText(tabs, "会员直聘") != null);
        Views.row(tabs, "会员直聘", R.id.item_view).performClick();

        JobListActivity list = Backend.next(main, JobListActivity.class);
        View jobs = list.getWindow().getDecorView();
        Backend.await(() -> StartTest.shows(jobs, "线上客服（会员直聘）"));
        // Checked only after the expected job shows, so its absence means it was filtered out, not
        // that it had not yet loaded.
        assertFalse(StartTest.shows(jobs, "在线问卷调查"));   // another topic's job
        Views.row(jobs, "线上客服（会员直聘）", R.id.item_view).performClick();

        JobPdetailActivity detail = Backend.next(list, JobPdetailActivity.class);
        // Compared as text through toString, so the check passes whether the id extra was put as a
        // number or a string.
        assertEquals("9", detail.getIntent().getExtras().get("id").toString());
    }

    @Test
    public void withoutTopicShowsNoJobs() {
        // Built with no intent, so the activity has no topic to ask for.
        JobListActivity list = Robolectric.buildActivity(JobListActivity.class).setup().get();
        Backend.await(() -> StartTest.shows(list.getWindow().getDecorView(), "暂无相关职位"));
    }
}
