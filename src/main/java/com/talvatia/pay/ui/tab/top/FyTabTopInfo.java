/*
 * Holds one tab's label, images, background, colours, payload, style type and fragment class. The
 * type parameter named Color is the colour value type, which FyExpandTopTabView resolves from a
 * String or an Integer. Equality and hashing use only the name.
 */
package com.talvatia.pay.ui.tab.top;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import java.util.Objects;

/**
 * Desc: Tab配置信息
 */

@SuppressWarnings("unused")
public class FyTabTopInfo<Color> {
    public String name;
    public Bitmap defaultBitmap;
    public Bitmap selectedBitmap;
    public Drawable selectBackground;


    public Color defaultColor;
    public Color tintColor;
    public Object object;
    public TabType tabType;

    public FyTabTopInfo() {

    }

    /**
     * Supplying a background gives the DEFAUL style, while the three-argument form gives TXT.
     */
    public FyTabTopInfo(String name, Color defaultColor, Color tintColor,Drawable selectBackground) {
        this.name = name;
        this.defaultColor = defaultColor;
        this.tintColor = tintColor;
        this.tabType = TabType.DEFAUL;
        this.selectBackground = selectBackground;
    }

    public FyTabTopInfo(String name, Color defaultColor, Color tintColor) {
        this.name = name;
        this.defaultColor = defaultColor;
        this.tintColor = tintColor;
        this.tabType = TabType.TXT;
    }

    public Class<? extends Fragment> fragment;

    /**
     * tab的样式类型
     */
    @SuppressWarnings("unused")
    public enum TabType {
        /**
         * 底部的框框+正方形状效果主要用于底部tab
         */
        BITMAP,
        /**
         * 顶部滚动tab，包括底部选中后得底线也是
         */
        TXT,
        /**
         * 顶部滚动tab 无底部滚动条
         */
        DEFAUL
    }

    /**
     * Equality requires the exact same runtime class and an equal name, ignoring colours, images
     * and type. Two tabs with the same name therefore count as one selection.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FyTabTopInfo<?> tabInfo = (FyTabTopInfo<?>) o;
        return Objects.equals(name, tabInfo.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }

    /**
     * The raw type lets hex strings go into the Color fields. getTextColor later parses these
     * strings when it draws the text.
     */
    public static FyTabTopInfo getDefaulInstance(String name) {
        FyTabTopInfo info = new FyTabTopInfo();
        info.tintColor = "#04BD6E";
        info.defaultColor = "#666666";
        info.name = name;
        info.tabType = TabType.DEFAUL;
        return info;
    }
}
