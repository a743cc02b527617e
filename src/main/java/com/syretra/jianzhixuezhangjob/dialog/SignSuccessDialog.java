/*
 * Confirmation dialog with a title, a message and one or two buttons, configured through chained
 * setters before it is shown. initView copies the stored strings into the layout, hiding the title
 * when it is empty and the negative button when isSingle is set. Clicks go to onCallback when one
 * is set. Otherwise the negative button just closes the dialog, and the positive one copies
 * strContract to the clipboard, toasts a message chosen by type, starts an app or the dialer a
 * second later, and closes the dialog.
 */
package com.syretra.jianzhixuezhangjob.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.DialogSignSuccessBinding;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;

public class SignSuccessDialog extends BaseDialog<DialogSignSuccessBinding> implements View.OnClickListener {
    /**
     * Selects the positive-button action: 1 and 4 call ToolUtils.openWeixin, 2 opens the dialer,
     * and 5 and 6 call ToolUtils.openQQ. Any other value only copies and closes.
     */
    private int type;
    private String strTitle;
    private String strContent;
    /**
     * Copied to the clipboard on the positive click and, for type 2, appended to tel: as the
     * number to dial.
     */
    private String strContract;
    private String strPositive;
    private String strNegtive;
    private boolean isSingle = false;
    private boolean isLeft = false;


    public SignSuccessDialog(Context context) {
        super(context);
    }

    /**
     * Reads the fields stored by the setters, so values set after this has run do not reach the
     * layout. Null or empty content and button texts keep the layout's own text.
     */
    @Override
    protected void initView() {
        //设置标题
        if (!TextUtils.isEmpty(strTitle)) {
            binding.txtTitle.setText(strTitle);
        } else {
            binding.txtTitle.setVisibility(View.GONE);
        }

        //设置内容
        if (!TextUtils.isEmpty(strContent)) {
            binding.txtContent.setText(strContent);
        }


        //靠左
        if (isLeft) {
            // Left alignment is only ever applied here, never undone; without isLeft the layout's
            // gravity stays.
            binding.txtContent.setGravity(Gravity.TOP | Gravity.LEFT);
        }

        //设置按钮内容
        if (!TextUtils.isEmpty(strPositive)) {
            binding.btnPositive.setText(strPositive);
        }

        //设置按钮内容
        if (!TextUtils.isEmpty(strNegtive)) {
            binding.btnNegtive.setText(strNegtive);
        }

        //设置消失按钮
        if (isSingle) {
            binding.btnNegtive.setVisibility(View.GONE);
        }

        //消失按钮
        binding.btnNegtive.setOnClickListener(this);
        //按钮回调
        binding.btnPositive.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onClick(View view) {
        // With a callback set, both buttons delegate to it, and the dialog neither copies nor
        // closes by itself.
        if (view.getId() == R.id.btn_negtive){
            if (null != onCallback) {
                onCallback.onNegtive(this);
            }else{
                dismiss();
            }
        }
        else if (view.getId() == R.id.btn_positive){
            if (null != onCallback) {
                onCallback.onPositive(this);
            }else{
                //设置到剪切版
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", strContract));

                //微信
                if(type == 1){
                    ToastUtils.toastMiddle("\u5546\u5bb6\u5fae\u4fe1\u53f7\u5df2\u590d\u5236\uff0c\u5373\u5c06\u6253\u5f00\u5fae\u4fe1",2000);
                    // The action is posted 1000 ms after the toast, while dismiss below runs right
                    // away, before the delayed action.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToolUtils.openWeixin();
                        }
                    }, 1000);

                }else if(type == 2){
                    ToastUtils.toastMiddle("\u5546\u5bb6\u624b\u673a\u53f7\u5df2\u590d\u5236\uff0c\u5373\u5c06\u6253\u5f00\u62e8\u53f7\u9875\u9762",2000);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // ACTION_DIAL only fills the dialer with tel: plus strContract; the
                            // user still has to place the call.
                            intent.setData(Uri.parse("tel:"+strContract));
                            mContext.startActivity(intent);
                        }
                    }, 1000);

                }
                else if(type == 4){
                    ToastUtils.toastMiddle("\u5546\u5bb6\u516c\u4f17\u53f7\u5df2\u590d\u5236\uff0c\u5373\u5c06\u6253\u5f00\u5fae\u4fe1",2000);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToolUtils.openWeixin();
                        }
                    }, 1000);

                }else if(type == 5){
                    ToastUtils.toastMiddle("\u5546\u5bb6QQ\u53f7\u5df2\u590d\u5236\uff0c\u5373\u5c06\u6253\u5f00QQ",2000);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToolUtils.openQQ();
                        }
                    }, 1000);

                }else if(type == 6){
                    ToastUtils.toastMiddle("\u5546\u5bb6QQ\u7fa4\u5df2\u590d\u5236\uff0c\u5373\u5c06\u6253\u5f00QQ",2000);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToolUtils.openQQ();
                        }
                    }, 1000);

                }

                // Runs for every type, including values that match no branch.
                dismiss();
            }

        }
    }

    /**
     * Each setter stores a value and returns this for chaining; none touches the views.
     */
    public SignSuccessDialog setType(int type){
        this.type = type;
        return this;
    }

    public SignSuccessDialog setTitle(String strTitle){
        this.strTitle = strTitle;
        return this;
    }

    public SignSuccessDialog setContent(String strContent){
        this.strContent = strContent;
        return this;
    }

    public SignSuccessDialog setContract(String strContract){
        this.strContract = strContract;
        return this;
    }

    public SignSuccessDialog setPositive(String strPositive){
        this.strPositive = strPositive;
        return this;
    }

    public SignSuccessDialog setNegtive(String strNegtive){
        this.strNegtive = strNegtive;
        return this;
    }

    public SignSuccessDialog setIsSingle(boolean isSingle){
        this.isSingle = isSingle;
        return this;
    }


    public SignSuccessDialog setLeft(boolean isLeft){
        this.isLeft = isLeft;
        return this;
    }

}
