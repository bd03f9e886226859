/*
 * Input row whose title comes from the titleName XML attribute, with a text field in the middle
 * and a symbol label on the right that is set in code. Enable state and focus clearing are
 * forwarded to the inner field, so callers can treat the row as one control.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.ViewTitleEditViewBinding;

/**
 * 左侧标题、中间输入框、右侧单位符号（如金额符号、%）的输入行
 */
public class TitleEditView extends FrameLayout {

    private ViewTitleEditViewBinding binding;

    public TitleEditView(Context context) {
        this(context, null);
    }

    public TitleEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewTitleEditViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Reads the styleable attributes given in XML; without titleName, getString returns null
        // and the title shows empty.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleEditView);
        binding.titleTv.setText(ta.getString(R.styleable.TitleEditView_titleName));
        // A TypedArray must be recycled once its values have been read.
        ta.recycle();
    }

    public MyEditText getEditText() {
        return binding.editText;
    }

    public void setText(String text) {
        // Text goes through MyEditText's own setMyText rather than plain setText.
        binding.editText.setMyText(text);
    }

    public void setSymbolText(String symbol) {
        binding.symbolTv.setText(symbol);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Forwarded because disabling a parent layout does not disable its children.
        binding.editText.setEnabled(enabled);
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        binding.editText.clearFocus();
    }
}
