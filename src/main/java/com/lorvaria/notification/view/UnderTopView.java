/*
 * A container that lets the user drag one assigned child view upward and, on release, either
 * slides it out or returns it to rest. dispatchTouchEvent watches each gesture for a tap, while
 * onTouchEvent drives the drag: dragMove shifts moveView vertically and fades the background, and
 * handleTouchUp picks the target for animateMove. setMoveView must run before any touch, since it
 * supplies both the view and the height behind every threshold and fade value. The OnExitListener
 * receives onTap for small gestures and onSlideFinished once a slide-out animation ends.
 */
package com.lorvaria.notification.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import unnamed.StringDecoder;

public class UnderTopView extends ViewGroup {

    public View moveView;
    public float touchDownX;
    public float touchDownY;
    public float dragStartY;
    /**
     * Height captured when setMoveView runs; it sets the slide threshold, the slide-out target and
     * the fade scale.
     */
    public int moveHeight;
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

    public UnderTopView(Context context) {
        this(context, null);
    }

    public UnderTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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

    public final void handleTouchUp(float currentY) {
        // Dragged up by more than 75% of the view height: slide out
        if(dragStartY - currentY > moveHeight * 0.75){
            // With a 400 px view an upward drag past 300 px animates to -400; anything less
            // animates back to 0 without notifying.
            animateMove(-moveHeight, true);
        }else {
            animateMove(0, false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float currentY = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // DOWN records the drag origin and has no break, so it falls through to the MOVE
                // branch and dragMove runs once with zero offset.
                dragStartY = currentY;
                onAnimationEnd();
            case MotionEvent.ACTION_MOVE:
                dragMove(currentY);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handleTouchUp(currentY);
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    public final void animateMove(float movePos, final boolean needExit) {
        // Animates the property named by the decoded string on moveView to movePos over 250 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(moveView, StringDecoder.decode("") , movePos);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (getBackground() != null) {
                    // Alpha is 200 at rest and reaches 0 when translationY equals -moveHeight.
                    getBackground().setAlpha((int) ((moveHeight + moveView.getTranslationY()) / moveHeight * 200f));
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

    public final void dragMove(float currentY) {
        float moveLength = dragStartY - currentY;
        // Downward drags are clamped to 0, and the length is negated below so the view only moves
        // up.
        if (dragStartY - currentY < 0) {
            moveLength = 0;
        }
        moveView.setTranslationY(-moveLength);
        if (getBackground() != null) {
            // With moveHeight 400 and translationY -100 the alpha is 300 / 400 * 200 = 150.
            getBackground().setAlpha((int) ((moveHeight + moveView.getTranslationY()) / moveHeight * 200f));
        }

    }

    public void setMoveView(View v) {
        moveView = v;
        // getHeight is read once here, so the view must already be laid out for a nonzero height.
        moveHeight = moveView.getHeight();
    }

    public void setOnExitListener(OnExitListener listener) {
        exitListener = listener;
    }
}
