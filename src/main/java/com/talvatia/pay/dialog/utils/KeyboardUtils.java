/*
 * Shows or hides the soft keyboard through InputMethodManager; both methods do nothing when the
 * view or context is null.
 */
package com.talvatia.pay.dialog.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 系统软键盘的显示与隐藏
 */
public class KeyboardUtils {

    /**
     * 隐藏软键盘
     */
    public static void hideInput(View view, Context context) {
        if (view == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so the view must be attached to a window for the hide
            // to take effect.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public static void showInput(View view, Context context) {
        if (view == null || context == null) {
            return;
        }
        // Focus is requested first because showSoftInput works on the focused view; SHOW_IMPLICIT
        // marks the request as not made explicitly by the user.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
