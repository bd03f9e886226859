/*
 * Renders one top tab as either an image or coloured text, and switches it between its default and
 * selected look. setHiTabInfo stores the FyTabTopInfo and draws the unselected state. After that,
 * FyTabTopLayout calls onTabSelectedChange on every tab for each selection change, and only the
 * tab losing or gaining the selection redraws itself.
 */
package com.talvatia.pay.ui.tab.top;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvatia.pay.ui.databinding.TabTopBinding;
import com.talvatia.pay.ui.tab.common.IFyTab;

/**
 * Desc: 顶部单个tab，样式见 FyTabTopInfo.TabType
 */
public class FyTabTop extends RelativeLayout implements IFyTab<FyTabTopInfo<?>> {
    private FyTabTopInfo<?> tabInfo;
    private final TabTopBinding binding;

    public FyTabTop(Context context) {
        this(context, null);
    }

    public FyTabTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The one-argument constructor routes here, so the binding is inflated and attached to
        // this view exactly once.
        binding = TabTopBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public FyTabTopInfo<?> getTabInfo() {
        return tabInfo;
    }

    @Override
    public void setHiTabInfo(@NonNull FyTabTopInfo<?> data) {
        // This must run before any selection callback, because inflateInfo reads tabInfo without a
        // null check.
        this.tabInfo = data;
        binding.tvName.setText(data.name);
        inflateInfo(false);
    }

    private void inflateInfo(boolean selected) {
        // BITMAP hides the name and shows one of two bitmaps; every other type shows the name.
        if (tabInfo.tabType == FyTabTopInfo.TabType.BITMAP) {
            binding.tvName.setVisibility(GONE);
            binding.ivImage.setVisibility(VISIBLE);
            binding.ivImage.setImageBitmap(selected ? tabInfo.selectedBitmap : tabInfo.defaultBitmap);
        } else {
            binding.ivImage.setVisibility(GONE);
            binding.tvName.setVisibility(VISIBLE);
            // A null colour leaves the text with whatever colour it had before.
            Object color = selected ? tabInfo.tintColor : tabInfo.defaultColor;
            if (color != null) {
                binding.tvName.setTextColor(getTextColor(color));
            }
        }
        // 只有TXT样式显示底线，DEFAUL样式选中时显示背景
        binding.tabTopIndicator.setVisibility(selected && tabInfo.tabType == FyTabTopInfo.TabType.TXT ? VISIBLE : INVISIBLE);
        // The background is changed only for DEFAUL, so other types keep the background they
        // already have.
        if (tabInfo.tabType == FyTabTopInfo.TabType.DEFAUL) {
            binding.rlRoot.setBackground(selected ? tabInfo.selectBackground : null);
        }
    }

    @Override
    public void resetHeight(int height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    @Override
    public void onTabSelectedChange(int index, @Nullable FyTabTopInfo<?> prevInfo, @Nullable FyTabTopInfo<?> nextInfo) {
        // Example: moving from A to B, tab A sees prevInfo as its own info and redraws unselected,
        // and tab B sees nextInfo and redraws selected; any other tab returns here, and so does a
        // reselection where prev equals next.
        if (prevInfo != tabInfo && nextInfo != tabInfo || prevInfo == nextInfo) {
            return;
        }
        inflateInfo(prevInfo != tabInfo);
    }

    private int getTextColor(Object color) {
        if (color instanceof String) {
            return Color.parseColor((String) color);
        }
        // Anything that is not a String is unboxed as an Integer, and any other type throws
        // ClassCastException.
        return (int) color;
    }
}
