/*
 * Runs a single scratch card whose id is read from the intent extras. gua/index tells whether that
 * card exists, whether it was already scratched today, or whether today's remaining count is used
 * up. The scratch layer's listener calls openCard, which asks gua/open for the prize and shows it
 * in text and in a CoinDialog; isOpening keeps repeated scratch callbacks from sending overlapping
 * requests. lock hides the scratch layer and shows the grey, touch-consuming cover with a message
 * whenever the card cannot be scratched.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.databinding.ActivityGuaDetailBinding;
import com.syretra.jianzhixuezhangjob.dialog.CoinDialog;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;

import java.util.List;

/**
 * 刮刮卡：guaguakaView 是可刮的涂层，刮开一半后由服务端开奖（gua/open）并把金币记入账户；
 * guaguakaView2 是刮不了的灰色涂层，卡片今天不能再刮时盖上。
 */
public class GuaDetailActivity extends BaseActivity<ActivityGuaDetailBinding> {
    //刮不了时涂层的颜色
    private static final int COLOR_LOCKED = 0xFF9E9E9E;

    //卡片id
    private int guaId;
    //正在开奖
    private boolean isOpening = false;

    @Override
    protected ActivityGuaDetailBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityGuaDetailBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id extra must be present; it is parsed through toString, so both integer and string
        // extras work.
        guaId = Integer.valueOf(getIntent().getExtras().get("id").toString()); //接收卡片id
        initViews();
        initListeners();
        loadData();
    }

    private void initViews() {
        binding.guaguakaView2.setVisibility(View.GONE);
        binding.guaguakaView2.setMaskColor(COLOR_LOCKED);
        //锁定的涂层吃掉所有触摸
        binding.guaguakaView2.setOnTouchListener((v, event) -> true);
    }

    private void initListeners() {
        binding.navBack.setOnClickListener(v -> finish());
        //刮开到一定比例后开奖
        binding.guaguakaView.setOnScratchListener(view -> openCard());
    }

    /**
     * 卡片信息和今日剩余张数
     */
    private void loadData() {
        HttpUtils.obtain().post("gua/index", new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status") != 1) {
                    lock(result.getStr("msg"));
                    return;
                }
                Record data = ToolUtils.getRecord(result.getStr("data"));
                Record card = null;
                List<Record> list = ToolUtils.getRecordList(data.getStr("list"));
                if (list != null) {
                    for (Record r : list) {
                        // If several cards match the id, the last one wins; if none matches, the
                        // screen is locked.
                        if (r.getInt("id") == guaId) {
                            card = r;
                        }
                    }
                }
                if (card == null) {
                    lock("刮刮卡不存在");
                    return;
                }
                binding.navTitle.setText(card.getStr("title"));
                Glide.with(mContext).load(card.getStr("picurl")).into(binding.imgGua);
                // The checks run in order: a card already scratched today hides the layer and
                // shows the coins won; otherwise a remaining count of 0 or less locks it;
                // otherwise, if the layer is not yet scratched through, the remaining count is
                // shown. A card with status 1 is therefore never locked, even when count is 0.
                if (card.getInt("status") == 1) {
                    //今天已刮开
                    binding.guaguakaView.setVisibility(View.GONE);
                    binding.txtGuaCoin.setText("已获得" + card.getStr("coin") + "金币");
                } else if (data.getInt("count") <= 0) {
                    lock("今日刮卡次数已用完，请明天再来！");
                } else if (!binding.guaguakaView.isCompleted()) {
                    binding.txtGuaCoin.setText("刮开涂层赢金币，今日还可刮" + data.getInt("count") + "张");
                }
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    /**
     * 开奖：服务端随机出奖并记入金币，每张卡每天一次
     */
    private void openCard() {
        if (isOpening) {
            return;
        }
        isOpening = true;
        HttpUtils.obtain().post("gua/open", new Record().set("id", guaId), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                // The flag is cleared first, so a later scratch can start a new request whatever
                // this one returned.
                isOpening = false;
                if (result.getInt("status") == 1) {
                    int coin = ToolUtils.getRecord(result.getStr("data")).getInt("coin");
                    binding.txtGuaCoin.setText("恭喜获得" + coin + "金币");
                    // The dialog is shown only while the activity is still alive, because the
                    // response can arrive after the user has left.
                    if (!isDestroy(GuaDetailActivity.this)) {
                        new CoinDialog(mContext).setCoin(coin + "").setIsPositive(false).show();
                    }
                } else {
                    // A refusal from the server both locks the card with its message and toasts
                    // the same message.
                    lock(result.getStr("msg"));
                    ToastUtils.toastMiddle(result.getStr("msg"), 2000);
                }
            }

            @Override
            public void onError(String errorMsg) {
                isOpening = false;
                //没开成，盖回涂层可以再刮
                binding.guaguakaView.reset();
                ToastUtils.toastMiddle(errorMsg, 2000);
            }
        });
    }

    /**
     * 盖上刮不了的涂层并显示原因
     */
    private void lock(String msg) {
        binding.guaguakaView.setVisibility(View.GONE);
        binding.guaguakaView2.setVisibility(View.VISIBLE);
        binding.txtGuaCoin.setText(msg);
    }
}
