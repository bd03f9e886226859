/*
 * Sizes and spaces gallery cards so the neighbouring cards stay partly visible at both sides.
 * onCreateViewHolder sets each card's width from the parent width. onBindViewHolder adds inner
 * padding and gives an outer margin only to the first and last card, so those two can also sit in
 * the centre.
 */
package com.talvatia.pay.ui.relecyclerViewGrallery;

import android.view.View;
import android.view.ViewGroup;

import com.talvatia.pay.ui.utils.DisplayUtil;

/**
 * 卡片宽度为列表宽度减去两边露出的部分，首尾卡片留边距以便居中
 */
public class CardAdapterHelper {
    /**
     * 卡片之间的间距（dp）
     */
    private static final int PAGE_PADDING = 8;
    /**
     * 两边露出的上一张、下一张卡片宽度（dp）
     */
    private static final int SHOW_LEFT_CARD_WIDTH = 20;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // Example: at density 2, dp2px(56) is 112, so a 1080 px parent gives 968 px cards; the
        // parent must already be measured for getWidth to be meaningful.
        lp.width = parent.getWidth() - DisplayUtil.dp2px(2 * (PAGE_PADDING + SHOW_LEFT_CARD_WIDTH));
        itemView.setLayoutParams(lp);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int padding = DisplayUtil.dp2px(PAGE_PADDING);
        itemView.setPadding(padding, 0, padding, 0);
        int edge = padding + DisplayUtil.dp2px(SHOW_LEFT_CARD_WIDTH);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // The edge is padding plus peek width, 28 dp in total; middle positions are set back to 0
        // because recycled holders keep margins from earlier binds.
        lp.leftMargin = position == 0 ? edge : 0;
        lp.rightMargin = position == itemCount - 1 ? edge : 0;
        itemView.setLayoutParams(lp);
    }
}
