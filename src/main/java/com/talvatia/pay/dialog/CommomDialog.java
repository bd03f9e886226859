package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.dialog.databinding.LayoutDialogCommomBinding;

/**
 * 通用提示框: 标题、内容、确定和取消按钮。
 * 取消按钮回调confirm=false后关闭弹窗；确定按钮回调confirm=true，由使用者决定是否关闭(没有监听时直接关闭)
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private LayoutDialogCommomBinding binding;
    private TextView submitTxt;
    private TextView cancelTxt;
    private View viewLine;
    private OnCloseListener listener;

    public CommomDialog(Context context) {
        this(context, R.style.Dialog, "", null);
    }

    public CommomDialog(Context context, String content) {
        this(context, R.style.Dialog, content, null);
    }

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
        binding = LayoutDialogCommomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        submitTxt = findViewById(R.id.submit);
        cancelTxt = findViewById(R.id.cancel);
        viewLine = findViewById(R.id.view_line);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        binding.content.setText(content);
    }

    public CommomDialog setTitle(String title) {
        binding.title.setText(title);
        return this;
    }

    public CommomDialog setContent(String content) {
        binding.content.setText(content);
        return this;
    }

    /**
     * @param name 为null时隐藏确定按钮，只剩取消按钮
     */
    public CommomDialog setPositiveButton(String name) {
        showButton(submitTxt, name);
        return this;
    }

    public CommomDialog setPositiveButton(String name, int textColor, int backgroundRes) {
        showButton(submitTxt, name);
        submitTxt.setTextColor(textColor);
        submitTxt.setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * @param name 为null时隐藏取消按钮，只剩确定按钮
     */
    public CommomDialog setNegativeButton(String name) {
        showButton(cancelTxt, name);
        return this;
    }

    public CommomDialog setNegativeButton(String name, int textColor, int backgroundRes) {
        showButton(cancelTxt, name);
        cancelTxt.setTextColor(textColor);
        cancelTxt.setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * 内容文字样式
     *
     * @param textSizePx 字号(像素)
     */
    public CommomDialog setContentTextView(int textSizePx, Typeface typeface, int textColor) {
        binding.content.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        binding.content.setTypeface(typeface);
        binding.content.setTextColor(textColor);
        return this;
    }

    public void setContentTxtGraity(int gravity) {
        binding.content.setGravity(gravity);
    }

    public CommomDialog setListener(OnCloseListener listener) {
        this.listener = listener;
        return this;
    }

    private void showButton(TextView button, String name) {
        button.setVisibility(name == null ? View.GONE : View.VISIBLE);
        button.setText(name);
        // 两个按钮都显示时才有分隔线
        viewLine.setVisibility(submitTxt.getVisibility() == View.VISIBLE
                && cancelTxt.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            dismiss();
        } else if (v.getId() == R.id.submit) {
            if (listener != null) {
                listener.onClick(this, true);
            } else {
                dismiss();
            }
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
