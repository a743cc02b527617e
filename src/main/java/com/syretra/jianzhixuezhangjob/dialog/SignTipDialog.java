/*
 * Bottom sheet that shows the sign-up notes for one job before the user confirms. initView sets
 * bottom placement and cancel behaviour, then requests job/detail. It reveals up to three optional
 * sections: two name|value limit rows and a free-text tip, each left hidden when its field is
 * empty or not in that form. The confirm button hands control to onCallback.onPositive for a
 * logged-in user and sends anyone else to login.
 */
package com.syretra.jianzhixuezhangjob.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.DialogSignTipBinding;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;

public class SignTipDialog extends BaseDialog<DialogSignTipBinding> {

    private static final String TAG = "SignTipDialog";

    /**
     * Posted as id to job/detail; it stays 0 unless setJobId is called before initView runs.
     */
    private int jobId=0;

    private Context mContext;


    public SignTipDialog(Context context) {
        super(context);
    }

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
        binding.btnSignConfirm.setOnClickListener(view -> {
            if(TokenUtils.hasToken()){
                // Relies on the caller having set onCallback. What happens next, including closing
                // the dialog, is up to that callback.
                onCallback.onPositive(this);
            }else{
                ToolUtils.goLogin(mContext);
            }
        });
    }


    /**
     * 设置布局居底
     */
    public SignTipDialog setGravity(){
        Window window = getWindow();
        //设置窗口的对齐方式
        window.setGravity(Gravity.BOTTOM);
        //设置窗口的动画
        window.setWindowAnimations(R.style.bottom_animation);
        //设置窗口的大小
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        return this;
    }

    /**
     * Sections are only made visible here, never hidden again, so the layout's own visibility
     * applies whenever data is empty.
     */
    private void initData() {
        HttpUtils.obtain().post("job/detail", new Record().set("id", jobId), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if(result.getInt("status")>0){
                    Record record = ToolUtils.getRecord(result.getStr("data"));
                    Log.e("job", record.getStr("sign_tip_limit1"));
                    if(!record.getStr("sign_tip_limit1").isEmpty()){
                        // split takes a regex, so the pipe is escaped to split on a literal |. For
                        // example, Age|18-30 gives two parts and shows the row. Age, Age|
                        // (trailing empty part dropped) or a|b|c give a count other than 2, and
                        // the row stays hidden.
                        String[] limitParts = record.getStr("sign_tip_limit1").split("\\|");
                        Log.e("job", limitParts.length+"\u957f\u5ea6");
                        if(limitParts.length==2){
                            binding.lineLimit1.setVisibility(View.VISIBLE);
                            binding.txtLimit1Name.setText(limitParts[0]);
                            binding.txtLimit1Value.setText(limitParts[1]);
                        }
                    }

                    if(!record.getStr("sign_tip_limit2").isEmpty()){
                        String[] limitParts = record.getStr("sign_tip_limit2").split("\\|");
                        if(limitParts.length==2){
                            binding.lineLimit2.setVisibility(View.VISIBLE);
                            binding.txtLimit2Name.setText(limitParts[0]);
                            binding.txtLimit2Value.setText(limitParts[1]);
                        }
                    }

                    // The tip text is shown as it is, without splitting.
                    if(!record.getStr("sign_tip").isEmpty()){
                        binding.lineSignTip.setVisibility(View.VISIBLE);
                        binding.txtSignTip.setText(record.getStr("sign_tip"));
                    }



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
    public SignTipDialog setJobId(int jobId) {
        // Returns this so the call can be chained with setGravity.
        this.jobId = jobId;
        return this;
    }



}
