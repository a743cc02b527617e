// Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat): a small working replacement written
// from this app's calls; it talks (through the Tencent IM stand-in) over HTTP to the chat part of the
// backend stand-in (BASE_URL + "im/...").
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.ImServer;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单聊：拉历史（im/history，按 id 增量）、发文本（im/send）、标记已读（im/read）。
 * ChatView 在显示期间定时调用 loadMessages() 收新消息。
 */
public class C2CChatPresenter {

    /** 消息列表变化（主线程） */
    public interface MessageListener {
        void onMessagesChanged(List<TUIMessageBean> messages);
    }

    private ChatInfo chatInfo;
    /** 当前会话对方 id */
    private String peer;
    /** 当前会话属于哪个登录用户 */
    private String owner;
    private boolean listening;
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private long lastId = 0;
    private boolean loading;
    private boolean reloadAfter;
    private MessageListener messageListener;

    /** 开始接收新消息（由 ChatView 轮询） */
    public void initListener() {
        listening = true;
    }

    public boolean isListening() {
        return listening;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        checkPeer();
    }

    public void setMessageListener(MessageListener listener) {
        this.messageListener = listener;
        if (listener != null) {
            listener.onMessagesChanged(getMessages());
        }
    }

    public List<TUIMessageBean> getMessages() {
        return Collections.unmodifiableList(new ArrayList<>(messages));
    }

    /** 拉取 lastId 之后的消息，有对方的新消息时标记已读 */
    public void loadMessages() {
        checkPeer();
        String user = ImServer.getLoginUser();
        if (peer == null || peer.isEmpty() || user == null) {
            return;
        }
        if (loading) {
            reloadAfter = true;
            return;
        }
        loading = true;
        String forPeer = peer;
        Map<String, String> params = new HashMap<>();
        params.put("user", user);
        params.put("peer", forPeer);
        params.put("after", String.valueOf(lastId));
        ImServer.post("history", params, new ImServer.Result() {
            @Override
            public void onSuccess(Object data) {
                loading = false;
                if (forPeer.equals(peer) && user.equals(ImServer.getLoginUser())) {
                    addMessages(ImServer.array(data), user, forPeer);
                }
                again();
            }

            @Override
            public void onError(int code, String desc) {
                loading = false;
                again();
            }
        });
    }

    /** 发送文本，成功后拉取新消息显示出来 */
    public void sendTextMessage(String text, V2TIMCallback callback) {
        checkPeer();
        String user = ImServer.getLoginUser();
        if (peer == null || peer.isEmpty() || user == null) {
            if (callback != null) {
                callback.onError(ImServer.ERR_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("from", user);
        params.put("to", peer);
        params.put("text", text);
        ImServer.post("send", params, new ImServer.Result() {
            @Override
            public void onSuccess(Object data) {
                loadMessages();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    private void addMessages(JSONArray array, String user, String forPeer) {
        boolean added = false;
        boolean fromPeer = false;
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o == null || o.optLong("id") <= lastId) {
                continue;
            }
            V2TIMMessage m = ImServer.toMessage(o);
            lastId = m.getSeq();
            messages.add(new TUIMessageBean(m));
            added = true;
            fromPeer |= !m.isSelf();
        }
        if (fromPeer) {
            Map<String, String> params = new HashMap<>();
            params.put("user", user);
            params.put("peer", forPeer);
            ImServer.post("read", params, new ImServer.Result() {
                @Override
                public void onSuccess(Object data) {
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }
        if (added && messageListener != null) {
            messageListener.onMessagesChanged(getMessages());
        }
    }

    private void again() {
        if (reloadAfter) {
            reloadAfter = false;
            loadMessages();
        }
    }

    /** 对方或登录用户变了就清空重新拉 */
    private void checkPeer() {
        String id = chatInfo == null ? null : chatInfo.getId();
        String user = ImServer.getLoginUser();
        if (!same(id, peer) || !same(user, owner)) {
            peer = id;
            owner = user;
            messages.clear();
            lastId = 0;
            if (messageListener != null) {
                messageListener.onMessagesChanged(getMessages());
            }
        }
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
