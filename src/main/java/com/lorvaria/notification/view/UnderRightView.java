/*
 * A container that lets the user drag one assigned child view to the right and, on release, either
 * animates it away or back. dispatchTouchEvent watches each gesture for a tap, while onTouchEvent
 * drives the drag: dragMove shifts moveView horizontally and fades the background, and
 * handleTouchUp picks the target for animateMove. setMoveView must be called before any touch
 * reaches the group, and the OnExitListener receives onTap for small gestures and onSlideFinished
 * after a slide-out. screenWidth, read once at construction, sets both the slide threshold and the
 * fade scale.
 */
package com.lorvaria.notification.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import unnamed.StringDecoder;

public class UnderRightView extends ViewGroup {

    public View moveView;
    /**
     * Width from readScreenWidth, or -1 when no window manager is available.
     */
    public int screenWidth;
    /**
     * Gesture start seen by dispatchTouchEvent, used only for tap detection; dragStartX is the
     * separate origin used for dragging.
     */
    public float touchDownX;
    public float touchDownY;
    public float dragStartX;
    public OnExitListener exitListener;

    public interface OnExitListener {

        /**
         * Callback while view exit animation finished
         */
        void onSlideFinished();

        /**
         * Callback while view touch up
         */
        void onTap();
    }

    // Real screen width in pixels, or -1 when no window manager is available
    public static int readScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        if (windowManager == null) {
            return -1;
        }
        Point point = new Point();
        // getRealSize on API 17 and up includes system decoration areas; older releases fall back
        // to getSize.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealSize(point);
        } else {
            windowManager.getDefaultDisplay().getSize(point);
        }
        return point.x;
    }

    public UnderRightView(Context context) {
        this(context, null);
    }

    public UnderRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = readScreenWidth(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = ev.getX();
            touchDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // A tap is an up event within 5 pixels of the down point on both axes; onTap runs
            // before normal dispatch, so exitListener must already be set.
            if (!(Math.abs(ev.getX() - touchDownX) > 5.0) && !(Math.abs(ev.getY() - touchDownY) > 5.0)) {
                exitListener.onTap();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Lays out nothing, so child positions are not set by this group.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public final void handleTouchUp(float currentX) {
        //If drag distance is more than 25% of screen width, use slide animate
        if (currentX - dragStartX > screenWidth * 0.25) {
            // With a 1080 px screen the threshold is 270 px; a slide-out targets the view's left
            // edge plus 1080 and later reports onSlideFinished.
            animateMove(moveView.getLeft() + screenWidth, true);
        } else {
            // Short drags animate to minus the view's left edge, which is 0 when the view sits at
            // the group's left.
            animateMove(-moveView.getLeft(), false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float currentX = event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // DOWN records the drag origin and has no break, so it falls through to the MOVE
                // branch and dragMove runs once with zero offset.
                dragStartX = currentX;
                onAnimationEnd();
            case MotionEvent.ACTION_MOVE:
                dragMove(currentX);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handleTouchUp(currentX);
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    public final void dragMove(float currentX) {
        float moveLength = currentX - dragStartX;
        // Leftward drags are clamped to 0, so the view only follows the finger to the right.
        if (currentX - dragStartX < 0) {
            moveLength = 0;
        }
        moveView.setTranslationX(moveLength);
        if (getBackground() != null) {
            // Alpha falls from 200 at rest toward 0 at a full screen width: a 270 px offset on
            // 1080 px gives 810 / 1080 * 200 = 150.
            getBackground().setAlpha((int) (((float) screenWidth - moveView.getTranslationX()) / (float) screenWidth * 200f));
        }

    }

    public final void animateMove(float movePos, final boolean needExit) {
        // Animates the property named by the decoded string on moveView to movePos over 250 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(moveView, StringDecoder.decode("") , movePos);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (getBackground() != null) {
                    // Re-derives the fade from the current translationX on each frame, with the
                    // same formula as dragMove.
                    getBackground().setAlpha((int) ((screenWidth - moveView.getTranslationX()) / screenWidth * 200f));
                }
            }
        });
        animator.setDuration(250).start();

        // Only slide-outs get the end listener, so springing back never calls onSlideFinished.
        if (needExit) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    //Slide animation finished, notify
                    if (exitListener != null) {
                        exitListener.onSlideFinished();
                    }
                }
            });
        }
    }

    /**
     * Needed before the first touch, since dragMove and animateMove dereference moveView.
     */
    public void setMoveView(View v) {
        moveView = v;
    }

    public void setOnExitListener(OnExitListener listener) {
        exitListener = listener;
    }
}
