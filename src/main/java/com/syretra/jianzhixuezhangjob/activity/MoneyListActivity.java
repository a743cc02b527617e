/*
 * Shows the user's money records as a paged list. Each request posts the current page and a page
 * size of 16 to wallet/moneylist, and the reply's data is parsed into Record rows for a
 * placeholder-capable delegate adapter. Pull-to-refresh resets page to 1 and replaces the rows,
 * while reaching the bottom of the scroll view appends the next page. The listeners and the
 * network callbacks share page, num and isLoading. page only moves forward after a successful
 * reply, so a failed or empty request asks for the same page again next time.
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
import com.syretra.jianzhixuezhangjob.databinding.ActivityMoneyListBinding;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

import me.samlss.broccoli.Broccoli;

//金额明细
public class MoneyListActivity extends BaseActivity<ActivityMoneyListBinding> {
    /**
     * page is the next page to request, starting at 1. num is both the page size sent to the
     * server and the threshold for deciding whether more pages exist.
     */
    private int page=1,num=16;
    // 请求进行中时，再次滚到底部不重复请求同一页
    private boolean isLoading = false;
    /**
     * Created in initListView, which onCreate runs before initListeners, so it exists before the
     * first loadData call uses it.
     */
    private SimpleDelegateAdapter<Record> mMoneyAdapter;
    @Override
    protected ActivityMoneyListBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityMoneyListBinding.inflate(inflater);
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
                // Resetting before loadData makes the request ask for page 1, and the "init" flag
                // then replaces the rows rather than appending to them.
                page=1;
                loadData("init");
            }
        });
        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the scroll offset exactly equals content height minus viewport
                // height, i.e. the very bottom, and no page request is in flight.
                if (!isLoading && scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                    binding.loadView.setProgressShow(true).setText("数据加载中");
                    loadData("load");
                }
            }
        });
        // The first page request is sent as "init" so its reply replaces the adapter's starting
        // content.
        loadData("init");
    }
    private void initListView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Record.getEmptyInfo(0) is passed as the adapter's starting data, and the first
        // successful "init" reply replaces it through refresh.
        mMoneyAdapter = new BroccoliSimpleDelegateAdapter<Record>(R.layout.item_money, new LinearLayoutHelper(), Record.getEmptyInfo(0)) {
            @Override
            protected void onBindData(RecyclerViewHolder holder, Record model, int position) {
                if(model!=null) {
                    holder.text(R.id.txt_title,model.getStr("type_name"));
                    holder.text(R.id.txt_date,model.getStr("addtime"));
                    holder.text(R.id.txt_money,model.getStr("money"));
                }
            }
            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
                // These three text views are the ones given skeleton placeholders while real data
                // is missing.
                broccoli.addPlaceholders(holder.findView(R.id.txt_title),holder.findView(R.id.txt_date),holder.findView(R.id.txt_money));
            }
        };
        binding.recyclerView.setAdapter(mMoneyAdapter);
    }

    //初始化web数据
    private void loadData(String flag) {
        Record searchData=new Record();
        searchData.set("page",page);
        searchData.set("num",num);
        binding.loadView.setProgressShow(true).setText("数据加载中").setVisibility(View.VISIBLE);
        // Set before the request so the scroll listener ignores further bottom hits until a
        // callback clears it. Both callbacks clear it as their first step.
        isLoading = true;
        HttpUtils.obtain().post("wallet/moneylist", searchData, new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record ret) {
                isLoading = false;
                // Any positive status counts as success. Zero or negative leaves page unchanged
                // and shows the empty text.
                if (ret.getInt("status")>0) {
                    List<Record> list=ToolUtils.getRecordList(ret.getStr("data"));
                    // An "init" reply replaces the rows and stops the pull-to-refresh spinner,
                    // while a "load" reply appends to the current rows.
                    if(flag.equals("init")){
                        mMoneyAdapter.refresh(list);
                        binding.refreshLayout.setRefreshing(false);
                    }else{
                        mMoneyAdapter.loadMore(list);
                    }
                    // A short page means nothing is left: with num 16, a reply of 10 rows shows
                    // the no-more text, while exactly 16 rows shows the load-more text.
                    if(list.size()<num){
                        binding.loadView.setProgressShow(false).setText("暂无更多记录");
                    }else{
                        binding.loadView.setProgressShow(false).setText("加载更多...");
                    }
                    // Advanced after every successful reply, including a short one, so the next
                    // bottom scroll asks for the following page.
                    page++;
                }else{
                    if(flag.equals("init")){
                        binding.refreshLayout.setRefreshing(false);
                    }
                    binding.loadView.setProgressShow(false).setText("暂无相关记录");
                }
            }
            @Override
            public void onError(String e) {
                isLoading = false;
                // The spinner is only stopped for "init" requests. page is left as it was, so the
                // same page is requested on the next attempt.
                if(flag.equals("init")){
                    binding.refreshLayout.setRefreshing(false);
                }
                binding.loadView.setProgressShow(false).setText("加载失败，下拉重试");
            }
        });
    }
}
