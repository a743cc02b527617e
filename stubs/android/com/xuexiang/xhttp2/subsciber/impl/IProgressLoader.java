// Stand-in for XHttp2 (com.xuexiang.xhttp2): a small working replacement written from this app's calls.
package com.xuexiang.xhttp2.subsciber.impl;

/**
 * 请求时的进度加载框
 */
public interface IProgressLoader {
    /**
     * @return 是否正在显示
     */
    boolean isLoading();

    /**
     * 更新显示的文字
     */
    void updateMessage(String msg);

    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 关闭加载框
     */
    void dismissLoading();
}
