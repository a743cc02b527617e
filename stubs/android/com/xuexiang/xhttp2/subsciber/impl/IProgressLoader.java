// Stand-in for XHttp2 (com.xuexiang.xhttp2): a small working replacement written from this app's calls.
package com.xuexiang.xhttp2.subsciber.impl;

/**
 * 请求时的进度加载框（本应用只用到这个类型）
 */
public interface IProgressLoader {
}
