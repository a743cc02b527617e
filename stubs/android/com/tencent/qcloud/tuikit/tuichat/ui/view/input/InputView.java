// Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat): a small working replacement written
// from this app's calls; it talks (through the Tencent IM stand-in) over HTTP to the chat part of the
// backend stand-in (BASE_URL + "im/...").
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 输入栏：文本框 + 发送按钮（只有文字输入）
 */
public class InputView extends LinearLayout {

    public interface OnSendListener {
        void onSend(String text);
    }

    private EditText inputText;
    private Button sendButton;
    private OnSendListener onSendListener;

    public InputView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);

        inputText = new EditText(context);
        inputText.setHint("请输入消息");
        inputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        inputText.setInputType(InputType.TYPE_CLASS_TEXT);
        inputText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        inputText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
        addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> send());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = pad;
        addView(sendButton, lp);
    }

    /** 关闭语音输入（这里本来就只有文字输入，无事可做） */
    public void disableAudioInput(boolean disable) {
    }

    public void setOnSendListener(OnSendListener listener) {
        this.onSendListener = listener;
    }

    public EditText getInputText() {
        return inputText;
    }

    public Button getSendButton() {
        return sendButton;
    }

    private void send() {
        String text = inputText.getText().toString().trim();
        if (text.isEmpty() || onSendListener == null) {
            return;
        }
        onSendListener.onSend(text);
        inputText.setText("");
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
