// Stand-in for the GDT / Tencent ads SDK (com.qq.e): ads are a service that is not rebuilt; a plain stand-in that lets the app's code run.
package com.qq.e.comm.compliance;

/** 下载确认框的结果 */
public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
