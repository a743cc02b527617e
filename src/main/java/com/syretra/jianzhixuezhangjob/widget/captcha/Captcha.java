/*
 * A slide-to-fit puzzle check built from an inflated binding that holds a picture view and a seek
 * bar. Seek progress from 0 to 1000 becomes a fraction that moves the puzzle piece. Starting a
 * drag records the time and hides the tips, and releasing runs check. check asks the picture
 * whether the piece sits on the gap: on success it locks the bar and shows a success tip, and on a
 * miss it counts a failure and either snaps the bar back or, at three failures, locks it. reset
 * picks a new gap and re-enables the bar only while failures stay under the limit.
 */
package com.syretra.jianzhixuezhangjob.widget.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.syretra.jianzhixuezhangjob.databinding.CaptchaContainerBinding;

/**
 * 滑动拼图验证：上面是带缺口的图片（PictureVertifyView），下面是滑块（TextSeekbar）。
 * 拖动滑块移动拼图块，松手时由 check() 判断是否对准缺口：
 * 对准回调 onAccess(用时毫秒)，否则失败次数加一并回调 onFailed(失败次数)，
 * 失败次数达到上限时回调 onMaxFailed() 并锁定滑块。回调返回的文字显示在提示条上。
 */
public class Captcha extends FrameLayout {
    /**
     * A large maximum gives fine-grained movement: progress 437 becomes 0.437 of the piece's
     * travel.
     */
    private static final int PROGRESS_MAX = 1000;

    private CaptchaContainerBinding binding;
    private CaptchaListener mListener;
    // 最多失败次数
    private static final int MAX_FAILED_COUNT = 3;
    private int mFailCount;
    private long mStartTime;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout becomes this frame's child and the binding's views
        // are usable at once.
        binding = CaptchaContainerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.seekbar.setMax(PROGRESS_MAX);
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also runs for a setProgress(0) made in code, so resetting the bar moves the
                // piece back to the left.
                binding.vertifyView.setProgress((float) progress / seekBar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mStartTime = SystemClock.elapsedRealtime();
                hideTips();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                check();
            }
        });
        binding.refresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives a new puzzle but keeps the failure count, so a bar locked after three
                // failures stays locked.
                reset(false);
            }
        });
        hideTips();
    }

    /** 设置图片（drawable 资源 id） */
    public void setBitmap(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        // When decoding gives null, the current picture is kept.
        if (bitmap != null) {
            setBitmap(bitmap);
        }
    }

    public void setBitmap(Bitmap bitmap) {
        binding.vertifyView.setBitmap(bitmap);
        // Returns the bar to the start so the bar and the piece agree after the new image.
        binding.seekbar.setProgress(0);
    }

    public void setCaptchaListener(CaptchaListener listener) {
        mListener = listener;
    }

    /**
     * 重新出题：换缺口位置，滑块回到起点；clearFailed 为 true 时失败次数清零。
     * 失败次数已达上限时滑块保持锁定。
     */
    public void reset(boolean clearFailed) {
        if (clearFailed) {
            mFailCount = 0;
        }
        hideTips();
        binding.vertifyView.reset();
        binding.seekbar.setProgress(0);
        binding.seekbar.setEnabled(mFailCount < MAX_FAILED_COUNT);
        // Zero means no drag has started; check then reports a time of 0.
        mStartTime = 0;
    }

    /**
     * 松开滑块时调用：比较拼图块与缺口的位置并回调监听。返回是否通过。
     */
    public boolean check() {
        // Once the limit is reached, a further check only repeats the max-failed message and
        // counts nothing more.
        if (mFailCount >= MAX_FAILED_COUNT) {
            showFailed(mListener != null ? mListener.onMaxFailed() : null);
            return false;
        }
        if (binding.vertifyView.checkPosition()) {
            // Time from touch start to release: a drag started at 12000 ms on the clock and
            // checked at 13850 ms gives 1850.
            long time = mStartTime > 0 ? SystemClock.elapsedRealtime() - mStartTime : 0;
            // The bar is disabled on success so the piece cannot be slid off the gap. Only reset
            // enables it again.
            binding.seekbar.setEnabled(false);
            String msg = mListener != null ? mListener.onAccess(time) : null;
            binding.accessText.setText(msg != null ? msg : "验证通过");
            binding.accessRight.setVisibility(VISIBLE);
            return true;
        }
        mFailCount++;
        // The third failure reports onMaxFailed instead of onFailed, so onFailed only ever
        // receives 1 or 2.
        if (mFailCount >= MAX_FAILED_COUNT) {
            binding.seekbar.setEnabled(false);
            showFailed(mListener != null ? mListener.onMaxFailed() : null);
        } else {
            // 滑块回到起点（监听里也可以 reset 换题）
            binding.seekbar.setProgress(0);
            showFailed(mListener != null ? mListener.onFailed(mFailCount) : null);
        }
        return false;
    }

    public int getFailCount() {
        return mFailCount;
    }

    private void showFailed(String msg) {
        // With no listener, or a listener that returns null, the default text is shown.
        binding.accessFailedText.setText(msg != null ? msg : "验证失败");
        binding.accessFailed.setVisibility(VISIBLE);
    }

    private void hideTips() {
        binding.accessRight.setVisibility(GONE);
        binding.accessFailed.setVisibility(GONE);
    }

    public interface CaptchaListener {
        /** 验证通过，time 为拖动用时（毫秒）；返回提示文字 */
        String onAccess(long time);

        /** 验证失败，failCount 为累计失败次数；返回提示文字 */
        String onFailed(int failCount);

        /** 失败次数达到上限；返回提示文字 */
        String onMaxFailed();
    }
}
