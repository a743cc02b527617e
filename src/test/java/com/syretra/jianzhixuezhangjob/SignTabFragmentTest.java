package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syretra.jianzhixuezhangjob.activity.SignSuccessActivity;
import com.syretra.jianzhixuezhangjob.activity.UserBaomingListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My sign-ups: the tabs list the user's sign-ups; a row opens its sign-up page. */
@RunWith(RobolectricTestRunner.class)
public class SignTabFragmentTest extends AppTest {
    @Test
    public void listsSignupsAndOpensOne() {
        Backend.login();
        UserBaomingListActivity page = Robolectric.buildActivity(UserBaomingListActivity.class).setup().get();
        View tabs = page.getWindow().getDecorView();
        // The admitted sign-up is listed and shows its 已录取 state.
        Backend.await(() -> StartTest.shows(tabs, "初中数学家教") && StartTest.shows(tabs, "已录取"));
        // the 已报名 and 已结束 tabs have none
        Backend.await(() -> StartTest.shows(tabs, "暂无相关记录"));
        // The row view, not its text, has the click listener.
        View row = Views.row(tabs, "初中数学家教", R.id.item_view);
        // an admitted sign-up can't be cancelled
        assertEquals(View.GONE, row.findViewById(R.id.btn_cancel).getVisibility());
        row.performClick();

        SignSuccessActivity detail = Backend.next(page, SignSuccessActivity.class);
        // Reading the extra with toString accepts a number or a string for signup_id.
        assertTrue(Integer.parseInt(detail.getIntent().getExtras().get("signup_id").toString()) > 0);
    }
}
