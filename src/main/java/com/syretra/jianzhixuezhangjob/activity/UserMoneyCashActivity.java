/*
 * Lets the user pick a cash-out amount from six fixed tiles and one of two payout channels, then
 * submits a withdrawal request. onCreate loads the balance from "user/info" into txtMoney and
 * wires the click listeners. Tile and channel clicks update the shared fields cashMoney and
 * payType, which addCash reads when submit is pressed. An amount of zero blocks submission. A
 * status-1 reply shows the server message and closes the screen two seconds later.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.databinding.ActivityUserMoneyCashBinding;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class UserMoneyCashActivity extends BaseActivity<ActivityUserMoneyCashBinding> {
    /**
     * Starts as "wxpay", so a submit without touching either channel row sends that value; the two
     * row listeners switch it between "wxpay" and "alipay".
     */
    private String payType = "wxpay";

    /**
     * Zero means no tile has been chosen yet, and addCash refuses to submit while it is 0; each
     * tile listener sets it to one of 10, 50, 100, 200, 300 or 500.
     */
    private Integer cashMoney = 0;

    /**
     * Set only when "user/info" answers with status 1; only its "money" entry is read here.
     */
    private Record userInfo;

    @Override
    protected ActivityUserMoneyCashBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityUserMoneyCashBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }

    private void initViews() {
        initData();
    }

    private void initListeners() {
        binding.navBack.setOnClickListener(v -> finish());

        binding.btnMoneylist.setOnClickListener(v -> ActivityUtils.startActivity(MoneyListActivity.class));

        binding.btnCashlist.setOnClickListener(v -> ActivityUtils.startActivity(CashListActivity.class));

        // Choosing a channel shows only that channel's check image and stores the matching payType
        // string.
        binding.lineAlipay.setOnClickListener(v -> {
            binding.imgAlipay.setVisibility(View.VISIBLE);
            binding.imgWxpay.setVisibility(View.INVISIBLE);
            payType = "alipay";
        });

        binding.lineWxpay.setOnClickListener(v -> {
            binding.imgAlipay.setVisibility(View.INVISIBLE);
            binding.imgWxpay.setVisibility(View.VISIBLE);
            payType = "wxpay";
        });

        // Each tile passes its zero-based position to initCashItem, which highlights it, and then
        // stores the tile's fixed amount; for example cashItem3 is index 2 and 100.
        binding.cashItem1.setOnClickListener(v -> {
            initCashItem(0);
            cashMoney = 10;
        });

        binding.cashItem2.setOnClickListener(v -> {
            initCashItem(1);
            cashMoney = 50;
        });

        binding.cashItem3.setOnClickListener(v -> {
            initCashItem(2);
            cashMoney = 100;
        });

        binding.cashItem4.setOnClickListener(v -> {
            initCashItem(3);
            cashMoney = 200;
        });

        binding.cashItem5.setOnClickListener(v -> {
            initCashItem(4);
            cashMoney = 300;
        });

        binding.cashItem6.setOnClickListener(v -> {
            initCashItem(5);
            cashMoney = 500;
        });

        binding.btnSubmit.setOnClickListener(v -> {
            // The submit is skipped when the click counts as a fast repeat, so one quick double
            // tap sends one request.
            if (!ClickUtils.isFastDoubleClick(v)) {
                addCash();
            }
        });
    }

    private void initData() {
        HttpUtils.obtain().post("user/info", new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record record) {
                // Only status 1 fills the balance; on any other status, or on onError, txtMoney
                // keeps its layout text.
                if (record.getInt("status") == 1) {
                    userInfo = ToolUtils.getRecord(record.getStr("data"));
                    binding.txtMoney.setText(userInfo.getStr("money"));
                }
            }
            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * The list is built in the same order as the listener indices, so check 0 to 5 maps to
     * cashItem1 to cashItem6. The checked tile gets btn_cash_item and every other tile gets
     * bg_panel; a value outside 0 to 5 would set all six to bg_panel.
     */
    private void initCashItem(int check) {
        List<ConstraintLayout> list = new ArrayList<>();
        list.add(binding.cashItem1);
        list.add(binding.cashItem2);
        list.add(binding.cashItem3);
        list.add(binding.cashItem4);
        list.add(binding.cashItem5);
        list.add(binding.cashItem6);

        for (int i = 0; i < list.size(); i++) {
            if (i == check) {
                list.get(i).setBackgroundResource(R.drawable.btn_cash_item);
            } else {
                list.get(i).setBackgroundResource(R.drawable.bg_panel);
            }
        }
    }

    private void addCash() {

        // cashMoney is an Integer, so equals(0) boxes the literal and compares values rather than
        // references.
        if (cashMoney.equals(0)) {
            ToastUtils.toastMiddle("请选择提现金额", 2000);
        } else {
            // The request body holds type fixed at 1, plus the chosen channel and amount.
            Record record = new Record();
            record.set("type", 1);
            record.set("pay_type", payType);
            record.set("money", cashMoney);

            HttpUtils.obtain().post("wallet/addcash", record, new HttpUtils.OnCallBack() {
                @Override
                public void onSuccess(Record record) {
                    if (record.getInt("status") == 1) {
                        ToastUtils.toastMiddle(record.getStr("msg"), 2000);
                        // The two-second delay matches the toast length before finish closes the
                        // screen. On a non-1 status the screen stays open, so the user can change
                        // the choice and retry.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 2000);
                    } else {
                        ToastUtils.toastMiddle(record.getStr("msg"), 2000);
                    }
                }

                @Override
                public void onError(String msg) {

                }
            });
        }
    }
}
