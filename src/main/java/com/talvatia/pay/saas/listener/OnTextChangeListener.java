/*
 * TextWatcher adapter that leaves the before-change and on-change hooks empty and forwards the
 * final text to the abstract onTextChange.
 */
package com.talvatia.pay.saas.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框内容变化后回调 onTextChange
 */
public abstract class OnTextChangeListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable is passed on as an empty string, so onTextChange never receives null.
        onTextChange(s == null ? "" : s.toString());
    }

    public abstract void onTextChange(String text);
}
