/*
 * Base for full-width dialogs whose content comes from the view binding class given as the type
 * argument. On creation the binding is inflated by reflection and set as content, then the window
 * gets its animation, full width and the two cancel flags. Each show then runs the subclass's
 * initView and initListeners. The setters return the dialog so options can be chained before
 * showing, and callers get results through OnCallback.
 */
package com.syretra.jianzhixuezhangjob.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseDialog<Binding extends ViewBinding> extends Dialog {
    public Binding binding;
    protected Context mContext;
    /**
     * Read only in onCreate, which runs on the first show, so call setKeyCancel before that.
     */
    protected boolean cancelState = false;
    protected boolean outsideCancelState = false;
    public OnCallback onCallback;
    /**
     * Handler bound to the main thread's looper, for posting work to the UI thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public BaseDialog(Context context) {
        super(context,R.style.basedialog_style);
        mContext=context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the first type argument of the direct superclass, so it resolves only when the
        // concrete dialog extends BaseDialog with a concrete binding class.
        Class clz = (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            Method method = clz.getDeclaredMethod("inflate", LayoutInflater.class);
            // Calls the static inflate(LayoutInflater) of the binding class; if any reflection
            // step fails the trace is printed, binding stays null and no content is set.
            binding = (Binding) method.invoke(null, getLayoutInflater());
            setContentView(binding.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.dialog_animation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Clearing this flag lets the dialog window take focus, as input fields need.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(outsideCancelState);
        setCancelable(cancelState);
    }
    protected abstract void initView();
    protected abstract void initListeners();
    /**
     * Walks the ContextWrapper chain through base contexts until an Activity turns up, giving null
     * when the chain ends without one.
     */
    public Activity scanForActivity(Context cont) {
        if (cont == null) {
            return null;
        } else if (cont instanceof Activity) {
            return (Activity)cont;
        } else {
            return cont instanceof ContextWrapper ? scanForActivity(((ContextWrapper)cont).getBaseContext()) : null;
        }
    }

    public Binding getBinding() {
        return binding;
    }

    @Override
    public void show() {
        if(!ToolUtils.isDestroy(mContext)){
            super.show();
            // Runs after super.show, which creates the dialog on the first show, so binding is
            // ready; both hooks run again on every later show.
            initView();
            initListeners();
        }
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }
    public BaseDialog setKeyCancel(boolean cancelable){
        this.cancelState=cancelable;
        return this;
    }
    public BaseDialog setOutsideCancel(boolean cancelable){
        this.outsideCancelState=cancelable;
        return this;
    }
    public BaseDialog setOnCallBack(OnCallback callBack){
        this.onCallback=callBack;
        return this;
    }
    public interface OnCallback{
        void onPositive(BaseDialog dialog);
        void onNegtive(BaseDialog dialog);
    }
}
