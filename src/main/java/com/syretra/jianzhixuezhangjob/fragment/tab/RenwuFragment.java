/*
 * Runs the task tab: it shows the user's cash and coin balances, a daily sign-in strip of reward
 * tiles, a video task counter and a native ad, and lets the user claim rewards by watching
 * rewarded ads. The three loaders (loadUserInfo, loadSignList, loadRenwuList) post to the server
 * and write both the views and the fields the click handlers read, such as signCount, signAll, the
 * reward limits and renwuInfo. They run on onStart, when the tab is shown again, on a UserEvent
 * with status 1, and after each ad closes. A claim shows an optional server-driven prompt, then
 * plays an ad. The ad's onReward posts the claim, and onClose reloads and shows a result dialog,
 * but only if the claim response has already set rewardCoin or rewardMoney by then.
 */
package com.syretra.jianzhixuezhangjob.fragment.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.activity.GuaListActivity;
import com.syretra.jianzhixuezhangjob.activity.LotteryActivity;
import com.syretra.jianzhixuezhangjob.activity.UserCoinCashActivity;
import com.syretra.jianzhixuezhangjob.activity.UserMoneyCashActivity;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.adapter.entity.UserEvent;
import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.core.BaseFragment;
import com.syretra.jianzhixuezhangjob.databinding.FragmentRenwuBinding;
import com.syretra.jianzhixuezhangjob.dialog.CoinDialog;
import com.syretra.jianzhixuezhangjob.dialog.InfoDialog;
import com.syretra.jianzhixuezhangjob.dialog.LoadingDialog;
import com.syretra.jianzhixuezhangjob.dialog.RedbagDialog;
import com.syretra.jianzhixuezhangjob.dialog.SignDialog;
import com.syretra.jianzhixuezhangjob.extend.AuthLogin.AuthLoginUtils;
import com.syretra.jianzhixuezhangjob.extend.ads.AdUtils;
import com.syretra.jianzhixuezhangjob.utils.AnimUtils;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.MMKVUtils;
import com.syretra.jianzhixuezhangjob.utils.RxBusUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.ClickUtils;
import com.xuexiang.xutil.common.logger.Logger;
import com.xuexiang.xutil.display.DensityUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * A tab page with no title bar whose reward fields hold state between asynchronous callbacks. All
 * of them are written and read on the callbacks of HttpUtils and AdUtils rather than passed as
 * arguments, so their values at click time are whatever the latest server response left.
 */
@Page(name = "任务", anim = CoreAnim.none)
public class RenwuFragment extends BaseFragment<FragmentRenwuBinding> {
    /**
     * 签到抖动动画
     */
    private AnimUtils.AnimatorSetWrap listSignAnim;
    /**
     * The looping scale pulse on the top sign button, created once in initViews. It is cancelled
     * only when loadSignList finds every tile claimed and is never restarted in this class.
     */
    private AnimUtils.AnimatorSetWrap btnSignAnim;

    //奖励相关
    private Double rewardMoney = 0.0;
    /**
     * Amount of the next unclaimed cash tile. loadSignList sets it to 0 before each request, and
     * getSignReward refuses to claim unless it is above 0.
     */
    private Double rewardMoneyLimit = 0.0;
    /**
     * Count returned by the cash claim response; compared with signAll to decide whether the
     * success dialog offers another claim.
     */
    private int rewardCount = 0;
    /**
     * Coins granted by the last coin claim, reset to 0 before each ad so that onClose shows a
     * CoinDialog only when the current claim succeeded.
     */
    private int rewardCoin = 0;
    /**
     * Coin amount of the next unclaimed coin tile; same role and reset rule as rewardMoneyLimit,
     * but for the coin list (status 2).
     */
    private int rewardCoinLimit = 0;

    //签到奖励
    private int signAll = 0;
    /**
     * signAll is the tile count of the last non-null list, and signCount is the number of tiles
     * with status 1. signCount also serves as the index of the next tile to claim, so
     * list.get(signCount) is the first unclaimed tile only when the claimed tiles come first in
     * the list.
     */
    private int signCount = 0;

