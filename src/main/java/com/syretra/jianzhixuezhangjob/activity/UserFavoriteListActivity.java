/*
 * Lists the user's saved jobs page by page from favorite/index and opens the matching job detail
 * when a row is tapped. onCreate sets up the RecyclerView adapter first, then wires the back
 * button, pull-to-refresh and the scroll handler, and requests the first page as an init load.
 * Pull-to-refresh resets page to 1 and reloads with init, which replaces the list; reaching the
 * bottom of the scroll view requests the next page with load, which appends. The shared fields
 * page, num and isLoading tie these together: page advances after each successful response, and
 * isLoading blocks extra scroll-triggered requests while one is running.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.base.delegate.SimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.databinding.ActivityUserFavoriteListBinding;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.HashMap;
import java.util.List;

import me.samlss.broccoli.Broccoli;

/**
 * 我的收藏列表
 */
public class UserFavoriteListActivity extends BaseActivity<ActivityUserFavoriteListBinding> {
    @Override
    protected ActivityUserFavoriteListBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityUserFavoriteListBinding.inflate(inflater);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }

    /**
     * 初始化布局视图
     */
    private void initViews() {
        //初始化列表视图
        initListView();
    }

    /**
     * 添加响应事件
     */
    private void initListeners() {
        //顶部返回
        binding.navBack.setOnClickListener(v -> finish());
        //刷新事件
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page before loadData makes the request fetch the first page, and the
                // init type makes the result replace the list rather than add to it.
                page=1;
                loadData("init");
            }
        });
        //滚动事件
        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //滚动到底部时加载下一页（请求进行中时不重复请求）
                if (!isLoading && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // The bottom is reached when scrollY equals the content height minus the
                    // viewport height; for example, 2000 - 800 = 1200. The isLoading check stops
                    // repeated scroll events at that position from sending a second request before
                    // the first one returns.
                    binding.loadView.setProgressShow(true).setText("数据加载中");
                    loadData("load");
                }
            }
        });
        //加载数据
        loadData("init");
    }

    /**
     * 初始化列表视图
     */
    private void initListView() {
        //线性布局管理器
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //收藏列表数据适配器
        mFavoriteAdapter = new BroccoliSimpleDelegateAdapter<Record>(
                R.layout.item_favorite,new LinearLayoutHelper(),Record.getEmptyInfo(0)) {
            // A null model is left unbound, so the Broccoli placeholders set in onBindBroccoli
            // stay visible. A loaded model fills in the title, the price and the unit suffix; a
            // per value of X shows as 元/X.
            @Override
            protected void onBindData(RecyclerViewHolder holder, Record model, int position) {
                //数据载入成功
                if(model!=null){
                    holder.text(R.id.txt_title,model.getStr("title"));
                    holder.text(R.id.txt_price, model.getStr("price"));
                    holder.text(R.id.txt_per, "元/"+model.getStr("per"));
                    //标签列表
                    String[] tags = model.getStr("tag").split(",");
                    LinearLayout lineTag=holder.findView(R.id.line_tag);
                    // Holders are reused, so the old tag views are cleared before the row is
                    // rebuilt; without this, tags from earlier rows would pile up. The tag string
                    // is split on commas, so "a,b" gives two tag views and an empty string gives
                    // one empty tag.
                    lineTag.removeAllViews();
                    //循环加载标签
                    for (int i = 0; i < tags.length; i++) {
                        TextView tagView = new TextView(mContext);
                        tagView.setText(tags[i]);
                        // The view is added before its layout params are read, because
                        // LinearLayout assigns LinearLayout.LayoutParams in addView. A fresh
                        // TextView has no params, so reading them earlier would give null and the
                        // setMargins call would fail.
                        lineTag.addView(tagView);
                        //设置间距
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tagView.getLayoutParams();
                        // Each tag gets a 10 dp right margin, converted to pixels for the device
                        // density, which spaces the tags apart in the row.
                        layoutParams.setMargins(0,0,DensityUtils.dp2px(10),0);
                        tagView.setLayoutParams(layoutParams);
                        //设置背景
                        tagView.setBackground(ResUtils.getDrawable(R.drawable.bg_tag1));
                        tagView.setTextColor(ResUtils.getColor(R.color.txt_main));
                        tagView.setTextSize(11);
                        tagView.setPadding(DensityUtils.dp2px(8),DensityUtils.dp2px(4),DensityUtils.dp2px(8),DensityUtils.dp2px(4));
                    }
                    //点击事件
                    holder.click(R.id.item_view,v->{
                        HashMap<String, Object> map = new HashMap<>();
                        // The detail screen receives the favorite's job_id under the key id. An
                        // is_pay value of 1 opens JobPdetailActivity; any other value opens
                        // JobDetailActivity.
                        map.put("id", model.getInt("job_id"));
                        //会员直聘
                        if(model.getInt("is_pay").equals(1)){
                            ActivityUtils.startActivity(JobPdetailActivity.class, map);
                        }else{
                            ActivityUtils.startActivity(JobDetailActivity.class, map);
                        }
                    });
                }
            }
            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
                // Only the title, price and unit views get placeholders; the tag row stays empty
                // while data loads.
                broccoli.addPlaceholders(holder.findView(R.id.txt_title),
                        holder.findView(R.id.txt_price),
                        holder.findView(R.id.txt_per));
            }
        };
        //加载适配器
        binding.recyclerView.setAdapter(mFavoriteAdapter);
    }


    /**
     * 加载数据
     */
    private void loadData(String type) {
        //设置请求参数
        Record rec = new Record();
        // The request carries the current page and the page size num, which is 10, so the server
        // is asked for at most ten records of that page.
        rec.set("page",page);
        rec.set("num",num);
        //查询数据显示加载视图
        binding.loadView.setProgressShow(true).setText("数据加载中").setVisibility(View.VISIBLE);
        //查询数据
        isLoading = true;
        // isLoading is set before posting and cleared first in both callbacks, so a scroll at the
        // bottom can fire a request again only after this one ends.
        HttpUtils.obtain().post("favorite/index", rec, new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record res) {
                isLoading = false;
                // Any positive status counts as success. An init load replaces the list and stops
                // the refresh spinner, while a load appends; page advances only on this branch, so
                // a failed load retries the same page.
                if(res.getInt("status") > 0){
                    List<Record> data = ToolUtils.getRecordList(res.getStr("data"));
                    if(type.equals("init")){
                        mFavoriteAdapter.refresh(data);
                        binding.refreshLayout.setRefreshing(false);
                    }else{
                        mFavoriteAdapter.loadMore(data);
                    }
                    //返回数量不足一页则提示无更多记录
                    if(data.size() < num){
                        // A short page marks the end of the list: with num at 10, 7 returned rows
                        // show the no-more text. Exactly 10 rows show the load-more hint, and the
                        // next bottom scroll asks for the following page.
                        binding.loadView.setProgressShow(false).setText("暂无更多记录");
                    }else{
                        binding.loadView.setProgressShow(false).setText("加载更多...");
                    }
                    //页码+1
                    page++;
                }else{
                    if(type.equals("init")){
                        binding.refreshLayout.setRefreshing(false);
                    }
                    // A non-positive status leaves page unchanged and shows the no-favorites text,
                    // even when it answers a later page.
                    binding.loadView.setProgressShow(false).setText("暂无收藏记录");
                }
            }

            @Override
            public void onError(String msg) {
                isLoading = false;
                if(type.equals("init")){
                    binding.refreshLayout.setRefreshing(false);
                }
                // An error also keeps page as it was, so the next pull or scroll asks for the same
                // page again.
                binding.loadView.setProgressShow(false).setText("加载失败，下拉重试");
            }
        });
    }

    //初始化列表数据
    private SimpleDelegateAdapter<Record> mFavoriteAdapter;
    //页码变量
    private int page=1;
    //记录数变量
    private int num=10;
    //请求进行中
    private boolean isLoading = false;
}
