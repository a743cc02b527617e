/*
 * Handles the reply to the job detail request. On a positive status it stores the parsed job
 * record on the activity and fills in the title, sign-up count, avatars, shop, prices, sign-up
 * button, favorite icon and HTML content. Otherwise it shows the reply message and closes the page
 * 1.5 seconds later. The loading dialog it holds is dismissed when the WebView finishes loading
 * the content, or on a network error. The helper objects it creates reach the activity and the
 * dialog through this callback.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.graphics.Paint;

import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.databinding.ActivityJobPdetailBinding;
import com.syretra.jianzhixuezhangjob.dialog.LoadingMinDialog;
import com.syretra.jianzhixuezhangjob.utils.FuncUtils;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xutil.common.ClickUtils;
import com.xuexiang.xutil.display.ViewUtils;

class JobDetailCallBack implements HttpUtils.OnCallBack {

    /**
     * The activity whose binding, jobInfo, handler and context the reply handling reads and
     * writes.
     */
    final JobPdetailActivity jobActivity; 

    /**
     * The dialog opened by getInfo. It is closed from PageFinishedClient or from onError.
     */
    final LoadingMinDialog loadingMinDialog; 

    JobDetailCallBack(JobPdetailActivity jobActivity,LoadingMinDialog loadingMinDialog ){
        
        this.jobActivity = jobActivity; 
        

        this.loadingMinDialog = loadingMinDialog; 
        
    }

    @Override
    public void onSuccess(Record result) {

        // Any status above zero counts as found. The same status then picks the button state
        // further down, once is_sign is neither 1 nor 2.
        if(result.getInt("status")>0) {
            // jobInfo stays null until this point, so the activity's shop click has no data before
            // this reply.
            jobActivity.jobInfo = ToolUtils.getRecord(result.getStr("data"));

            //绑定页面数据
            ViewUtils.setText(jobActivity.binding.txtTitle, jobActivity.jobInfo.getStr("title")); //工作标题

            ViewUtils.setText(jobActivity.binding.txtBaomingCount, jobActivity.jobInfo.getStr("signed_count"));  //报名人数
            jobActivity.bindBaomingList(jobActivity.jobInfo.getStr("sign_list")); //显示已报名该岗位的人的头像

            ViewUtils.setText(jobActivity.binding.txtShopName,jobActivity.jobInfo.getStr("shop_name")); //店铺名称
            ViewUtils.setText(jobActivity.binding.txtPayMoney,jobActivity.jobInfo.getStr("pay_money")); //套餐价格
            ViewUtils.setText(jobActivity.binding.txtPayOldmoney,"￥"+jobActivity.jobInfo.getStr("pay_oldmoney")); //套餐原价
            // The flag is ORed into the existing paint flags so the old price is struck through
            // without clearing the other flags.
            jobActivity.binding.txtPayOldmoney.setPaintFlags(jobActivity.binding.txtPayOldmoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);  //添加中划线效果

            //此岗位报名按钮文字设置
            if(jobActivity.jobInfo.getInt("is_sign").equals(1)){  //此用户已报名该岗位
                //已报名(联系商家)
                jobActivity.binding.btnBaoming.setText("已报名(联系商家)");
                //按报名记录的跳转类型进行跳转
                jobActivity.binding.btnBaoming.setOnClickListener(view -> FuncUtils.signupRedirect(jobActivity.jobInfo.getInt("redirect_type"),jobActivity.jobInfo.getStr("signup_id")));
            }else if(jobActivity.jobInfo.getInt("is_sign").equals(2)){  //已报名该商家的其他岗位
                jobActivity.binding.btnBaoming.setText("已报名该商家其他职位");
                jobActivity.binding.btnBaoming.setOnClickListener(view->{
                    ToastUtils.toastMiddle("请进入报名记录联系商家",2000);
                });
            }else if(result.getInt("status").equals(1)){
                jobActivity.binding.btnBaoming.setText("同意并立即抢购");//岗位可以报名
                jobActivity.binding.btnBaoming.setOnClickListener(view -> {
                    // Taps within 1500 ms of the previous one are ignored, so a double tap sends
                    // only one resume/info request.
                    if (!ClickUtils.isFastDoubleClick(view, 1500)) {
                        // Without a token the user is sent to login, and no request is made.
                        if(!TokenUtils.hasToken()){
                            ToolUtils.goLogin(jobActivity.mContext);
                        }else{
                            // The resume/info reply decides whether the payment dialog opens
                            // directly or the resume form opens first.
                            HttpUtils.obtain().post("resume/info", new SignStatusCallBack(this));
                        }
                    }
                });
            }else if(result.getInt("status").equals(2)){
                //不可报名：显示提示并置灰按钮
                jobActivity.binding.btnBaoming.setText(result.getStr("msg"));
                // Clearing the listener makes the disabled button do nothing when tapped. Status 3
                // repeats these same steps.
                jobActivity.binding.btnBaoming.setOnClickListener(null);
                jobActivity.binding.btnBaoming.setBackground(ResUtils.getDrawable(R.drawable.btn_gray));
                jobActivity.binding.btnBaoming.setTextColor(ResUtils.getColor(R.color.txt_input));
            }else if(result.getInt("status").equals(3)){
                //不可报名：显示提示并置灰按钮
                jobActivity.binding.btnBaoming.setText(result.getStr("msg"));
                jobActivity.binding.btnBaoming.setOnClickListener(null);
                jobActivity.binding.btnBaoming.setBackground(ResUtils.getDrawable(R.drawable.btn_gray));
                jobActivity.binding.btnBaoming.setTextColor(ResUtils.getColor(R.color.txt_input));
            }

            // is_favorite is compared as the string "1". Any other value keeps the icon that the
            // layout provides.
            if(jobActivity.jobInfo.getStr("is_favorite").equals("1")){
                jobActivity.binding.imgFavorite.setImageResource(R.drawable.ic_favorite2); //已收藏
            }

            // A null base URL makes the HTML render without an origin. The content is taken as
            // UTF-8 text/html.
            jobActivity.binding.jobTxtContent.loadDataWithBaseURL(null, jobActivity.jobInfo.getStr("content"), "text/html", "utf-8", null);
            // The client must be in place for the loading dialog to close when this content
            // finishes loading.
            jobActivity.binding.jobTxtContent.setWebViewClient(new PageFinishedClient(this)); //添加WebView加载完成事件

            jobActivity.binding.jobTxtContent.setOnLongClickListener(new LongClickBlocker(this));//屏蔽WebView长按
            // Long presses are disabled twice: the listener consumes them, and the view is also
            // marked not long-clickable.
            jobActivity.binding.jobTxtContent.setLongClickable(false);

        }else{
            ToastUtils.toastMiddle(result.getStr("msg"),2000);
            // The toast lasts 2000 ms and the page closes after 1500 ms, so the message is seen
            // while the page is still open.
            jobActivity.mHandler.postDelayed(new FinishRunnable(this),1500);
        }
          
    }

    /**
     * On a network error the loading dialog is closed, the message shown and the page closed as
     * after a failed lookup.
     */
    @Override
    public void onError(String errorMsg) {
        loadingMinDialog.dismiss();
        ToastUtils.toastMiddle(errorMsg,2000);
        jobActivity.mHandler.postDelayed(new FinishRunnable(this),1500);
    }

}
