/*
 * Runs when the resume dialog reports success. It closes that dialog and opens the sign-up payment
 * dialog for the current job. The activity's context and job id are reached through the status
 * callback and then the detail callback.
 */
package com.syretra.jianzhixuezhangjob.activity;

import com.syretra.jianzhixuezhangjob.dialog.ResumeDialog;
import com.syretra.jianzhixuezhangjob.dialog.SignPayDialog;

class ResumeSuccessCallBack implements ResumeDialog.OnCallBack {

    final SignStatusCallBack statusCallback; 

    final ResumeDialog resumeDialog; 

    ResumeSuccessCallBack(SignStatusCallBack statusCallback,ResumeDialog resumeDialog ){
        
        this.statusCallback = statusCallback; 
        

        this.resumeDialog = resumeDialog; 
        
    }

    @Override
    public void onSuccess() {

        // The resume dialog is closed before the payment dialog opens, so only one is on screen.
        resumeDialog.dismiss();
        SignPayDialog signPayDialog = new SignPayDialog(statusCallback.detailCallback.jobActivity.mContext);
        signPayDialog.setJobId(statusCallback.detailCallback.jobActivity.jobId)
                .setOnCallBack(new SignPayResumeDismissListener(this,signPayDialog))
                .show();
          
    }

}
