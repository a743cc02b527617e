/*
 * Keeps a static handle to the running Application, sets up MMKV storage and XUtil on each start,
 * and initializes XUI only when privacy consent is already stored; without consent, initLibs must
 * be called later from outside. The public static fields hold app-wide settings that other screens
 * read through the static getters. init is a separate, later step that starts the ad library for a
 * logged-in user.
 */
package com.syretra.jianzhixuezhangjob;

import android.app.Application;
import android.content.Context;

import com.syretra.jianzhixuezhangjob.extend.ads.AdUtils;
import com.syretra.jianzhixuezhangjob.utils.MMKVUtils;
import com.syretra.jianzhixuezhangjob.utils.SettingUtils;
import com.xuexiang.xui.XUI;
import com.xuexiang.xutil.XUtil;

/**
 * 应用入口
 */
public class MyApp extends Application {
    /**
     * 接口与网页的根地址（设置项：指向本机的后台服务，测试时改为其端口）
     */
    public static String BASE_URL = "http://127.0.0.1:8800/";
    //应用标识，网页地址的 app_id 参数
    public static String APP_ID = "jzxz";
    //渠道号，"6" 为启动即要求登录的渠道
    public static String CHANNEL = "1";
    //默认城市（与 NewJobDialog 的默认一致）
    public static String DEFAULT_CITY = "成都";

    /**
     * Assigned in onCreate, so instance() returns null only if it is called before the Application
     * has been created.
     */
    private static MyApp sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        MMKVUtils.init(this);
        // 页面跟踪要从第一个页面开始（不同意协议时也要能退出应用）
        XUtil.init(this);
        // 同意隐私协议后才初始化第三方库；未同意时由启动页在同意后调用
        if (SettingUtils.isAgreePrivacy()) {
            initLibs();
        }
    }

    public static MyApp instance() {
        return sInstance;
    }

    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * 初始化基础库（同意隐私协议后调用）
     */
    public void initLibs() {
        XUI.init(this);
        XUtil.init(this);
    }

    /**
     * 需要登录用户的初始化（有登录凭证启动时、登录成功后调用）
     */
    public void init() {
        //广告
        AdUtils.init(getContext());
    }

    /**
     * 网页地址根目录
     */
    public static String h5Url() {
        return BASE_URL;
    }

    public static String getAppId() {
        return APP_ID;
    }

    public static String getChannel() {
        return CHANNEL;
    }

    public static String defaultCity() {
        return DEFAULT_CITY;
    }
}
