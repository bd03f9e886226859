/*
 * Empty-state placeholder that inflates an image, a message and a button into itself. The button
 * starts hidden and is shown with setBtnVisibility. Its clicks go to the NoViewClickListener, if
 * one has been set.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.talvatia.pay.saas.databinding.IncludeNoDataLayoutBinding;

/**
 * 无数据时的占位：图标、提示文字和一个可选按钮
 */
public class NoDataView extends FrameLayout {

    private IncludeNoDataLayoutBinding binding;
    private NoViewClickListener listener;

    public NoDataView(Context context) {
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = IncludeNoDataLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.noViewBtn.setVisibility(View.GONE);
        // The listener field is read at click time, so setListener can be called or replaced
        // later. A click with no listener does nothing.
        binding.noViewBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.btnClick();
                }
            }
        });
    }

    public void setNoDataInfo(String text, int imgRes) {
        binding.noDataTv.setText(text);
        binding.noDataIv.setImageResource(imgRes);
    }

    public void setNoDataTv(String text) {
        binding.noDataTv.setText(text);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setBtnVisibility(int visibility) {
        binding.noViewBtn.setVisibility(visibility);
    }

    public void setListener(NoViewClickListener listener) {
        this.listener = listener;
    }

    public interface NoViewClickListener {
        void btnClick();
    }
}
