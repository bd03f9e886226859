/*
 * Title bar that inflates its own layout once in the constructor. It exposes setters for the left
 * back icon and text, the center title, and the right icon and text. Callers attach click handlers
 * and toggle visibility for each part, and they can also fetch the right icon and text to change
 * them further.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.databinding.ViewTitleBarLayoutBinding;

/**
 * 标题栏：左侧返回（图标和文字）、中间标题、右侧图标和文字
 */
public class TitleBarView extends RelativeLayout {

    private ViewTitleBarLayoutBinding binding;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view makes the inflated layout its content. Every setter below goes
        // through this binding, so all of them work as soon as construction ends.
        binding = ViewTitleBarLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTitle(String title) {
        binding.titleBarTitle.setText(title);
    }

    public void setTitleTextSize(float size) {
        // The one-argument TextView.setTextSize treats the value as scaled pixels.
        binding.titleBarTitle.setTextSize(size);
    }

    public void setLeftTitle(String title) {
        binding.leftTitle.setText(title);
    }

    public void setLeftTextSize(float size) {
        binding.leftTitle.setTextSize(size);
    }

    //左侧图标和文字都响应返回
    public void setLeftClickListener(View.OnClickListener listener) {
        binding.leftImgView.setOnClickListener(listener);
        binding.leftTitle.setOnClickListener(listener);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and affects only the left icon.
     */
    public void setLeftBackViewVisible(int visibility) {
        binding.leftImgView.setVisibility(visibility);
    }

    public void setLeftTextViewVisible(int visibility) {
        binding.leftTitle.setVisibility(visibility);
    }

    public void setRightIconRes(int resId) {
        binding.rightImgView.setImageResource(resId);
    }

    /**
     * Toggles only the right image.
     */
    public void setRightBackViewVisible(int visibility) {
        binding.rightImgView.setVisibility(visibility);
    }

    public void setRightImageClickListener(View.OnClickListener listener) {
        binding.rightImgView.setOnClickListener(listener);
    }

    /**
     * The right text has its own handler, separate from the right image.
     */
    public void setRightTitleTvClickListener(View.OnClickListener listener) {
        binding.rightTitle.setOnClickListener(listener);
    }

    public ImageView getRightImageView() {
        return binding.rightImgView;
    }

    public TextView getRightTitleTv() {
        return binding.rightTitle;
    }
}
