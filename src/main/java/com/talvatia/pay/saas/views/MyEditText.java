/*
 * Adds to an EditText a single text-change callback that receives the full text after each edit,
 * and a setMyText path that can change the text without firing it.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    private OnTextChangeListener onTextChangeListener;
    private boolean canSetTextChange = false;

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Removing the watcher first keeps it registered only once, even when this is called
     * repeatedly.
     */
    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
        super.removeTextChangedListener(listenerTextWatcher);
        super.addTextChangedListener(listenerTextWatcher);
    }

    /**
     * Unless canSetTextChange is true, the watcher is detached around setText, so the listener is
     * not told about text set in code.
     */
    public void setMyText(String text) {
        if(!canSetTextChange){
            this.removeTextChangedListener(listenerTextWatcher);
            super.setText(text);
            this.addTextChangedListener(listenerTextWatcher);
        }else{
            super.setText(text);
        }
    }

    public boolean isCanSetTextChange() {
        return canSetTextChange;
    }

    public void setCanSetTextChange(boolean canSet) {
        this.canSetTextChange = canSet;
    }

    private TextWatcher listenerTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if(onTextChangeListener != null){
                onTextChangeListener.onTextChange(editable.toString());
            }
        }
    };

}
