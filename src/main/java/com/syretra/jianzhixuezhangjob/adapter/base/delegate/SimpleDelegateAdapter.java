/*
 * Backs one vlayout section with a single item layout and its own list. onCreateViewHolder
 * inflates layoutId, and onBindViewHolder fetches the item and passes it to the subclass's
 * bindData. refresh, loadMore and clear change the list and notify the RecyclerView.
 */
package com.syretra.jianzhixuezhangjob.adapter.base.delegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的列表适配器（vlayout DelegateAdapter.Adapter）：每项用 layoutId 布局，
 * 子类在 bindData 中绑定数据。The list passed in is copied, so refresh/loadMore/clear are the
 * only ways to change it.
 */
public abstract class SimpleDelegateAdapter<T> extends DelegateAdapter.Adapter<RecyclerViewHolder> {
    private final int mLayoutId;
    private final LayoutHelper mLayoutHelper;
    private final List<T> mData = new ArrayList<>();

    public SimpleDelegateAdapter(int layoutId, LayoutHelper layoutHelper, List<T> list) {
        mLayoutId = layoutId;
        mLayoutHelper = layoutHelper;
        if (list != null) {
            mData.addAll(list);
        }
    }

    /**
     * 绑定数据
     */
    protected abstract void bindData(@NonNull RecyclerViewHolder holder, int position, T item);

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent to get its layout params but not attached, since RecyclerView
        // attaches item views itself.
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        bindData(holder, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        // Out-of-range positions give null, so bindData may receive a null item.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /**
     * 替换全部数据
     */
    public void refresh(List<T> list) {
        mData.clear();
        // A null list leaves the adapter empty.
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void loadMore(List<T> list) {
        // Null or empty input changes nothing and sends no notification.
        if (list == null || list.isEmpty()) {
            return;
        }
        // With 10 items and 5 new ones, start is 10 and the RecyclerView is told that items 10 to
        // 14 were inserted, so existing rows are not rebound.
        int start = mData.size();
        mData.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * 清空数据
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }
}
