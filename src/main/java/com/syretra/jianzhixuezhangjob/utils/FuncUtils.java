/*
 * Signs the user up for a job through a server request and reacts to the returned status code.
 * Status 1 notifies the caller, shows the server message, uploads device identifiers tagged "sign"
 * and opens a follow-up screen chosen by the response. Status 2 shows a resume dialog and retries
 * the same sign-up once the resume is done, and -1 sends the user to login. The device upload
 * posts only after an outbound IP lookup and then an OAID lookup both report success.
 */
package com.syretra.jianzhixuezhangjob.utils;

import android.content.Context;
import android.util.Log;

import com.syretra.jianzhixuezhangjob.activity.ChatActivity;
import com.syretra.jianzhixuezhangjob.activity.SignSuccessActivity;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.dialog.ResumeDialog;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.HashMap;

/**
 * 一些公共方法
 * */
public class FuncUtils {

    /**
     * 报名方法
     * */
    public static void addSign (Context context,int jobId,OnCallBack onCallBack){
        // The request body carries only the job id under "id", and the status is checked in the
        // callback below.
        HttpUtils.obtain().post("signup/addsign", new Record().set("id", jobId), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status").equals(1)){
                    // The "data" field arrives as a string and is parsed into a Record here, which
                    // must hold redirect_type and signup_id for the redirect below.
                    Record data = ToolUtils.getRecord(result.getStr("data"));
                    // The caller is notified before the toast, the device upload and the redirect
                    // run.
                    onCallBack.onSuccess();//通知调用页面
                    ToastUtils.toastMiddle(result.getStr("msg"),2000);
                    //上传设备信息
                    uploadDeviceInfo(context,"sign");

                    signupRedirect(data.getInt("redirect_type"),data.getStr("signup_id"));
                }else if (result.getInt("status").equals(2)){
                    //需要先填写简历,填写完成后重新报名
                    ResumeDialog resumeDialog = new ResumeDialog(context);
                    resumeDialog.setOnCallBack(new ResumeDialog.OnCallBack() {
                        @Override
                        public void onSuccess() {
                            resumeDialog.dismiss();
                            // The retry reuses the same jobId and passes its own success on to the
                            // original caller, so if the server answers 2 again another resume
                            // dialog appears.
                            addSign(context,jobId,new OnCallBack(){
                                @Override
                                public void onSuccess() {
                                    //重新报名成功,通知调用页面
                                    onCallBack.onSuccess();
                                }
                            });
                        }
                    }).show();
                }else if (result.getInt("status").equals(-1)){
                    ToolUtils.goLogin(context);
                }else {
                    ToastUtils.toastMiddle(result.getStr("msg"),2000);
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * 报名成功后的页面跳转
     * */
    public static void signupRedirect(int redirectType,String signupId){
        HashMap<String,Object> param = new HashMap<>();
        param.put("signup_id",signupId);
        // Only type 1 opens the success page, while 3 and any other value, for example 2, open the
        // chat screen with the same signup_id parameter.
        if (redirectType==1){
            ActivityUtils.startActivity(SignSuccessActivity.class,param);
        }else if (redirectType==3){
            //进去聊天界面
            ActivityUtils.startActivity(ChatActivity.class,param);
        }else {
            ActivityUtils.startActivity(ChatActivity.class,param);
        }
    }

    public interface OnCallBack {
        void onSuccess();
    }


    /**
     * 上传一些标识
     * */
    public static void uploadDeviceInfo(Context context,String type){
        try {
            String ua = ToolUtils.getUA();
            String ua2 = ToolUtils.getUA2();

            // ua and ua2 are read before the lookups start, and the record is built inside the
            // OAID callback, which is registered only after the IP callback succeeds.
            ToolUtils.getOutNetIP(0, new ToolUtils.OnIPCallbackListener() {
                @Override
                public void success(String ip) {
                    // The ip and the oaid are each cached in MMKV under their own key before the
                    // upload.
                    MMKVUtils.put("ip",ip);
                    Log.e("Device","ip地址:"+ip);
                    ToolUtils.getOAID(new ToolUtils.OnOAIDCallbackListener() {
                        @Override
                        public void success(String oaid) {
                            MMKVUtils.put("oaid",oaid);
                            Record record = new Record();
                            record.set("type",type);
                            record.set("ua",ua);
                            record.set("ip",ip);
                            record.set("ua2",ua2);
                            record.set("mac",ToolUtils.getMAC());
                            record.set("imei",ToolUtils.getIMEI(0));
                            record.set("oaid",oaid);
                            record.set("androidid",ToolUtils.getAndroidId());
                            // The post passes no callback, so its response is not checked.
                            HttpUtils.obtain().post("index/updevice",record);
                        }
                    });
                }
            });
        }catch (Exception e){
            Log.e("Device","error:"+e.getMessage());
        }
    }
}
