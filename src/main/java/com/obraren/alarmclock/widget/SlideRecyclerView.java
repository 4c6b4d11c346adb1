/*
 * Extends RecyclerView so a row can be dragged left to uncover a menu held as the row's second
 * child, then settles fully open or closed when the finger lifts. onInterceptTouchEvent records
 * the down point, finds the touched row through pointToPosition and measures its menu, and claims
 * the gesture once horizontal speed or distance wins. onTouchEvent then moves that row with the
 * finger and, on up, starts the Scroller, which computeScroll steps on each frame. One gesture's
 * state is shared between these calls through the fields, and the casts require a
 * LinearLayoutManager.
 */
package com.obraren.alarmclock.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.StringDecoder;

public class SlideRecyclerView extends RecyclerView {

    private static final String TAG = StringDecoder.decode("");
    //结束速度
    private static final int SWIPE_VELOCITY = 600;
    //点击位置的索引，没有触摸项时为-1
    private static final int NO_POSITION = -1;
    //无意义的索引变量，如列表无数据时的索引
    private static final int INVALID_INDEX = -1;
    //滑动速度变量
    private VelocityTracker velocityTracker;
    //手指按下处的x坐标
    private float downX;
    //手指点击处距离屏幕顶部的距离
    private float downY;
    //上一次移动时手指的x坐标
    private float lastX;
    //可以定位滑动到菜单位置的Scroller辅助类
    private Scroller scroller;
    //最小滚动单位
    private int touchSlop;
    //点击后显示删除的position
    private int touchedPosition;
    //当前手指触摸的 ItemView
    private ViewGroup currentItemView;
    //当前是否允许滑动
    private boolean isSliding;
    //根据坐标点获取视图中的子项
    private Rect hitRect;
    //右侧菜单的宽度
    private int menuWidth;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A move must cover at least this many pixels horizontally before it counts as a drag in
        // onInterceptTouchEvent.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * Returns the tracker to the system pool and nulls the field, so the next event obtains a
     * fresh one; does nothing when none is held.
     */
    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 获取速度追踪器的对象
     *
     * @param event touch事件
     */
    private void addMovementToVelocityTracker(MotionEvent event) {
        // Created lazily, so each gesture after a release starts with an empty history.
        if (velocityTracker == null) {
            //获取VelocityTracker实例
            velocityTracker = VelocityTracker.obtain();
        }

        //把事件加到VelocityTracker中
        velocityTracker.addMovement(event);
    }

    /**
     * 滑动
     */
    @Override
    public void computeScroll() {
        //computeScrollOffset()返回true表示滚动尚未结束
        if (scroller.computeScrollOffset()) {
            //完成整个滑动过程需要调用invalidate()方法
            currentItemView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // Requesting another draw makes the framework call computeScroll again, so the row
            // keeps stepping until computeScrollOffset returns false; it always moves
            // currentItemView, the row from the latest down event.
            invalidate();
        }
    }

