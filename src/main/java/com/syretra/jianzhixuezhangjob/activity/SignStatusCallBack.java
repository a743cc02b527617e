/*
 * Handles the resume/info reply sent when a logged-in user taps the sign-up button. Status 1 opens
 * the payment dialog at once. Any other status opens the resume form first, and on success
 * ResumeSuccessCallBack then opens the payment dialog.
 */
package com.syretra.jianzhixuezhangjob.activity;

import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.dialog.ResumeDialog;
import com.syretra.jianzhixuezhangjob.dialog.SignPayDialog;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;

class SignStatusCallBack implements HttpUtils.OnCallBack {

    final JobDetailCallBack detailCallback; 

    SignStatusCallBack(JobDetailCallBack detailCallback ){
        
        this.detailCallback = detailCallback; 
        
    }

    @Override
    public void onSuccess(Record result) {

        // For example, status 0 opens the resume dialog and the payment dialog comes after it.
        // Status 1 skips straight to payment.
        if(result.getInt("status").equals(1)){
            SignPayDialog signPayDialog = new SignPayDialog(detailCallback.jobActivity.mContext);
            signPayDialog.setJobId(detailCallback.jobActivity.jobId)
                    .setOnCallBack(new SignPayDismissListener(this,signPayDialog))
                    .show();
        }else{
            //打开弹出框让用户填写个人简历信息
            ResumeDialog resumeDialog = new ResumeDialog(detailCallback.jobActivity.mContext);
            resumeDialog.setOnCallBack(new ResumeSuccessCallBack(this,resumeDialog)).show();
        }
          
    }

    /**
     * The body is empty, so a network error shows nothing. The button stays active and can be
     * tapped again.
     */
    @Override
    public void onError(String errorMsg) {
          
    }

}
