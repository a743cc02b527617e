/*
 * Covers JobPdetailActivity for a paid job after a login. It checks the page's prices, the pay
 * dialog and its result polling, paging of the related-jobs list, and a failed detail load. The
 * page is opened directly with an id extra, as a job card would open it. Results are checked on
 * screen and also by asking the server again through Backend.post, because the payment never
 * completes here.
 */
package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.core.widget.NestedScrollView;

import com.syretra.jianzhixuezhangjob.activity.JobPdetailActivity;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.dialog.LoadingMinDialog;
import com.syretra.jianzhixuezhangjob.dialog.SignPayDialog;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A paid job (会员直聘): its page, and paying, which the payment stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaidJobTest extends AppTest {
    @Before
    public void setUp() {
        Backend.login();
    }

    @Test
    public void payingAnswersUnpaidSoTheSignUpStaysUnpaidAndTheDialogStays() {
        JobPdetailActivity page = open(8);
        // The button takes this text once the detail answer has filled the page, so the field
        // checks below see server data.
        Backend.await(() -> "同意并立即抢购".contentEquals(page.binding.btnBaoming.getText()));
        assertEquals("奶茶店店员（会员直聘）", page.binding.txtTitle.getText().toString());
        // 9.90 is the price charged and ￥29.90 the old price shown beside it, both as the server
        // sends them for job 8.
        assertEquals("9.90", page.binding.txtPayMoney.getText().toString());
        assertEquals("￥29.90", page.binding.txtPayOldmoney.getText().toString());

        page.binding.btnBaoming.performClick();
        // The pay dialog opens directly because the logged-in user already has a resume;
        // JobDetailTest.dialog returns it once it shows.
        SignPayDialog pay = JobDetailTest.dialog(SignPayDialog.class);   // the seeded user has a resume
        pay.getBinding().btnPayConfirm.performClick();                   // WeChat Pay, the default
        // Three seconds leave room for the pay check, the order request, the payment reply and
        // several result polls.
        Backend.idle(3000);   // paycheck, pay/job, the WeChat answer, a few polls

        // An unpaid result leaves the pay dialog open for another try.
        assertTrue(pay.isShowing());
        // pay/job made the order; it stays unpaid and no sign-up was made
        assertEquals("未支付", Backend.post("signup/payresult", new Record().set("id", 8)).getStr("msg"));
        // Nothing was started from the application or from the page, so no success screen
        // followed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertNull(shadowOf(page).peekNextStartedActivity());
        Record job = Backend.data(Backend.post("job/detail", new Record().set("id", 8)));
        // is_sign stays 0, so the job is not marked as signed.
        assertEquals(0, (int) job.getInt("is_sign"));
        // Dismissed so no polling outlives the test.
        pay.dismiss();
    }

    @Test
    public void confirmingTwiceLeavesNoPollRunningOnceTheDialogCloses() {
        JobPdetailActivity page = open(8);
        Backend.await(() -> "同意并立即抢购".contentEquals(page.binding.btnBaoming.getText()));
        page.binding.btnBaoming.performClick();
        SignPayDialog pay = JobDetailTest.dialog(SignPayDialog.class);
        pay.getBinding().btnPayConfirm.performClick();
        // Waits for the first poll, so the second confirm lands while polling is already running.
        Backend.await(() -> server.store().calls("signup/payresult") > 0);
        Backend.tap(pay.getBinding().btnPayConfirm);
        // Two orders made shows that the second tap went through.
        Backend.await(() -> server.store().calls("pay/job") == 2);
        Backend.idle(500);

        pay.dismiss();
        Backend.idle(500);
        // Counted after half a second, so a request already on its way is included in the
        // baseline.
        int polls = server.store().calls("signup/payresult");
        Backend.idle(2000);
        // No new polls in the next two seconds: closing the dialog stops every poll, including the
        // one from the first confirm.
        assertEquals(polls, server.store().calls("signup/payresult"));
    }

    @Test
    public void reachingTheBottomAgainWhileAPageLoadsAsksForItOnce() {
        JobPdetailActivity page = open(8);
        // Nine items: the first page of 8 related jobs plus the footer row.
        Backend.await(() -> page.binding.recyclerView.getAdapter().getItemCount() == 9);   // 8 jobs and the footer
        NestedScrollView scroll = page.binding.scrollLayout;
        // Waits until the content is taller than the scroll view; otherwise there is no bottom to
        // scroll to.
        Backend.await(() -> scroll.getChildAt(0).getMeasuredHeight() > scroll.getMeasuredHeight());
        // Fetches page 2 directly to learn its size; this call itself adds one to the job/index
        // count.
        int second = ToolUtils.getRecordList(Backend.post("job/index", new Record().set("page", 2).set("num", 8)).getStr("data")).size();
        int bottom = scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight();
        // Reaches the bottom, moves up one pixel and comes back before page 2 arrives, which must
        // not trigger a second request.
        scroll.scrollTo(0, bottom);
        scroll.scrollTo(0, bottom - 1);
        scroll.scrollTo(0, bottom);   // at the bottom again before page 2 has come
        Backend.await(() -> page.binding.recyclerView.getAdapter().getItemCount() > 9);
        // Three calls: the first page, this test's own page-2 fetch, and one page-2 load from the
        // scrolling.
        assertEquals(3, server.store().calls("job/index"));   // page 1, this test's own look, page 2 once
        // The list grows by exactly one page's worth of items.
        assertEquals(9 + second, page.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aFailedDetailClosesTheLoadingDialogSaysSoAndClosesThePage() {
        // Stopped before the page opens, so the detail request itself fails.
        server.stop();
        JobPdetailActivity page = open(8);
        // The latest dialog is the loading dialog the page shows while the detail loads.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingMinDialog);
        Backend.await(() -> !loading.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络连接失败"));
        // After the failure the page closes itself instead of staying empty.
        Backend.await(page::isFinishing);
    }

    /** Opens a paid job's page as a job card does. */
    private static JobPdetailActivity open(int jobId) {
        // The job id goes in as an int extra named id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobPdetailActivity.class).putExtra("id", jobId);
        return Robolectric.buildActivity(JobPdetailActivity.class, intent).setup().get();
    }
}
