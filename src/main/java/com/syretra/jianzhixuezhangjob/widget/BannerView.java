/*
 * Shows an image carousel that loops. setViewUrls rebuilds a ViewPager whose adapter reports the
 * image count times LOOP pages and starts in the middle. Each page maps to its position modulo the
 * image count, so swiping or auto-flipping appears endless. A row of dots at the bottom is
 * recoloured on each page change. mFlip advances one page every INTERVAL ms, but only while
 * schedule finds the view attached, its window visible and more than one image. Clicks report the
 * image index to the listener, not the pager position.
 */
package com.syretra.jianzhixuezhangjob.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：setViewUrls 传入图片地址，用 Glide 加载，一次显示一张，
 * 每隔 3 秒自动翻到下一张（循环），底部圆点指示当前页；点击回调图片在列表中的位置。
 */
public class BannerView extends FrameLayout {
    /**
     * Delay between automatic flips, in milliseconds.
     */
    private static final long INTERVAL = 3000;
    // 循环轮播：适配器页数为 图片数 × LOOP，从中间开始
    private static final int LOOP = 200;

    /**
     * Copy of the caller's list; the adapter and the dots read from it, and only setViewUrls
     * changes it.
     */
    private final List<String> mUrls = new ArrayList<>();
    private ViewPager mPager;
    private LinearLayout mDots;
    private OnBannerItemClickListener mListener;
    /**
     * Together with mVisible, gates auto-flipping: schedule posts mFlip only when both are true.
     */
    private boolean mAttached;
    private boolean mVisible = true;

    /**
     * Each run moves one page ahead and reschedules itself, which makes a repeating timer on the
     * view's message queue.
     */
    private final Runnable mFlip = new Runnable() {
        @Override
        public void run() {
            if (mPager != null && mUrls.size() > 1) {
                // Steps from the current page, so after a manual swipe the next flip continues
                // from where the user left off.
                mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
            }
            schedule();
        }
    };

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置图片地址并重建轮播
     */
    public void setViewUrls(List<String> urls) {
        // Cancels the pending flip first, so an old runnable cannot advance a pager that is about
        // to be discarded.
        removeCallbacks(mFlip);
        removeAllViews();
        mUrls.clear();
        if (urls != null) {
            mUrls.addAll(urls);
        }
        // An empty or null list leaves the view with no children and no timer.
        if (mUrls.isEmpty()) {
            mPager = null;
            mDots = null;
            return;
        }

        mPager = new ViewPager(getContext());
        mPager.setAdapter(new BannerAdapter());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mDots = new LinearLayout(getContext());
        mDots.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dl = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dl.bottomMargin = dp(8);
        addView(mDots, dl);
        // A single image gets no dots, no page listener and no loop.
        if (mUrls.size() > 1) {
            for (int i = 0; i < mUrls.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = dp(3);
                lp.rightMargin = dp(3);
                mDots.addView(dot, lp);
            }
            mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Example: with 3 images, page 301 maps to dot 2.
                    updateDots(position % mUrls.size());
                }
            });
            // Starts in the middle so the user can also swipe backwards; e.g. 3 images give 600
            // pages and a start at page 300, which shows image 0.
            mPager.setCurrentItem(mUrls.size() * (LOOP / 2), false);
        }
        // The start page always shows image 0. With one image there are no dots to colour.
        updateDots(0);
        schedule();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        mListener = listener;
    }

    private void updateDots(int current) {
        if (mDots == null) {
            return;
        }
        for (int i = 0; i < mDots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white, and the others are white at alpha 0x80, about half
            // transparent.
            d.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            mDots.getChildAt(i).setBackground(d);
        }
    }

    // 仅在显示于窗口中时自动翻页
    private void schedule() {
        // Removes any pending flip first, so repeated calls never stack two timers.
        removeCallbacks(mFlip);
        if (mAttached && mVisible && mUrls.size() > 1) {
            postDelayed(mFlip, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        // Cancels the pending flip so that nothing is left queued for a view that is leaving the
        // window.
        removeCallbacks(mFlip);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any value other than VISIBLE, such as INVISIBLE or GONE, pauses flipping until the
        // window shows again.
        mVisible = visibility == VISIBLE;
        schedule();
    }

    private int dp(float value) {
        // Rounds to the nearest pixel, e.g. 6dp at density 2.75 is 16.5, plus 0.5, giving 17 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // A list of several images gets LOOP copies of every page; a single image is one page
            // that cannot be swiped.
            return mUrls.size() > 1 ? mUrls.size() * LOOP : mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Modulo turns the virtual page back into an image index, e.g. page 7 with 3 images is
            // image 1.
            final int index = position % mUrls.size();
            ImageView img = new ImageView(container.getContext());
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Reports the image index, not the virtual page number.
                        mListener.onItemClick(index);
                    }
                }
            });
            container.addView(img, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // 页面已销毁时 Glide 会抛异常，跳过加载
            Context c = container.getContext();
            // Only an Activity context is checked; for any other context Glide is always asked to
            // load.
            if (!(c instanceof Activity) || !((Activity) c).isDestroyed()) {
                Glide.with(c).load(mUrls.get(index)).into(img);
            }
            return img;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page view itself serves as the key object, which matches isViewFromObject.
            container.removeView((View) object);
        }
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
