/*
 * Builds and runs groups of float property animations on views through a fluent chain.
 * createAnimator returns a fresh wrapper; play and with each turn their arguments into an
 * ObjectAnimator through create and register it on one shared AnimatorSet; playAnim or
 * playAnimDelay then starts the whole set. Animators must be added before starting, and each
 * wrapper owns one set, so cancel stops everything that wrapper started.
 */
package com.syretra.jianzhixuezhangjob.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * 属性动画工具：createAnimator().play(...).with(...).playAnim()
 */
public final class AnimUtils {
    /**
     * Throws so that no instance is created, even through reflection.
     */
    private AnimUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static AnimatorSetWrap createAnimator() {
        return new AnimatorSetWrap();
    }

    /**
     * Wraps an AnimatorSet: play starts a group, with adds an animator that runs together with
     * the last played one.
     */
    public static class AnimatorSetWrap {
        private final AnimatorSet mAnimatorSet = new AnimatorSet();
        /**
         * Builder from the most recent play call. Animators added by with start together with the
         * last played one, not with earlier groups.
         */
        private AnimatorSet.Builder mBuilder;

        /**
         * @param target       目标控件
         * @param propertyName 属性，如 "ScaleX"、"Rotation"
         * @param interpolator 插值器，可为 null
         * @param repeatCount  重复次数，-1 为无限
         * @param duration     单次时长（毫秒）
         * @param values       属性值
         */
        public AnimatorSetWrap play(View target, String propertyName, TimeInterpolator interpolator,
                                    int repeatCount, long duration, float... values) {
            // Each play replaces mBuilder, so a later with joins this animator rather than one
            // from an earlier play.
            mBuilder = mAnimatorSet.play(create(target, propertyName, interpolator, repeatCount, duration, values));
            return this;
        }

        public AnimatorSetWrap with(View target, String propertyName, TimeInterpolator interpolator,
                                    int repeatCount, long duration, float... values) {
            ObjectAnimator animator = create(target, propertyName, interpolator, repeatCount, duration, values);
            // If with is called before any play, its animator becomes the anchor of a new group,
            // so the chain still works without a leading play.
            if (mBuilder == null) {
                mBuilder = mAnimatorSet.play(animator);
            } else {
                mBuilder.with(animator);
            }
            return this;
        }

        public void playAnim() {
            mAnimatorSet.start();
        }

        public void playAnimDelay(long delay) {
            // The delay stays on the set, so a later playAnim on the same wrapper also waits.
            mAnimatorSet.setStartDelay(delay);
            mAnimatorSet.start();
        }

        public void cancel() {
            mAnimatorSet.cancel();
        }

        private ObjectAnimator create(View target, String propertyName, TimeInterpolator interpolator,
                                      int repeatCount, long duration, float... values) {
            // values goes straight to ofFloat. One value animates from the property's current
            // value to it. Two or more values are keyframes, e.g. 1f, 1.2f, 1f scales up and back.
            ObjectAnimator animator = ObjectAnimator.ofFloat(target, propertyName, values);
            // -1 (ValueAnimator.INFINITE) repeats forever, and 0 plays once.
            animator.setRepeatCount(repeatCount);
            animator.setDuration(duration);
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            return animator;
        }
    }
}
