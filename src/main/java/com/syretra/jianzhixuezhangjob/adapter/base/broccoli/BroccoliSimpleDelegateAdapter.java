/*
 * Adds placeholder rendering to SimpleDelegateAdapter. bindData keeps one Broccoli per item view.
 * For a placeholder item it lets the subclass register views through onBindBroccoli and shows
 * them; for any other item it clears them and hands the item to onBindData.
 */
package com.syretra.jianzhixuezhangjob.adapter.base.broccoli;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.syretra.jianzhixuezhangjob.adapter.base.delegate.SimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.samlss.broccoli.Broccoli;

/**
 * 带占位效果的列表适配器：空白项（如 Record.getEmptyInfo() 的空 Record）显示 Broccoli 占位，
 * 有数据的项先清除占位再 onBindData。
 */
public abstract class BroccoliSimpleDelegateAdapter<T> extends SimpleDelegateAdapter<T> {
    /**
     * 每个列表项视图一个 Broccoli，视图复用时跟着复用
     */
    private final Map<View, Broccoli> mBroccoliMap = new HashMap<>();

    public BroccoliSimpleDelegateAdapter(int layoutId, LayoutHelper layoutHelper, List<T> list) {
        super(layoutId, layoutHelper, list);
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, T item) {
        // An entry is made on the first bind of each item view and is never removed, so the map
        // grows with the number of views the list has inflated.
        Broccoli broccoli = mBroccoliMap.get(holder.itemView);
        if (broccoli == null) {
            broccoli = new Broccoli();
            mBroccoliMap.put(holder.itemView, broccoli);
        }
        if (isPlaceholder(item)) {
            onBindBroccoli(holder, broccoli);
            broccoli.show();
        } else {
            // A recycled view may last have shown placeholders, so they are cleared before real
            // data is bound.
            broccoli.removeAllPlaceholders();
            onBindData(holder, item, position);
        }
    }

    /**
     * 没有任何字段的 Record 是占位项；null 交给 onBindData（各实现自己判断）
     */
    private boolean isPlaceholder(T item) {
        // Items of any type other than Record are never placeholders.
        return item instanceof Record && ((Record) item).getData().isEmpty();
    }

    /**
     * 绑定数据
     */
    protected abstract void onBindData(@NonNull RecyclerViewHolder holder, T model, int position);

    /**
     * 绑定占位控件
     */
    protected abstract void onBindBroccoli(@NonNull RecyclerViewHolder holder, @NonNull Broccoli broccoli);
}
