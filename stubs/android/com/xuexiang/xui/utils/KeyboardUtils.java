// Stand-in for XUI (com.xuexiang.xui): a small working replacement written from this app's calls.
package com.xuexiang.xui.utils;

import android.view.KeyEvent;

/**
 * 按键工具
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * 屏蔽返回键和 Home 键
     *
     * @return 返回键或 Home 键时为 false（不交给系统处理），其他键为 true
     */
    public static boolean onDisableBackKeyDown(int keyCode) {
        return keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_HOME;
    }
}
