/*
 * Static screen helpers: getScreen caches the activity's display size and density in public
 * fields, and the dp/px conversions use that density, falling back to the system density until
 * getScreen has run.
 */
package com.talvatia.pay.dialog.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

/**
 * 屏幕尺寸与单位换算
 */
public class ViewHelps {

    /**
     * 屏幕宽高(像素)，getScreen之后才有值
     */
    public static int widthPs;
    public static int heightPs;
    /**
     * 屏幕密度，getScreen之后才有值
     */
    public static float GCREEN_DENSITY;

    /**
     * 读取屏幕宽高和密度
     */
    public static void getScreen(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        widthPs = dm.widthPixels;
        heightPs = dm.heightPixels;
        GCREEN_DENSITY = dm.density;
    }

    /**
     * dp转像素，四舍五入
     */
    public static int dipToPx(float dip) {
        // Adding 0.5 before the int cast rounds to nearest for positive values: 11dp at density
        // 1.5 is 16.5, which becomes 17.
        return (int) (dip * density() + 0.5f);
    }

    /**
     * 像素转dp，四舍五入
     */
    public static int pxToDip(int px) {
        return (int) (px / density() + 0.5f);
    }

    /**
     * 控件在屏幕中的位置: [0]为x, [1]为y
     */
    public static int[] getAnchorLocation(View anchorView) {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        return location;
    }

    /**
     * 当前导航栏高度，没有导航栏时为0
     */
    public static int getCurrentNavigationBarHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        // getMetrics leaves out areas such as the navigation bar that getRealMetrics counts, so
        // the height difference is taken as the bar height; max keeps the result from going below
        // 0.
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }

    private static float density() {
        // A positive cached density is used first; 0 means getScreen has not run yet.
        return GCREEN_DENSITY > 0 ? GCREEN_DENSITY : Resources.getSystem().getDisplayMetrics().density;
    }
}
