/*
 * Prize dialog that shows the title and picture of a lottery record and loads a native ad. Its
 * positive button swaps the dialog for a rewarded ad behind a small loader. The views are filled
 * in show, after super.show, from the record passed to setData. When the ad grants its reward, the
 * prize is claimed from the server by gift id. A coin dialog follows when coins were awarded and
 * the record type is "2".
 */
package com.syretra.jianzhixuezhangjob.dialog;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.DialogLotterySuccessBinding;
import com.syretra.jianzhixuezhangjob.extend.ads.AdUtils;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.common.ClickUtils;
import com.xuexiang.xutil.common.logger.Logger;
import com.xuexiang.xutil.display.DensityUtils;

public class LotterySuccessDialog extends BaseDialog<DialogLotterySuccessBinding> {

    private static final String TAG = "LotterySuccessDialog";
    /**
     * Replaced by setData. show reads its title and picurl fields, and getRewardData reads gift_id
     * and type.
     */
    private Record lotteryData;

    /**
     * Coins awarded by the latest claim; reset to zero before each rewarded ad.
     */
    private int rewardCoin = 0;

    public LotterySuccessDialog(Context context) {
        super(context);
        lotteryData = new Record();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initView() {}

    @Override
    public void show(){
        // The views are bound only after super.show, and the click listeners are set again on
        // every show.
        super.show();

        binding.txtTitle.setText(lotteryData.get("title").toString());
        Glide.with(mContext).load(lotteryData.get("picurl").toString()).into(binding.imgCoin);

        binding.positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick drops a second tap that comes too soon, so a quick double tap
                // does not start two ads.
                if (!ClickUtils.isFastDoubleClick(v)) {
                    getRewardData();
                }
            }
        });

        binding.closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        getNativeAd();
    }

    public LotterySuccessDialog setData(Record rec){
        this.lotteryData = rec;
        return this;
    }

    /**
     * The dialog closes before the rewarded ad starts, and the small loader covers the time until
     * the ad succeeds or fails.
     */
    private void getRewardData() {
        dismiss();
        MiniLoadingDialog miniLoadingDialog = new MiniLoadingDialog(mContext);
        miniLoadingDialog.show();
        // The reset means a failed or rejected claim leaves zero rather than the previous amount.
        rewardCoin = 0;
        AdUtils.loadReward(mContext, AdUtils.rewardlotteryId, new AdUtils.OnRewardCallBack() {
            @Override
            public void onSuccess() {
                // onSuccess and onFail both close the loader; onClose only logs.
                miniLoadingDialog.dismiss();
            }

            @Override
            public void onReward(int coin) {
                // The claim is posted from onReward, so the prize is requested only when the ad
                // reports a reward.
                HttpUtils.obtain().post("lottery/addjiang", new Record().set("id", lotteryData.getStr("gift_id")), new HttpUtils.OnCallBack() {
                    @Override
                    public void onSuccess(Record result) {
                        // Only status 1 is treated as success; any other status shows the server's
                        // msg for 2000 ms.
                        if (result.getInt("status").equals(1)) {
                            Record rewardData = ToolUtils.getRecord(result.getStr("data"));
                            rewardCoin = rewardData.getInt("coin");
                            // The coin popup needs both a positive amount and type "2". For
                            // example, 50 coins on a type "1" record ends without a popup.
                            if(rewardCoin > 0 && lotteryData.get("type").toString().equals("2")){
                                CoinDialog dialog = new CoinDialog(mContext);
                                dialog.setCoin(rewardCoin+"").setIsPositive(false).show();
                            }
                        } else {
                            ToastUtils.toastMiddle(result.getStr("msg"), 2000);
                        }
                    }
                    @Override
                    public void onError(String msg) {
                        ToastUtils.toastMiddle(msg, 2000);
                    }
                });
            }

            @Override
            public void onClose() {
                Logger.eTag("adtag", "关闭回调");
            }

            @Override
            public void onFail() {
                miniLoadingDialog.dismiss();
            }
        }, 0);
    }

    private void getNativeAd(){
        int screenWidth = DensityUtils.getScreenWidth();
        int mExpressWidth = DensityUtils.px2dip(mContext, screenWidth) - 60;
        AdUtils.loadNative(mContext, AdUtils.nativeLotteryId, binding.expressContainer, mExpressWidth, 0, new AdUtils.OnCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail() {
            }
        }, 0);
    }
}
