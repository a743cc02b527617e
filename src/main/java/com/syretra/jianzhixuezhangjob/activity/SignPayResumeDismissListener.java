/*
 * Button callback for the payment dialog opened after the resume dialog succeeds. The positive and
 * negative buttons both only dismiss that dialog. The held resume callback is never read.
 */
package com.syretra.jianzhixuezhangjob.activity;

import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.dialog.SignPayDialog;

class SignPayResumeDismissListener implements BaseDialog.OnCallback {

    final ResumeSuccessCallBack resumeCallback; 

    /**
     * The same dialog instance this listener is registered on, so dismissing it closes the dialog
     * that raised the event.
     */
    final SignPayDialog signPayDialog; 

    SignPayResumeDismissListener(ResumeSuccessCallBack resumeCallback,SignPayDialog signPayDialog ){
        
        this.resumeCallback = resumeCallback; 
        

        this.signPayDialog = signPayDialog; 
        
    }

    @Override
    public void onPositive(BaseDialog dialog) {

        signPayDialog.dismiss();
          
    }

    @Override
    public void onNegtive(BaseDialog dialog) {

        signPayDialog.dismiss();
          
    }

}