    /**
     * 根据点的位置，处理事件
     * <p>
     * 当前拦截点击事件和滑动事件。
     * 当点击事件时，对currentItemView进行重新赋值，并且把之前的菜单关闭。
     * 当滑动事件时，判断x轴方向滑动的速率和距离是否满足滑动要求，满足则拦截事件。
     * 距离的判断是通过touchSlop进行的。
     *
     * @param event 事件
     * @return 是否拦截当前事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        //触摸点坐标
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Every event, including down, is fed to the tracker, so the velocity read on move covers
        // the whole gesture so far.
        addMovementToVelocityTracker(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch freezes any settle animation where it is, so the row keeps its
                // current offset instead of jumping to the end.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = x;
                lastX = x;
                downY = y;
                touchedPosition = pointToPosition(x, y);
                //有触摸项
                if (touchedPosition != NO_POSITION) {
                    // Remember the old row so its open menu snaps shut when another row is
                    // touched; getChildAt needs a child index, so the first visible position is
                    // subtracted back out.
                    View preItem = currentItemView;
                    //获取点击到的ItemView，并将其强转为ViewGroup，因为要滑动的是ItemView
                    currentItemView = (ViewGroup) getChildAt(touchedPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                    //一旦有了新的触摸对象，立即把之前的菜单关闭
                    if (preItem != null && currentItemView != preItem && preItem.getScrollX() != 0) {
                        preItem.scrollTo(0, 0);
                    }
                    //当ViewGroup的childCount为2时，我们取得第1个索引的View对象，该对象就是删除工具项
                    if (currentItemView.getChildCount() == 2) {
                        //获取菜单宽度
                        menuWidth = currentItemView.getChildAt(1).getWidth();
                    } else {
                        // A row without exactly two children has no menu to reveal.
                        menuWidth = -1;
                    }
                }
                break;
            // Example: xVelocity -800 and yVelocity 200 pass both tests (800 > 600 and 800 > 200)
            // and intercept at once; otherwise, with a slop of 16, a move of dx 20 against dy 5
            // also intercepts.
            case MotionEvent.ACTION_MOVE:
                //先计算图形滑动的速度，这里的1000是我们要统一的单位
                velocityTracker.computeCurrentVelocity(1000);
                //获取当前的横向水平速度
                float xVelocity = velocityTracker.getXVelocity();
                //获取当前的纵向速度
                float yVelocity = velocityTracker.getYVelocity();
                //如果横向速度大于某个值且大于纵向速度，就拦截事件
                if (Math.abs(xVelocity) > SWIPE_VELOCITY && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    // Returning true takes the rest of the gesture from the child; later events
                    // arrive in onTouchEvent, which checks isSliding.
                    isSliding = true;
                    return true;
                }
                //如果横向位移大于最小位移，就拦截事件
                if (Math.abs(x - downX) >= touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    isSliding = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                //释放速度追踪器
                releaseVelocityTracker();
                break;
        }
        // Other cases fall back to RecyclerView, so vertical scrolling and taps still work.
        return super.onInterceptTouchEvent(event);
    }

    /**
     * 测量移动值，并开始滑动
     * <p>
     * 在onTouchEvent中，我们还是只处理滑动事件。
     * 滑动中，我们设置滑动值，使菜单效果是跟随手指而动。
     * 当手指抬起时，我们对速度和距离综合判断，判断是弹回还是滑出。
     *
     * @param event 事件
     * @return 是否拦截本次事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //如果没有触摸项，不对事件进行处理
        if (!isSliding || touchedPosition == NO_POSITION) {
            //close Menu
            closeMenu();
            //释放速度追踪器
            releaseVelocityTracker();
            // Without a horizontal slide or a touched row, any open menu closes and RecyclerView
            // handles the event as a normal scroll or click.
            return super.onTouchEvent(event);
        }
        //现在处理的是滑动事件
        float x = event.getX();
        addMovementToVelocityTracker(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (menuWidth != -1) {
                    // Moving the finger left gives a positive offset and raises scrollX to reveal
                    // the menu. Example: lastX 300, x 290 gives 10; with scrollX 50 and menuWidth
                    // 120, 60 lies in (0, 120], so the row moves 10. A step that would pass either
                    // end is dropped whole rather than clamped.
                    float offset = lastX - x;
                    //超出了当前菜单所可以滑动的最大距离或超出本身的坐标
                    if (currentItemView.getScrollX() + offset <= menuWidth && currentItemView.getScrollX() + offset > 0) {
                        currentItemView.scrollBy((int) offset, 0);
                    }
                    // Updated even when a step is dropped, so the next step is measured from where
                    // the finger is now.
                    lastX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (menuWidth != -1) {
                    //当前视图已经偏移的距离
                    int scrowX = currentItemView.getScrollX();
                    //根据速度和偏移量判断菜单最终是打开还是关闭
                    //如果向左侧的滑动速度大于某个值
                    velocityTracker.computeCurrentVelocity(1000);
                    // A leftward fling faster than 600 px/s opens fully and a rightward one
                    // closes; otherwise the row settles at the nearer end. Example: menuWidth 120,
                    // scrowX 70, slow release: 70 >= 60, so it scrolls 50 px to open over 50 ms,
                    // since duration equals distance.
                    if (velocityTracker.getXVelocity() < -SWIPE_VELOCITY) {
                        scroller.startScroll(scrowX, 0, menuWidth - scrowX, 0, Math.abs(menuWidth - scrowX));
                    } else if (velocityTracker.getXVelocity() >= SWIPE_VELOCITY) {
                        scroller.startScroll(scrowX, 0, -scrowX, 0, Math.abs(scrowX));
                    } else {
                        if (scrowX >= menuWidth / 2) {
                            scroller.startScroll(scrowX, 0, menuWidth - scrowX, 0, Math.abs(menuWidth - scrowX));
                        } else {
                            scroller.startScroll(scrowX, 0, -scrowX, 0, Math.abs(scrowX));
                        }
                    }
                    //开始滚动
                    invalidate();
                }
                // Reset whether or not a menu existed, so the next gesture starts clean.
                menuWidth = -1;
                isSliding = false;
                touchedPosition = NO_POSITION;
                //释放速度追踪器
                releaseVelocityTracker();
                break;
            default:
                break;
        }
        //这里必须返回true，因为要监听拖动事件
        return true;
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Snaps back at once, without animation, and only affects the row touched last.
        if (currentItemView != null && currentItemView.getScrollX() != 0) {
            currentItemView.scrollTo(0, 0);
        }
    }

    /**
     * 根据点的位置返回子项目视图的位置
     * ViewGroup没有提供直接获取触摸点位置View的方法，
     * 所以根据所触摸的(x,y)坐标，找出被触摸的item位置。
     * 但返回的是可见项范围内索引位置，而不是整体索引，所以整体索引是这个索引加上可见范围的索引。
     *
     * @param x x坐标
     * @param y y坐标
     * @return 所在位置
     */
    public int pointToPosition(int x, int y) {
        // Returns an adapter position, or NO_POSITION when no layout manager is set or no visible
        // child contains the point.
        if (getLayoutManager() == null) {
            return NO_POSITION;
        }
        LinearLayoutManager l = (LinearLayoutManager) getLayoutManager();
        int firstVisibleItemPosition = l.findFirstVisibleItemPosition();
        // One Rect is reused across calls instead of being allocated on each down event.
        Rect frame = hitRect;
        if (frame == null) {
            frame = new Rect();
            hitRect = frame;
        }

        final int count = getChildCount();
        // Searching from the last child lets the topmost drawn child win where children overlap;
        // invisible and gone children are skipped.
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    // Example: first visible position 10 and a hit on child 2 give position 12.
                    return firstVisibleItemPosition + i;
                }
            }
        }
        return NO_POSITION;
    }
}
