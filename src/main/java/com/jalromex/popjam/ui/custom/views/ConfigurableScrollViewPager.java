/*
 * Lets swiping between pages be switched off at runtime: while the flag is false, both touch hooks
 * return false without consulting the pager, so it neither takes over drags nor scrolls.
 */
package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager whose scrolling between the different views can be turned on or off
 */
public class ConfigurableScrollViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public ConfigurableScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // With paging off the pager never intercepts, so touches go on to the child views as
        // usual.
        return pagingEnabled && super.onInterceptTouchEvent(ev);

    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    public final void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }
}
