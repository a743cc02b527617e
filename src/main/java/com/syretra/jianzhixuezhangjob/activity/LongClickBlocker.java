/*
 * Consumes every long press on the job content WebView by returning true, so the default
 * long-press handling does not run.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.view.View;

class LongClickBlocker implements View.OnLongClickListener {

    final JobDetailCallBack detailCallback; 

    LongClickBlocker(JobDetailCallBack detailCallback ){
        
        this.detailCallback = detailCallback; 
        
    }

    @Override
    public boolean onLongClick(View v) {//屏蔽WebView长按事件 
        return true;
    }

}
