/*
 * Shows the paged job list of one special topic, whose id comes from the special_id extra. Refresh
 * resets page to 1 and replaces the list ("init"), reaching the bottom of the scroll view appends
 * the next page ("load"), and page advances after each success. Each request sends the stored
 * city, IP city and coordinates to job/index along with the topic id. Tapping a card opens the
 * paid or the free job detail screen, depending on is_pay.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.base.delegate.SimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.databinding.ActivityJobListBinding;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.MMKVUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.HashMap;
import java.util.List;

import me.samlss.broccoli.Broccoli;

/**
 * 专题的职位列表（从精选专题打开，extra special_id）
 */
public class JobListActivity extends BaseActivity<ActivityJobListBinding> {

    /**
     * 0 means no topic was given; loadData then shows the empty text and sends no request.
     */
    private int specialId = 0;
    // page 下一次请求的页码，num 每页条数（返回不足 num 条即没有更多）
    private int page = 1, num = 10;
    private SimpleDelegateAdapter<Record> mJobAdapter;

    @Override
    protected ActivityJobListBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityJobListBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getIntent().getExtras();
        // The extra is optional and parsed through toString, so integer and string values both
        // work; without it specialId stays 0.
        if (arg != null && arg.get("special_id") != null) {
            specialId = Integer.valueOf(arg.get("special_id").toString());
        }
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
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only at the exact bottom, when the scroll offset equals content height
                // minus viewport height: for example 3000 - 2000 = 1000.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    binding.loadView.setProgressShow(true).setText("数据加载中");
                    loadData("load");
                }
            }
        });
        loadData("init");
    }

    /**
     * 职位卡片，和主页推荐列表一样
     */
    private void initListView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter begins with Record.getEmptyInfo(0) as its data; onBindBroccoli registers
        // only the title and price views as placeholders.
        mJobAdapter = new BroccoliSimpleDelegateAdapter<Record>(R.layout.item_job, new LinearLayoutHelper(), Record.getEmptyInfo(0)) {
            @Override
            protected void onBindData(RecyclerViewHolder holder, Record item, int position) {
                if (item != null) {
                    holder.text(R.id.txt_title, item.getStr("title"));
                    holder.text(R.id.txt_price, item.getStr("price"));
                    holder.text(R.id.txt_per, "元/" + item.getStr("per"));
                    holder.text(R.id.txt_shop_name, item.getStr("shop_name"));
                    holder.text(R.id.txt_shop_first, item.getStr("shop_first"));
                    ImageView img_shop_logo = holder.findView(R.id.img_shop_logo);
                    // A non-empty logo URL is loaded with the memory cache skipped. Otherwise the
                    // icon is chosen by real_type: 1 gives the real-name icon and any other value
                    // the company icon.
                    if (!item.getStr("logo").isEmpty()) {
                        Glide.with(mContext).load(item.getStr("logo")).skipMemoryCache(true).into(img_shop_logo);
                    } else {
                        if (item.getInt("real_type").equals(1)) {
                            img_shop_logo.setImageResource(R.drawable.ic_realname);
                        } else {
                            img_shop_logo.setImageResource(R.drawable.ic_company);
                        }
                    }
                    LinearLayout tagLine = holder.findViewById(R.id.line_tag);
                    // Old tag views are removed first because rows are recycled and would
                    // otherwise keep the previous job's tags.
                    tagLine.removeAllViews();
                    if (!item.getStr("tag").isEmpty()) {
                        tagLine.setVisibility(View.VISIBLE);
                        // tag is a comma-separated string, and each piece gets its own inflated
                        // chip: "a,b" gives two chips. Empty pieces are not filtered out.
                        for (String txt : item.getStr("tag").split(",")) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_job_txt, null);
                            TextView textView = view.findViewById(R.id.txt_tag);
                            textView.setText(txt);
                            tagLine.addView(view);
                        }
                    } else {
                        tagLine.setVisibility(View.GONE);
                    }
                    holder.text(R.id.txt_address, item.getStr("address"));
                    // 线上职位(type 1)或没有地址的不显示地址行
                    if (item.getInt("type").equals(1) || item.getStr("address").isEmpty()) {
                        holder.visible(R.id.line_addr, View.GONE);
                    } else {
                        holder.visible(R.id.line_addr, View.VISIBLE);
                        // The distance appears only when it is positive and is printed from the
                        // raw string with a km suffix, so 0 hides it.
                        if (item.getFloat("distance") > 0) {
                            holder.visible(R.id.txt_distance, View.VISIBLE);
                            holder.text(R.id.txt_distance, item.getStr("distance") + "km");
                        } else {
                            holder.visible(R.id.txt_distance, View.GONE);
                        }
                    }
                    // The click handler is set on each bind, so it opens the job this row
                    // currently shows, passing its id as the id extra.
                    holder.click(R.id.item_view, v -> {
                        HashMap<String, Object> datas = new HashMap<>();
                        datas.put("id", item.getInt("id"));
                        // 付费职位打开付费详情页
                        if (item.getInt("is_pay").equals(1)) {
                            ActivityUtils.startActivity(JobPdetailActivity.class, datas);
                        } else {
                            ActivityUtils.startActivity(JobDetailActivity.class, datas);
                        }
                    });
                }
            }

            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
                broccoli.addPlaceholders(holder.findView(R.id.txt_title), holder.findView(R.id.txt_price));
            }
        };
        binding.recyclerView.setAdapter(mJobAdapter);
    }

    /**
     * 专题职位，按当前城市和位置取（同主页）；type "init" 替换列表，其他追加
     */
    private void loadData(String type) {
        // 没有专题就没有职位可列
        if (specialId == 0) {
            // The refresh spinner is stopped as well, because this path can be reached from
            // pull-to-refresh.
            binding.refreshLayout.setRefreshing(false);
            binding.loadView.setProgressShow(false).setText("暂无相关职位");
            return;
        }
        Record parmes = new Record()
                .set("special_id", specialId)
                .set("page", page)
                .set("num", num);
        // Location values come from storage with empty or 0 defaults, so a request is still sent
        // when no location has been saved.
        parmes.set("city", MMKVUtils.getString("LOCAL_CITY", ""));
        parmes.set("ip_city", MMKVUtils.getString("IP_CITY", ""));
        parmes.set("lng", MMKVUtils.getDouble("LOCATION_LNG", 0d));
        parmes.set("lat", MMKVUtils.getDouble("LOCATION_LAT", 0d));
        HttpUtils.obtain().post("job/index", parmes, new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status") > 0) {
                    List<Record> list = ToolUtils.getRecordList(result.getStr("data"));
                    if (type.equals("init")) {
                        mJobAdapter.refresh(list);
                        binding.refreshLayout.setRefreshing(false);
                    } else {
                        mJobAdapter.loadMore(list);
                    }
                    // Fewer than num (10) results marks the end; exactly 10 keeps the load-more
                    // text, and a further scroll requests the next page.
                    if (list.size() < num) {
                        binding.loadView.setProgressShow(false).setText("暂无更多职位");
                    } else {
                        binding.loadView.setProgressShow(false).setText("加载更多...");
                    }
                    // page moves only after a success, so a failed append asks for the same page
                    // again.
                    page++;
                } else {
                    if (type.equals("init")) {
                        // An unsuccessful first page empties the list, so jobs from an earlier
                        // load do not remain; an unsuccessful append keeps what is shown.
                        mJobAdapter.clear();
                        binding.refreshLayout.setRefreshing(false);
                    }
                    binding.loadView.setProgressShow(false).setText("暂无相关职位");
                }
            }

            @Override
            public void onError(String errorMsg) {
                // On error the list and page are kept; only the spinner and footer text change.
                if (type.equals("init")) {
                    binding.refreshLayout.setRefreshing(false);
                }
                binding.loadView.setProgressShow(false).setText("加载失败，下拉重试");
            }
        });
    }
}
