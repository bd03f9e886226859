/*
 * Bottom tab view that inflates an image and a label into itself and reads its tab index and title
 * from XML attributes. The image's selected state and the label color together show whether the
 * tab is active; it starts in the normal state.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.LayoutMainBottomViewBinding;

/**
 * 首页底部的一个标签：图标加文字，tabIndex是它对应的页序号
 */
public class MainBottomView extends FrameLayout {

    private LayoutMainBottomViewBinding binding;
    private int tabIndex;

    public MainBottomView(Context context) {
        this(context, null);
    }

    public MainBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutMainBottomViewBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MainBottomView);
        // tabIndex falls back to 0 when the attribute is absent.
        tabIndex = ta.getInt(R.styleable.MainBottomView_tabIndex, 0);
        binding.contentTv.setText(ta.getString(R.styleable.MainBottomView_titleName));
        // The TypedArray is recycled once both attributes are read and must not be used after
        // this.
        ta.recycle();
        setNormalStatus();
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setContent(String content) {
        binding.contentTv.setText(content);
    }

    public void setSelectStatus() {
        // Marks the image selected and colors the label with style_color; setNormalStatus undoes
        // both.
        binding.imageIv.setSelected(true);
        binding.contentTv.setTextColor(ContextCompat.getColor(getContext(), R.color.style_color));
    }

    public void setNormalStatus() {
        binding.imageIv.setSelected(false);
        binding.contentTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));
    }
}