    //广播
    private Disposable userDisposable;

    //消息数据
    private Record userInfo;
    /**
     * Task data from reward/renwulist. It stays null until the first successful load, and the
     * video row ignores taps while it is null.
     */
    private Record renwuInfo;

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads the
     * arguments.
     */
    public static RenwuFragment newInstance() {
        Bundle bundle = new Bundle();
        RenwuFragment fragment = new RenwuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @return 返回为 null意为不需要导航栏
     */
    @Override
    protected TitleBar initTitle() {
        return null;
    }

    /**
     * 布局的实例化
     *
     * @param inflater
     * @param container
     */
    @Override
    protected FragmentRenwuBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment container adds the returned root view
        // itself.
        return FragmentRenwuBinding.inflate(inflater, container, false);
    }

    /**
     * 初始化布局
     */
    @Override
    protected void initViews() {
        //开启事件
        initRxBus();

        //获取广告
        getNativeAd();

        //播放签到动画
        btnSignAnim = AnimUtils.createAnimator();
        // Pulses the top button from scale 1.0 down to 0.9 and back, with identical arguments on X
        // and Y so both axes stay in step.
        btnSignAnim.play(binding.topLineBtn, "ScaleX", new LinearInterpolator(), -1, 1200, 1.0f, 0.9f, 1.0f)
                .with(binding.topLineBtn, "ScaleY", new LinearInterpolator(), -1, 1200, 1.0f, 0.9f, 1.0f)
                .playAnimDelay(0);

        //预登录
        if (!TokenUtils.hasToken()) {
            // Starts the login preparation early when no token is stored, so a later login tap has
            // less to do; no callback is passed.
            AuthLoginUtils.preLogin(mContext, null);
        }
    }

    /**
     * Reloads everything each time the fragment starts, so balances and tiles reflect changes made
     * in the cash, lottery or scratch card screens once the user comes back.
     */
    @Override
    public void onStart() {
        super.onStart();

        //加载用户信息
        loadUserInfo();

        //加载签到列表
        loadSignList();

        //加载任务列表
        loadRenwuList();

        //加载红包奖励
        loadRedbagDialog();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment that is shown again after being hidden among tabs gets this call instead of
        // onStart. That is why the same four reloads are repeated here, together with the ad and
        // the pre-login that initViews does on creation.
        if (!hidden) {
            //加载用户信息
            loadUserInfo();

            //加载签到列表
            loadSignList();

            //加载任务列表
            loadRenwuList();

            //加载红包奖励
            loadRedbagDialog();

            //获取广告
            getNativeAd();

            //预登录
            if (!TokenUtils.hasToken()) {
                AuthLoginUtils.preLogin(mContext, null);
            }
        }
    }

