// Stand-in for Tencent IM (com.tencent.imsdk.v2): a small working replacement written from this app's
// calls; it talks over HTTP to the chat part of the backend stand-in (BASE_URL + "im/...").
package com.tencent.imsdk.v2;

import android.os.Handler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 会话管理：会话列表来自 im/conversations {user}。
 * 有监听且已登录时每 3 秒拉一次，和上次比较，发现新会话/变化时通知监听（主线程）。
 */
public class V2TIMConversationManager {
    private static final long POLL_INTERVAL = 3000;

    private final List<V2TIMConversationListener> listeners = new ArrayList<>();
    /** 置顶的会话 id（本地保存） */
    private final Set<String> pinned = new HashSet<>();
    /** 上次轮询看到的会话：对方 id -> 最后消息时间|内容|未读数；null 表示还没拉过 */
    private Map<String, String> snapshot;
    private long lastTotalUnread = -1;
    /** 已登录时才加监听：第一次拉取只记下现状，不通知（调用方自己已经加载过列表） */
    private boolean silentBaseline;
    private Handler pollHandler;

    /**
     * Changes are found by polling im/conversations every POLL_INTERVAL on the main thread while a
     * user is logged in and a listener exists, unlike Tencent IM, which pushes them over its own
     * connection; a result that arrives after that user logged out or switched is dropped.
     */
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (ImServer.getLoginUser() == null || listeners.isEmpty()) {
                return;
            }
            String user = ImServer.getLoginUser();
            fetch(new V2TIMValueCallback<List<V2TIMConversation>>() {
                @Override
                public void onSuccess(List<V2TIMConversation> list) {
                    if (user.equals(ImServer.getLoginUser())) {
                        compare(list);
                    }
                    schedule(POLL_INTERVAL);
                }

                @Override
                public void onError(int code, String desc) {
                    schedule(POLL_INTERVAL);
                }
            });
        }
    };

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (snapshot == null && ImServer.getLoginUser() != null) {
            silentBaseline = true;
        }
        schedule(0);
    }

    /** 移除监听；没有监听后轮询自行停止 */
    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /**
     * 分页拉取会话列表（置顶的在前，其余按最后消息时间倒序）
     *
     * @param nextSeq 起点，第一页为 0
     * @param count   每页个数
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        fetch(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> list) {
                // nextSeq is a plain list index and the next seq returned is the end index:
                // nextSeq 20 and count 20 over 25 items give items 20 to 24 and seq 25. Every page
                // fetches the whole list again, while Tencent IM treats nextSeq as an opaque
                // cursor.
                int from = (int) Math.min(Math.max(nextSeq, 0), list.size());
                int to = Math.min(from + Math.max(count, 0), list.size());
                List<V2TIMConversation> page = new ArrayList<>(list.subList(from, to));
                callback.onSuccess(new V2TIMConversationResult(to, page));
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    /**
     * 获取单个会话，conversationID 为 "c2c_" + 对方 id。还没有消息时返回一个空会话（未读 0）。
     */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String peer = conversationID.startsWith("c2c_") ? conversationID.substring(4) : conversationID;
        fetch(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> list) {
                for (V2TIMConversation c : list) {
                    if (c.getUserID().equals(peer)) {
                        callback.onSuccess(c);
                        return;
                    }
                }
                V2TIMConversation empty = new V2TIMConversation(peer, peer, 0, null);
                empty.pinned = pinned.contains(empty.getConversationID());
                callback.onSuccess(empty);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    /** 置顶/取消置顶（保存在本机） */
    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        // Pins live only in this in-memory set: they are lost when the process ends and are never
        // sent to the backend, unlike Tencent IM, which keeps them on its server.
        if (isPinned) {
            pinned.add(conversationID);
        } else {
            pinned.remove(conversationID);
        }
        ImServer.main().post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    void onLogin() {
        // 登录后的第一次拉取把已有会话都当作新会话通知，让会话列表刷新
        snapshot = null;
        lastTotalUnread = -1;
        silentBaseline = false;
        schedule(0);
    }

    void onLogout() {
        snapshot = null;
        lastTotalUnread = -1;
        if (pollHandler != null) {
            pollHandler.removeCallbacks(poll);
        }
    }

    /** 重新安排轮询（只保留一个待执行的） */
    private void schedule(long delay) {
        if (pollHandler != null) {
            pollHandler.removeCallbacks(poll);
        }
        if (ImServer.getLoginUser() == null || listeners.isEmpty()) {
            return;
        }
        pollHandler = ImServer.main();
        pollHandler.postDelayed(poll, delay);
    }

    /** 和上次结果比较并通知监听 */
    private void compare(List<V2TIMConversation> list) {
        boolean silent = snapshot == null && silentBaseline;
        silentBaseline = false;
        Map<String, String> now = new HashMap<>();
        List<V2TIMConversation> added = new ArrayList<>();
        List<V2TIMConversation> changed = new ArrayList<>();
        long total = 0;
        for (V2TIMConversation c : list) {
            V2TIMMessage last = c.getLastMessage();
            String state = (last == null ? "" : last.getTimestamp() + "|" + last.getTextElem().getText())
                    + "|" + c.getUnreadCount();
            now.put(c.getUserID(), state);
            total += c.getUnreadCount();
            String before = snapshot == null ? null : snapshot.get(c.getUserID());
            if (before == null) {
                added.add(c);
            } else if (!before.equals(state)) {
                changed.add(c);
            }
        }
        if (!added.isEmpty() && !changed.isEmpty()) {
            // 同一次只发一种通知（监听方每次都会整表重载），变化的留到下次轮询再通知
            for (V2TIMConversation c : changed) {
                now.put(c.getUserID(), snapshot.get(c.getUserID()));
            }
            changed.clear();
        }
        snapshot = now;
        if (silent) {
            lastTotalUnread = total;
            return;
        }
        List<V2TIMConversationListener> copy = new ArrayList<>(listeners);
        for (V2TIMConversationListener l : copy) {
            if (!added.isEmpty()) {
                l.onNewConversation(added);
            }
            if (!changed.isEmpty()) {
                l.onConversationChanged(changed);
            }
            if (total != lastTotalUnread) {
                l.onTotalUnreadMessageCountChanged(total);
            }
        }
        lastTotalUnread = total;
    }

    /** 拉取全部会话：im/conversations {user} -> [{peer, last_text, last_time, unread}] */
    private void fetch(V2TIMValueCallback<List<V2TIMConversation>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user", ImServer.getLoginUser());
        ImServer.post("conversations", params, new ImServer.Result() {
            @Override
            public void onSuccess(Object data) {
                String user = ImServer.getLoginUser();
                JSONArray array = ImServer.array(data);
                List<V2TIMConversation> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.optJSONObject(i);
                    if (o == null) {
                        continue;
                    }
                    String peer = o.optString("peer");
                    V2TIMMessage last = null;
                    if (o.has("last_text") && !o.isNull("last_text")) {
                        // 会话列表只给出最后一条的内容和时间
                        last = new V2TIMMessage(0, null, peer, false,
                                ImServer.seconds(o.optLong("last_time")), o.optString("last_text"));
                    }
                    V2TIMConversation c = new V2TIMConversation(peer, o.optString("name", peer), o.optInt("unread"), last);
                    c.pinned = pinned.contains(c.getConversationID());
                    list.add(c);
                }
                // 置顶的排在前面，其余保持服务端的顺序（最新的在前）
                List<V2TIMConversation> top = new ArrayList<>();
                List<V2TIMConversation> rest = new ArrayList<>();
                for (V2TIMConversation c : list) {
                    (c.pinned ? top : rest).add(c);
                }
                top.addAll(rest);
                callback.onSuccess(Collections.unmodifiableList(top));
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }
}
