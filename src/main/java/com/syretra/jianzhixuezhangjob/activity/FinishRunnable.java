/*
 * Closes the job detail activity reached through the detail callback. It is posted with a delay
 * after a failed lookup or a network error.
 */
package com.syretra.jianzhixuezhangjob.activity;

class FinishRunnable implements Runnable {

    final JobDetailCallBack detailCallback; 

    FinishRunnable(JobDetailCallBack detailCallback ){
        
        this.detailCallback = detailCallback; 
        
    }

    @Override
    public void run() {

        detailCallback.jobActivity.finish();
          
    }

}
