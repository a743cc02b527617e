/*
 * Opens a one-to-one chat screen with a user id taken from the intent extras, falling back to
 * "preservice" when there are no extras. initViews first styles the chat kit's message list and
 * input bar, then asks the server to send a welcome message, then ties a C2CChatPresenter and a
 * ChatInfo carrying userId to the chat view. The welcome request is throttled: the time of the
 * last successful request for each userId is kept in MMKV, and a new one goes out only when more
 * than 30*60 has passed.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.databinding.ActivityKefuBinding;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.MMKVUtils;
import com.syretra.jianzhixuezhangjob.utils.TimeUtils;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;
import com.xuexiang.xui.utils.ResUtils;

/**
 * 在线客服
 */
public class KefuActivity extends BaseActivity<ActivityKefuBinding> {
    private static String TAG = "timchat";
    private C2CChatPresenter presenter;
    private String userId = "";
    private ChatInfo chatInfo;

    @Override
    protected ActivityKefuBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityKefuBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "title" extra is optional; without it the nav title keeps whatever the layout
            // sets.
            userId = bundle.getString("im_user");
            if (bundle.containsKey("title")) binding.navTitle.setText(bundle.getString("title"));
        } else {
            userId = "preservice";
        }
        // initViews reads userId, so it must run after the extras have been parsed.
        initViews();
        initListeners();
    }

    private void initViews() {
        binding.chatView.initDefault();
        initChatView();
        sendKefuWelcome();
        chatInfo = new ChatInfo();
        presenter = new C2CChatPresenter();
        presenter.initListener();
        binding.chatView.setPresenter(presenter);
        // The id is set on the ChatInfo before it is handed to the presenter and the view, so both
        // receive the peer id at the moment they get the object.
        chatInfo.setId(userId);
        presenter.setChatInfo(chatInfo);
        binding.chatView.setChatInfo(chatInfo);
    }

    /**
     * 修改会话界面背景颜色等属性
     */
    private void initChatView() {
        binding.chatView.getTitleBar().setVisibility(View.GONE);
        MessageRecyclerView messageLayout = binding.chatView.getMessageLayout();
        messageLayout.setAvatarRadius(50);
        messageLayout.setBackgroundColor(ResUtils.getColor(R.color.bg_default));
        InputView inputLayout = binding.chatView.getInputLayout();
        // Audio input is turned off for this screen, and both backgrounds use app colours instead
        // of the kit defaults.
        inputLayout.disableAudioInput(true);
        inputLayout.setBackgroundColor(ResUtils.getColor(R.color.white));

        binding.chatView.getMessageLayout().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
                // The long-click handler passes position - 1 to the popup menu rather than the raw
                // position. The other callbacks are left empty, so avatar taps, recall and re-edit
                // do nothing here.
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

    private void initListeners() {
        //返回
        binding.navBack.setOnClickListener(view -> finish());
    }

    /**
     * 欢迎消息
     */
    private void sendKefuWelcome() {
        // The key is built per userId, so each chat peer has its own throttle. A peer with no
        // stored value starts from 0.
        long last = MMKVUtils.getLong("KEFU_LASH_SEND_" + userId, 0);
        long nowTime = TimeUtils.getUnitTime();
        // The gap compared is 1800 in TimeUtils.getUnitTime() units. For example, with last=1000,
        // now=2500 gives 1500 and the request is skipped, while now=2900 gives 1900 and it is
        // sent.
        if (nowTime - last > 30*60) {
            //30分钟内发过欢迎消息就不在发送
            HttpUtils.obtain().post("tim/sendkefuwelcome", new Record().set("im_user", userId), new HttpUtils.OnCallBack() {
                @Override
                public void onSuccess(Record record) {
                    // The timestamp is written only on success, so after a failed request the next
                    // visit tries again.
                    MMKVUtils.put("KEFU_LASH_SEND_" + userId, nowTime);
                }
                @Override
                public void onError(String msg) {}
            });
        }
    }
}
