package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.syretra.jianzhixuezhangjob.activity.TousuSetActivity;
import com.syretra.jianzhixuezhangjob.activity.WebActivity;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web pages: the page's URL (with the user's token where the app adds it) reaches the WebView. */
@RunWith(RobolectricTestRunner.class)
public class WebTest extends AppTest {
    @Test
    public void reportOpensSupportPageWithTheToken() {
        Backend.login();
        TousuSetActivity tousu = Robolectric.buildActivity(TousuSetActivity.class).setup().get();
        tousu.binding.lineJubao.performClick();
        WebActivity web = Backend.next(tousu, WebActivity.class);

        assertEquals("客服小助手", web.binding.headerTxt.getText().toString());
        String url = shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:")
                && url.endsWith("/kefuv3/green/#/pages/kefu/index?userToken=" + TokenUtils.getToken()));
        assertTrue(TokenUtils.getToken().length() > 0);
    }

    /** The WebView in the tree, or null. */
    private static WebView webView(View view) {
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
