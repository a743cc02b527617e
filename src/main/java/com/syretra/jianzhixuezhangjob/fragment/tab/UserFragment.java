/*
 * Builds the account tab, which shows the user's phone number, money and coin balance and links to
 * sign-ups, resume, favourites, wallet pages and web pages. initViews starts two server requests,
 * one that may reveal the linghua button and wallet row and one for a banner ad, and also
 * subscribes to UserEvent on RxBus. Profile data comes from loadUserInfo, which runs on every
 * onStart, each time the fragment is shown again, and on matching bus events. Login-only entries
 * check TokenUtils.hasToken and otherwise open the login page through ToolUtils.goLogin. The bus
 * subscription is held in userDisposable until onDestroyView releases it.
 */
package com.syretra.jianzhixuezhangjob.fragment.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syretra.jianzhixuezhangjob.MyApp;
import com.syretra.jianzhixuezhangjob.activity.KefuActivity;
import com.syretra.jianzhixuezhangjob.activity.MainActivity;
import com.syretra.jianzhixuezhangjob.activity.UserBaomingListActivity;
import com.syretra.jianzhixuezhangjob.activity.UserCoinCashActivity;
import com.syretra.jianzhixuezhangjob.activity.UserFavoriteListActivity;
import com.syretra.jianzhixuezhangjob.activity.UserMoneyCashActivity;
import com.syretra.jianzhixuezhangjob.activity.UserResumeActivity;
import com.syretra.jianzhixuezhangjob.activity.UserSetActivity;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.adapter.entity.UserEvent;
import com.syretra.jianzhixuezhangjob.core.BaseFragment;
import com.syretra.jianzhixuezhangjob.databinding.FragmentUserBinding;
import com.syretra.jianzhixuezhangjob.extend.AuthLogin.AuthLoginUtils;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.MMKVUtils;
import com.syretra.jianzhixuezhangjob.utils.RxBusUtils;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.ClickUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

@Page(name = "会员", anim = CoreAnim.none)
public class UserFragment extends BaseFragment<FragmentUserBinding> {

    /**
     * Last user record parsed from user/info; it is replaced on each status 1 reply and left as it
     * is on status -1, other statuses or errors.
     */
    private Record userInfo;
    /**
     * Handle of the UserEvent bus subscription; initRxBus sets it and disposes any earlier one
     * first.
     */
    private Disposable userDisposable;

    /**
     * Creates the fragment with an empty argument Bundle attached, so getArguments returns that
     * bundle rather than null.
     */
    public static UserFragment newInstance() {
        Bundle bundle = new Bundle();
        UserFragment fragment = new UserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * attachToParent is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    protected FragmentUserBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentUserBinding.inflate(inflater, container, false);
    }

