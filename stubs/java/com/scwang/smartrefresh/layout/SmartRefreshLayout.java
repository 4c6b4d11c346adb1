/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, 1.x), which no registry serves: a
 * pull-to-refresh container of one scrolling child. Only the members the app calls.
 * A drag down while the child is at its top, released past the header's height, refreshes.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import unnamed.RefreshLayoutHandle;
import unnamed.RefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayoutHandle {

    private final int touchSlop;
    private final int headerHeight;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private RefreshListener listener;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * This flag is only stored: this stub has no footer, so pulling up never loads more, unlike
     * the library, where it turns on load-more.
     */
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the library, which animates the header open first, this calls onRefresh at once,
     * inside this call.
     */
    public void autoRefresh() {
        startRefresh();
    }

    /**
     * The content jumps back to its place at once, where the library animates the header closed.
     */
    public void finishRefresh() {
        refreshing = false;
        View content = content();
        if (content != null) {
            content.setTranslationY(0);
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void startRefresh() {
        if (refreshing || !enableRefresh) {
            return;
        }
        refreshing = true;
        View content = content();
        if (content != null) {
            content.setTranslationY(headerHeight);
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (enableRefresh && !refreshing && content != null && !content.canScrollVertically(-1)
                        && event.getY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        if (!dragging || content == null) {
            return super.onTouchEvent(event);
        }
        float pulled = Math.max(0, (event.getY() - downY) / 2);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(pulled);
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                if (pulled >= headerHeight) {
                    startRefresh();
                } else {
                    content.setTranslationY(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                content.setTranslationY(0);
                return true;
            default:
                return true;
        }
    }
}
