/*
 * Button callback for the payment dialog that SignStatusCallBack opens when the resume lookup
 * returns status 1. The positive and negative buttons both only dismiss that dialog. The held
 * status callback is never read.
 */
package com.syretra.jianzhixuezhangjob.activity;

import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.dialog.SignPayDialog;

class SignPayDismissListener implements BaseDialog.OnCallback {

    final SignStatusCallBack statusCallback; 

    /**
     * The same dialog instance this listener is registered on, so dismissing it closes the dialog
     * that raised the event.
     */
    final SignPayDialog signPayDialog; 

    SignPayDismissListener(SignStatusCallBack statusCallback,SignPayDialog signPayDialog ){
        
        this.statusCallback = statusCallback; 
        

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
