/*
 * Shows the user's coin balance for withdrawal and opens the withdrawal history list. On creation
 * it posts to user/info, and when status is 1 it stores the parsed data in userInfo and writes its
 * coin value into the balance text. The history button starts CoinListActivity.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.databinding.ActivityUserCoinCashBinding;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xutil.app.ActivityUtils;

/**
 * 提现
 */
public class UserCoinCashActivity extends BaseActivity<ActivityUserCoinCashBinding> {
    @Override
    protected ActivityUserCoinCashBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityUserCoinCashBinding.inflate(inflater);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs before initListeners, so the balance request has already been sent by the
        // time the buttons get their handlers.
        initViews();
        initListeners();
    }

    /**
     * 初始化布局视图
     */
    private void initViews() {
        //初始化数据
        initData();
    }

    /**
     * 添加响应事件
     */
    private void initListeners() {
        //顶部返回
        binding.navBack.setOnClickListener(v -> finish());
        //提现明细
        binding.btnCoinlist.setOnClickListener(v -> ActivityUtils.startActivity(CoinListActivity.class));
    }

    /**
     * 初始化数据
     */
    private void initData() {
        HttpUtils.obtain().post("user/info", new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record res) {
                // Any status other than 1, or a network error (onError is empty), leaves the
                // balance text as laid out and userInfo null.
                if(res.getInt("status")==1){
                    userInfo = ToolUtils.getRecord(res.getStr("data"));
                    binding.txtCoin.setText(userInfo.getStr("coin"));
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    //支付方式
    private String payType = "wxpay";
    //提现金额
    private Integer cashCoin = 0;
    //用户信息
    private Record userInfo;
}
