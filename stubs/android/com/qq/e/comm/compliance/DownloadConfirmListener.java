// Stand-in for the GDT / Tencent ads SDK (com.qq.e): ads are a service that is not rebuilt; a plain stand-in that lets the app's code run.
package com.qq.e.comm.compliance;

import android.app.Activity;

/**
 * 广告要下载 App 前请开发者确认。本替身的广告从不下载，所以不会调用它。
 */
public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
