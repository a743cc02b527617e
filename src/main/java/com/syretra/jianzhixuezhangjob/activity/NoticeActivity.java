/*
 * Lists the user's notifications in pages of 10 from notice/index, using footer states on the list
 * adapter (loading, loadmore, nomore) instead of a separate loading view. onCreate builds the
 * adapter, wires the back, pull-to-refresh and bottom-of-scroll listeners, then requests the first
 * page. A refresh sets page to 1 and clears the adapter before requesting. Every successful reply
 * is appended with loadMore, so "init" and "load" differ only in the clearing and in stopping the
 * spinner. Each row's button opens one of two job detail screens depending on is_pay, and each
 * successful reply asks MainActivity to update its unread notices.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.core.BaseListAdapter;
import com.syretra.jianzhixuezhangjob.databinding.ActivityNoticeBinding;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//通知中心
public class NoticeActivity extends BaseActivity<ActivityNoticeBinding> {
    /**
     * page is the next page to request, starting at 1. num is the page size sent with each
     * request.
     */
    private int page=1,num=10;
    // 请求进行中时，再次滚到底部不重复请求同一页
    private boolean isLoading = false;
    /**
     * Built in initListView before initListeners and the first loadData, both of which use it.
     */
    private BaseListAdapter mNoticeAdapter;
    @Override
    protected ActivityNoticeBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityNoticeBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListView();
        initListeners();
        loadData("init");
    }
    private void initListView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty, and rows arrive only through loadMore in the request callback.
        mNoticeAdapter = new BaseListAdapter(mContext, new ArrayList<Record>()) {
            @Override
            public void bindData(NormalHolder holder, int position, Record model) {
                if(model!=null) {
                    holder.text(R.id.txt_title,model.getStr("title"));
                    holder.text(R.id.txt_content,model.getStr("content"));
                    holder.text(R.id.txt_time,model.getStr("addtime"));
                    // A type of 2 hides the action button; other types show it again, since a
                    // recycled row may have hidden it.
                    if(model.getInt("type").equals(2)){
                        holder.visible(R.id.txt_btn, View.GONE);
                    } else {
                        holder.visible(R.id.txt_btn, View.VISIBLE);
                    }
                    holder.click(R.id.txt_btn,view -> {
                        HashMap<String, Object> map = new HashMap<>();
                        // The job_id value is passed to the started screen under the key "id".
                        map.put("id",model.getInt("job_id"));
                        Log.e("notice",""+model.getInt("job_id"));
                        // An is_pay of 1 opens JobPdetailActivity, and any other value opens
                        // JobDetailActivity.
                        if(model.getInt("is_pay").equals(1)){
                            ActivityUtils.startActivity(JobPdetailActivity.class,map);
                        }else{
                            ActivityUtils.startActivity(JobDetailActivity.class,map);
                        }

                    });
                }
            }
            @Override
            public int bindView() {
                return R.layout.item_notice;
            }
        };
        binding.recyclerView.setAdapter(mNoticeAdapter);
    }
    private void initListeners() {
        binding.navBack.setOnClickListener(view -> finish());
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                loadData("init");
            }
        });

        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Requests the next page only at the exact bottom, where the scroll offset equals
                // content height minus viewport height, and only while no request is in flight.
                if (!isLoading && scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                    loadData("load");
                }
            }
        });
    }
    private void loadData(String flag) {
        Record searchData=new Record();
        searchData.set("page",page);
        searchData.set("num",num);
        // Clearing before the request empties the list at once on refresh. Because success always
        // appends, this clear is what stops page 1 from stacking on the old rows.
        if(flag.equals("init")) {
            mNoticeAdapter.clear();
        }
        mNoticeAdapter.setFooterStatus("loading", "加载中...");
        isLoading = true;
        HttpUtils.obtain().post("notice/index", searchData, new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record ret) {
                isLoading = false;
                if(flag.equals("init")){
                    binding.refreshLayout.setRefreshing(false);
                }
                // Any positive status is success, and the footer text shown on success comes from
                // the reply's msg field.
                if (ret.getInt("status")>0) {
                    List<Record> list=ToolUtils.getRecordList(ret.getStr("data"));
                    mNoticeAdapter.loadMore(list);
                    mNoticeAdapter.setFooterStatus( "loadmore", ret.getStr("msg"));
                    // Incremented only on success, so a failed or empty page is requested again on
                    // the next bottom scroll.
                    page++;
                }else{
                    // A non-positive status switches the footer to nomore without advancing page.
                    mNoticeAdapter.setFooterStatus("nomore", "暂无通知信息");
                }
                // Runs after every reply that reaches onSuccess, whatever its status, but not
                // after onError.
                MainActivity.newInstance().initNoticeUnRead();
            }
            @Override
            public void onError(String e) {
                isLoading = false;
                if(flag.equals("init")){
                    binding.refreshLayout.setRefreshing(false);
                }
                // The footer returns to the loadmore state, and page is unchanged, so this page is
                // asked for again.
                mNoticeAdapter.setFooterStatus("loadmore", "加载失败，下拉重试");
            }
        });
    }
}
