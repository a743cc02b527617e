/*
 * Turns bare HTML fragments into a full page before the WebView loads them. Each call to
 * loadDataWithBaseURL passes its data through wrap, which adds a styled head and closing tags
 * unless the text already contains an html tag. Scroll bars and JavaScript are turned off at
 * construction.
 */
package com.syretra.jianzhixuezhangjob.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 显示富文本（后台编辑的 html 片段）的 WebView：
 * 片段会套上一个页头，使图片按宽度缩放、文字自动换行。
 */
public class RichWebView extends WebView {
    /**
     * Sets the viewport to device width with zoom disabled. The style caps images at the page
     * width and breaks long words so nothing scrolls sideways.
     */
    private static final String HEAD = "<html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
            + "<style>body{margin:0;padding:0;color:#333333;font-size:15px;line-height:1.6;word-wrap:break-word;}"
            + "img{max-width:100%;height:auto;}p{margin:0 0 8px 0;}</style>"
            + "</head><body>";
    private static final String FOOT = "</body></html>";

    public RichWebView(Context context) {
        super(context);
        init();
    }

    public RichWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(false);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // The base URL, MIME type, encoding and history URL are passed on unchanged; only the body
        // is wrapped.
        super.loadDataWithBaseURL(baseUrl, wrap(data), mimeType, encoding, historyUrl);
    }

    // 已是完整页面的不再包装
    private static String wrap(String data) {
        if (data == null) {
            data = "";
        }
        // The test ignores case and matches anywhere, so a fragment that merely mentions <HTML in
        // its text is loaded as is. Null has already become an empty body.
        if (data.toLowerCase().contains("<html")) {
            return data;
        }
        return HEAD + data + FOOT;
    }
}
