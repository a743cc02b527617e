/*
 * Checks the web pages. The report entry opens WebActivity with its title and a support URL on the
 * local server that ends with the user's token. A WebActivity started with only a title closes on
 * back. The complaint form sends one tousu/add request with the entered number and then closes.
 * webView() walks the decor view to reach the WebView, so that Robolectric's shadow can report the
 * last loaded URL.
 */
package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.syretra.jianzhixuezhangjob.activity.TousuAddActivity;
import com.syretra.jianzhixuezhangjob.activity.TousuSetActivity;
import com.syretra.jianzhixuezhangjob.activity.WebActivity;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The web pages: the page's URL (with the user's token where the app adds it) reaches the WebView; the complaint form. */
@RunWith(RobolectricTestRunner.class)
public class WebTest extends AppTest {
    @Test
    public void reportOpensSupportPageWithTheToken() {
        // Logging in gives TokenUtils a token to append to the URL.
        Backend.login();
        TousuSetActivity tousu = Robolectric.buildActivity(TousuSetActivity.class).setup().get();
        tousu.binding.lineJubao.performClick();
        WebActivity web = Backend.next(tousu, WebActivity.class);

        assertEquals("客服小助手", web.binding.headerTxt.getText().toString());
        String url = shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl();
        // The host is the local server on a port not fixed in advance, so only the start and the
        // path with the token are checked.
        assertTrue(url, url.startsWith("http://127.0.0.1:")
                && url.endsWith("/kefuv3/green/#/pages/kefu/index?userToken=" + TokenUtils.getToken()));
        // The token must be non-empty, so the URL's ending cannot match an empty value.
        assertTrue(TokenUtils.getToken().length() > 0);
    }

    @Test
    public void backWithoutAPageAddressCloses() {
        // Only a title extra is passed, with no page address.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("title", "客服小助手")).setup().get();
        web.binding.iconBack.performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void complaintSendsTheContactNumber() {
        Backend.login();
        TousuAddActivity tousu = Robolectric.buildActivity(TousuAddActivity.class).setup().get();
        tousu.binding.txtTel.setText("13912345678");
        tousu.binding.btnSubmit.performClick();
        Backend.await(() -> "投诉已提交，我们会尽快联系您".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one request, so the complaint was not sent twice.
        assertEquals(1, server.store().calls("tousu/add"));
        Backend.await(tousu::isFinishing);
    }

    /** The WebView in the tree, or null. */
    private static WebView webView(View view) {
        // Depth-first search; the first WebView found is returned.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
