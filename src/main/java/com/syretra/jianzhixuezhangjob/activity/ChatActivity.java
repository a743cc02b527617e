/*
 * Runs a one-to-one chat with a shop for one signup, whose id comes from the "signup_id" extra.
 * initViews sets up the chat view and a C2C presenter around an empty ChatInfo. bindChatInfo then
 * loads the signup details and fills in the chat partner's IM id, the header, the contact button
 * and the job link. When the server reports nothing sent yet, it also schedules a series of timed
 * message requests. The is_show_back value from that response decides whether leaving, by the nav
 * button or the back key, first asks for confirmation.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.ActivityChatBinding;
import com.syretra.jianzhixuezhangjob.dialog.InfoDialog;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.ClickUtils;

import java.util.HashMap;

public class ChatActivity extends BaseActivity<ActivityChatBinding> {

    private static String TAG = "timchat";
    C2CChatPresenter presenter;
    ChatInfo chatInfo;
    Record chatUser;
    /**
     * Stays "0" when the extra is absent, and is sent as the id in every request this screen
     * makes.
     */
    String signupId = "0";
    /**
     * Only 1 makes leaving show the confirmation dialog; the value comes from the detail response,
     * so before it arrives back simply finishes.
     */
    int isShowBack = 0;

    @Override
    protected ActivityChatBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityChatBinding.inflate(inflater);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            signupId = bundle.containsKey("signup_id") ? bundle.getString("signup_id") : "0";
        }
        initViews();
        initListeners();
    }

    /**
     * Configures the chat view before the presenter is attached. chatInfo has no id until
     * bindChatInfo's response sets it.
     */
    private void initViews() {
        binding.chatView.initDefault();
        initChatView();
        chatInfo = new ChatInfo();

        presenter = new C2CChatPresenter();
        presenter.initListener();
        binding.chatView.setPresenter(presenter);

        // Called last because its callback uses presenter and chatInfo, which must already exist.
        bindChatInfo();
    }

    private void initListeners() {
        // In the dialog, the positive button only dismisses it and stays in the chat. The negative
        // button (already added) dismisses it and finishes.
        binding.navBack.setOnClickListener(view -> {
            if (isShowBack == 1) {
                InfoDialog infoDialog = new InfoDialog(mContext);
                infoDialog.setContent("您是否已跟商家取得联系")
                        .setNegtive("我已添加")
                        .setPositive("去添加")
                        .setOnCallBack(new BaseDialog.OnCallback() {
                            @Override
                            public void onPositive(BaseDialog dialog) {
                                infoDialog.dismiss();
                            }

                            @Override
                            public void onNegtive(BaseDialog dialog) {
                                infoDialog.dismiss();
                                finish();
                            }
                        }).show();
            } else {
                finish();
            }
        });
        binding.navMore.setOnClickListener(view -> {
            // A fast repeated tap is ignored, so only one TousuSetActivity is started.
            if (!ClickUtils.isFastDoubleClick(view)) {
                ActivityUtils.startActivity(TousuSetActivity.class);
            }
        });
    }


    private void bindChatInfo() {
        // Only status exactly 1 with a parseable data record updates the screen; any other status
        // leaves the header empty and shows nothing.
        HttpUtils.obtain().post("signup/signdetail", new Record().set("id", signupId).set("send", 1), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status") == 1) {
                    chatUser = ToolUtils.getRecord(result.getStr("data"));
                    if (chatUser != null) {
                        binding.navTitle.setText(chatUser.getStr("nickname"));
                        binding.navTitle2.setText(chatUser.getStr("shop_name"));
                        binding.imgStatus.setVisibility(View.VISIBLE);

                        // The id goes on the shared chatInfo before it is handed to both the
                        // presenter and the view, so both target the same IM user.
                        chatInfo.setId(chatUser.getStr("im_user"));
                        presenter.setChatInfo(chatInfo);
                        binding.chatView.setChatInfo(chatInfo);

                        // im_status is compared as the text "true"; any other value shows the
                        // offline icon.
                        if (chatUser.getStr("im_status").equals("true")) {
                            binding.imgStatus.setImageResource(R.drawable.im_online);
                        } else {
                            binding.imgStatus.setImageResource(R.drawable.im_offline);
                        }

                        isShowBack = chatUser.getInt("is_show_back");

                        // sign_type 1 and 4 show the WeChat icon, 2 the phone icon, and 5 and 6
                        // the QQ icon, all with the same label. Type 3 hides the contact row, and
                        // any other value leaves the row as the layout defines it.
                        if (chatUser.getInt("sign_type").equals(1)) {
                            binding.lineContract.setVisibility(View.VISIBLE);
                            binding.imgContract.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_chat_weixin));
                            binding.txtContract.setText("获取联系方式");
                        } else if (chatUser.getInt("sign_type").equals(2)) {
                            binding.lineContract.setVisibility(View.VISIBLE);
                            binding.imgContract.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_chat_tel));
                            binding.txtContract.setText("获取联系方式");
                        } else if (chatUser.getInt("sign_type").equals(3)) {
                            binding.lineContract.setVisibility(View.GONE);
                        } else if (chatUser.getInt("sign_type").equals(4)) {
                            binding.lineContract.setVisibility(View.VISIBLE);
                            binding.imgContract.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_chat_weixin));
                            binding.txtContract.setText("获取联系方式");
                        } else if (chatUser.getInt("sign_type").equals(5)) {
                            binding.lineContract.setVisibility(View.VISIBLE);
                            binding.imgContract.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_chat_qq));
                            binding.txtContract.setText("获取联系方式");
                        } else if (chatUser.getInt("sign_type").equals(6)) {
                            binding.lineContract.setVisibility(View.VISIBLE);
                            binding.imgContract.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_chat_qq));
                            binding.txtContract.setText("获取联系方式");
                        }

                        // Sends the shop's IM id, the logged-in IM user and the signup id; nothing
                        // on this screen reacts to the reply.
                        binding.lineContract.setOnClickListener(view -> {
                            Record contractParams = new Record();
                            contractParams.set("shop_tim", chatUser.getStr("im_user"));
                            contractParams.set("user_tim", TUILogin.getLoginUser());
                            contractParams.set("id", signupId);
                            HttpUtils.obtain().post("tim/getcontract", contractParams, new HttpUtils.OnCallBack() {
                                @Override
                                public void onSuccess(Record result) {

                                }

                                @Override
                                public void onError(String errorMsg) {

                                }
                            });
                        });

                        // With send_status 0, one "tim/sendtimmsg1" request is posted after 500
                        // ms. Then six "tim/sendtimmsg2" requests follow with index 1 to 6 at
                        // i*1000+500 ms, which is 1500, 2500, up to 6500 ms, so they go out in
                        // index order one second apart.
                        if (chatUser.getInt("send_status").equals(0)) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    HttpUtils.obtain().post("tim/sendtimmsg1", new Record().set("id", signupId), new HttpUtils.OnCallBack() {
                                        @Override
                                        public void onSuccess(Record result) {

                                        }

                                        @Override
                                        public void onError(String errorMsg) {

                                        }
                                    });
                                }
                            }, 500);

                            for (int i = 1; i < 7; i++) {
                                // A per-iteration copy, because the anonymous Runnable can only
                                // capture an effectively final variable and i changes.
                                int index = i;
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        HttpUtils.obtain().post("tim/sendtimmsg2", new Record().set("id", signupId).set("index", index), new HttpUtils.OnCallBack() {
                                            @Override
                                            public void onSuccess(Record result) {

                                            }

                                            @Override
                                            public void onError(String errorMsg) {

                                            }
                                        });
                                    }
                                }, i * 1000 + 500);
                            }
                        }

                        // job_id goes into the start map under "id". is_pay 1 opens
                        // JobPdetailActivity and anything else opens JobDetailActivity.
                        binding.lineJob.setOnClickListener(view -> {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("id", chatUser.getInt("job_id"));
                            if (chatUser.getInt("is_pay").equals(1)) {
                                ActivityUtils.startActivity(JobPdetailActivity.class, map);
                            } else {
                                ActivityUtils.startActivity(JobDetailActivity.class, map);
                            }
                        });
                    }
                }

            }

            @Override
            public void onError(String errorMsg) {
                // Only a failed request shows a message; a non-1 status is silent.
                ToastUtils.toastMiddle(errorMsg, 2000);
            }
        });
    }

    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (1 == requestCode) {
            for (int i = 0; i < permissions.length; i++) {
                int ret = grantResults[i];
            }
        } else if (2 == requestCode) {
            for (int i = 0; i < permissions.length; i++) {
                int ret = grantResults[i];
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back either finishes the activity or shows the same dialog as the nav button, and never
        // reaches the default handling; every other key is handled as usual.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (isShowBack == 1) {
                    InfoDialog infoDialog = new InfoDialog(mContext);
                    infoDialog.setContent("您是否已跟商家取得联系")
                            .setNegtive("我已添加")
                            .setPositive("去添加")
                            .setOnCallBack(new BaseDialog.OnCallback() {
                                @Override
                                public void onPositive(BaseDialog dialog) {
                                    infoDialog.dismiss();

                                }

                                @Override
                                public void onNegtive(BaseDialog dialog) {
                                    infoDialog.dismiss();
                                    finish();
                                }
                            }).show();
                } else {
                    finish();
                }
                break;
            default:
                // Keys other than back keep the default handling and its return value.
                return super.onKeyDown(keyCode, event);
        }
        // Returning true marks the back key as consumed, so the system does not also finish the
        // activity.
        return true;
    }

    private void initChatView() {
        // The activity draws its own nav bar, so the chat kit's title bar is hidden; voice input
        // is also switched off.
        binding.chatView.getTitleBar().setVisibility(View.GONE);
        MessageRecyclerView messageLayout = binding.chatView.getMessageLayout();
        messageLayout.setAvatarRadius(50);
        messageLayout.setBackgroundColor(ResUtils.getColor(R.color.bg_default));
        InputView inputLayout = binding.chatView.getInputLayout();
        inputLayout.disableAudioInput(true);
        inputLayout.setBackgroundColor(ResUtils.getColor(R.color.white));

        // Only a long press on a message does anything, opening the item menu; the other item
        // callbacks are left empty.
        binding.chatView.getMessageLayout().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
                binding.chatView.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, TUIMessageBean messageInfo) {

            }

            @Override
            public void onUserIconLongClick(View view, int position, TUIMessageBean messageInfo) {

            }

            @Override
            public void onReEditRevokeMessage(View view, int position, TUIMessageBean messageInfo) {

            }

            @Override
            public void onRecallClick(View view, int position, TUIMessageBean messageInfo) {

            }

        });

    }
}
