/*
 * Base for fragments laid out through a view binding. onAttach keeps the context, and onCreateView
 * inflates the subclass's binding and returns its root. onViewCreated then runs initTitle,
 * initViews and initListeners in that order, so all three can use binding.
 */
package com.syretra.jianzhixuezhangjob.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Fragment 基类（ViewBinding 布局）
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    public T binding;
    public Context mContext;
    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 布局的实例化
     */
    protected abstract T viewBindingInflate(LayoutInflater inflater, ViewGroup container);

    /**
     * 初始化控件
     */
    protected abstract void initViews();

    /**
     * 初始化监听
     */
    protected abstract void initListeners();

    /**
     * 初始化标题栏（不需要时子类重写并返回 null）
     */
    protected TitleBar initTitle() {
        // The default bar is inserted as the root's first child when the root is a ViewGroup.
        // Otherwise it is created and returned but never shown. Its left button triggers the host
        // activity's back handling.
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setLeftClickListener(v -> requireActivity().onBackPressed());
        View root = binding.getRoot();
        if (root instanceof ViewGroup) {
            ((ViewGroup) root).addView(titleBar, 0);
        }
        return titleBar;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is replaced each time the view is created, so it refers to the latest view.
        binding = viewBindingInflate(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle();
        initViews();
        initListeners();
    }
}
