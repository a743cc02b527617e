/*
 * Hosts four SignTabFragment pages in a ViewPager bound to a TabLayout. Each fragment gets its tab
 * index, 0 to 3, through init. The adapter reads titles and pages by the same index from two
 * parallel lists, and all four pages are kept alive.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.databinding.ActivityUserBaomingListBinding;
import com.syretra.jianzhixuezhangjob.fragment.other.SignTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心：我的报名列表
 * */
public class UserBaomingListActivity extends BaseActivity<ActivityUserBaomingListBinding> {
    /**
     * Index-aligned with fragmentList: titleList.get(i) labels fragmentList.get(i), and getCount
     * uses this list's size, so the two must grow together.
     */
    private ArrayList<String> titleList = new ArrayList<>();  // 标题
    private List<Fragment> fragmentList = new ArrayList<>(); // 页面
    private FragmentPagerAdapter mPageAdapter;

    @Override
    protected ActivityUserBaomingListBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityUserBaomingListBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }

    private void initViews() {
        initTab();
    }

    private void initListeners() {
        binding.navBack.setOnClickListener(view -> finish());
    }

    private void initTab() {
        titleList.add("全部");
        titleList.add("已报名");
        titleList.add("已录取");
        titleList.add("已结束");

        // The argument passed to init equals the tab position, so the tab at index 2 ("已录取") gets
        // init(2).
        fragmentList.add(new SignTabFragment().init(0));
        fragmentList.add(new SignTabFragment().init(1));
        fragmentList.add(new SignTabFragment().init(2));
        fragmentList.add(new SignTabFragment().init(3));

        // FragmentPagerAdapter hands back the same prebuilt fragment instances from fragmentList
        // rather than creating new ones.
        mPageAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }
            @Override
            public int getCount() {
                // Four entries gives four pages; adding a title without a fragment would make
                // getItem throw for the extra index.
                return titleList.size();
            }
        };
        binding.viewPager.setAdapter(mPageAdapter);
        // A limit of 4 covers every other page, so none of the four tabs is torn down while
        // swiping.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

}
