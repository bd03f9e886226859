/*
 * ViewPager with a noScroll flag that blocks swipe paging and turns off the animation on
 * code-driven page changes.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止手势滑动的ViewPager，禁止后只能由代码切页
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * False by default, so paging works like a normal ViewPager until setNoScroll(true).
     */
    private boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With noScroll set, touches are neither intercepted nor handled here, so children still
        // receive them but swiping doesn't page.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        //禁止滑动时切页也不做动画
        super.setCurrentItem(item, !noScroll);
    }
}
