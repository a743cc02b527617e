// Stand-in for AndroidPicker WheelPicker (com.github.gzuliyujiang.wheelpicker): a small working replacement written from this app's calls.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.AddressEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 单项选择：一个滚轮，点「确定」把选中的位置和数据交给 OnOptionPickedListener。
 */
public class OptionPicker extends ModalDialog {
    private final List<Object> mData = new ArrayList<>();
    private Object mDefaultValue;
    private OnOptionPickedListener mListener;
    private NumberPicker mWheel;

    public OptionPicker(Activity activity) {
        super(activity);
    }

    public void setData(List<?> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        refresh();
    }

    /** 默认选中的项，按显示文字匹配 */
    public void setDefaultValue(Object item) {
        mDefaultValue = item;
        refresh();
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        mListener = listener;
    }

    @Override
    protected View createBodyView() {
        mWheel = WheelHelper.newWheel(activity);
        refresh();
        return mWheel;
    }

    @Override
    protected void onOk() {
        if (mListener == null || mData.isEmpty() || mWheel == null) {
            return;
        }
        int position = mWheel.getValue();
        mListener.onOptionPicked(position, mData.get(position));
    }

    private void refresh() {
        if (mWheel == null) {
            return;
        }
        List<String> texts = new ArrayList<>();
        for (Object item : mData) {
            texts.add(item instanceof AddressEntity ? ((AddressEntity) item).provideText() : String.valueOf(item));
        }
        WheelHelper.fill(mWheel, texts, WheelHelper.indexOf(texts, mDefaultValue));
    }
}
