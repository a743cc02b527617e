/*
 * Tests the home tab of MainActivity with the city stored as the splash stores it. The recommended
 * list first fills eight rows with a 加载更多... footer. Scrolling to the bottom fetches the rest, and
 * a pull returns to the first page. Other tests stop the server to see failed pulls on the home
 * and topics tabs, and clear the city so the page locates the phone. They also check that the two
 * first-start popups show on the first start only, and follow a banner and a nav entry. tab finds
 * fragments by their class-name tag, and shownBanner finds the banner page currently on screen.
 */
package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.syretra.jianzhixuezhangjob.activity.JobListActivity;
import com.syretra.jianzhixuezhangjob.activity.MainActivity;
import com.syretra.jianzhixuezhangjob.dialog.AdDialog;
import com.syretra.jianzhixuezhangjob.dialog.NewJobDialog;
import com.syretra.jianzhixuezhangjob.fragment.tab.MainFragment;
import com.syretra.jianzhixuezhangjob.fragment.tab.RecommendFragment;
import com.syretra.jianzhixuezhangjob.fragment.tab.RenwuFragment;
import com.syretra.jianzhixuezhangjob.utils.MMKVUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home tab's feed (lists, paging, refresh, banner, nav, first-start popups) and the topics tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends AppTest {
    @Before
    public void setUp() {
        // Each test starts with the splash's city and resume defaults stored, so the home page
        // loads by that city instead of locating first.
        JobDetailTest.splashCity();
    }

    @Test
    public void recommendedJobsPageAtTheBottomAndPullingStartsOver() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment home = tab(main, MainFragment.class);
        View root = home.getView();
        Backend.await(() -> Views.withText(root, "加载更多...") != null);
        // Eight rows are the first page; with 11 jobs in all, page 2 holds the last 3.
        assertEquals(8, home.binding.recommendList.getAdapter().getItemCount());
        assertNotNull(Views.withText(home.binding.toadyList, "展会礼仪"));

        // scrolling to the very bottom asks for page 2, which holds the last 3 of 成都's 11
        NestedScrollView scroll = home.binding.scrollLayout;
        // The content must be taller than the viewport, or the offset below would be zero or
        // negative and the bottom would never be reached.
        Backend.await(() -> scroll.getChildAt(0).getMeasuredHeight() > scroll.getMeasuredHeight());
        // Content height minus viewport height is the largest scroll offset; 3000 and 1800, for
        // example, give 1200.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        Backend.await(() -> Views.withText(root, "暂无更多职位") != null);
        assertEquals(11, home.binding.recommendList.getAdapter().getItemCount());

        scroll.scrollTo(0, 0);   // a pull starts at the top
        Backend.pull(home.binding.refreshLayout);
        Backend.await(() -> Views.withText(root, "加载更多...") != null);
        assertFalse(home.binding.refreshLayout.isRefreshing());
        // Back to 8 rather than 11 shows that the pull replaced the rows instead of adding to
        // them.
        assertEquals(8, home.binding.recommendList.getAdapter().getItemCount());
    }

    @Test
    public void failedPullOnHomeAndTopicsStopsTheSpinnerAndSaysSo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment home = tab(main, MainFragment.class);
        Backend.await(() -> Views.withText(home.getView(), "加载更多...") != null);

        server.stop();   // no network from here on
        Backend.pull(home.binding.refreshLayout);
        Backend.await(() -> Views.withText(home.getView(), "加载失败，下拉重试") != null);
        assertFalse(home.binding.refreshLayout.isRefreshing());

        // Index 1 selects the topics tab; tab returns null until it is added, so existence is
        // checked before isResumed.
        main.setMainMenu(1);
        Backend.await(() -> tab(main, RecommendFragment.class) != null && tab(main, RecommendFragment.class).isResumed());
        RecommendFragment topics = tab(main, RecommendFragment.class);
        Backend.pull(topics.binding.refreshLayout);
        Backend.await(() -> Views.withText(topics.getView(), "加载失败，下拉重试") != null && !topics.binding.refreshLayout.isRefreshing());
    }

    @Test
    public void locatingWithoutAnAddressStopsListening() {
        // no city known yet and location allowed: the home page locates the phone, which has no address
        MMKVUtils.remove("IP_CITY");
        // With fine location granted the page can request updates, which is what the listener
        // check below inspects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> Views.withText(tab(main, MainFragment.class).getView(), "加载更多...") != null);
        LocationManager location = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // An empty listener list means no update listener was left registered after the locate
        // attempt.
        assertTrue(shadowOf(location).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void firstOpenPopupsShowOnceAndTheNewBagLeadsToTasks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both popups come from this first start; dialog waits until one of each type is showing.
        NewJobDialog top = JobDetailTest.dialog(NewJobDialog.class);
        Backend.await(() -> Views.withText(top.getWindow().getDecorView(), "提现金额TOP3") != null);
        AdDialog bag = JobDetailTest.dialog(AdDialog.class);
        bag.getBinding().imgBg.performClick();
        Backend.await(() -> tab(main, RenwuFragment.class) != null && !tab(main, RenwuFragment.class).isHidden());
        assertFalse(bag.isShowing());

        // the next start shows neither
        top.dismiss();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> Views.withText(tab(again, MainFragment.class).getView(), "加载更多...") != null);
        Dialog latest = ShadowDialog.getLatestDialog();
        // A popup from the second start would be the latest dialog; the first start's bag still
        // being latest, and closed, shows that none appeared.
        assertTrue(latest == bag && !latest.isShowing());
    }

    @Test
    public void bannerAndNavOpenTheirPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment home = tab(main, MainFragment.class);
        Backend.await(() -> Views.withText(home.binding.topNav, "日结兼职") != null && shownBanner(home) != null);
        shownBanner(home).performClick();   // the first banner: the tasks tab
        Backend.await(() -> tab(main, RenwuFragment.class) != null && !tab(main, RenwuFragment.class).isHidden());

        main.setMainMenu(0);
        ((View) Views.withText(home.binding.topNav, "日结兼职").getParent()).performClick();   // the nav entry
        JobListActivity list = Backend.next(main, JobListActivity.class);
        // 1 is the special_id that the 日结兼职 entry passes, as a string extra.
        assertEquals("1", list.getIntent().getStringExtra("special_id"));
        Backend.await(() -> Views.withText(list.getWindow().getDecorView(), "餐厅服务员") != null);
    }

    /**
     * Casts the fragment found under the class-name tag; a null passes through the cast, so
     * callers can test for a tab not added yet.
     */
    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        return type.cast(main.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    /** The banner image on screen (the pager's current page), or null before the banner has loaded. */
    private static View shownBanner(MainFragment home) {
        ViewGroup banner = home.binding.topBanner2;
        // The banner counts as loaded once its first child is a ViewPager; before that it has no
        // children or some other view.
        if (banner.getChildCount() == 0 || !(banner.getChildAt(0) instanceof ViewPager)) {
            return null;
        }
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page on screen is the child whose left edge equals the pager's scroll offset;
            // width is checked first because before layout every page sits at 0 and the first
            // would match.
            if (pager.getWidth() > 0 && page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        return null;
    }
}
