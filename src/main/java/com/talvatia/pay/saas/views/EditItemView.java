/*
 * Settings row that inflates its layout into itself and exposes setters and getters for the title,
 * content, arrow icon, and the switch, test and unbind controls. The constructor sets the arrow
 * image and hides the switch, test and unbind views, which callers turn on as needed. Asking for
 * the switch changes the row's layout as a side effect.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.EditItemViewLayoutBinding;

/**
 * 一行设置项：左侧标题，右侧内容和箭头图标；开关、测试、解绑按钮按需显示
 */
public class EditItemView extends FrameLayout {

    private EditItemViewLayoutBinding binding;

    public EditItemView(Context context) {
        this(context, null);
    }

    public EditItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = EditItemViewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // Every row starts with the right-arrow image and with the switch, test and unbind views
        // hidden; those controls are opt-in.
        binding.icon.setImageResource(R.mipmap.icon_right_jian);
        binding.checkbox.setVisibility(View.GONE);
        binding.testTv.setVisibility(View.GONE);
        binding.unbindTv.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setContentText(String text) {
        binding.content.setText(text);
    }

    public void setContentColor(int color) {
        binding.content.setTextColor(color);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden icon frees its space.
     */
    public void setIconShowable(boolean show) {
        binding.icon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTestShowable(boolean show) {
        binding.testTv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setUnbindShowable(boolean show) {
        binding.unbindTv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public TextView getTitleView() {
        return binding.title;
    }

    public TextView getContentTv() {
        return binding.content;
    }

    public LinearLayout getContentLL() {
        return binding.contentLL;
    }

    public ImageView getIconIv() {
        return binding.icon;
    }

    public TextView getTestTv() {
        return binding.testTv;
    }

    public TextView getUnbindTv() {
        return binding.unbindTv;
    }

    /**
     * 开关行：取用开关时显示开关，内容和箭头让位
     */
    public Switch getCheckBox() {
        // Not a plain getter: each call shows the switch and hides the content text, its container
        // and the arrow, so call it only for switch rows.
        binding.checkbox.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.GONE);
        binding.contentLL.setVisibility(View.GONE);
        binding.icon.setVisibility(View.GONE);
        return binding.checkbox;
    }

    public void setChecked(boolean checked) {
        // Goes through getCheckBox, so setting the state also switches the row to the switch
        // layout.
        getCheckBox().setChecked(checked);
    }
}
