// Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat): a small working replacement written
// from this app's calls; it talks (through the Tencent IM stand-in) over HTTP to the chat part of the
// backend stand-in (BASE_URL + "im/...").
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;

/**
 * 单聊界面：标题栏 + 消息列表 + 输入栏。
 * 设置会话后加载历史，显示期间每 1.5 秒拉一次新消息。
 */
public class ChatView extends LinearLayout {
    private static final long REFRESH_INTERVAL = 1500;

    private TextView titleBar;
    private MessageRecyclerView messageLayout;
    private InputView inputLayout;
    private C2CChatPresenter presenter;
    private ChatInfo chatInfo;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            if (presenter != null && presenter.isListening()) {
                presenter.loadMessages();
            }
            handler.postDelayed(this, REFRESH_INTERVAL);
        }
    };

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);

        titleBar = new TextView(context);
        titleBar.setGravity(Gravity.CENTER);
        titleBar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        titleBar.setPadding(pad, pad, pad, pad);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        messageLayout = new MessageRecyclerView(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        inputLayout = new InputView(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** 默认设置：输入栏的发送交给会话 */
    public void initDefault() {
        inputLayout.setOnSendListener(this::sendText);
    }

    public TextView getTitleBar() {
        return titleBar;
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
        presenter.setMessageListener(messages -> messageLayout.setMessages(messages));
        if (chatInfo != null) {
            presenter.setChatInfo(chatInfo);
        }
    }

    /** 设置会话对方并加载历史消息 */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.setText(chatInfo.getId());
        if (presenter == null) {
            C2CChatPresenter p = new C2CChatPresenter();
            p.initListener();
            setPresenter(p);
        }
        presenter.setChatInfo(chatInfo);
        presenter.loadMessages();
    }

    private void sendText(String text) {
        if (presenter == null) {
            return;
        }
        presenter.sendTextMessage(text, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                // 没发出去就把文字放回输入框
                if (inputLayout.getInputText().getText().length() == 0) {
                    inputLayout.getInputText().setText(text);
                }
                Toast.makeText(getContext(), "消息发送失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(refresh);
        handler.postDelayed(refresh, REFRESH_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(refresh);
        super.onDetachedFromWindow();
    }
}
