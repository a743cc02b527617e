// Stand-in for Tencent IM (com.tencent.imsdk.v2): a small working replacement written from this app's
// calls. This class is the stand-in's own transport (not part of the real SDK): it POSTs forms to the
// chat part of the backend stand-in (server URL + "im/send", "im/history", "im/conversations",
// "im/read"), parses {status, msg, data} and calls back on the main thread.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ImServer {
    /** 未登录（与 IM SDK 的错误码一致） */
    public static final int ERR_NOT_LOGGED_IN = 6014;
    /** 网络或解析错误 */
    public static final int ERR_NETWORK = -1;

    public interface Result {
        /** data: JSONObject、JSONArray 或 null */
        void onSuccess(Object data);

        void onError(int code, String desc);
    }

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private static Handler mainHandler;
    private static volatile String serverUrl;
    private static volatile String loginUser;

    private ImServer() {
    }

    /** 登录：记下服务地址（以 / 结尾的后台根地址）和当前 IM 用户 */
    public static void login(String url, String userId) {
        serverUrl = url.endsWith("/") ? url : url + "/";
        loginUser = userId;
        V2TIMManager.getConversationManager().onLogin();
    }

    public static void logout() {
        loginUser = null;
        V2TIMManager.getConversationManager().onLogout();
    }

    /** 当前登录的 IM 用户 id，未登录为 null */
    public static String getLoginUser() {
        return loginUser;
    }

    /** 主线程 Handler（Looper 换了就重建） */
    public static synchronized Handler main() {
        if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** 异步 POST 表单到 服务地址 + "im/" + path，结果回到主线程 */
    public static void post(String path, Map<String, String> params, Result result) {
        String url = serverUrl;
        if (url == null || loginUser == null) {
            main().post(() -> result.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                form.add(e.getKey(), e.getValue());
            }
        }
        Request request = new Request.Builder().url(url + "im/" + path).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main().post(() -> result.onError(ERR_NETWORK, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code;
                String desc;
                Object data = null;
                try {
                    String body = response.body() != null ? response.body().string() : "";
                    JSONObject json = new JSONObject(body);
                    code = json.optInt("status");
                    desc = json.optString("msg");
                    data = json.opt("data");
                    if (data == JSONObject.NULL) {
                        data = null;
                    }
                } catch (Exception e) {
                    code = ERR_NETWORK;
                    desc = "bad answer: " + e.getMessage();
                } finally {
                    response.close();
                }
                final int status = code;
                final String msg = desc;
                final Object value = data;
                main().post(() -> {
                    if (status == 1) {
                        result.onSuccess(value);
                    } else {
                        result.onError(status, msg);
                    }
                });
            }
        });
    }

    /** 服务端消息 {id, from, to, text, time} 转为 V2TIMMessage（以当前登录用户区分自己和对方） */
    public static V2TIMMessage toMessage(JSONObject m) {
        String from = m.optString("from");
        String to = m.optString("to");
        boolean self = from.equals(loginUser);
        return new V2TIMMessage(m.optLong("id"), from, self ? to : from, self,
                seconds(m.optLong("time")), m.optString("text"));
    }

    /** 时间统一为秒（服务端给毫秒时换算） */
    static long seconds(long time) {
        return time > 100000000000L ? time / 1000 : time;
    }

    /** JSONArray 为空时返回空数组 */
    public static JSONArray array(Object data) {
        return data instanceof JSONArray ? (JSONArray) data : new JSONArray();
    }
}
