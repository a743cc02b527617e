/*
 * Sends form-encoded POST requests to the app's API and hands the parsed answer back on the main
 * thread. post flattens a Record's data map into form fields, adds the userToken header when
 * TokenUtils holds a token, and enqueues the call on one shared OkHttpClient. The callback turns
 * transport failures, non-2xx codes and unparsable bodies into onError messages and passes a
 * parsed Record to onSuccess. Every callback goes through mMainHandler, so callers may touch views
 * inside them.
 */
package com.syretra.jianzhixuezhangjob.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.syretra.jianzhixuezhangjob.MyApp;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 接口请求：表单 POST 到 MyApp.BASE_URL + "api/" + path，登录后带 userToken 请求头。
 * The answer {status, msg, data} is parsed with ToolUtils.getRecord, so a nested data object
 * stays a JSONObject and reads back through getStr. Callbacks run on the main thread.
 */
public class HttpUtils {
    /**
     * volatile so that the double-checked lock in obtain publishes a fully built instance to other
     * threads.
     */
    private static volatile HttpUtils sInstance;

    /**
     * One client for all requests, so connections and threads are shared.
     */
    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private HttpUtils() {
    }

    public static HttpUtils obtain() {
        if (sInstance == null) {
            synchronized (HttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new HttpUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * 不关心结果的请求
     */
    public void post(String path, Record params) {
        // A null callback means every result, success or failure, is dropped.
        post(path, params, null);
    }

    public void post(String path, OnCallBack callBack) {
        post(path, new Record(), callBack);
    }

    public void post(String path, Record params, OnCallBack callBack) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.getData().entrySet()) {
                Object value = entry.getValue();
                // null values are sent as empty strings, and others go through String.valueOf, so
                // an Integer 5 becomes "5".
                form.add(entry.getKey(), value == null ? "" : String.valueOf(value));
            }
        }
        Request.Builder request = new Request.Builder()
                .url(MyApp.BASE_URL + "api/" + path)
                .post(form.build());
        // The token is read on each request, so a token saved at login applies to the next call
        // without rebuilding anything.
        if (TokenUtils.hasToken()) {
            request.header("userToken", TokenUtils.getToken());
        }
        mClient.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                error(callBack, "网络连接失败：" + e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the body on every path, including the early returns.
                try (ResponseBody body = response.body()) {
                    // Only 2xx counts as success. For example, a 500 reports the HTTP code without
                    // reading the body.
                    if (!response.isSuccessful()) {
                        error(callBack, "请求失败：HTTP " + response.code());
                        return;
                    }
                    String text = body != null ? body.string() : "";
                    Record record = ToolUtils.getRecord(text);
                    // null means the text could not be parsed. Any parsed answer goes to onSuccess
                    // whatever its status field says, so checking status is left to the caller.
                    if (record == null) {
                        error(callBack, "数据解析失败");
                        return;
                    }
                    if (callBack != null) {
                        mMainHandler.post(() -> callBack.onSuccess(record));
                    }
                } catch (IOException e) {
                    error(callBack, "网络连接失败：" + e.getMessage());
                }
            }
        });
    }

    /**
     * Posts the message to the main thread; nothing happens when there is no callback.
     */
    private void error(OnCallBack callBack, String msg) {
        if (callBack != null) {
            mMainHandler.post(() -> callBack.onError(msg));
        }
    }

    public interface OnCallBack {
        void onSuccess(Record result);

        void onError(String errorMsg);
    }
}
