/*
 * Base for activities laid out through a view binding. onCreate inflates the subclass's binding
 * and makes its root the content view. Subclasses then reach views through binding after calling
 * super.onCreate.
 */
package com.syretra.jianzhixuezhangjob.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Activity 基类（ViewBinding 布局）
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    public T binding;
    public Context mContext;
    /**
     * 主线程 Handler
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 布局的实例化
     */
    protected abstract T viewBindingInflate(LayoutInflater inflater);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // binding is null until this line runs, so subclasses must use it only after
        // super.onCreate.
        binding = viewBindingInflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * 判断Activity是否销毁
     */
    public static boolean isDestroy(Activity activity) {
        // A null activity counts as destroyed.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
