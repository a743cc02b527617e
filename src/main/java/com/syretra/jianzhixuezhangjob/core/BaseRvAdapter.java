/*
 * Generic RecyclerView adapter base that holds a list of items and a Context. It binds rows
 * through the subclass's onBindData, attaches the item click listener when one is set, and offers
 * helpers to add, insert, append and remove items, each followed by a change notification except
 * onlyRemoveItem.
 */
package com.syretra.jianzhixuezhangjob.core;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRvAdapter<T, VH extends BaseRvViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    /**
     * The constructor replaces this list with the caller's list itself, so changes here show up in
     * the caller's list and the reverse.
     */
    protected List<T> mDataList =new ArrayList<T>();
    protected OnItemClickListener onItemClickListener;
    protected OnItemLongClickListener onItemLongClickListener;
    public BaseRvAdapter(Context context, List<T> datas) {
        mContext=context;
        mDataList=datas;
    }
    /**
     * 绑定数据
     *
     * @param holder
     * @param position
     */
    protected abstract void onBindData(VH holder, int position);

    /**
     * 暴露出去的点击事件监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 暴露出去的长按监听
     *
     * @param onItemLongClickListener
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (onItemClickListener != null) {
            // 点击时取当前位置，插入后未重绑的条目也报告正确位置
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, holder.getBindingAdapterPosition()));
        }

        onBindData(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public T getData(int position) {

        return mDataList.get(position);
    }

    public void addData(T t) {
        mDataList.add(t);

        notifyDataSetChanged();

    }

    public void addDataToPostion(T t, int index) {
        mDataList.add(index, t);

        // Index may run from 0 to the current size; the insert notification lets later rows shift
        // in place.
        notifyItemInserted(index);

    }

    public void loadMore(List<T> datas) {
        int startIndex = mDataList.size();
        mDataList.addAll(datas);
        // A list that was empty before the append gets a full refresh; otherwise only the new
        // range is announced, e.g. 10 items plus 5 gives notifyItemRangeInserted(10, 5).
        if (startIndex == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(startIndex, datas.size());
        }

    }

    public void removeDataFromPosition(int index) {
        mDataList.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Removes without notifying, so the caller must send the matching notification itself.
     */
    public void onlyRemoveItem(int index) {
        mDataList.remove(index);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<T> getDataList() {
        return mDataList;
    }

    public void clear() {
        // Only clear checks for a null list; the other helpers expect one to be set.
        if (mDataList != null) {
            mDataList.clear();
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        /**
         * item 点击响应
         *
         * @param itemView
         * @param position
         */
        void onItemClick(View itemView, int position);
    }

    public interface OnItemLongClickListener {
        /**
         * item 长按相应
         *
         * @param itemView
         * @param position
         */
        void onItemLongClick(View itemView, int position);
    }

}