    /**
     * Returns null, so this fragment supplies no TitleBar.
     */
    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected void initViews() {
        // Pads the top row by the status bar height so its content starts below the status bar
        // rather than under it.
        binding.lineTop.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0);
        initRxBus();
        checkRenwuShow();
        initUserAd();
        // With no stored token, preLogin starts with a null listener, so its outcome is not
        // handled here.
        if (!TokenUtils.hasToken()){
            AuthLoginUtils.preLogin(mContext, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the profile each time the fragment starts, for example on return from the
        // resume or settings activity.
        loadUserInfo();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden tab does not call onStart, so the profile is reloaded here when hidden
        // turns false; hiding does nothing.
        if (!hidden) {
            loadUserInfo();
            if (!TokenUtils.hasToken()){
                AuthLoginUtils.preLogin(mContext, null);
            }
        }
    }

    @Override
    protected void initListeners() {
        // Each login-only entry follows one pattern: with a token the target activity opens, and
        // without one the login page opens instead.
        binding.lineBaoming.setOnClickListener(view -> {
            if (TokenUtils.hasToken()) {
                ActivityUtils.startActivity(UserBaomingListActivity.class);
            } else {
                ToolUtils.goLogin(mContext);
            }
        });

        binding.btnResume.setOnClickListener(view -> {
            if (TokenUtils.hasToken()) {
                ActivityUtils.startActivity(UserResumeActivity.class);
            } else {
                ToolUtils.goLogin(mContext);
            }
        });

        // A second resume button opens the same screen under the same token check.
        binding.btnResume2.setOnClickListener(view -> {
            if (TokenUtils.hasToken()) {
                ActivityUtils.startActivity(UserResumeActivity.class);
            } else {
                ToolUtils.goLogin(mContext);
            }
        });

        binding.lineService.setOnClickListener(view -> {
            // isFastDoubleClick drops a repeated tap on this view, so a quick double tap sends one
            // request, not two.
            if (!ClickUtils.isFastDoubleClick(view)) {
                if (TokenUtils.hasToken()) {
                    HttpUtils.obtain().post("index/salekefu", new HttpUtils.OnCallBack() {
                        @Override
                        public void onSuccess(Record result) {
                            // Status 1 means a contact is assigned: the data string is parsed into
                            // a Record, and its kefu value goes to KefuActivity as im_user
                            // together with a fixed title.
                            if (result.getInt("status").equals(1)) {
                                HashMap data = new HashMap();
                                Record kefuData = ToolUtils.getRecord(result.getStr("data"));
                                data.put("im_user", kefuData.getStr("kefu"));
                                data.put("title", "招聘顾问");
                                ActivityUtils.startActivity(KefuActivity.class, data);
                            } else {
                                // No customer service assigned: open the contact form page instead
                                ToolUtils.goWeb(mContext, ToolUtils.SHOP_URL + "?userToken=" + TokenUtils.getToken() + "&app_id=" + MyApp.getAppId(), "预留信息填写");
                            }
                        }

                        // A failed request does nothing, so the tap has no visible effect.
                        @Override
                        public void onError(String errorMsg) {

                        }
                    });
                } else {
                    ToolUtils.goLogin(mContext);
                }
            }
        });

        binding.lineFavorite.setOnClickListener(view -> {
            if (TokenUtils.hasToken()) {
                ActivityUtils.startActivity(UserFavoriteListActivity.class);
            } else {
                ToolUtils.goLogin(mContext);
            }
        });

        // Agreement and privacy pages open without a token and ignore fast double taps.
        binding.lineXieyi.setOnClickListener(view -> {
            if (!ClickUtils.isFastDoubleClick(view)) {
                ToolUtils.goWeb(mContext, ToolUtils.AGREEMENT_URL, "用户协议");
            }
        });

        binding.lineYinsi.setOnClickListener(view -> {
            if (!ClickUtils.isFastDoubleClick(view)) {
                ToolUtils.goWeb(mContext, ToolUtils.PRIVACY_URL, "隐私政策");
            }
        });

        // Settings and business cooperation open with no login check.
        binding.lineSet.setOnClickListener(view -> {
            ActivityUtils.startActivity(UserSetActivity.class);
        });

        binding.lineHezuo.setOnClickListener(view -> {
            ToolUtils.goWeb(mContext, ToolUtils.SERVICE_URL, "商务合作");
        });

        binding.btnLinghua.setOnClickListener(view -> {
            // Switches the host MainActivity to menu index 2; this button stays at its layout
            // visibility unless checkRenwuShow gets status 1.
            MainActivity.newInstance().setMainMenu(2);
        });

        // Money and coin pages need a token, like the other login-only entries.
        binding.lineMoney.setOnClickListener(view -> {
            if (TokenUtils.hasToken()) {
                ActivityUtils.startActivity(UserMoneyCashActivity.class);
            } else {
                ToolUtils.goLogin(mContext);
            }
        });

        binding.lineCoin.setOnClickListener(view -> {
            if (TokenUtils.hasToken()) {
                ActivityUtils.startActivity(UserCoinCashActivity.class);
            } else {
                ToolUtils.goLogin(mContext);
            }
        });
    }

    /**
     * Asks the server whether the linghua button and wallet row are shown; they become visible
     * only on status 1, and any other status or an error leaves them as the layout set them.
     */
    private void checkRenwuShow() {
        HttpUtils.obtain().post("index/tabshow", new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status").equals(1)){
                    binding.btnLinghua.setVisibility(View.VISIBLE);
                    binding.lineWallet.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    private void loadUserInfo() {
        HttpUtils.obtain().post("user/info", new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                // Status 1 fills name with the tel value, money as text, and coin read as an
                // Integer and printed with toString. Status -1 resets the labels to the signed-out
                // text, hides the tip and makes name and avatar open login. Any other status
                // changes nothing.
                if (result.getInt("status") == 1) {
                    userInfo = ToolUtils.getRecord(result.getStr("data"));
                    ViewUtils.setText(binding.txtName, userInfo.getStr("tel"));
                    ViewUtils.setText(binding.txtMoney, userInfo.getStr("money"));
                    ViewUtils.setText(binding.txtCoin, userInfo.getInt("coin").toString());
                    // Click handlers are set again on every load, so name and avatar open the
                    // profile when signed in and login when signed out.
                    binding.txtName.setOnClickListener(view -> {
                        ActivityUtils.startActivity(UserResumeActivity.class);
                    });
                    binding.imgAvatar.setOnClickListener(view -> {
                        ActivityUtils.startActivity(UserResumeActivity.class);
                    });
                } else if (result.getInt("status") == -1) {
                    ViewUtils.setText(binding.txtName, "点击登录");
                    ViewUtils.setText(binding.txtMoney, "0.00");
                    ViewUtils.setText(binding.txtCoin, "0");
                    ViewUtils.setVisibility(binding.txtTip, false);
                    binding.txtName.setOnClickListener(view -> {
                        ToolUtils.goLogin(mContext);
                    });

                    binding.imgAvatar.setOnClickListener(view -> {
                        ToolUtils.goLogin(mContext);
                    });

                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    private void initUserAd() {
        // Requests the ad slot with code lr_user_ad; only the first record of the returned list is
        // used.
        HttpUtils.obtain().post("abill/index", new Record().set("code", "lr_user_ad"), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                // Any exception while parsing or binding is caught and ignored here, so it does
                // not propagate out of the callback.
                try {
                    if (result.getInt("status").equals(1)) {
                        List<Record> data = ToolUtils.getRecordList(result.getStr("data"));
                        // The ad is shown only when a non-empty list parsed and the host context
                        // has not been destroyed, so Glide never loads into a dead context. An
                        // empty list leaves the ad hidden.
                        if (data != null && !data.isEmpty() && !ToolUtils.isDestroy(mContext)) {
                            binding.lineAd.setVisibility(View.VISIBLE);
                            Record record = data.get(0);
                            // DiskCacheStrategy.RESOURCE stores the decoded, transformed image on
                            // disk rather than the original download.
                            Glide.with(mContext).load(record.getStr("picurl")).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.imgAd);
                            binding.lineAd.setOnClickListener(view -> {
                                // Each tap reports a hit for the ad's id with no callback, then
                                // opens the target chosen by flag, linkurl and param.
                                HttpUtils.obtain().post("abill/addhits", new Record().set("id", record.getStr("id")));
                                ToolUtils.openPage(mContext, record.getStr("flag"), record.getStr("linkurl"), record.getStr("param"));
                            });
                        }
                    } else {
                        // A status other than 1 hides the ad row.
                        binding.lineAd.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released with the view; initViews subscribes again when the view is created again.
        userDisposable.dispose();
    }

    private void initRxBus() {
        if (null != userDisposable) {
            userDisposable.dispose();
        }
        // Any earlier subscription is disposed first, so calling this method again never leaves
        // two listeners, each reloading user info per event. onDestroyView disposes it.
        userDisposable = RxBusUtils.get().toObservable(UserEvent.class).subscribe(new Consumer<UserEvent>() {
            @Override
            public void accept(UserEvent event) throws Exception {
                // Status 1 only reloads the profile. Status 2 also reloads it and, when MMKV has
                // no AuthPreLogin key, runs preLogin on a new background thread with empty
                // callbacks. Other statuses are ignored.
                if (event.getStatus() == 1) {
                    loadUserInfo();
                }else if (event.getStatus() == 2){
                    loadUserInfo();
                    if (!MMKVUtils.containsKey("AuthPreLogin")){
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                AuthLoginUtils.preLogin(mContext, new AuthLoginUtils.OnPreLoginCallBackListener() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onFail() {
                                    }
                                });
                            }
                        }).start();
                    }
                }
            }
        });
    }
}
