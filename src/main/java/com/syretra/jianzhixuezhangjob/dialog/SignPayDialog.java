/*
 * Bottom sheet that lets a signed-in user pay for a job with Alipay or WeChat Pay, then has the
 * server confirm the payment. A confirm tap runs a chain of callbacks: signup/paycheck must return
 * status 1, then pay/job creates an order for the chosen pay_type, then the order data goes to
 * JPay. Alipay is confirmed by one signup/payresult query after the SDK reports success; WeChat is
 * confirmed by a timer that queries signup/payresult every second. On status 1 either path closes
 * the dialog, toasts the server message and one second later redirects using the returned data.
 */
package com.syretra.jianzhixuezhangjob.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.javen205.jpay.JPay;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.DialogSignPayBinding;
import com.syretra.jianzhixuezhangjob.utils.FuncUtils;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;

public class SignPayDialog extends BaseDialog<DialogSignPayBinding> {

    private static final String TAG = "SignTipDialog";

    /**
     * Job id posted as id to job/detail, signup/paycheck, pay/job and signup/payresult; it stays 0
     * unless setJobId is called.
     */
    int jobId = 0;
    /**
     * Holds either wxpay or alipay and is switched by the two payment rows. The same string is
     * sent as pay_type and picks the branch after the order is created, so WeChat is used when no
     * row is tapped.
     */
    String payType = "wxpay";

    /**
     * Set from getContext in initView; used for the login redirect and, through scanForActivity,
     * to get the JPay instance.
     */
    Context mContext;
    /**
     * Only the WeChat branch creates this poller; it is cancelled in dismiss, before an Alipay
     * payment and before a new poll, so a stale poll cannot close the dialog later.
     */
    CountDownTimer timer;

    public SignPayDialog(Context context) {
        super(context);
    }

    /**
     * Applies bottom placement, lets the back key and outside taps close the dialog, then loads
     * job detail.
     */
    @Override
    protected void initView() {
        mContext = getContext();

        setGravity();
        setKeyCancel(true);
        setCancelable(true);
        setOutsideCancel(true);
        setCanceledOnTouchOutside(true);

        initData();
    }


