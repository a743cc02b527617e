/*
 * Lists today's scratch cards in a two-column grid, with the user's coin balance shown above.
 * onResume and pull-to-refresh both call loadUserInfo and loadData, so returning from a card
 * reloads the balance and each card's status. loadData stores today's remaining count in count,
 * and openCard checks it together with the card's own status before it starts GuaDetailActivity
 * with the card id. The detail screen repeats these checks against gua/index.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.base.delegate.SimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.databinding.ActivityGuaListBinding;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 刮刮乐：我的金币和今天的刮刮卡（gua/index），点一张未刮的卡进入 GuaDetailActivity。
 */
public class GuaListActivity extends BaseActivity<ActivityGuaListBinding> {

    //适配器
    private SimpleDelegateAdapter<Record> mGuaAdapter;
    //今日还可刮的张数
    private int count = 0;

    @Override
    protected ActivityGuaListBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityGuaListBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }

    /**
     * 从刮卡页回来时刷新金币和卡片状态
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadUserInfo();
        loadData();
    }

    private void initViews() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The adapter starts with null data; cards arrive through refresh in loadData.
        mGuaAdapter = new SimpleDelegateAdapter<Record>(R.layout.item_gua, new GridLayoutHelper(2), null) {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, Record item) {
                holder.text(R.id.txt_title, item.getStr("title"));
                holder.image(R.id.img_bg, item.getStr("picurl"));
                //已刮开的卡盖上蒙层
                if (item.getInt("status") == 1) {
                    holder.text(R.id.txt_can, "已获得" + item.getStr("coin") + "金币");
                    holder.visible(R.id.bg_mask, View.VISIBLE);
                } else {
                    holder.text(R.id.txt_can, "去刮奖");
                    holder.visible(R.id.bg_mask, View.GONE);
                }
                holder.click(R.id.item_view, v -> openCard(item));
            }
        };
        binding.recyclerView.setAdapter(mGuaAdapter);
    }

    private void initListeners() {
        binding.navBack.setOnClickListener(v -> finish());
        //去提现
        binding.btnCash.setOnClickListener(v -> ActivityUtils.startActivity(UserMoneyCashActivity.class));
        //提现记录
        binding.btnCashlist.setOnClickListener(v -> ActivityUtils.startActivity(CashListActivity.class));
        binding.refreshLayout.setOnRefreshListener(() -> {
            loadUserInfo();
            loadData();
        });
    }

    /**
     * 每张卡每天只能刮一次，每天限几张
     */
    private void openCard(Record item) {
        // The order matters: an already scratched card shows its own message even when no
        // scratches remain, while an unscratched card with count 0 gets the used-up message.
        if (item.getInt("status") == 1) {
            ToastUtils.toastMiddle("这张刮刮卡今天已经刮过了", 2000);
        } else if (count <= 0) {
            ToastUtils.toastMiddle("今日刮卡次数已用完，请明天再来！", 2000);
        } else {
            Map<String, Object> map = new HashMap<>();
            // The id is passed as an extra, which GuaDetailActivity parses through toString, so an
            // integer value works.
            map.put("id", item.getInt("id"));
            ActivityUtils.startActivity(GuaDetailActivity.class, map);
        }
    }

    private void loadUserInfo() {
        HttpUtils.obtain().post("user/info", new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status") == 1) {
                    Record userInfo = ToolUtils.getRecord(result.getStr("data"));
                    // Only the coin balance is used from user/info; on failure the previous value
                    // stays on screen.
                    binding.txtCoin.setText(userInfo.getStr("coin"));
                }
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    private void loadData() {
        HttpUtils.obtain().post("gua/index", new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                // The spinner stops before the status is checked, so it goes off for any reply.
                binding.refreshLayout.setRefreshing(false);
                if (result.getInt("status") == 1) {
                    Record data = ToolUtils.getRecord(result.getStr("data"));
                    // count is replaced on each successful load and stays unchanged when a request
                    // fails.
                    count = data.getInt("count");
                    List<Record> list = ToolUtils.getRecordList(data.getStr("list"));
                    mGuaAdapter.refresh(list);
                    binding.loadView.setProgressShow(false).setText("今日还可刮" + count + "张");
                } else {
                    // On a non-success status the grid keeps its previous cards, and only the
                    // server message is shown.
                    binding.loadView.setProgressShow(false).setText(result.getStr("msg"));
                }
            }

            @Override
            public void onError(String errorMsg) {
                binding.refreshLayout.setRefreshing(false);
            }
        });
    }
}
