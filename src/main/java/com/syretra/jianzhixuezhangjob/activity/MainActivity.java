/*
 * Hosts five bottom tabs whose fragments share one container. onCreate stores the running activity
 * in a static slot, wires each nav view to setMainMenu with its position, opens tab 0 and fetches
 * the unread notice count. setMainMenu marks the chosen icon and label, then passes the tab's
 * class to switchPage. switchPage adds each tab fragment once under its class name and afterwards
 * only shows or hides it.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.databinding.ActivityMainBinding;
import com.syretra.jianzhixuezhangjob.dialog.QuitTipDialog;
import com.syretra.jianzhixuezhangjob.fragment.tab.MainFragment;
import com.syretra.jianzhixuezhangjob.fragment.tab.NoticeFragment;
import com.syretra.jianzhixuezhangjob.fragment.tab.RecommendFragment;
import com.syretra.jianzhixuezhangjob.fragment.tab.RenwuFragment;
import com.syretra.jianzhixuezhangjob.fragment.tab.UserFragment;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xutil.XUtil;

/**
 * 主页面: 五个tab (首页、推荐、任务、消息、我的)
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Read through newInstance. It is null before the first onCreate and after the stored activity
     * is destroyed.
     */
    private static MainActivity instance;
    //tab对应的页面
    private static final Class<?>[] TABS = {MainFragment.class, RecommendFragment.class,
            RenwuFragment.class, NoticeFragment.class, UserFragment.class};
    //返回键第一次弹出退出提示
    private boolean quitTipShown = false;

    /**
     * 当前的主页面
     */
    public static MainActivity newInstance() {
        return instance;
    }

    @Override
    protected ActivityMainBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only after super.onCreate has built binding, so newInstance never returns an
        // activity without its views.
        instance = this;
        View[] navs = {binding.nav0, binding.nav1, binding.nav2, binding.nav3, binding.nav4};
        for (int i = 0; i < navs.length; i++) {
            final int index = i;
            navs[i].setOnClickListener(view -> setMainMenu(index));
        }
        setMainMenu(0);
        initNoticeUnRead();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if no newer MainActivity has replaced this one, because a new activity's
        // onCreate can run before the old one's onDestroy.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 选中第index个tab
     */
    public void setMainMenu(int index) {
        ImageView[] imgs = {binding.nav0Img, binding.nav1Img, binding.nav2Img, binding.nav3Img, binding.nav4Img};
        // index must be 0 to 4, or TABS throws ArrayIndexOutOfBoundsException. The third tab has
        // no label, hence the null, and only its icon's selected state changes.
        TextView[] txts = {binding.nav0Txt, binding.nav1Txt, null, binding.nav3Txt, binding.nav4Txt};
        for (int i = 0; i < imgs.length; i++) {
            imgs[i].setSelected(i == index);
            if (txts[i] != null) {
                txts[i].setTextColor(ResUtils.getColor(i == index ? R.color.txt_green : R.color.txt_main));
            }
        }
        switchPage(TABS[index]);
    }

    /**
     * 显示某个tab页面, 其他的隐藏
     */
    public void switchPage(Class<?> page) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment target = manager.findFragmentByTag(page.getName());
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != target) {
                transaction.hide(fragment);
            }
        }
        // On the first tap on tab 2 there is no RenwuFragment tag yet, so one is created and
        // added. Later taps find it and only show it.
        if (target == null) {
            // Each tab class needs a public static no-argument newInstance, which is called with a
            // null receiver. If that call throws, the method returns before commit, so the current
            // tab stays on screen.
            try {
                target = (Fragment) page.getMethod("newInstance").invoke(null);
            } catch (Exception e) {
                return;
            }
            transaction.add(R.id.fragment_container, target, page.getName());
        } else {
            transaction.show(target);
        }
        // Unlike commit, this does not throw once the activity has saved its state. A switch made
        // then can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 底部消息tab的未读数
     */
    public void initNoticeUnRead() {
        HttpUtils.obtain().post("notice/noread", new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                int count = 0;
                // count stays 0, which hides the badge, unless the response is non-null with
                // status 1.
                if (result != null && result.getInt("status").equals(1)) {
                    count = ToolUtils.getRecord(result.getStr("data")).getInt("count");
                }
                binding.txtUnread.setText(String.valueOf(count));
                binding.txtUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }

            // Errors leave the badge as it was.
            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 第一次返回弹出提示(去做任务), 再次返回退出应用
        if (keyCode == KeyEvent.KEYCODE_BACK && !quitTipShown) {
            // The flag is never cleared in this activity, so every back press after the first
            // exits.
            quitTipShown = true;
            new QuitTipDialog(this).show();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            XUtil.exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