    @Override
    protected void initListeners() {
        //选择支付宝支付
        binding.lineAlipay.setOnClickListener(view -> {
            // Each row shows its own check mark and hides the other's, so the visible mark and
            // payType stay in step after every tap.
            binding.imgAlipay.setVisibility(View.VISIBLE);
            binding.imgWxpay.setVisibility(View.INVISIBLE);
            payType = "alipay";
        });

        //选择微信支付
        binding.lineWxpay.setOnClickListener(view -> {
            binding.imgAlipay.setVisibility(View.INVISIBLE);
            binding.imgWxpay.setVisibility(View.VISIBLE);
            payType = "wxpay";
        });


        // Without a token the user is sent to login and no request is made. With a token, the
        // check and the order requests run in sequence, each started from the previous one's
        // success callback.
        binding.btnPayConfirm.setOnClickListener(view -> {
            if (TokenUtils.hasToken()){
                HttpUtils.obtain().post("signup/paycheck", new Record().set("id", jobId), new HttpUtils.OnCallBack() {
                    @Override
                    public void onSuccess(Record checkres) {

                        // A null reply counts as a failed check and only shows a toast.
                        if(null==checkres){
                            ToastUtils.toastMiddle("\u9a8c\u8bc1\u5931\u8d25",2000);
                            return;
                        }
                        // Status 1 means the server allows payment for this job; any other status
                        // toasts the server msg instead.
                        if(checkres.getInt("status").equals(1)){

                            // Keeps payType as it is when the check succeeds, so the branch below
                            // matches the order that was created even if the user switches rows.
                            final String orderType = payType;
                            // Creates the order. The reply's data is handed to toAliPay unchanged
                            // for Alipay, or parsed by getRecord into the WeChat parameters.
                            HttpUtils.obtain().post("pay/job", new Record().set("id", jobId).set("pay_type", orderType), new HttpUtils.OnCallBack() {
                                @Override
                                public void onSuccess(Record result) {
                                    if(null==result){
                                        return;
                                    }
                                    // A status other than 1 toasts the order's msg; a null reply
                                    // returns without any message.
                                    if(result.getInt("status").equals(1)){
                                        //支付宝分支
                                        if(orderType.equals("alipay")){
                                            //关闭倒计时
                                            if(null!=timer){
                                                timer.cancel();
                                            }
                                            // The SDK's success callback is not taken as final:
                                            // the server is queried once more before the dialog
                                            // closes.
                                            JPay.getIntance(scanForActivity(mContext)).toAliPay(result.getStr("data"), new JPay.JPayListener() {
                                                @Override
                                                public void onPaySuccess() {
                                                    //查询状态
                                                    HttpUtils.obtain().post("signup/payresult", new Record().set("id", jobId), new HttpUtils.OnCallBack() {
                                                        @Override
                                                        public void onSuccess(Record res) {
                                                            if(null==res){
                                                                return;
                                                            }
                                                            // On status 1 the dialog closes, initData reloads
                                                            // job detail and the msg is toasted. Other statuses
                                                            // and errors leave the dialog open with no message.
                                                            if(res.getInt("status").equals(1)){
                                                                SignPayDialog.this.dismiss();
                                                                initData();
                                                                ToastUtils.toastMiddle(res.getStr("msg"),2000);
                                                                // The redirect runs 1000 ms later through the
                                                                // dialog's handler, reading redirect_type and id
                                                                // from the data of this same payresult reply.
                                                                mHandler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        Record record = ToolUtils.getRecord(res.getStr("data"));

                                                                        //跳转
                                                                        FuncUtils.signupRedirect(record.getInt("redirect_type"),record.getStr("id"));

                                                                    }
                                                                }, 1000);
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(String errorMsg) {

                                                        }
                                                    });

                                                }

                                                // A failed or cancelled Alipay payment leaves the
                                                // dialog open and the selected method unchanged.
                                                @Override
                                                public void onPayError(int error_code, String message) {

                                                }

                                                @Override
                                                public void onPayCancel() {

                                                }
                                            });
                                        }else if(orderType.equals("wxpay")){
                                            // The WeChat order data is parsed into appId,
                                            // partnerId, prepayId, nonceStr, timeStamp and sign,
                                            // and passed in that order to toWxPay.
                                            Record record = ToolUtils.getRecord(result.getStr("data"));
                                            JPay.getIntance(scanForActivity(mContext)).toWxPay(record.getStr("appId"), record.getStr("partnerId"), record.getStr("prepayId"), record.getStr("nonceStr"), record.getStr("timeStamp"), record.getStr("sign"), new JPay.JPayListener() {
                                                @Override
                                                public void onPaySuccess() {
                                                    // Only logs. Closing the dialog on WeChat is left to
                                                    // the polling timer below, not to this callback.
                                                    Log.e("\u5fae\u4fe1\u652f\u4ed8\u56de\u8c03", "\u662f\u5426\u6709\u56de\u8c03");
                                                }

                                                @Override
                                                public void onPayError(int error_code, String message) {
                                                }

                                                @Override
                                                public void onPayCancel() {
                                                }
                                            });

                                            //每秒轮询支付结果，最长30分钟；先停掉上一次的轮询
                                            if(null!=timer){
                                                timer.cancel();
                                            }
                                            // 30*60*1000 = 1,800,000 ms with a 1000 ms tick gives
                                            // up to about 1800 queries. Each tick posts without
                                            // waiting for the previous reply, so several replies
                                            // can be in flight at once.
                                            timer = new CountDownTimer(30*60*1000, 1000) {
                                                @Override
                                                public void onTick(long millisUntilFinished) {

                                                    //查询
                                                    HttpUtils.obtain().post("signup/payresult", new Record().set("id", jobId), new HttpUtils.OnCallBack() {
                                                        @Override
                                                        public void onSuccess(Record res) {
                                                            if(null==res){
                                                                return;
                                                            }
                                                            // Replies still in flight after the first paid one find
                                                            // the dialog closed and do nothing.
                                                            if(res.getInt("status").equals(1) && SignPayDialog.this.isShowing()){
                                                                SignPayDialog.this.dismiss();
                                                                ToastUtils.toastMiddle(res.getStr("msg"),2000);
                                                                initData();
                                                                mHandler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        Record record = ToolUtils.getRecord(res.getStr("data"));

                                                                        //跳转
                                                                        FuncUtils.signupRedirect(record.getInt("redirect_type"),record.getStr("id"));

                                                                    }
                                                                }, 1000);
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(String errorMsg) {

                                                        }
                                                    });

                                                }
                                                // After 30 minutes polling simply stops, and the
                                                // dialog stays as it is with no message.
                                                @Override
                                                public void onFinish() {

                                                }
                                            };
                                            // Polling starts right after toWxPay is called, not
                                            // after any WeChat callback.
                                            timer.start();
                                        }
                                    }
                                    else{
                                        ToastUtils.toastMiddle(result.getStr("msg"),2000);
                                    }
                                }

                                @Override
                                public void onError(String errorMsg) {
                                    ToastUtils.toastMiddle(errorMsg,2000);
                                }
                            });

                        }
                        else{
                            ToastUtils.toastMiddle(checkres.getStr("msg"),2000);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.toastMiddle(errorMsg,2000);
                    }
                });
            }
            else{
                ToolUtils.goLogin(mContext);
            }
        });
    }


    /**
     * 设置布局居底
     */
    public SignPayDialog setGravity(){
        // Uses the window the dialog gets at construction, so this can run from initView.
        Window window = getWindow();
        //设置窗口的对齐方式
        window.setGravity(Gravity.BOTTOM);
        //设置窗口的动画
        window.setWindowAnimations(R.style.bottom_animation);
        //设置窗口的大小
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width with height fitted to content, anchored to the bottom, with the
        // bottom_animation style for enter and exit.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // Returns this so the call can be chained with setJobId.
        return this;
    }


    /**
     * Posts job/detail for the current jobId and, when status is above 0, parses data into a
     * Record. It runs from initView and again after each confirmed payment.
     */
    final void initData() {
        HttpUtils.obtain().post("job/detail", new Record().set("id", jobId), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if(result.getInt("status")>0){
                    Record record = ToolUtils.getRecord(result.getStr("data"));

                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });

    }


    /**
     * 设置id
     */
    public SignPayDialog setJobId(int jobId) {
        // Must be called before the confirm tap. The job/detail request in initView uses whatever
        // value jobId holds when it runs.
        this.jobId = jobId;
        return this;
    }


    //页面关闭
    @Override
    public void dismiss() {
        // Back key and outside taps reach here too, since Dialog.cancel calls dismiss, so every
        // way of closing the dialog stops polling.
        if(null!=timer){
            timer.cancel();
        }
        super.dismiss();
    }
}
