/*
 * Exercises favouriting against the test server as a signed-in user. The job page's label flips
 * between 收藏 and 已收藏. The new favourite then shows in the Me tab's 我的收藏 list beside one favourited
 * earlier. Removing it is done from the job page reached through that list, and the result is
 * checked on the favorite/index endpoint itself. A second test stops the server once the list has
 * loaded, to see that a failed pull shows the failure row and ends refreshing.
 */
package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.syretra.jianzhixuezhangjob.activity.JobDetailActivity;
import com.syretra.jianzhixuezhangjob.activity.MainActivity;
import com.syretra.jianzhixuezhangjob.activity.UserFavoriteListActivity;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.fragment.tab.UserFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Favourite a job on its page, find it in 我的收藏 (Me tab), and unfavourite it from its page. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest extends AppTest {
    @Before
    public void setUp() {
        // Favourites belong to a user, so both tests start with a session.
        Backend.login();
    }

    @Test
    public void favouriteShowsInMyFavouritesAndUnfavouriteRemovesIt() {
        JobDetailActivity detail = JobDetailTest.open(1);
        assertEquals("收藏", detail.binding.txtFavorite.getText().toString());
        detail.binding.lineFavorite.performClick();
        // The label only changes once the server has answered, so the toast is read after this
        // wait.
        Backend.await(() -> "已收藏".contentEquals(detail.binding.txtFavorite.getText()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 4 selects the Me tab; the wait covers both the fragment being added under its
        // class-name tag and its reaching resumed.
        main.setMainMenu(4);
        Backend.await(() -> me(main) != null && me(main).isResumed());
        me(main).binding.lineFavorite.performClick();
        UserFavoriteListActivity list = Backend.next(main, UserFavoriteListActivity.class);
        View root = list.getWindow().getDecorView();
        Backend.await(() -> Views.withText(root, "餐厅服务员") != null);
        assertNotNull(Views.withText(root, "展会礼仪"));   // the one favourited before

        Views.row(root, "餐厅服务员", R.id.item_view).performClick();
        JobDetailActivity again = Backend.next(list, JobDetailActivity.class);
        Backend.await(() -> "已收藏".contentEquals(again.binding.txtFavorite.getText()));
        Backend.tap(again.binding.lineFavorite);
        Backend.await(() -> "收藏".contentEquals(again.binding.txtFavorite.getText()));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        // Asks the server directly rather than reading the screen, so the check does not depend on
        // the list page reloading; only the first page of ten favourites is fetched.
        String titles = Backend.post("favorite/index", new Record().set("page", 1).set("num", 10)).getStr("data");
        assertFalse(titles.contains("餐厅服务员"));
    }

    @Test
    public void aFailedPullSaysSoAndStopsTheSpinner() {
        UserFavoriteListActivity list = Robolectric.buildActivity(UserFavoriteListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        Backend.await(() -> Views.withText(root, "展会礼仪") != null);
        // Stopped after the first page has loaded, so only the pull can fail.
        server.stop();
        Backend.pull(list.binding.refreshLayout);
        Backend.await(() -> Views.withText(root, "加载失败，下拉重试") != null);
        assertFalse(list.binding.refreshLayout.isRefreshing());
    }

    /**
     * Null until the Me tab's fragment has been added, which is why callers test for null before
     * isResumed.
     */
    private static UserFragment me(MainActivity main) {
        return (UserFragment) main.getSupportFragmentManager().findFragmentByTag(UserFragment.class.getName());
    }
}
