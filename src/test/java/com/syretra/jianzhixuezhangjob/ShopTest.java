/*
 * Checks that tapping the shop row on a job page opens the employer's profile with its
 * registration details. The profile must list only that employer's running jobs and send a paid
 * job to the paid-job page. It reuses JobDetailTest.open to reach job 1 and uses Views to find
 * rows by their text.
 */
package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.syretra.jianzhixuezhangjob.activity.JobDetailActivity;
import com.syretra.jianzhixuezhangjob.activity.JobPdetailActivity;
import com.syretra.jianzhixuezhangjob.activity.ShopDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An employer's profile and its jobs, opened from the shop row of a job's page. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends AppTest {
    @Test
    public void shopRowOpensTheEmployerWithOnlyItsJobs() {
        JobDetailActivity detail = JobDetailTest.open(1);
        detail.binding.lineShop.performClick();
        ShopDetailActivity shop = Backend.next(detail, ShopDetailActivity.class);
        // The details are read only after the name shows, that is, once the profile has loaded.
        Backend.await(() -> "锦江优选餐饮店".contentEquals(shop.binding.txtShopName.getText()));
        assertEquals("存续", shop.binding.txtJjzt.getText().toString());
        assertEquals("四川省成都市锦江区春熙路1号", shop.binding.txtZcdz.getText().toString());
        assertEquals("91510104MA61XXXX01", shop.binding.txtXydm.getText().toString());

        View root = shop.getWindow().getDecorView();
        // The job list must show one of its jobs before absences are checked, or the assertNull
        // checks below could pass before the list has loaded.
        Backend.await(() -> Views.withText(root, "传单派发") != null);
        assertNull(Views.withText(root, "在线问卷调查"));   // another employer's job
        assertNull(Views.withText(root, "年会活动兼职"));   // ended
        // its paid job opens the paid page
        Views.row(root, "奶茶店店员（会员直聘）", R.id.item_view).performClick();
        // Only the class of the started activity is checked.
        Backend.next(shop, JobPdetailActivity.class);
    }
}
