/*
 * Shows one tab of the user's sign-up records as a paged list with pull-to-refresh and
 * load-on-scroll. The tab number lives in the fragment arguments, and `loadData` sends it as
 * "type" to signup/index. `page` advances after each successful response, and a refresh or a
 * successful cancel resets it to 1 and replaces the list. `initListView` must create the adapter
 * before the first `loadData`, because the response handler writes into it. Each row can cancel a
 * sign-up, open support or complaints, or open the record through FuncUtils.signupRedirect.
 */
package com.syretra.jianzhixuezhangjob.fragment.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.activity.TousuSetActivity;
import com.syretra.jianzhixuezhangjob.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.base.delegate.SimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.core.BaseFragment;
import com.syretra.jianzhixuezhangjob.databinding.FragmentSignTabBinding;
import com.syretra.jianzhixuezhangjob.dialog.InfoDialog;
import com.syretra.jianzhixuezhangjob.utils.FuncUtils;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.ClickUtils;

import java.util.List;

import me.samlss.broccoli.Broccoli;

/**
 * 我的报名：一个状态的报名记录（tab 0 全部，1 已报名，2 已录取，3 已结束）
 */
public class SignTabFragment extends BaseFragment<FragmentSignTabBinding> {

    // page 下一次请求的页码，num 每页条数（返回不足 num 条即没有更多）
    private int page = 1, num = 10;
    /**
     * Created in `initListView`. It starts with placeholder items from Record.getEmptyInfo(0),
     * shown through Broccoli until real data arrives.
     */
    private SimpleDelegateAdapter<Record> mSignAdapter;

    /**
     * 设置tab，放在参数里，页面重建后还在
     */
    public SignTabFragment init(int tab) {
        // Kept in the arguments rather than a field, so the system restores it when it recreates
        // the fragment.
        Bundle args = new Bundle();
        args.putInt("tab", tab);
        setArguments(args);
        return this;
    }

    private int getTab() {
        // Falls back to tab 0 when `init` was never called.
        return getArguments() != null ? getArguments().getInt("tab", 0) : 0;
    }

