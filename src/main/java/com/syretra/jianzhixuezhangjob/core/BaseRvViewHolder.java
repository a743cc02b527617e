/*
 * Row holder that keeps its item view and offers chainable helpers that find a child by id and set
 * its text, visibility or click listener.
 */
package com.syretra.jianzhixuezhangjob.core;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRvViewHolder extends RecyclerView.ViewHolder {

    private View item;

    public BaseRvViewHolder(View itemView) {
        super(itemView);
        item = itemView;
    }

    public View findView(int id) {
        return item.findViewById(id);
    }
    public BaseRvViewHolder text(int id, String str) {
        View view = item.findViewById(id);
        // Ids that do not resolve to a TextView are skipped quietly.
        if (view instanceof TextView) {
            ((TextView) view).setText(str);
        }
        return this;
    }

    public BaseRvViewHolder text(int id, int strRes) {
        View view = item.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(strRes);
        }
        return this;
    }

    public BaseRvViewHolder visible(int id, int val) {
        // Unlike text, this does no check, so the id must name a view inside this item.
        View view = item.findViewById(id);
        view.setVisibility(val);
        return this;
    }



    public BaseRvViewHolder click(int id, View.OnClickListener listener) {
        View view = item.findViewById(id);
        view.setOnClickListener(listener);
        return this;
    }
}
