// Stand-in for AndroidPicker WheelPicker (com.github.gzuliyujiang.wheelpicker): a small working replacement written from this app's calls.
package com.github.gzuliyujiang.wheelpicker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 用系统 NumberPicker 当滚轮
 */
final class WheelHelper {

    private WheelHelper() {
    }

    static NumberPicker newWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        // 只能滚动选择，不弹键盘
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        return wheel;
    }

    /**
     * 换成新的一组文字并选中 selected（越界时选第一个）
     */
    static void fill(NumberPicker wheel, List<String> texts, int selected) {
        // 先清掉旧的文字，否则 maxValue 变小时 NumberPicker 会越界
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (texts.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setDisplayedValues(new String[]{""});
            wheel.setValue(0);
            return;
        }
        wheel.setMaxValue(texts.size() - 1);
        wheel.setDisplayedValues(texts.toArray(new String[0]));
        wheel.setValue(selected >= 0 && selected < texts.size() ? selected : 0);
    }

    /**
     * 按文字找默认项的位置，找不到返回 -1
     */
    static int indexOf(List<String> texts, Object value) {
        if (value == null) {
            return -1;
        }
        String s = value.toString().trim();
        if (s.isEmpty()) {
            return -1;
        }
        return texts.indexOf(s);
    }
}
