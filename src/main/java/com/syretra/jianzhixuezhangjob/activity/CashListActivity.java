/*
 * Shows a paged list of wallet cash records fetched from "wallet/cashlist", with pull-to-refresh
 * and load-more on scroll. onCreate builds the RecyclerView adapter, wires the listeners and
 * requests the first page. Both refresh and scroll go through loadData, which shares the page
 * counter and the isLoading flag with the listeners. A successful response either replaces the
 * list ("init") or appends to it, then advances page.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.base.delegate.SimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.databinding.ActivityCashListBinding;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

import me.samlss.broccoli.Broccoli;

public class CashListActivity extends BaseActivity<ActivityCashListBinding> {

    /**
     * The 1-based page sent with the next request. It is reset to 1 on refresh and advanced only
     * after a successful response, so a failed load asks for the same page again.
     */
    private int page = 1;
    /**
     * The page size sent to the server, and the end-of-list threshold: a page of 7 records with
     * num 10 shows the no-more text.
     */
    private int num = 10;
    /**
     * True while a page request is in flight, so reaching the bottom again does not ask for the
     * same page twice.
     */
    private boolean isLoading = false;

    //适配器
    private SimpleDelegateAdapter<Record> mCashAdapter;


    @Override
    protected ActivityCashListBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityCashListBinding.inflate(inflater);
    }

    /**
     * initListView must run before initListeners, because initListeners starts loadData, whose
     * callback uses mCashAdapter.
     */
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
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the "init" response replace the whole list instead of
                // appending to it.
                page = 1;
                loadData("init");
            }
        });
        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the scroll offset equals the content height minus the viewport
                // height, which is the exact bottom, and no page request is in flight.
                if (!isLoading && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    binding.loadView.setProgressShow(true).setText("数据加载中");
                    loadData("load");
                }
            }
        });

        // The first load goes through the same "init" path as pull-to-refresh.
        loadData("init");
    }

    private void initListView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // onBindData fills five text views from the record's string fields. onBindBroccoli
        // registers those same five views as Broccoli placeholders, and the adapter starts from
        // Record.getEmptyInfo(0).
        mCashAdapter = new BroccoliSimpleDelegateAdapter<Record>(R.layout.item_cash, new LinearLayoutHelper(), Record.getEmptyInfo(0)) {
            @Override
            protected void onBindData(RecyclerViewHolder holder, Record item, int position) {
                if (item != null) {
                    holder.text(R.id.txt_title, item.getStr("remark"));
                    holder.text(R.id.txt_date, item.getStr("addtime"));
                    holder.text(R.id.txt_date2, item.getStr("finish_time"));
                    holder.text(R.id.txt_money, item.getStr("money"));
                    holder.text(R.id.txt_status, item.getStr("status_name"));
                }
            }

            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
                broccoli.addPlaceholders(holder.findView(R.id.txt_title),
                        holder.findView(R.id.txt_date),
                        holder.findView(R.id.txt_date2),
                        holder.findView(R.id.txt_money),
                        holder.findView(R.id.txt_status));
            }
        };
        binding.recyclerView.setAdapter(mCashAdapter);

    }

    /**
     * Sends page and num; type "init" replaces the adapter data and stops the refresh spinner, and
     * any other type appends.
     */
    private void loadData(String type) {
        Record params = new Record();
        params.set("page", page);
        params.set("num", num);

        // Set before the post and cleared in both callbacks, so the scroll listener can fire again
        // once the reply arrives.
        isLoading = true;
        HttpUtils.obtain().post("wallet/cashlist", params, new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                isLoading = false;
                // Any status above zero counts as success; zero or below falls to the empty-result
                // branch.
                if (result.getInt("status") > 0) {
                    List<Record> data = ToolUtils.getRecordList(result.getStr("data"));
                    if (type.equals("init")) {
                        mCashAdapter.refresh(data);
                        binding.refreshLayout.setRefreshing(false);
                    } else {
                        mCashAdapter.loadMore(data);
                    }
                    // The footer text only tells whether more records may exist; it is decided
                    // from the size of this page alone.
                    if (data.size() < num) {
                        binding.loadView.setProgressShow(false).setText("暂无更多记录");
                    } else {
                        binding.loadView.setProgressShow(false).setText("加载更多...");
                    }
                    // Advanced even when the page came back empty, as long as the status was
                    // positive.
                    page = page + 1;
                } else {
                    if (type.equals("init"))
                        binding.refreshLayout.setRefreshing(false);
                    binding.loadView.setProgressShow(false).setText("暂无相关记录");
                }
            }

            @Override
            public void onError(String errorMsg) {
                // The footer tells the user to pull down, which reloads from page 1.
                isLoading = false;
                if (type.equals("init"))
                    binding.refreshLayout.setRefreshing(false);
                binding.loadView.setProgressShow(false).setText("加载失败，下拉重试");
            }
        });

    }

}