    @Override
    protected FragmentSignTabBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentSignTabBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        // 标题在外层页面
        return null;
    }

    @Override
    protected void initViews() {
        // The adapter must exist before the first load, because `loadData`'s callback calls
        // `refresh` on it.
        initListView();
        loadData("init");
    }

    @Override
    protected void initListeners() {
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh starts over from the first page, and "init" replaces the list
                // instead of appending to it.
                page = 1;
                loadData("init");
            }
        });
        //滑到底部加载下一页
        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True when the scroll is at the very bottom: content height minus viewport
                // height. With content 2400 px and viewport 1600 px, it fires at scrollY 800.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    binding.loadView.setProgressShow(true).setText("数据加载中");
                    loadData("load");
                }
            }
        });
    }

    private void initListView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSignAdapter = new BroccoliSimpleDelegateAdapter<Record>(R.layout.item_signup, new LinearLayoutHelper(), Record.getEmptyInfo(0)) {
            @Override
            protected void onBindData(RecyclerViewHolder holder, Record item, int position) {
                if (item != null) {
                    holder.text(R.id.txt_title, item.getStr("title"));
                    holder.text(R.id.txt_status, item.getStr("status_name"));
                    // Price and "per" are joined around "元/". For example, price "50" and per "天"
                    // give "50元/天".
                    holder.text(R.id.txt_price, item.getStr("price") + "元/" + item.getStr("per"));
                    holder.text(R.id.txt_info, item.getStr("shop_name") + "  报名时间：" + item.getStr("addtime"));
                    // 只有已报名的免费职位可以取消
                    boolean canCancel = item.getInt("status").equals(1) && !item.getInt("is_pay").equals(1);
                    holder.visible(R.id.btn_cancel, canCancel ? View.VISIBLE : View.GONE);
                    holder.click(R.id.btn_cancel, v -> cancelSign(item));
                    holder.click(R.id.btn_kefu, v -> {
                        // A fast double tap is ignored, so one tap opens only one support page.
                        // The user token goes in the URL query.
                        if (!ClickUtils.isFastDoubleClick(v)) {
                            ToolUtils.goWeb(mContext, ToolUtils.KEFU_URL + "?userToken=" + TokenUtils.getToken(), "客服小助手");
                        }
                    });
                    holder.click(R.id.btn_tousu, v -> ActivityUtils.startActivity(TousuSetActivity.class));
                    // 打开报名详情：和报名成功后一样按 redirect_type 跳转
                    holder.click(R.id.item_view, v -> FuncUtils.signupRedirect(item.getInt("redirect_type"), item.getStr("id")));
                }
            }

            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
                // Only the title, price and info texts get placeholders while items are loading.
                broccoli.addPlaceholders(holder.findView(R.id.txt_title), holder.findView(R.id.txt_price), holder.findView(R.id.txt_info));
            }
        };
        binding.recyclerView.setAdapter(mSignAdapter);
    }

    /**
     * 取消报名，先确认；成功后重新加载本页
     */
    private void cancelSign(Record item) {
        // The request is sent only after the user confirms, using the record's numeric id.
        new InfoDialog(mContext).setTitle("温馨提示").setContent("确定取消报名【" + item.getStr("title") + "】吗？").setOnCallBack(new BaseDialog.OnCallback() {
            @Override
            public void onPositive(BaseDialog dialog) {
                dialog.dismiss();
                HttpUtils.obtain().post("signup/cancel", new Record().set("id", item.getInt("id")), new HttpUtils.OnCallBack() {
                    @Override
                    public void onSuccess(Record result) {
                        // The server's msg is shown whatever the status. Only status 1 reloads the
                        // list from page 1, so the cancelled record's new state appears.
                        ToastUtils.toastMiddle(result.getStr("msg"), 2000);
                        if (result.getInt("status").equals(1)) {
                            page = 1;
                            loadData("init");
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                    }
                });
            }

            @Override
            public void onNegtive(BaseDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    // type "init" 替换列表，其他追加
    private void loadData(String type) {
        // `page` and `num` are read at call time. `page` moves forward only after a successful
        // response.
        Record parmes = new Record()
                .set("page", page)
                .set("num", num)
                .set("type", getTab());
        HttpUtils.obtain().post("signup/index", parmes, new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                // Any status above 0 counts as data. An empty list then takes the "no more" branch
                // below.
                if (result.getInt("status") > 0) {
                    List<Record> list = ToolUtils.getRecordList(result.getStr("data"));
                    if (type.equals("init")) {
                        mSignAdapter.refresh(list);
                        binding.refreshLayout.setRefreshing(false);
                    } else {
                        mSignAdapter.loadMore(list);
                    }
                    // A short page means the end of the data. For example, with num 10, page 1
                    // returns 10 items and shows "加载更多..." and page becomes 2; page 2 returns 4
                    // items, shows "暂无更多记录" and page becomes 3.
                    if (list.size() < num) {
                        binding.loadView.setProgressShow(false).setText("暂无更多记录");
                    } else {
                        binding.loadView.setProgressShow(false).setText("加载更多...");
                    }
                    page++;
                } else {
                    // A failed first page empties the list, while a failed later page keeps what
                    // is already shown.
                    if (type.equals("init")) {
                        mSignAdapter.clear();
                        binding.refreshLayout.setRefreshing(false);
                    }
                    binding.loadView.setProgressShow(false).setText("暂无相关记录");
                }
            }

            @Override
            public void onError(String errorMsg) {
                // `page` is not advanced on error, so the next refresh or scroll asks for the same
                // page again.
                if (type.equals("init")) {
                    binding.refreshLayout.setRefreshing(false);
                }
                binding.loadView.setProgressShow(false).setText("加载失败，下拉重试");
            }
        });
    }
}
