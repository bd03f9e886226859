/*
 * Builds a PopupWindow through the nested builder, which writes straight into a private instance;
 * create then runs build to make the window. The show methods and dissmiss act on that window and
 * do nothing before create. When dimming is enabled and the context is an Activity, build lowers
 * the activity window's alpha at creation time, not at show time. onDismiss forwards to the
 * caller's listener and then restores the alpha.
 */
package com.talvatia.pay.saas.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow 的封装：Builder 设定布局、大小、焦点、背景变暗和动画后 create
 */
public class CustomPopWindow implements PopupWindow.OnDismissListener {

    private Context mContext;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mIsFocusable = true;
    private boolean mIsOutside = true;
    private boolean mTouchable = true;
    private boolean isBackgroundDark = false;
    private float mBackgroundDrakValue = 0.7f;
    /**
     * -1 means no animation style is set, so the window keeps the platform default.
     */
    private int mAnimationStyle = -1;
    private View mContentView;
    private PopupWindow mPopupWindow;
    private PopupWindow.OnDismissListener mOnDismissListener;
    /**
     * The Activity window dimmed by build. It is non-null only when dimming was applied, which
     * tells onDismiss to restore it.
     */
    private Window mWindow;

    /**
     * Private, so instances come only from PopupWindowBuilder.
     */
    private CustomPopWindow(Context context) {
        mContext = context;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    /**
     * Returns this for chaining. Before create there is no window, so nothing shows.
     */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    public void dissmiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    private PopupWindow build() {
        // Each build creates a new window from the settings collected so far.
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        if (mAnimationStyle != -1) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        mPopupWindow.setFocusable(mIsFocusable);
        mPopupWindow.setTouchable(mTouchable);
        mPopupWindow.setOutsideTouchable(mIsOutside);
        // 点外部可关闭需要一个背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 弹出时背景变暗，关闭时在 onDismiss 里恢复
        if (isBackgroundDark && mContext instanceof Activity) {
            // Dimming is applied here when the window is built, before any show call. The alpha is
            // mBackgroundDrakValue, which is 0.7 unless set.
            mWindow = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = mBackgroundDrakValue;
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mWindow.setAttributes(params);
        }
        // This instance handles dismiss so it can restore the dim and forward the event to
        // mOnDismissListener.
        mPopupWindow.setOnDismissListener(this);
        return mPopupWindow;
    }

    @Override
    public void onDismiss() {
        // The caller's listener runs first; then the activity alpha returns to 1 and the dim flag
        // is cleared.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
        if (mWindow != null) {
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = 1.0f;
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mWindow.setAttributes(params);
        }
    }

    /**
     * Each setter writes directly into the wrapped instance. Calling create again builds a new
     * PopupWindow on the same instance.
     */
    public static class PopupWindowBuilder {
        private CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mCustomPopWindow.mIsFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setView(View contentView) {
            mCustomPopWindow.mContentView = contentView;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mCustomPopWindow.mIsOutside = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setTouchable(boolean touchable) {
            mCustomPopWindow.mTouchable = touchable;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mCustomPopWindow.mAnimationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mCustomPopWindow.isBackgroundDark = isDark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float darkValue) {
            mCustomPopWindow.mBackgroundDrakValue = darkValue;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDissmissListener) {
            mCustomPopWindow.mOnDismissListener = onDissmissListener;
            return this;
        }

        public CustomPopWindow create() {
            mCustomPopWindow.build();
            return mCustomPopWindow;
        }
    }
}
