/*
 * Static helpers that run short view animations: a full spin, a side shake that is returned
 * unstarted for the caller to run, a rotation wiggle, and an icon that flies along a curve from
 * one view to another. The flight adds a temporary image to rootView, moves it by distance along
 * the path, and removes it when the animation ends.
 */
package com.talvatia.pay.saas.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class AnimatorUtils {

    /**
     * 旋转一圈（刷新按钮）
     */
    public static void setRotateAnim(View view) {
        // A linear 0 to 360 degree turn over 800 ms keeps the speed even and ends at the starting
        // angle.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animator.setDuration(800);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * 左右晃动 counts 次
     */
    public static Animation shakeAnimation(int counts) {
        // CycleInterpolator runs a sine wave counts times within the 500 ms, so the view swings up
        // to 10 px each way; counts 3 gives three swings.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    /**
     * 图标摇摆提示（如新通知）
     */
    public static void showAnimation(ImageView view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 20f, -20f, 20f, -20f, 0f);
        animator.setDuration(1000);
        animator.start();
    }

    /**
     * 从 startView 抛物线飞入 endView（加入购物车）
     */
    public static void playParabolicAnimation(View startView, View endView, final ViewGroup rootView, int resId) {
        if (startView == null || endView == null || rootView == null) return;
        final ImageView flyView = new ImageView(rootView.getContext());
        flyView.setImageResource(resId);
        rootView.addView(flyView, new ViewGroup.LayoutParams(60, 60));

        int[] rootLoc = new int[2];
        int[] startLoc = new int[2];
        int[] endLoc = new int[2];
        rootView.getLocationInWindow(rootLoc);
        startView.getLocationInWindow(startLoc);
        endView.getLocationInWindow(endLoc);
        // Window positions are turned into rootView coordinates at each view's centre, because the
        // icon's translation is measured inside rootView.
        float startX = startLoc[0] - rootLoc[0] + startView.getWidth() / 2f;
        float startY = startLoc[1] - rootLoc[1] + startView.getHeight() / 2f;
        float endX = endLoc[0] - rootLoc[0] + endView.getWidth() / 2f;
        float endY = endLoc[1] - rootLoc[1] + endView.getHeight() / 2f;

        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point is midway across and 200 px above the higher end, so a start of
        // (100,600) and an end of (500,300) give (300,100).
        path.quadTo((startX + endX) / 2, Math.min(startY, endY) - 200, endX, endY);
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        final float[] pos = new float[2];
        // The animation runs over path length rather than time, so getPosTan can map each value to
        // a point on the curve.
        ValueAnimator animator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pathMeasure.getPosTan((Float) animation.getAnimatedValue(), pos, null);
                flyView.setTranslationX(pos[0]);
                flyView.setTranslationY(pos[1]);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rootView.removeView(flyView);
            }
        });
        animator.start();
    }
}
