/*
 * Static helpers for navigation, JSON parsing, device identifiers and a daily job tip. Navigation
 * flows through openPage, which sends type 1 to MainActivity tabs or to activities found by
 * reflection, type 2 to goWeb and type 3 to an external chooser. The JSON helpers turn org.json
 * text into maps or Record objects, and getMapList and getRecordList build on getMap and getRecord
 * per element. The IMEI, Android ID, OAID and public IP getters share one pattern: read an MMKV
 * key starting with CACHE_, and only when it is absent look the value up and store it, so after
 * the first success the stored value keeps coming back. Most methods catch exceptions and return
 * "" or null, or do nothing, rather than throw.
 */
package com.syretra.jianzhixuezhangjob.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.IGetter;
import com.syretra.jianzhixuezhangjob.MyApp;
import com.syretra.jianzhixuezhangjob.activity.LoginActivity;
import com.syretra.jianzhixuezhangjob.activity.MainActivity;
import com.syretra.jianzhixuezhangjob.activity.WebActivity;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.status.AppStatus;
import com.syretra.jianzhixuezhangjob.core.status.AppStatusManager;
import com.syretra.jianzhixuezhangjob.extend.AuthLogin.AuthLoginUtils;
import com.xuexiang.xui.utils.ColorUtils;
import com.xuexiang.xutil.app.ActivityUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类
 */
public final class ToolUtils {
    private ToolUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
    //客服地址
    public static final String KEFU_ACCOUNT = "preservice";
    public static final String KEFU_ACCOUNT2 = "kefu";
    /**
     * These URLs are built from MyApp.h5Url() once, when ToolUtils is first loaded; a later change
     * to that base is not reflected in them.
     */
    public static final String KEFU_URL = MyApp.h5Url() + "kefuv3/green/#/pages/kefu/index";
    //投诉地址
    public static final String TOUSU_URL = MyApp.h5Url() + "kefuv3/green/#/pages/kefu/tousu";
    public static final String FEEDBACK_URL = MyApp.h5Url() + "kefuv3/green/#/pages/kefu/feedback2";
    public static final String PRIVACY_URL = MyApp.h5Url() + "wap.php/jzxz/yinsi";
    public static final String AGREEMENT_URL = MyApp.h5Url() + "wap.php/jzxz/xieyi";
    //会员充值地址
    public static final String PAYMENT_URL = MyApp.h5Url() + "wap.php/jzxz/pay";
    public static final String SERVICE_URL = MyApp.h5Url() + "web/jzxz/business.html";
    public static final String SHOP_URL = MyApp.h5Url() + "kefuv3/shop/#/pages/shop/info";
    private static String[] platforms = {"https://ipinfo.io/json", "http://ip-api.com/json",
            "https://ip.cn/api/index?ip=&type=0", "http://httpbin.org/ip"};



    /**
     * Called by getOAID with the cached or freshly fetched OAID; it is never called when the
     * lookup fails.
     */
    public interface OnOAIDCallbackListener {
        void success(String oaid);
    }

