// Stand-in for XUI (com.xuexiang.xui): a small working replacement written from this app's calls.
package com.xuexiang.xui.widget.banner.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：用 Glide 加载图片地址，每隔几秒换下一张，点击时回调当前项
 */
public class SimpleImageBanner extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final ImageView mImageView;
    private final List<String> mSource = new ArrayList<>();
    private int mCurrent;
    private boolean mScrolling;
    private OnItemClickListener mListener;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mSource.size() > 1) {
                showItem((mCurrent + 1) % mSource.size());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public SimpleImageBanner(Context context) {
        this(context, null);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mImageView.setOnClickListener(v -> {
            if (mListener != null && mCurrent < mSource.size()) {
                mListener.onItemClick(v, mSource.get(mCurrent), mCurrent);
            }
        });
    }

    /**
     * 设置图片地址并显示第一张
     */
    public SimpleImageBanner setSource(List<String> urls) {
        mSource.clear();
        if (urls != null) {
            mSource.addAll(urls);
        }
        if (!mSource.isEmpty()) {
            showItem(0);
        } else {
            mCurrent = 0;
            mImageView.setImageDrawable(null);
        }
        return this;
    }

    public SimpleImageBanner setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 开始自动轮播
     */
    public void startScroll() {
        mScrolling = true;
        removeCallbacks(mNext);
        postDelayed(mNext, INTERVAL);
    }

    /**
     * 暂停自动轮播
     */
    public void pauseScroll() {
        mScrolling = false;
        removeCallbacks(mNext);
    }

    public int getCurrentPosition() {
        return mCurrent;
    }

    private void showItem(int position) {
        mCurrent = position;
        Glide.with(mImageView).load(mSource.get(position)).into(mImageView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mScrolling) {
            startScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }

    /**
     * 点击轮播项
     */
    public interface OnItemClickListener {
        void onItemClick(android.view.View view, String item, int position);
    }
}
