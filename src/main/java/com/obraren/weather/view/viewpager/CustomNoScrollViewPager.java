/*
 * Wraps ViewPager so that swiping can be switched off. While noScroll is true, the pager neither
 * intercepts touches nor handles them itself, so drags pass to the page's children.
 */
package com.obraren.weather.view.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager that can be kept from being swiped (its pages still change by code).
 */
public class CustomNoScrollViewPager extends ViewPager {

    private boolean noScroll;

    public CustomNoScrollViewPager(Context context) {
        super(context);
    }

    public CustomNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With noScroll false, both methods defer to ViewPager's own drag handling. With it true,
        // they return false for every event.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}
