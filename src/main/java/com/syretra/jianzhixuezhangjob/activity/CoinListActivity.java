/*
 * Shows the user's coin history from wallet/coinlist, page by page. The page field is shared
 * state: pull-to-refresh resets it to 1 and reloads with "init" to replace the list, and reaching
 * the bottom of the scroll view requests the next page with "load" to append. Each successful
 * response advances page by one. The footer loadView reports loading, end of data, empty or
 * failure. The first page is requested once the listeners are attached.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.base.delegate.SimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.databinding.ActivityCoinListBinding;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

import me.samlss.broccoli.Broccoli;

//金币明细
public class CoinListActivity extends BaseActivity<ActivityCoinListBinding> {
    // page 下一次请求的页码，num 每页条数（返回不足 num 条即没有更多）
    private int page = 1, num = 16;
    private SimpleDelegateAdapter<Record> mCoinAdapter;

    @Override
    protected ActivityCoinListBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityCoinListBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }

    private void initViews() {
        initListView();
    }

    private void initListeners() {
        binding.navBack.setOnClickListener(view -> finish());
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData("init");
            }
        });
        //滑到底部加载下一页
        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the scroll offset equals the child's height minus the viewport
                // height, that is, exactly at the bottom; with 2400 px of content in an 1800 px
                // view it triggers at scrollY 600.
                if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                    binding.loadView.setProgressShow(true).setText("数据加载中");
                    loadData("load");
                }
            }
        });
        // The first load runs after the listeners are attached, with page still at 1.
        loadData("init");
    }

    private void initListView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with Record.getEmptyInfo(0) as its data. onBindData guards against
        // null models, and onBindBroccoli registers the three text views as placeholders.
        mCoinAdapter = new BroccoliSimpleDelegateAdapter<Record>(R.layout.item_coin, new LinearLayoutHelper(), Record.getEmptyInfo(0)) {
            @Override
            protected void onBindData(RecyclerViewHolder holder, Record model, int position) {
                if (model != null) {
                    holder.text(R.id.txt_title, model.getStr("type_name"));
                    holder.text(R.id.txt_date, model.getStr("addtime"));
                    // money 是带符号的金币数，如 "+50"
                    holder.text(R.id.txt_money, model.getStr("money"));
                }
            }

            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
                broccoli.addPlaceholders(holder.findView(R.id.txt_title), holder.findView(R.id.txt_date), holder.findView(R.id.txt_money));
            }
        };
        binding.recyclerView.setAdapter(mCoinAdapter);
    }

    // flag "init" 替换列表，其他追加
    private void loadData(String flag) {
        // The body carries the current page and the fixed page size; page is read when the request
        // is built, not when it returns.
        Record searchData = new Record();
        searchData.set("page", page);
        searchData.set("num", num);
        binding.loadView.setProgressShow(true).setText("数据加载中").setVisibility(View.VISIBLE);
        HttpUtils.obtain().post("wallet/coinlist", searchData, new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record ret) {
                if (ret.getInt("status") > 0) {
                    List<Record> list = ToolUtils.getRecordList(ret.getStr("data"));
                    if (flag.equals("init")) {
                        mCoinAdapter.refresh(list);
                        binding.refreshLayout.setRefreshing(false);
                    } else {
                        mCoinAdapter.loadMore(list);
                    }
                    // A short page marks the end: with num 16, a page of 10 shows the end-of-list
                    // text, while exactly 16 keeps the load-more text, even if the next page turns
                    // out to be empty.
                    if (list.size() < num) {
                        binding.loadView.setProgressShow(false).setText("暂无更多记录");
                    } else {
                        binding.loadView.setProgressShow(false).setText("加载更多...");
                    }
                    // page advances only on success, so a failed "load" asks for the same page
                    // again on the next bottom scroll.
                    page++;
                } else {
                    // A non-positive status only stops the refresh spinner for "init"; the list
                    // keeps whatever it already shows.
                    if (flag.equals("init")) {
                        binding.refreshLayout.setRefreshing(false);
                    }
                    binding.loadView.setProgressShow(false).setText("暂无相关记录");
                }
            }

            @Override
            public void onError(String e) {
                if (flag.equals("init")) {
                    binding.refreshLayout.setRefreshing(false);
                }
                binding.loadView.setProgressShow(false).setText("加载失败，下拉重试");
            }
        });
    }
}