    /**
     * 判断Activity是否销毁
     *
     * @param context
     * @return
     */
    public static boolean isDestroy(Context context) {
        // The cast means a non-Activity context throws ClassCastException, while null passes the
        // cast and yields true; isDestroyed is only consulted on API 17 and above, so older
        // devices rely on isFinishing alone.
        Activity activity = (Activity) context;
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    /**
     * Only the presence of the "AuthPreLogin" key matters, not its value: if present the
     * AuthLoginUtils screen opens, otherwise LoginActivity.
     */
    public static void goLogin(Context context) {
        if (MMKVUtils.containsKey("AuthPreLogin")) {
            AuthLoginUtils.showActivity(context);
        } else {
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }

    public static void goWeb(final Context _context, final String _url) {
        goWeb(_context, _url, null);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start WebActivity. The title extra is
     * only added for a non-null title, so the two-argument goWeb omits it, while openPage type 2
     * passes "" and thus sends an empty title.
     */
    public static void goWeb(final Context _context, final String _url, final String _title) {
        // Marks the app status normal before leaving for the web page.
        AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
        Intent intent = new Intent(_context, WebActivity.class);
        intent.putExtra("com.sdjuliangnet.taomi.web.web_url", _url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (_title != null) {
            intent.putExtra("title", _title);
        }
        _context.startActivity(intent);
    }

    /**
     * 判断颜色是偏亮还是偏暗
     * @param color
     * @return
     */
    public static boolean isColorDark(int color) {
        // Delegates with a fixed threshold of 0.382; changing it moves which colours count as
        // dark.
        return ColorUtils.isColorDark(color, 0.382);
    }

    /**
     * 打开页面
     * @param _context
     * @param _type   1内页 2外链 3浏览器
     * @param _url   type为1时为页面名，否则为地址
     */
    public static void openPage(Context _context, String _type, String _url) {
        openPage(_context, _type, _url, null);
    }

    /**
     * _type must be "1", "2" or "3"; any other value does nothing. The outer catch swallows every
     * exception, so a null _type or _url, an unknown page or a failed start all end silently.
     */
    public static void openPage(Context _context, String _type, String _url, String _param) {
        try {
            if (_type.equals("1")) {
                // The five known tab names map in order to setMainMenu indices 0 to 4
                // (MainFragment 0 through UserFragment 4); any other name is treated as an
                // activity class.
                if (_url.equals("MainFragment")) {
                    MainActivity.newInstance().setMainMenu(0);
                } else if (_url.equals("RecommendFragment")) {
                    MainActivity.newInstance().setMainMenu(1);
                } else if (_url.equals("RenwuFragment")) {
                    MainActivity.newInstance().setMainMenu(2);
                } else if (_url.equals("NoticeFragment")) {
                    MainActivity.newInstance().setMainMenu(3);
                } else if (_url.equals("UserFragment")) {
                    MainActivity.newInstance().setMainMenu(4);
                } else {
                    Class<?> toActivity = null;
                    try {
                        // The class name is built from the application's package name, e.g.
                        // "WebActivity" becomes "<packageName>.activity.WebActivity"; if the
                        // package name differs from the Java package, or the class is missing,
                        // toActivity stays null and nothing opens.
                        toActivity = Class.forName(_context.getPackageName() + ".activity." + _url);
                    } catch (Exception e) {
                        toActivity = null;
                    }
                    if (toActivity!=null) {
                        // _param is a query-style string, for example "id=5&from=home" becomes
                        // {id: "5", from: "home"}. Values stay strings; a piece without "=" gets "".
                        if(_param!=null && !_param.equals("")){
                            Map<String, Object> param = new HashMap<String, Object>();
                            String[] _list = _param.split("&");
                            // split drops trailing empty strings, so _list is empty only when
                            // _param is made entirely of '&' characters; then the else branch runs
                            // and "&" is stored as the key "&" with value "".
                            if(_list.length > 0){
                                for (int _x=0; _x<_list.length;_x++ ){
                                    String _p = _list[_x];
                                    // Traced cases: "a=" splits to ["a"] and stores a -> "";
                                    // "a=b=c" stores a -> "b" and drops "c"; "=" splits to an
                                    // empty array and is skipped; an empty piece from "a=1&&b=2"
                                    // stores the key "" with "".
                                    String[] _p_list = _p.split("=");
                                    if(_p_list.length > 0){
                                        param.put(_p_list[0], _p_list.length > 1 ? _p_list[1] : "");
                                    }
                                }
                            } else {
                                String[] _p_list = _param.split("=");
                                if(_p_list.length > 0){
                                    param.put(_p_list[0], _p_list.length > 1 ? _p_list[1] : "");
                                }
                            }
                            ActivityUtils.startActivity(toActivity, param);
                        } else {
                            ActivityUtils.startActivity(toActivity);
                        }
                    }
                }
            } else if (_type.equals("2")) {
                ToolUtils.goWeb(_context, _url,"");
            } else if (_type.equals("3")) {
                // Opens _url in whatever app handles ACTION_VIEW through a chooser; any exception
                // from parsing or starting it is swallowed by the outer catch.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(_url);
                intent.setData(content_url);
                _context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Copies the top-level keys of a JSON object into a HashMap with values as org.json returns
     * them: {"a":1,"b":{"c":2}} gives a -> Integer 1 and b -> a JSONObject, not a nested Map. An
     * empty string or invalid JSON gives null; a null string throws NullPointerException, because
     * only JSONException is caught.
     */
    public static Map<String, Object> getMap(String jsonString)
    {
        try {
            if(!jsonString.equals("")) {
                JSONObject jsonObject = new JSONObject(jsonString);

                Iterator jsonKeys = jsonObject.keys();
                Map<String, Object> jsonMap = new HashMap<>();
                while (jsonKeys.hasNext()) {
                    String jsonKey = (String) jsonKeys.next();
                    jsonMap.put(jsonKey, jsonObject.get(jsonKey));
                }
                return jsonMap;
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each array element is turned back into text and parsed again by getMap. An empty string, bad
     * top-level JSON or a null string returns null, because jsonLists is still null at that point;
     * a non-object element, e.g. the number 5, stops the loop and returns only the maps built
     * before it.
     */
    public static List<Map<String, Object>> getMapList(String jsonString)
    {
        List<Map<String, Object>> jsonLists = null;
        try {
            if(!jsonString.equals("")) {
                JSONArray jsonArray = new JSONArray(jsonString);
                jsonLists = new ArrayList<Map<String, Object>>();
                for(int i=0;i<jsonArray.length();i++){
                    jsonLists.add(getMap(jsonArray.getJSONObject(i).toString()));
                }
                return jsonLists;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 解析中途出错时返回已解析的部分
            return jsonLists;
        }
    }


    /**
     * Same key copy as getMap, but the map is wrapped in a new Record through setData; an empty
     * string or invalid JSON gives null and a null string throws NullPointerException.
     */
    public static Record getRecord(String jsonString) {
        try {
            if (!jsonString.equals("")) {
                JSONObject jsonObject = new JSONObject(jsonString);

                Iterator jsonKeys = jsonObject.keys();
                Map<String, Object> jsonMap = new HashMap<>();
                while (jsonKeys.hasNext()) {
                    String jsonKey = (String) jsonKeys.next();
                    jsonMap.put(jsonKey, jsonObject.get(jsonKey));
                }
                return new Record().setData(jsonMap);
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Never returns null: an empty string, bad JSON or a null string all give an empty list, and
     * an element that is not an object stops parsing and returns the Records already added.
     */
    public static List<Record> getRecordList(String jsonString){
        List<Record> jsonLists = new ArrayList<Record>();
        try {
            if (!jsonString.equals("")) {
                JSONArray jsonArray = new JSONArray(jsonString);
                jsonLists = new ArrayList<Record>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonLists.add(getRecord(jsonArray.getJSONObject(i).toString()));
                }
            } else {
                jsonLists = new ArrayList<Record>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonLists;
    }

    /**
     * One cache key serves every slot: the first IMEI read is stored and then returned for any
     * _slotId. getImei(int) is called by reflection, and any failure, such as a missing method or
     * a permission error, returns "" and stores nothing.
     */
    public static String getIMEI(int _slotId) {
        try {
            String _cache_imei = MMKVUtils.getString("CACHE_IMEI", null);
            if (_cache_imei == null) {
                TelephonyManager tm = (TelephonyManager) MyApp.instance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
                Class<?> tmcls = tm.getClass();
                try {
                    Method method = tmcls.getMethod("getImei", Integer.TYPE); //获取指定 slotId 的 IMEI 号
                    String imei = (String) method.invoke(tm, _slotId);
                    MMKVUtils.put("CACHE_IMEI",imei);
                    return imei;
                } catch (Exception e) {
                    return "";
                }
            } else {
                return _cache_imei;
            }
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidId() {
        try {
            // Read once from Settings and kept under CACHE_ANDROIDID; any exception gives "" and
            // nothing is stored.
            String _cache_androidid = MMKVUtils.getString("CACHE_ANDROIDID", null);
            if (_cache_androidid == null) {
                @SuppressLint("HardwareIds") String Android_ID = Settings.System.getString(MyApp.instance().getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                MMKVUtils.put("CACHE_ANDROIDID",Android_ID);
                return Android_ID;
            } else {
                return _cache_androidid;
            }
        } catch (Exception ex){
            return "";
        }
    }

    /**
     * Looks only at the interface named "wlan0", ignoring case, and is not cached. Each byte
     * becomes two uppercase hex digits followed by ':', e.g. bytes 0x0A, 0x1B give "0A:1B:"
     * trimmed to "0A:1B". Returns null when there is no such interface, no hardware address, or an
     * exception.
     */
    public static String getMAC() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return null;
                }

                StringBuilder mac = new StringBuilder();
                for (byte b : macBytes) {
                    mac.append(String.format("%02X:",b));
                }

                // The guard keeps an empty address from failing on deleteCharAt; that case returns
                // "".
                if (mac.length() > 0) {
                    mac.deleteCharAt(mac.length() - 1);
                }
                return mac.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Creates a throwaway WebView only to read its default user agent, then destroys it so it is
     * not kept alive; any exception while creating it or reading the agent gives "".
     */
    public static String getUA() {
        try {
            WebView webView = new WebView(MyApp.instance().getContext());
            WebSettings settings = webView.getSettings();
            String ua = settings.getUserAgentString();
            webView.destroy();
            return ua;
        } catch (Exception ex){
            return "";
        }
    }

    public static String getUA2() {
        try {
            // Returns the JVM "http.agent" property, which is null when the property is unset.
            return System.getProperty("http.agent");
        } catch (Exception ex){
            return "";
        }
    }

    /**
     * 获取OAID
     * @param callback
     */
    public static void getOAID(OnOAIDCallbackListener callback) {
        // Cached OAIDs are delivered at once on the caller's thread; otherwise DeviceID looks the
        // value up and the callback fires only on success, after it is stored. On error nothing is
        // called, so callers must not wait on the callback. A null callback throws
        // NullPointerException once a value is available.
        String _cache_oaid = MMKVUtils.getString("CACHE_OAID", null);
        if (_cache_oaid == null) {
            DeviceID.getOAID(MyApp.instance().getApplicationContext(), new IGetter() {
                @Override
                public void onOAIDGetComplete(String oaid) {
                    MMKVUtils.put("CACHE_OAID",oaid);
                    callback.success(oaid);
                }

                @Override
                public void onOAIDGetError(Exception error) {
                }
            });
        } else {
            callback.success(_cache_oaid);
        }
    }



    /**
     * Receives the public IP from getOutNetIP, either from the cache or from the lookup thread.
     */
    public interface OnIPCallbackListener {
        void success(String ip);
    }

    /**
     * Without a cached IP this runs in steps: POST "index/getipurl" through HttpUtils, parse the
     * "data" field of the reply into a Record, take its "url", then GET that address on a new
     * thread and read an "ip" field from the JSON body. A failure at any step ends silently with
     * no callback. The cached path calls the listener without a null check, so it must be non-null
     * there, while the network path checks it.
     */
    public static void getOutNetIP(int _i, OnIPCallbackListener onIPCallbackListener) {
        String _cache_ip = MMKVUtils.getString("CACHE_IP", null);
        if (_cache_ip == null) {
            HttpUtils.obtain().post("index/getipurl", new Record(), new HttpUtils.OnCallBack() {
                @Override
                public void onSuccess(Record result) {
                    // If "data" is an empty string, info is null and the info.getStr call inside
                    // the worker's try throws, so no IP is reported.
                    final Record info = getRecord(result.getStr("data"));
                    Context context = MyApp.instance().getContext();
                    // The blocking connection runs on its own thread, away from the thread that
                    // delivered the HttpUtils callback; the listener is therefore called from this
                    // worker thread.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            HttpURLConnection httpConn = null;
                            try {
                                URL url = new URL(info.getStr("url"));
                                //打开连接
                                httpConn = (HttpURLConnection) url.openConnection();
                                //设置为Get方式提交
                                httpConn.setRequestMethod("GET");
                                // Connect and read each wait at most 5000 ms before throwing,
                                // which is caught below.
                                httpConn.setReadTimeout(5000);
                                httpConn.setConnectTimeout(5000);
                                httpConn.setDoInput(true);
                                httpConn.setUseCaches(false);
                                //链接打开成功
                                if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                    //获取服务器端的返回 给一个流
                                    InputStream inputStream = httpConn.getInputStream();
                                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                                    StringBuilder sb = new StringBuilder();
                                    String line;
                                    while ((line = reader.readLine()) != null) {
                                        sb.append(line);
                                    }
                                    reader.close();
                                    //断开连接
                                    httpConn.disconnect();
                                    JSONObject jsonObject = new JSONObject(sb.toString());
                                    // Only a top-level "ip" field counts; a body without it is
                                    // read but ignored, and nothing is cached.
                                    if (jsonObject.has("ip")) {
                                        String ip = jsonObject.getString("ip");
                                        MMKVUtils.put("CACHE_IP",ip);
                                        if(onIPCallbackListener!=null){
                                            onIPCallbackListener.success(ip);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // 非200或读取、解析出错时也断开连接
                                if (httpConn != null) {
                                    httpConn.disconnect();
                                }
                            }
                        }
                    });
                    thread.start();
                }
                @Override
                public void onError(String errorMsg) {

                }

            });
        } else {
            onIPCallbackListener.success(_cache_ip);
        }
    }

    /**
     * @return ip
     */
    public static String getInNetIp(Context context) {

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        WifiInfo wifiinfo = wifiManager.getConnectionInfo();
        return intToIp(wifiinfo.getIpAddress());
    }


    private static String intToIp(int ipInt) {
        StringBuilder sb = new StringBuilder();
        sb.append(ipInt & 0xFF).append(".");
        sb.append((ipInt >> 8) & 0xFF).append(".");
        sb.append((ipInt >> 16) & 0xFF).append(".");
        sb.append((ipInt >> 24) & 0xFF);
        return sb.toString();
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity appears; a wrapper around an
     * Activity returns that Activity, while an Application context unwraps to a base context that
     * is neither and yields null.
     */
    public static Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity)cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper)cont).getBaseContext());
        return null;
    }

    public static void openWeixin() {
        try{
            PackageManager packageManager = MyApp.instance().getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
            // If the package is not installed, getLaunchIntentForPackage gives null and
            // startActivity throws, which the catch ignores.
            MyApp.instance().getContext().startActivity(intent);
        }catch (Exception e){
            // 未安装微信时忽略
        }
    }

    /**
     * Works like openWeixin, with the other package name hard-coded here.
     */
    public static void openQQ() {
        try{
            PackageManager packageManager = MyApp.instance().getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mobileqq");
            MyApp.instance().getContext().startActivity(intent);
        }catch (Exception e){
            // 未安装QQ时忽略
        }
    }

    /**
     * Shows at most three tips per calendar day, counted under "JOB_LOAD_TIP_" plus the date as
     * yyyyMMdd. The count only rises when a toast is actually shown. For example, Monday at 20:00
     * with a count of 2 shows the night tip and stores 3, and every later call that day is
     * skipped.
     */
    public static void jobLoadTip() {
        int _tipCount = 0;
        if(MMKVUtils.containsKey("JOB_LOAD_TIP_" + TimeUtils.getCurrentTime("yyyyMMdd"))) {
            _tipCount = MMKVUtils.getInt("JOB_LOAD_TIP_" + TimeUtils.getCurrentTime("yyyyMMdd"), 0);
        }
        if(_tipCount<3) {
            // DAY_OF_WEEK 1 is Calendar.SUNDAY, so on Sundays the tip appears at any hour.
            if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == 1) {
                MMKVUtils.put("JOB_LOAD_TIP_" + TimeUtils.getCurrentTime("yyyyMMdd"), (_tipCount + 1) );
                ToastUtils.toastMiddle("当前为周日时间岗位较少，如果没有合适的岗位，请明天再来哦~", 3000);
            } else {
                int _hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                // Night means hours 0 to 8 and 19 to 23; 9:00 through 18:59 count as working time
                // and show nothing.
                if (_hour < 9 || _hour > 18) {
                    MMKVUtils.put("JOB_LOAD_TIP_" + TimeUtils.getCurrentTime("yyyyMMdd"), (_tipCount + 1));
                    ToastUtils.toastMiddle("当前为夜间岗位较少，如果没有合适的岗位，请工作时间再来哦~", 3000);
                }
            }
        }
    }
}
