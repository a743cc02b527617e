/*
 * Dismisses the detail callback's loading dialog once the WebView finishes loading the job's HTML
 * content. This ends the loading state that getInfo started.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageFinishedClient extends WebViewClient {

    final JobDetailCallBack detailCallback; 

    PageFinishedClient(JobDetailCallBack detailCallback ){
        this.detailCallback = detailCallback;
        
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        detailCallback.loadingMinDialog.dismiss();
    }

}