    /**
     * 初始化点击事件
     */
    @Override
    protected void initListeners() {
        // Both the cash button and the money button open the same cash-out screen; without a token
        // the user is sent to log in instead.
        binding.btnCash.setOnClickListener(view -> {
            if (TokenUtils.hasToken()) {
                ActivityUtils.startActivity(UserMoneyCashActivity.class);
            } else {
                ToolUtils.goLogin(mContext);
            }
        });
        binding.btnMoney.setOnClickListener(view -> {
            if (TokenUtils.hasToken()) {
                ActivityUtils.startActivity(UserMoneyCashActivity.class);
            } else {
                ToolUtils.goLogin(mContext);
            }
        });
        binding.btnCoin.setOnClickListener(view -> {
            if (TokenUtils.hasToken()) {
                ActivityUtils.startActivity(UserCoinCashActivity.class);
            } else {
                ToolUtils.goLogin(mContext);
            }
        });

        // The 1500 ms guard stops a double tap from loading two ads at once. The renwuInfo check
        // ignores taps made before the task data has arrived.
        binding.lineVideo.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick(view, 1500)) {
                return;
            }
            //任务数据未加载
            if (renwuInfo == null) {
                return;
            }
            if (TokenUtils.hasToken()) {
                //判断是否已领取完
                if (renwuInfo.getInt("video_count") < 5) {
                    getVideoReward();
                } else {
                    ToastUtils.toastMiddle("今日次数已用完，请明天再次参与！", 2000);
                }
            } else {
                ToolUtils.goLogin(mContext);
            }
        });

        binding.lineLottery.setOnClickListener(view -> {
            if (TokenUtils.hasToken()) {
                ActivityUtils.startActivity(LotteryActivity.class);
            } else {
                ToolUtils.goLogin(mContext);
            }
        });
        binding.lineGuaguaka.setOnClickListener(view -> {
            if (TokenUtils.hasToken()) {
                ActivityUtils.startActivity(GuaListActivity.class);
            } else {
                ToolUtils.goLogin(mContext);
            }
        });
    }

    /**
     * 加载红包
     */
    private void loadRedbagDialog() {
        // The key works as a one-shot flag: it is removed before the dialog appears, so the red
        // packet shows once per time the flag is set. Its button starts the normal cash claim
        // through getSignReward.
        if (MMKVUtils.containsKey("is_new_renwu")) {
            MMKVUtils.remove("is_new_renwu");
            RedbagDialog redbagDialog = new RedbagDialog(mContext);
            redbagDialog.setPositive("继续领取")
                    .setOnCallBack(new RedbagDialog.OnCallBack() {
                        @Override
                        public void onSuccess() {
                            getSignReward();
                            redbagDialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Posts an empty body. On status 1 it keeps the parsed data in userInfo and shows its
        // money and coin. On any other status it shows 0.00 and 0, and on a network error it
        // leaves the previous values on screen.
        HttpUtils.obtain().post("user/info", new Record(), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status") == 1) {
                    userInfo = ToolUtils.getRecord(result.getStr("data"));
                    ViewUtils.setText(binding.txtMoney, userInfo.getStr("money"));
                    ViewUtils.setText(binding.txtCoin, userInfo.getStr("coin"));
                } else {
                    ViewUtils.setText(binding.txtMoney, "0.00");
                    ViewUtils.setText(binding.txtCoin, "0");
                }
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    /**
     * 加载任务数据
     */
    private void loadRenwuList() {
        // Only status 1 changes anything. The label shows the count out of 5, for example (3/5),
        // and only an exact count of 5 switches the button to the greyed finished style.
        HttpUtils.obtain().post("reward/renwulist", new Record(), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status") == 1) {
                    renwuInfo = ToolUtils.getRecord(result.getStr("data"));
                    //表示看视频
                    int count = renwuInfo.getInt("video_count");
                    ViewUtils.setText(binding.txtVideoTip, "看视频领取金币(" + count + "/5)");
                    if (count == 5) {
                        binding.btnVideo.setBackgroundResource(R.drawable.btn_renwu2);
                        binding.btnVideo.setTextColor(ResUtils.getColor(R.color.txt_input));
                        binding.btnVideo.setText("今日已完成");
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    /**
     * 加载签到列表
     */
    private void loadSignList() {
        //移除所有列表
        binding.lineSignlist.removeAllViews();

        //重置限额
        rewardMoneyLimit = 0.0;
        // Zeroing both limits before the request means that if the request fails or answers with
        // another status, getSignReward and getCoinReward see 0 and show their already-claimed
        // toasts instead of starting an ad.
        rewardCoinLimit = 0;

        // Status 1 means a cash sign-in list and status 2 means a coin list. The branch taken also
        // decides whether the top button and the tiles call getSignReward or getCoinReward.
        HttpUtils.obtain().post("reward/signlist0520", new Record(), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                // Recounted from zero on every response, because the loop below increments it once
                // per claimed tile.
                signCount = 0;
                //停止上次列表的抖动动画，列表要重建
                if (listSignAnim != null) {
                    // The old wobble targets a tile view that is about to be removed, so it is
                    // stopped before the strip is rebuilt.
                    listSignAnim.cancel();
                }
                //是现金奖励
                if (result.getInt("status") == 1) {
                    //移除所有列表
                    binding.lineSignlist.removeAllViews();

                    //图形按钮设置
                    binding.topLineBtn.setOnClickListener(view -> {
                        //防止快速点击
                        if (ClickUtils.isFastDoubleClick(view, 1500)) {
                            return;
                        }
                        //判断是否登录
                        if (TokenUtils.hasToken()) {
                            //获取奖励
                            getSignReward();
                        } else {
                            ToolUtils.goLogin(mContext);
                        }
                    });

                    //当天的奖励
                    List<Record> list = ToolUtils.getRecordList(result.getStr("data"));
                    // A null list adds no tiles; signCount stays 0 and signAll keeps the value
                    // from the previous load.
                    if (list != null) {
                        signAll = list.size();
                        // i is an Integer, so the last-tile test below uses equals, which
                        // autoboxes list.size() - 1 and compares by value.
                        for (Integer i = 0; i < list.size(); i++) {
                            Record record = list.get(i);
                            //获取对应布局
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            LayoutInflater inflater = LayoutInflater.from(mContext);
                            View view = inflater.inflate(R.layout.item_sign, null);
                            //已领取
                            if (record.getInt("status").equals(1)) {
                                view = inflater.inflate(R.layout.item_sign2, null);
                                signCount++;
                            }
                            // Splits the screen width less 64dp into five columns. For example, on
                            // a 1080 px screen at density 3, 64dp is 192 px, so each tile is (1080
                            // - 192) / 5 = 177 px wide. The 10 margins are raw pixels, not dp.
                            layoutParams.width = (DensityUtils.getScreenWidth() - DensityUtils.dip2px(64)) / 5;
                            layoutParams.setMargins(0, 10, 0, 10);
                            view.setLayoutParams(layoutParams);
                            ViewUtils.setText((TextView) view.findViewById(R.id.txt_money), record.getStr("money"));
                            ((TextView) view.findViewById(R.id.txt_per)).setText("元");
                            ((TextView) view.findViewById(R.id.txt_tip)).setText("新手红包");
                            //点击事件
                            view.setOnClickListener(new View.OnClickListener() {
                                // Taps on claimed tiles do nothing. An unclaimed tile calls
                                // getSignReward, which sends no tile information, so which tile is
                                // paid is decided by the server, not by the tile tapped.
                                @Override
                                public void onClick(View view) {
                                    //防止快速点击
                                    if (ClickUtils.isFastDoubleClick(view, 1500)) {
                                        return;
                                    }
                                    //未领取状态
                                    if (record.getInt("status").equals(0)) {
                                        //判断是否登录
                                        if (TokenUtils.hasToken()) {
                                            //获取奖励
                                            getSignReward();
                                        } else {
                                            ToolUtils.goLogin(mContext);
                                        }
                                    }
                                }
                            });

                            //最后一项抖动效果
                            if (i.equals(list.size() - 1) && signCount < signAll) {
                                //播放动画
                                listSignAnim = AnimUtils.createAnimator();
                                // Only the last tile wobbles, and only while something is
                                // unclaimed. By the last iteration signCount already includes
                                // every claimed tile, so the check sees the final count. The
                                // rotation swings plus or minus 10 degrees and then plus or minus
                                // 5 each cycle.
                                listSignAnim.play(view, "Rotation", new LinearInterpolator(), -1, 800,
                                        0.0f, 10.0f, 0.0f, -10.0f, 0.0f,
                                        5.0f, 0.0f, -5.0f, 0.0f)
                                        .playAnimDelay(0);
                            }


                            binding.lineSignlist.addView(view);
                        }

                        // With every tile claimed, both animations stop, any exception from
                        // cancelling is ignored, and the top button turns grey with the
                        // come-back-tomorrow text. The limit then stays at the 0 set before the
                        // request.
                        if (signCount >= signAll) {
                            //停止动画
                            try {
                                if (btnSignAnim != null) {
                                    btnSignAnim.cancel();
                                }
                                if (listSignAnim != null) {
                                    listSignAnim.cancel();
                                }
                            } catch (Exception ex) {
                            }

                            //背景图设置
                            binding.topLineBtn.setBackgroundColor(ResUtils.getColor(R.color.bg_grey));
                            binding.txtSign.setText("明天记得再来哦！");
                        } else {
                            // For example, with five tiles of which the first two are claimed,
                            // signCount is 2 and the limit becomes the money of the third tile. A
                            // tile with 0 money therefore blocks the claim just as a finished list
                            // does.
                            rewardMoneyLimit = list.get(signCount).getDouble("money");
                        }
                    }
                } else if (result.getInt("status") == 2) {
                    //移除所有列表
                    binding.lineSignlist.removeAllViews();

                    //图形按钮设置
                    binding.topLineBtn.setOnClickListener(view -> {
                        //防止快速点击
                        if (ClickUtils.isFastDoubleClick(view, 1500)) {
                            return;
                        }
                        //判断是否登录
                        if (TokenUtils.hasToken()) {
                            //获取奖励
                            getCoinReward();
                        } else {
                            ToolUtils.goLogin(mContext);
                        }
                    });

                    //金币随机奖励
                    List<Record> list = ToolUtils.getRecordList(result.getStr("data"));
                    if (list != null) {
                        // The coin branch builds the same strip, but each tile shows its amount in
                        // coins and the top button and tiles call getCoinReward.
                        signAll = list.size();
                        for (Integer i = 0; i < list.size(); i++) {
                            Record record = list.get(i);
                            //获取对应布局
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            LayoutInflater inflater = LayoutInflater.from(mContext);
                            View view = inflater.inflate(R.layout.item_sign, null);
                            //已领取
                            if (record.getInt("status").equals(1)) {
                                view = inflater.inflate(R.layout.item_sign2, null);
                                signCount++;
                            }

                            //金币列表
                            layoutParams.width = (DensityUtils.getScreenWidth() - DensityUtils.dip2px(64)) / 5;
                            layoutParams.setMargins(0, 10, 0, 10);
                            view.setLayoutParams(layoutParams);

                            TextView txtMoney = view.findViewById(R.id.txt_money);
                            ViewUtils.setText(txtMoney, record.getStr("money"));
                            //如果奖励未知
                            if (record.getInt("status").equals(0)) {
                                // Unclaimed coin tiles hide their amount behind a question mark;
                                // only claimed tiles show the number from the server.
                                ViewUtils.setText(txtMoney, "?");
                            }
                            ((TextView) view.findViewById(R.id.txt_per)).setText("金币");
                            ((TextView) view.findViewById(R.id.txt_tip)).setText("今日金币");
                            //点击事件
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //防止快速点击
                                    if (ClickUtils.isFastDoubleClick(view, 1500)) {
                                        return;
                                    }
                                    //未领取状态
                                    if (record.getInt("status").equals(0)) {
                                        //判断是否登录
                                        if (TokenUtils.hasToken()) {
                                            //获取奖励
                                            getCoinReward();
                                        } else {
                                            ToolUtils.goLogin(mContext);
                                        }
                                    }
                                }
                            });

                            //最后一项抖动效果
                            if (i.equals(list.size() - 1) && signCount < signAll) {
                                //播放动画
                                listSignAnim = AnimUtils.createAnimator();
                                listSignAnim.play(view, "Rotation", new LinearInterpolator(), -1, 800,
                                        0.0f, 10.0f, 0.0f, -10.0f, 0.0f,
                                        5.0f, 0.0f, -5.0f, 0.0f)
                                        .playAnimDelay(0);
                            }


                            binding.lineSignlist.addView(view);
                        }

                        if (signCount >= signAll) {
                            //停止动画
                            try {
                                if (btnSignAnim != null) {
                                    btnSignAnim.cancel();
                                }
                                if (listSignAnim != null) {
                                    listSignAnim.cancel();
                                }
                            } catch (Exception ex) {
                            }

                            //背景图设置
                            binding.topLineBtn.setBackgroundColor(ResUtils.getColor(R.color.bg_grey));
                            binding.txtSign.setText("明天记得再来哦！");
                        } else {
                            // Read as an int, unlike the cash branch's double; getCoinReward only
                            // checks that it is above 0.
                            rewardCoinLimit = list.get(signCount).getInt("money");
                        }
                    }
                }

                // Logs the claimed and total tile counts after each response, including responses
                // whose status matched neither branch.
                Logger.eTag("renwu", signCount + " " + signAll);
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    /**
     * 获取金币签到奖励
     */
    private void getCoinReward() {
        //签到全部完成了，无法领取
        if (signCount >= signAll) {
            // Uses the counts from the latest loadSignList response. A tap made before that
            // response arrives sees the earlier counts, or 0 and 0 on the first load, which also
            // takes this branch.
            ToastUtils.toastMiddle("今日已完成", 2000);
            return;
        }
        //是否大于限额
        if (rewardCoinLimit > 0) {
            // The server decides whether a prompt comes before the ad. Status 1 shows an info
            // dialog whose positive button starts the ad, any other status starts the ad directly,
            // and any exception while building the dialog is ignored.
            HttpUtils.obtain().post("index/rewarddialog", new HttpUtils.OnCallBack() {
                @Override
                public void onSuccess(Record result) {
                    try {
                        if (result.getInt("status").equals(1)) {
                            InfoDialog infoDialog = new InfoDialog(mContext);
                            infoDialog.setTitle("温馨提醒")
                                    .setContent("观看视频可获得金币")
                                    .setPositive("去观看")
                                    .setOnCallBack(new BaseDialog.OnCallback() {
                                        @Override
                                        public void onPositive(BaseDialog baseDialog) {
                                            baseDialog.dismiss();
                                            getCoinRewardReal();
                                        }

                                        @Override
                                        public void onNegtive(BaseDialog baseDialog) {
                                            baseDialog.dismiss();
                                        }
                                    })
                                    .show();
                        } else {
                            getCoinRewardReal();
                        }
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onError(String errorMsg) {
                }
            });
        } else {
            ToastUtils.toastMiddle("今日奖励已领完，请明日再来！", 2000);
        }
    }

    /**
     * Resetting rewardCoin before the ad means a CoinDialog at close reflects only this claim.
     * onSuccess and onFail dismiss the loading dialog, while onReward posts the coin claim with
     * type 2.
     */
    private void getCoinRewardReal() {
        //获取奖励
        LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
        rewardCoin = 0;
        AdUtils.loadReward(mContext, AdUtils.rewardSignId, new AdUtils.OnRewardCallBack() {
            @Override
            public void onSuccess() {
                loadingDialog.dismiss();
            }

            @Override
            public void onReward(int code) {
                //奖励增加
                HttpUtils.obtain().post("reward/addcoin",
                        new Record().set("type", 2),
                        new HttpUtils.OnCallBack() {
                            @Override
                            public void onSuccess(Record result) {
                                if (result.getInt("status").equals(1)) {
                                    Record record = ToolUtils.getRecord(result.getStr("data"));
                                    // The only place in this flow that makes rewardCoin non-zero,
                                    // and only on status 1. On other statuses the server message
                                    // is toasted and no dialog follows.
                                    rewardCoin = record.getInt("coin");
                                } else {
                                    ToastUtils.toastMiddle(result.getStr("msg"), 2000);
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                            }
                        });
            }

            @Override
            public void onClose() {
                //重新加载数据
                loadUserInfo();
                // Reloading the sign list recounts claimed tiles and recomputes rewardCoinLimit,
                // so a second tap sees the new state once the response arrives.
                loadSignList();

                //弹窗提示领取成功
                if (rewardCoin > 0) {
                    // Shown only if the claim response has already set rewardCoin when the ad
                    // closes; a response that arrives after close updates the field but no dialog
                    // appears.
                    CoinDialog coinDialog = new CoinDialog(mContext);
                    coinDialog.setCoin(rewardCoin + "")
                            .setIsPositive(false)
                            .show();
                }
            }

            @Override
            public void onFail() {
                loadingDialog.dismiss();
            }
        }, 0);
    }

    /**
     * 获取签到奖励
     */
    private void getSignReward() {
        //签到全部完成了，无法领取
        if (signCount >= signAll) {
            ToastUtils.toastMiddle("今日已完成", 2000);
            return;
        }
        //是否大于限额
        if (rewardMoneyLimit > 0.0) {
            HttpUtils.obtain().post("index/rewarddialog", new HttpUtils.OnCallBack() {
                @Override
                public void onSuccess(Record result) {
                    try {
                        if (result.getInt("status").equals(1)) {
                            InfoDialog infoDialog = new InfoDialog(mContext);
                            infoDialog.setTitle("温馨提醒")
                                    .setContent("观看视频可获得红包")
                                    .setPositive("去观看")
                                    .setOnCallBack(new BaseDialog.OnCallback() {
                                        @Override
                                        public void onPositive(BaseDialog baseDialog) {
                                            baseDialog.dismiss();
                                            getSignRewardReal();
                                        }

                                        @Override
                                        public void onNegtive(BaseDialog baseDialog) {
                                            baseDialog.dismiss();
                                        }
                                    })
                                    .show();
                        } else {
                            getSignRewardReal();
                        }
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onError(String errorMsg) {
                }
            });
        } else {
            ToastUtils.toastMiddle("今日已领取完，请明日再来！", 2000);
        }
    }

    private void getSignRewardReal() {
        // Both are cleared before the ad so that the dialog choice in onClose depends only on this
        // claim's response.
        rewardMoney = 0.0;
        rewardCount = 0;
        //获取奖励
        LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
        // Uses the same sign-in ad id as the coin flow. The claim is posted to reward/addmoney0520
        // with type 2 once the ad grants its reward.
        AdUtils.loadReward(mContext, AdUtils.rewardSignId, new AdUtils.OnRewardCallBack() {
            @Override
            public void onSuccess() {
                loadingDialog.dismiss();
            }

            @Override
            public void onReward(int code) {
                //奖励增加
                HttpUtils.obtain().post("reward/addmoney0520",
                        new Record().set("type", 2),
                        new HttpUtils.OnCallBack() {
                            @Override
                            public void onSuccess(Record result) {
                                if (result.getInt("status").equals(1)) {
                                    Record record = ToolUtils.getRecord(result.getStr("data"));
                                    rewardMoney = record.getDouble("money");
                                    // The server's count after this claim. Together with signAll
                                    // it decides whether the success dialog chains into another
                                    // claim.
                                    rewardCount = record.getInt("count");
                                } else {
                                    ToastUtils.toastMiddle(result.getStr("msg"), 2000);
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                            }
                        });
            }

            @Override
            public void onClose() {
                //重新加载数据
                loadUserInfo();
                // loadSignList zeroes rewardMoneyLimit at once and sets it again only when its
                // response arrives. A chained getSignReward that runs before then therefore shows
                // the finished toast.
                loadSignList();

                //弹窗提示领取成功
                if (rewardMoney > 0.0) {
                    // The 200 ms delay is posted on the base fragment's mHandler, so the dialog
                    // opens shortly after the ad screen closes rather than in the same callback.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SignDialog signDialog = new SignDialog(mContext);
                            // For example, with signAll 5 and rewardCount 3, the dialog's button
                            // calls getSignReward for the next tile. With rewardCount 5 it shows
                            // the finished label and only dismisses.
                            if (rewardCount < signAll) {
                                signDialog.setTip("恭喜你，已领取成功")
                                        .setMoney(rewardMoney + "")
                                        .setOnCallBack(new SignDialog.OnCallBack() {
                                            @Override
                                            public void onSuccess() {
                                                signDialog.dismiss();
                                                getSignReward();
                                            }
                                        })
                                        .show();
                            } else {
                                signDialog.setTip("恭喜你，已领取成功")
                                        .setMoney(rewardMoney + "")
                                        .setPositive("今日已完成")
                                        .setOnCallBack(new SignDialog.OnCallBack() {
                                            @Override
                                            public void onSuccess() {
                                                signDialog.dismiss();
                                            }
                                        })
                                        .show();
                            }
                        }
                    }, 200);
                }
            }

            @Override
            public void onFail() {
                loadingDialog.dismiss();
            }
        }, 0);
    }

    /**
     * 获取视频奖励
     */
    private void getVideoReward() {
        //获取奖励
        LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
        rewardCoin = 0;
        // The video task uses its own ad id and posts the coin claim with type 1. The same
        // rewardCoin reset and dialog rule as the coin sign-in apply.
        AdUtils.loadReward(mContext, AdUtils.rewardVideoId, new AdUtils.OnRewardCallBack() {
            @Override
            public void onSuccess() {
                loadingDialog.dismiss();
            }

            @Override
            public void onReward(int code) {
                //奖励增加
                HttpUtils.obtain().post("reward/addcoin",
                        new Record().set("type", 1),
                        new HttpUtils.OnCallBack() {
                            @Override
                            public void onSuccess(Record result) {
                                if (result.getInt("status").equals(1)) {
                                    Record record = ToolUtils.getRecord(result.getStr("data"));
                                    rewardCoin = record.getInt("coin");
                                } else {
                                    ToastUtils.toastMiddle(result.getStr("msg"), 2000);
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                            }
                        });
            }

            @Override
            public void onClose() {
                // Only the task list and user info are reloaded here: the video count comes from
                // renwulist, and the sign-in strip is not affected by video rewards.
                loadRenwuList();
                //重新加载数据
                loadUserInfo();

                //弹窗提示领取成功
                if (rewardCoin > 0) {
                    CoinDialog coinDialog = new CoinDialog(mContext);
                    coinDialog.setCoin(rewardCoin + "")
                            .setIsPositive(false)
                            .show();
                }
            }

            @Override
            public void onFail() {
                loadingDialog.dismiss();
            }
        }, 0);
    }

    //获取原生广告
    private void getNativeAd() {
        // getWidth returns 0 until the container has been laid out, so a call made before layout
        // passes a width of 0 to the ad loader.
        int width = binding.expressContainer.getWidth();
        AdUtils.loadNative(mContext, AdUtils.nativeRenwuId,
                binding.expressContainer,
                width,
                0,
                new AdUtils.OnCallBack() {
                    @Override
                    public void onFail() {
                    }

                    @Override
                    public void onSuccess() {
                    }
                },
                0);
    }

    @Override
    public void onDestroyView() {
        // Ends the RxBus subscription together with the view, so that events arriving afterwards
        // do not call the loaders, which write into binding views.
        super.onDestroyView();
        //取消事件订阅，重建视图时 initViews 会重新订阅
        userDisposable.dispose();
    }

    /**
     * 监听事件
     */
    private void initRxBus() {
        //防止重复订阅
        if (userDisposable != null) {
            // initViews can run again for a new view while the field still holds the earlier
            // subscription, so that subscription is disposed before a new one replaces it.
            userDisposable.dispose();
        }

        //启动
        userDisposable = RxBusUtils.get()
                .toObservable(UserEvent.class)
                .subscribe(new Consumer<UserEvent>() {
                    @Override
                    public void accept(UserEvent userEvent) throws Exception {
                        // A UserEvent with status 1 refreshes the balances, the task list and the
                        // sign-in strip; any other status is ignored.
                        if (userEvent.getStatus() == 1) {
                            //加载用户信息
                            loadUserInfo();

                            //加载任务信息
                            loadRenwuList();

                            //加载签到信息
                            loadSignList();
                        }
                    }
                });
    }


}
