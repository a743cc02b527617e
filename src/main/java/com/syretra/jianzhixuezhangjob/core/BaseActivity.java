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
 * Base for the app's activities: a subclass returns its binding from viewBindingInflate, and
 * onCreate makes it the content view. binding, mContext and mHandler are public because the job
 * detail callbacks (package activity) read them from outside the class.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    public T binding;
    public Context mContext;
    /**
     * Its own handler on the main looper; Activity's mHandler is package-private.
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
        binding = viewBindingInflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * 判断Activity是否销毁
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
