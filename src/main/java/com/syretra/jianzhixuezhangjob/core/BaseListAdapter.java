/*
 * List adapter for Record items that always appends one footer row after the data. Positions below
 * the data size are bound by the subclass through bindView and bindData; the last position is the
 * footer, whose look follows the status and message set by setFooterStatus. On a GridLayoutManager
 * the footer takes the whole row, and loadMore appends a page and then redraws the whole list.
 */
package com.syretra.jianzhixuezhangjob.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;

import java.util.List;

public abstract class BaseListAdapter extends BaseRvAdapter<Record, BaseRvViewHolder> {
    private int normalType = 0;
    private int footType = 1;
    /**
     * One of loading, loadmore, nomore or gone; any other value leaves the footer as it was last
     * bound.
     */
    private String footerStatus = "";
    /**
     * An empty message makes the footer fall back to the default text of the current status.
     */
    private String footerMsg = "";

    public BaseListAdapter(Context context, List<Record> dataLists) {
        super(context,dataLists);
        mDataList = dataLists;
        mContext = context;
    }
    /**
     * 初始化布局
     */
    public abstract int bindView();

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so a null or empty list still shows the footer alone.
        return mDataList == null ? 1 : mDataList.size() + 1;
    }
    /**
     * Equals the footer position, since the footer sits right after the last record.
     */
    public int getRealLastPosition() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, e.g. 5 records give the footer at position 5
        // of 6 items.
        if (position == this.getItemCount() - 1) {
            return footType;
        }
        return normalType;
    }


    /**
     * position is the record's own index in the list, and data is the record at that index.
     */
    public abstract void bindData(NormalHolder holder, int position, Record data);

    @Override
    protected void onBindData(BaseRvViewHolder holder, int position) {
        // Normal holders cover positions 0 to size-1, so position indexes the list directly.
        if (holder instanceof NormalHolder) {
            bindData((NormalHolder) holder, position, mDataList.get(position));
        } else {
            FootHolder footHolder = (FootHolder) holder;
            // Loading shows the text with a spinning progress bar; loadmore and nomore show text
            // only, and nomore also shows the image.
            if (footerStatus.equals("loading")) {
                footHolder.footerImg.setVisibility(View.GONE);
                if (!footerMsg.equals("")) {
                    footHolder.footerTxt.setText(footerMsg);
                } else {
                    footHolder.footerTxt.setText("正在加载更多...");

                }
                footHolder.footerTxt.setVisibility(View.VISIBLE);
                footHolder.footerProgressbar.setVisibility(View.VISIBLE);
            } else if (footerStatus.equals("loadmore")) {
                footHolder.footerImg.setVisibility(View.GONE);
                if (!footerMsg.equals("")) {
                    footHolder.footerTxt.setText(footerMsg);
                } else {
                    footHolder.footerTxt.setText("没有更多数据了");

                }
                footHolder.footerTxt.setVisibility(View.VISIBLE);
                footHolder.footerProgressbar.setVisibility(View.GONE);
            } else if (footerStatus.equals("nomore")) {
                footHolder.footerImg.setVisibility(View.VISIBLE);
                if (!footerMsg.equals("")) {
                    footHolder.footerTxt.setText(footerMsg);
                } else {
                    footHolder.footerTxt.setText("暂无数据");
                }
                footHolder.footerTxt.setVisibility(View.VISIBLE);
                footHolder.footerProgressbar.setVisibility(View.GONE);
            } else if (footerStatus.equals("gone")) {
                footHolder.footerImg.setVisibility(View.GONE);
                if (!footerMsg.equals("")) {
                    footHolder.footerTxt.setText(footerMsg);
                } else {
                    footHolder.footerTxt.setText("暂无数据");
                }
                // Only "gone" hides the text; the other statuses show it again.
                footHolder.footerTxt.setVisibility(View.GONE);
                footHolder.footerProgressbar.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public BaseRvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View types come from getItemViewType: the subclass layout for records, the shared footer
        // layout for the last slot.
        if (viewType == normalType) {
            return new NormalHolder(LayoutInflater.from(mContext).inflate(bindView(), parent, false));
        }
        return new FootHolder(LayoutInflater.from(mContext).inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // 处理GridLayoutManager时, 如果当前条目是 Footer , 则占满整行
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) manager;
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 2 and 4 records, position 4 is the footer and takes
                    // both spans, while each record takes one.
                    if (position == getItemCount() - 1) {
                        return layoutManager.getSpanCount();
                    } else {
                        return 1;
                    }

                }
            });
        }
    }

    class FootHolder extends BaseRvViewHolder {
        ProgressBar footerProgressbar;
        TextView footerTxt;
        ImageView footerImg;

        public FootHolder(View itemView) {
            super(itemView);
            footerImg = itemView.findViewById(R.id.foot_img);
            footerTxt = itemView.findViewById(R.id.foot_txt);
            footerProgressbar = itemView.findViewById(R.id.foot_proress);
            // Tints the spinner with the main text color, drawn over the indeterminate drawable.
            ColorStateList csl = ColorStateList.valueOf(mContext.getResources().getColor(R.color.txt_main));
            footerProgressbar.setIndeterminateTintList(csl);
            footerProgressbar.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
        }
    }


    /**
     * Holder for record rows; item is the same view as itemView.
     */
    public class NormalHolder extends BaseRvViewHolder {
        View item;

        public NormalHolder(View itemView) {
            super(itemView);
            item = itemView;
        }
    }
    /**
     * Rebinds only the footer position, so the new status shows without redrawing the records.
     */
    public BaseListAdapter setFooterStatus(String status, String errorMsg) {
        footerStatus = status;
        footerMsg = errorMsg;
        notifyItemChanged(getItemCount() - 1);
        return this;
    }
    @Override
    public void loadMore(List<Record> datas) {
        // A null page is ignored. After appending, the passed list is emptied and the whole list,
        // footer included, is redrawn.
        if (datas != null) {
            super.loadMore(datas);
            datas.clear();
            notifyDataSetChanged();
        }
    }



}
