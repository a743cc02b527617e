// Stand-in for XPage (com.xuexiang.xpage): a small working replacement written from this app's calls.
package com.xuexiang.xpage.enums;

/**
 * 页面切换动画
 */
public enum CoreAnim {
    /**
     * 没有动画
     */
    none,
    /**
     * 左右滑动
     */
    slide
}
