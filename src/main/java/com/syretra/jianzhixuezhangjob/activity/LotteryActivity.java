/*
 * Drives an eight-cell prize wheel around a draw button. lottery/index fills each cell's image by
 * the prize's index and sets today's remaining count. A tap on the button is accepted only while
 * isRunning is false and calls lottery/draw, whose reply gives the winning index and the new
 * count. runLottery then steps the highlight around the ring on mHandler, and after the last step
 * it clears isRunning and calls showResult, which opens the win or fail dialog. Pending handler
 * callbacks are dropped in onDestroy.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.ActivityLotteryBinding;
import com.syretra.jianzhixuezhangjob.dialog.LotteryFailDialog;
import com.syretra.jianzhixuezhangjob.dialog.LotterySuccessDialog;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xui.utils.ResUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 幸运抽奖：九宫格外圈 8 个奖品（item1~item8 顺时针），中间 itemBtn 抽奖。
 * 奖品来自 lottery/index，抽奖结果来自 lottery/draw；转盘转完后，金币奖品弹出
 * LotterySuccessDialog（看视频领取），谢谢参与类奖品弹出 LotteryFailDialog。
 */
public class LotteryActivity extends BaseActivity<ActivityLotteryBinding> {
    //选中格子的背景色
    private static final int COLOR_SELECTED = 0xFFFFD54F;

    //外圈格子及图片，下标即奖品的 index
    private List<ConstraintLayout> items;
    /**
     * Kept in the same order as items, so one prize index picks both the cell to highlight and the
     * image to fill.
     */
    private List<ImageView> itemImgs;

    //当前高亮的格子，-1 表示没有
    private int curIndex = -1;
    //转盘是否在转
    private boolean isRunning = false;
    //今日剩余次数
    private int count = 0;

    @Override
    protected ActivityLotteryBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityLotteryBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending spin steps and the final result callback, so showResult cannot run
        // after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initViews() {
        items = Arrays.asList(binding.item1, binding.item2, binding.item3, binding.item4,
                binding.item5, binding.item6, binding.item7, binding.item8);
        itemImgs = Arrays.asList(binding.itemImg1, binding.itemImg2, binding.itemImg3, binding.itemImg4,
                binding.itemImg5, binding.itemImg6, binding.itemImg7, binding.itemImg8);
        loadData();
    }

    private void initListeners() {
        binding.navBack.setOnClickListener(v -> finish());
        //转盘在转或请求未回时不再抽
        binding.itemBtn.setOnClickListener(v -> {
            if (!isRunning) {
                draw();
            }
        });
    }

    /**
     * 加载奖品和剩余次数
     */
    private void loadData() {
        HttpUtils.obtain().post("lottery/index", new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status") == 1) {
                    Record data = ToolUtils.getRecord(result.getStr("data"));
                    setCount(data.getInt("count"));
                    List<Record> list = ToolUtils.getRecordList(data.getStr("list"));
                    if (list == null) {
                        return;
                    }
                    for (Record prize : list) {
                        int index = prize.getInt("index");
                        // Prizes whose index is outside 0 to 7 are ignored, and cells without a
                        // prize keep whatever image they already had.
                        if (index >= 0 && index < itemImgs.size()) {
                            ImageView img = itemImgs.get(index);
                            img.setContentDescription(prize.getStr("title"));
                            Glide.with(mContext).load(prize.getStr("picurl")).into(img);
                        }
                    }
                } else {
                    ToastUtils.toastMiddle(result.getStr("msg"), 2000);
                }
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    private void setCount(int count) {
        this.count = count;
        binding.txtCount.setText("今日剩余抽奖次数：" + count + "次");
    }

    /**
     * 抽奖：次数由服务端判断，用完时显示服务端的提示
     */
    private void draw() {
        // Set before the request, so taps during the network call and the spin are ignored; each
        // failure path below clears it again.
        isRunning = true;
        HttpUtils.obtain().post("lottery/draw", new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status") == 1) {
                    Record prize = ToolUtils.getRecord(result.getStr("data"));
                    setCount(prize.getInt("count"));
                    int index = prize.getInt("index");
                    // An out-of-range index from the server falls back to cell 0, so the spin
                    // still ends on a real cell.
                    runLottery(index < 0 || index >= items.size() ? 0 : index, () -> showResult(prize));
                } else {
                    isRunning = false;
                    ToastUtils.toastMiddle(result.getStr("msg"), 2000);
                }
            }

            @Override
            public void onError(String errorMsg) {
                isRunning = false;
                ToastUtils.toastMiddle(errorMsg, 2000);
            }
        });
    }

    /**
     * 依次高亮格子：先转两圈，再停在 target，越到最后越慢
     */
    private void runLottery(int target, Runnable onEnd) {
        // Each step highlights the cell after curIndex; before any spin, start is the last cell,
        // so the first cell lit is 0.
        int start = curIndex < 0 ? items.size() - 1 : curIndex;
        // Two full turns plus the forward distance from start to target. For example, start 7 and
        // target 2 give 16 + (2 - 7 + 8) % 8 = 19 steps, which light cells 0 through 18 mod 8 and
        // end on 2.
        final int steps = items.size() * 2 + (target - start + items.size()) % items.size();
        mHandler.post(new Runnable() {
            private int done = 0;

            @Override
            public void run() {
                highlight((curIndex + 1) % items.size());
                done++;
                if (done < steps) {
                    int left = steps - done;
                    // The delay is 60 ms while more than 8 steps remain, then grows by 30 ms per
                    // step: 8 steps left gives 60 ms, 3 left gives 210 ms, and 1 left gives 270
                    // ms.
                    mHandler.postDelayed(this, 60 + Math.max(0, 8 - left) * 30);
                } else {
                    // The wheel pauses 300 ms on the final cell; isRunning is cleared before
                    // onEnd, so the fail dialog's retry can start a new draw.
                    mHandler.postDelayed(() -> {
                        isRunning = false;
                        onEnd.run();
                    }, 300);
                }
            }
        });
    }

    private void highlight(int index) {
        curIndex = index;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == index);
            items.get(i).setBackgroundColor(i == index ? COLOR_SELECTED : ResUtils.getColor(R.color.white));
        }
    }

    /**
     * 金币奖品（type 2）看视频领取；其他（谢谢参与）提示未中奖，还有次数时可再抽一次
     */
    private void showResult(Record prize) {
        // The dialog is skipped if the activity was destroyed during the spin.
        if (isDestroy(this)) {
            return;
        }
        // type is compared as a string, so only "2" counts as a coin prize.
        if (prize.getStr("type").equals("2")) {
            new LotterySuccessDialog(mContext).setData(prize).show();
        } else {
            LotteryFailDialog dialog = new LotteryFailDialog(mContext);
            // The retry button is enabled only when the count from the last draw is above 0; the
            // server still decides whether another draw is allowed.
            dialog.setIsPositive(count > 0)
                    .setOnCallBack(new BaseDialog.OnCallback() {
                        @Override
                        public void onPositive(BaseDialog d) {
                            d.dismiss();
                            if (!isRunning) {
                                draw();
                            }
                        }

                        @Override
                        public void onNegtive(BaseDialog d) {
                            d.dismiss();
                        }
                    });
            dialog.show();
        }
    }
}
