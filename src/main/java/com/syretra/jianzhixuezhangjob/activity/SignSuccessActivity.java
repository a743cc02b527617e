/*
 * Shows the outcome of one job sign-up and helps the user reach the employer. onCreate reads the
 * sign-up id from the Intent and posts it to "signup/signdetail". On success, signupData is
 * stored, the contact is copied to the clipboard, and the labels are filled by sign_type. For
 * every type except 7 it also starts a 48-hour countdown and opens a guide dialog. A
 * recommended-jobs list is loaded in parallel. signupData stays null until that response arrives,
 * so the back, button and dialog paths all check it, and onDestroy cancels the timer the callback
 * created.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.base.delegate.SimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.ActivitySignSuccessBinding;
import com.syretra.jianzhixuezhangjob.dialog.InfoDialog;
import com.syretra.jianzhixuezhangjob.dialog.SignSuccessDialog;
import com.syretra.jianzhixuezhangjob.dialog.SignupTelDialog;
import com.syretra.jianzhixuezhangjob.dialog.SignupWeixinDialog;
import com.syretra.jianzhixuezhangjob.utils.AnimUtils;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.TimeUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.ClickUtils;

import java.util.HashMap;

import me.samlss.broccoli.Broccoli;

public class SignSuccessActivity extends BaseActivity<ActivitySignSuccessBinding> {
    /**
     * Adapter for the recommended-jobs list. It is created in initRecommendView and filled later
     * by loadRecommendData's callback.
     */
    private SimpleDelegateAdapter<Record> mJobRecommendAdapter;
    /**
     * Sign-up detail from the server. It is null until loadSignupData succeeds, and it stays null
     * if the request fails or returns a status other than 1.
     */
    private Record signupData;
    /**
     * Set only for sign_type values other than 7. Otherwise it stays null, which is why onDestroy
     * checks it before cancelling.
     */
    private CountDownTimer countDownTimer;
    /**
     * Id sent to "signup/signdetail". It is parsed from the Intent extra in onCreate before any
     * request is made.
     */
    private int signupId = 0;

    @Override
    protected ActivitySignSuccessBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivitySignSuccessBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching Intent must carry a "signup_id" extra whose string form parses as an int.
        // A missing extra or a non-numeric value makes onCreate throw. This must run before
        // initViews, because loadSignupData sends this id.
        this.signupId = Integer.valueOf(getIntent().getExtras().get("signup_id").toString());
        initViews();
        initListeners();
    }

    private void initViews() {
        // The adapter must exist before loadRecommendData's callback calls refresh on it, so
        // initRecommendView runs before loadRecommendData.
        loadSignupData();
        initRecommendView();
        loadRecommendData();
        // Pulses the contact button by scaling X and Y with identical arguments (1.0 to 0.9 and
        // back, 1200 ms), so both axes stay in step.
        AnimUtils.createAnimator()
                .play(binding.btnContract, "ScaleX", new LinearInterpolator(), -1, 1200, 1.0f, 0.9f, 1.0f)
                .with(binding.btnContract, "ScaleY", new LinearInterpolator(), -1, 1200, 1.0f, 0.9f, 1.0f)
                .playAnimDelay(0);
    }

    private void initListeners() {
        // Same rule as the hardware back key in onKeyDown. If no data has loaded yet, or the type
        // is 7 (no contact step), the screen closes. Otherwise the contact-confirmation dialog is
        // shown first.
        binding.navBack.setOnClickListener(v -> {
            if (this.signupData != null) {
                if (this.signupData.getInt("sign_type").equals(7)) {
                    finish();
                } else {
                    showDialog();
                }
            } else {
                finish();
            }
        });

        binding.lineTousu.setOnClickListener(v -> {
            ActivityUtils.startActivity(TousuSetActivity.class);
        });

        binding.navMore.setOnClickListener(v -> {
            // Ignores rapid repeat taps so the support web page is not opened twice.
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            // Passes the current user token as a query parameter so the support page can identify
            // the user.
            ToolUtils.goWeb(mContext, ToolUtils.KEFU_URL + "?userToken=" + TokenUtils.getToken(), "客服小助手");
        });

        binding.btnContract.setOnClickListener(v -> {
            // Before the detail loads there is nothing to copy, so the tap does nothing.
            if (this.signupData == null) {
                return;
            }
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
            // Copies the contact again, even though loadSignupData already did, because the
            // clipboard may have changed since the screen loaded.
            cmb.setPrimaryClip(ClipData.newPlainText("Label", this.signupData.getStr("contract")));
            // Each type shows a toast, then opens an app after a 1000 ms delay so the toast is
            // visible first. Types 1 and 4 open WeChat, 2 opens the dialer, and 5 and 6 open QQ.
            // Any other value only copies the contact.
            if (this.signupData.getInt("sign_type").equals(1)) {
                ToastUtils.toastMiddle("商家微信号已复制，即将打开微信", 2000);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToolUtils.openWeixin();
                    }
                }, 1000);
            } else if (this.signupData.getInt("sign_type").equals(2)) {
                ToastUtils.toastMiddle("商家手机号已复制，即将打开拨号页面", 2000);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // Reads the field signupData rather than a captured copy. It is non-null
                        // here because the click handler returned early when it was null.
                        intent.setData(Uri.parse("tel:" + signupData.getStr("contract")));
                        mContext.startActivity(intent);
                    }
                }, 1000);
            } else if (this.signupData.getInt("sign_type").equals(4)) {
                ToastUtils.toastMiddle("商家公众号已复制，即将打开微信", 2000);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToolUtils.openWeixin();
                    }
                }, 1000);
            } else if (this.signupData.getInt("sign_type").equals(5)) {
                ToastUtils.toastMiddle("商家QQ号已复制，即将打开QQ", 2000);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToolUtils.openQQ();
                    }
                }, 1000);
            } else if (this.signupData.getInt("sign_type").equals(6)) {
                ToastUtils.toastMiddle("商家QQ群号已复制，即将打开QQ", 2000);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToolUtils.openQQ();
                    }
                }, 1000);
            }
        });
    }

    private void loadSignupData() {
        // Results arrive in the callback. onError is empty, so a failed request leaves signupData
        // null, the labels unchanged, and no timer running.
        HttpUtils.obtain().post("signup/signdetail", new Record().set("id", signupId), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status") == 1) {
                    // signupData is assigned before anything else in this callback reads it. The
                    // click and back handlers become active only from this point.
                    signupData = ToolUtils.getRecord(result.getStr("data"));
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                    // Copies the contact as soon as the detail loads. The later dialogs in
                    // showDialog tell the user the contact is already copied and rely on this
                    // step.
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", signupData.getStr("contract")));
                    // Sets the button caption and the contact line for types 1, 2, 4, 5 and 6.
                    // Types 5 and 6 use the same "QQ：" prefix on the second line.
                    if (signupData.getInt("sign_type").equals(1)) {
                        binding.txtContract1.setText("复制商家微信号");
                        binding.txtContract2.setText("微信号：" + signupData.getStr("contract"));
                    } else if (signupData.getInt("sign_type").equals(2)) {
                        binding.txtContract1.setText("复制商家电话号码");
                        binding.txtContract2.setText("手机号：" + signupData.getStr("contract"));
                    } else if (signupData.getInt("sign_type").equals(4)) {
                        binding.txtContract1.setText("复制商家公众号");
                        binding.txtContract2.setText("公众号：" + signupData.getStr("contract"));
                    } else if (signupData.getInt("sign_type").equals(5)) {
                        binding.txtContract1.setText("复制商家QQ号");
                        binding.txtContract2.setText("QQ：" + signupData.getStr("contract"));
                    } else if (signupData.getInt("sign_type").equals(6)) {
                        binding.txtContract1.setText("复制商家QQ群");
                        binding.txtContract2.setText("QQ：" + signupData.getStr("contract"));
                    }

                    // Type 7 is a résumé submission with no contact to show. It hides the contact
                    // button and the countdown row, and skips both the timer and the guide dialog.
                    if (signupData.getInt("sign_type").equals(7)) {
                        binding.txtTip.setText("简历投递成功，请耐心等待雇主联系您～");
                        binding.btnContract.setVisibility(View.GONE);
                        binding.lineTimedown.setVisibility(View.GONE);
                    } else {
                        // seconds left of the 48 hours after signing up
                        long endtime = (signupData.getLong("addtime") + 48 * 60 * 60) - TimeUtils.getUnitTime();
                        // Once the window has passed, endtime is clamped to 0. The timer then gets
                        // a zero duration and finishes at once without a tick, so the countdown
                        // text keeps whatever the layout shows.
                        if (endtime <= 0) {
                            endtime = 0;
                        }
                        // Converts seconds to milliseconds and ticks once per second.
                        countDownTimer = new CountDownTimer(endtime * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Splits the remaining milliseconds into fields. For example,
                                // 90061000 gives day 1 (86400000), leaving 3661000. That gives
                                // hour 1, leaving 61000, which gives minute 1 and second 1, so the
                                // text is "1天1时1分1秒". The day part appears only when day is above
                                // 0, while hours always appear, even as 0.
                                long day = millisUntilFinished / (24 * 3600 * 1000);
                                long hour = (millisUntilFinished - day * 24 * 3600 * 1000) / (3600 * 1000);
                                long minute = (millisUntilFinished - day * 24 * 3600 * 1000 - hour * 3600 * 1000) / (60 * 1000);
                                long second = (millisUntilFinished - day * 24 * 3600 * 1000 - hour * 3600 * 1000 - minute * 60 * 1000) / 1000;
                                String time = "";
                                if (day > 0) {
                                    time = day + "天";
                                }
                                time = time + hour + "时" + minute + "分" + second + "秒";
                                binding.txtTimedown.setText(time);
                            }

                            @Override
                            public void onFinish() {

                            }
                        };
                        countDownTimer.start();

                        // Runs only for contact types, after the labels and timer are set up, so
                        // the guide dialog sits over a filled screen.
                        openDialog();
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    private void openDialog() {
        // Also guards any caller that runs before the detail has loaded.
        if (this.signupData == null) {
            return;
        }
        // Builds the same dialog shape for each type: a title with the contact, a step-by-step
        // instruction, the contact value and a copy-button caption. Any other sign_type shows
        // nothing.
        if (this.signupData.getInt("sign_type").equals(1)) {
            new SignSuccessDialog(mContext)
                    .setType(1)
                    .setTitle("微信号：" + this.signupData.getStr("contract"))
                    .setContent("点击复制微信号->进入微信后轻触右上角的【+】->【添加好友】->粘贴微信添加")
                    .setContract(this.signupData.getStr("contract"))
                    .setPositive("复制微信号")
                    .show();
        } else if (this.signupData.getInt("sign_type").equals(2)) {
            new SignSuccessDialog(mContext)
                    .setType(2)
                    .setTitle("手机号：" + this.signupData.getStr("contract"))
                    .setContent("点击复制手机号，打开拨号界面拨打电话")
                    .setContract(this.signupData.getStr("contract"))
                    .setPositive("复制手机号")
                    .show();
        } else if (this.signupData.getInt("sign_type").equals(4)) {
            new SignSuccessDialog(mContext)
                    .setType(4)
                    .setTitle("微信公众号：" + this.signupData.getStr("contract"))
                    .setContent("点击复制公众号号->进入微信后轻触右上角的【+】->【添加好友】->下方选择【公众号】->粘贴公众号添加")
                    .setContract(this.signupData.getStr("contract"))
                    .setPositive("复制公众号")
                    .show();
        } else if (this.signupData.getInt("sign_type").equals(5)) {
            new SignSuccessDialog(mContext)
                    .setType(5)
                    .setTitle("QQ号：" + this.signupData.getStr("contract"))
                    .setContent("点击复制QQ号，进入QQ后轻触右上角的【+】->【添加好友/群】->粘贴QQ添加")
                    .setContract(this.signupData.getStr("contract"))
                    .setPositive("复制QQ号")
                    .show();
        } else if (this.signupData.getInt("sign_type").equals(6)) {
            // The QQ-group branch passes setType(5), the same value as the QQ-number branch; only
            // the title, content and caption differ.
            new SignSuccessDialog(mContext)
                    .setType(5)
                    .setTitle("QQ群号：" + this.signupData.getStr("contract"))
                    .setContent("点击复制QQ群号，进入QQ后轻触右上角的【+】->【添加好友/群】->切换至【找群】->粘贴QQ群添加")
                    .setContract(this.signupData.getStr("contract"))
                    .setPositive("复制QQ群号")
                    .show();
        }
    }

    private void initRecommendView() {
        binding.recommendList.setLayoutManager(new LinearLayoutManager(mContext));
        // Record.getEmptyInfo(0) is the initial data the adapter shows until refresh supplies real
        // rows. Broccoli placeholders cover those rows.
        mJobRecommendAdapter = new BroccoliSimpleDelegateAdapter<Record>(R.layout.item_job, new LinearLayoutHelper(), Record.getEmptyInfo(0)) {
            @Override
            protected void onBindData(RecyclerViewHolder holder, Record item, int position) {
                // Skips binding for null items. Such a row keeps whatever the recycled view last
                // showed.
                if (item != null) {
                    holder.text(R.id.txt_title, item.getStr("title"));
                    holder.text(R.id.txt_price, item.getStr("price"));
                    holder.text(R.id.txt_per, "元/" + item.getStr("per"));
                    holder.text(R.id.txt_shop_name, item.getStr("shop_name"));
                    ImageView img_logo = holder.findView(R.id.img_shop_logo);
                    // A non-empty logo URL is loaded with the memory cache skipped. Without a
                    // logo, a real_type of 1 gets the real-name icon and any other value gets the
                    // company icon.
                    if (!item.getStr("logo").isEmpty()) {
                        Glide.with(mContext).load(item.getStr("logo")).skipMemoryCache(true).into(img_logo);
                    } else if (item.getInt("real_type").equals(1)) {
                        img_logo.setImageResource(R.drawable.ic_realname);
                    } else {
                        img_logo.setImageResource(R.drawable.ic_company);
                    }

                    // Passes the job id to the detail screen. An is_pay of 1 opens
                    // JobPdetailActivity, and any other value opens JobDetailActivity.
                    holder.click(R.id.item_view, v -> {
                        HashMap<String, Object> maps = new HashMap<String, Object>();
                        maps.put("id", item.getInt("id"));
                        if (item.getInt("is_pay").equals(1)) {
                            ActivityUtils.startActivity(JobPdetailActivity.class, maps);
                        } else {
                            ActivityUtils.startActivity(JobDetailActivity.class, maps);
                        }
                    });
                }
            }

            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
                // Only the title and price views are covered by placeholders while data is
                // missing.
                broccoli.addPlaceholders(holder.findView(R.id.txt_title), holder.findView(R.id.txt_price));
            }
        };
        binding.recommendList.setAdapter(mJobRecommendAdapter);
    }

    private void loadRecommendData() {
        // Asks for the first page with 8 jobs.
        HttpUtils.obtain().post("job/index", new Record().set("page", 1).set("num", 8), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                // Any positive status counts as success here, unlike loadSignupData, which
                // requires exactly 1. Errors are ignored, so the list keeps its initial
                // placeholder data.
                if (result.getInt("status") > 0) {
                    mJobRecommendAdapter.refresh(ToolUtils.getRecordList(result.getStr("data")));
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the navBack click handler, so the toolbar arrow and the hardware key follow the
        // same rule.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 点击了手机返回键
            if (signupData == null || signupData.getInt("sign_type").equals(7)) {
                finish();
            } else {
                showDialog();
            }
            // Returning true consumes back. The default back handling never runs, so each branch
            // must call finish() itself or leave the user on the screen.
            return true;
        }
        // All other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called only after signupData has been checked as non-null, so the callbacks below read it
     * without a check.
     */
    private void showDialog() {
        new InfoDialog(mContext)
                .setTitle("联系确认")
                .setContent("主动联系商家，增加成功率，请确认已联系商家？")
                .setNegtive("我已联系")
                .setPositive("立即联系")
                .setOnCallBack(new BaseDialog.OnCallback() {
                    @Override
                    public void onPositive(BaseDialog dialog) {
                        // The "立即联系" (contact now) button closes this dialog and opens a second
                        // one for the contact type. Type 2 gets a phone dialog that receives the
                        // number, and the others get a dialog whose title holds the contact.
                        dialog.dismiss();
                        if (signupData.getInt("sign_type").equals(1)) {
                            new SignupWeixinDialog(mContext)
                                    .setTitle("微信号：" + signupData.getStr("contract"))
                                    .setContent("微信号已复制，继续操作将跳转至微信，由您搜索添加")
                                    .show();
                        } else if (signupData.getInt("sign_type").equals(2)) {
                            new SignupTelDialog(mContext)
                                    .setContract(signupData.getStr("contract"))
                                    .show();
                        } else if (signupData.getInt("sign_type").equals(4)) {
                            new SignupWeixinDialog(mContext)
                                    .setTitle("微信公众号：" + signupData.getStr("contract"))
                                    .setContent("微信公众号已复制，继续操作将跳转至微信，由您搜索添加")
                                    .show();
                        } else if (signupData.getInt("sign_type").equals(5)) {
                            new SignupWeixinDialog(mContext)
                                    .setTitle("QQ号：" + signupData.getStr("contract"))
                                    .setContent("QQ号已复制，继续操作将跳转至QQ，由您搜索添加")
                                    .show();
                        } else if (signupData.getInt("sign_type").equals(6)) {
                            new SignupWeixinDialog(mContext)
                                    .setTitle("QQ群：" + signupData.getStr("contract"))
                                    .setContent("QQ群已复制，继续操作将跳转至QQ，由您搜索添加")
                                    .show();
                        }
                    }

                    @Override
                    public void onNegtive(BaseDialog dialog) {
                        // The "我已联系" (already contacted) button is the only path out of this
                        // dialog that closes the screen.
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to txtTimedown after the activity is
        // destroyed. No timer exists if the detail never loaded or its type was 7.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
