package com.syretra.jianzhixuezhangjob.fragment.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.activity.JobListActivity;
import com.syretra.jianzhixuezhangjob.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.base.delegate.SimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseFragment;
import com.syretra.jianzhixuezhangjob.databinding.FragmentRecommendBinding;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.HashMap;

import me.samlss.broccoli.Broccoli;

@Page(anim = CoreAnim.none, name = "推荐")
public class RecommendFragment extends BaseFragment<FragmentRecommendBinding> {

    private SimpleDelegateAdapter<Record> mRecommendAdapter;

    private int page = 1;
    private int num = 10;
    private boolean isLoading = false;

    public static RecommendFragment newInstance() {
        Bundle args = new Bundle();

        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentRecommendBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentRecommendBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle().setImmersive(true);
        titleBar.setTitle("精选专题");
        titleBar.setLeftVisible(false);
        return titleBar;
    }

    @Override
    protected void initViews() {
        initRecommendView();
        loadData("init");
    }

    @Override
    protected void initListeners() {
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData("init");
            }
        });

        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int maxHeight = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                int offset = maxHeight - scrollY;
                if(offset == 0 && !isLoading){
                    binding.loadView.setProgressShow(true).setText("数据加载中");
                    loadData("load");
                }
            }
        });
    }


    private void initRecommendView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecommendAdapter = new BroccoliSimpleDelegateAdapter<Record>(R.layout.item_recommend, new LinearLayoutHelper(), Record.getEmptyInfo(0)) {

            @Override
            protected void onBindData(@NonNull RecyclerViewHolder holder, Record item, int position) {
                if (item != null) {
                    holder.image(R.id.item_img,item.getStr("picurl"));
                    holder.text(R.id.txt_title,item.getStr("title"));
                    holder.click(R.id.item_view,(view)->{
                        HashMap<String,Object> map = new HashMap<>();
                        map.put("special_id",item.getInt("id"));

                        ActivityUtils.startActivity(JobListActivity.class,map);

                    });
                }
            }

            @Override
            protected void onBindBroccoli(@NonNull RecyclerViewHolder holder, @NonNull Broccoli broccoli) {
                broccoli.addPlaceholders(holder.findView(R.id.txt_title),holder.findView(R.id.txt_price));//直接文本加占位，不需要形状
            }

        };
        binding.recyclerView.setAdapter(mRecommendAdapter);
    }

    private void loadData(String type) {
        isLoading = true;
        HttpUtils.obtain().post("special/index", new Record().set("page", page).set("num", num), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record record) {
                isLoading = false;
                if (record.getInt("status") > 0)
                {
                    if (type.equals("init"))
                    {
                        mRecommendAdapter.refresh(ToolUtils.getRecordList(record.getStr("data")));
                        binding.refreshLayout.setRefreshing(false);
                    }else
                    {
                        mRecommendAdapter.loadMore(ToolUtils.getRecordList(record.getStr("data")));
                        binding.loadView.setProgressShow(false).setText("数据已加载完");
                    }
                    page++;
                }else {
                    if(type.equals("init")){
                        binding.refreshLayout.setRefreshing(false);
                    }else
                    {
                        binding.loadView.setProgressShow(false).setText("数据已加载完");
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                isLoading = false;
                if (type.equals("init")) {
                    binding.refreshLayout.setRefreshing(false);
                }
                binding.loadView.setProgressShow(false).setText("加载失败，下拉重试");
            }
        });
    }
}
