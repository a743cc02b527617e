// Stand-in for XUI (com.xuexiang.xui): a small working replacement written from this app's calls.
package com.xuexiang.xui.adapter.recyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * 列表项的 ViewHolder：缓存找过的子控件，提供设置文字、显隐、点击、图片的简便方法。
 * 找不到的控件（布局里没有该 id）时这些方法什么也不做。
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 按 id 找子控件（有缓存），没有时为 null
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                mViews.put(id, view);
            }
        }
        return (T) view;
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    /**
     * 设置文字
     */
    public RecyclerViewHolder text(int id, CharSequence value) {
        TextView view = findViewById(id);
        if (view != null) {
            view.setText(value);
        }
        return this;
    }

    /**
     * 设置显隐（View.VISIBLE / GONE / INVISIBLE）
     */
    public RecyclerViewHolder visible(int id, int visibility) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    /**
     * 设置点击
     */
    public RecyclerViewHolder click(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 用 Glide 加载图片（地址、资源 id 等）
     */
    public RecyclerViewHolder image(int id, Object imageUrl) {
        ImageView view = findViewById(id);
        if (view != null) {
            Glide.with(view).load(imageUrl).into(view);
        }
        return this;
    }
}
