/*
 * Draws the top half of an oval as the sun's path and a sun dot placed on it by a fraction of the
 * day from 0 (left end) to 1 (right end). setSunTimes only works out the target fraction and
 * whether to animate; it does not redraw, so start() must follow it. start() then sets progress to
 * the target, either at once or through a one-second animator from 0. Each change of progress
 * invalidates the view so onDraw places the dot again.
 */
package com.obraren.greatweather.page.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The sun's arc from sunrise to sunset, with the sun where it is now (at either end before sunrise
 * and after sunset); start() moves it there.
 */
public class SunTimesView extends View {

    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sun = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float target;
    private float progress;
    private boolean animate;

    public SunTimesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arc.setColor(Color.rgb(0x8F, 0xC1, 0xFF));
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(2 * density);
        sun.setColor(Color.rgb(0xFF, 0xB3, 0x00));
    }

    public void setSunTimes(long sunrise, long sunset, long now, boolean animate) {
        // Clamped to 0..1. For example, sunrise 6:00, sunset 18:00 and now 9:00 give 3h / 12h =
        // 0.25, so the sun sits a quarter of the way along. A sunset at or before sunrise gives 0,
        // which also avoids dividing by zero or by a negative span.
        target = sunset <= sunrise ? 0 : Math.max(0, Math.min(1, (now - sunrise) / (float) (sunset - sunrise)));
        this.animate = animate;
    }


    public void start() {
        if (!animate) {
            progress = target;
            invalidate();
            return;
        }
        // Each call animates from 0, not from the current progress, so the sun replays its rise.
        ValueAnimator animator = ValueAnimator.ofFloat(0, target);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = sun.getStrokeWidth() + 8 * getResources().getDisplayMetrics().density;
        // The oval's bottom is at twice the view's height, so its centre is at the view's bottom
        // edge and only the upper half falls inside the view.
        RectF oval = new RectF(pad, pad, getWidth() - pad, 2 * getHeight() - pad);
        canvas.drawArc(oval, 180, 180, false, arc);
        // Progress 0 gives angle π (left end), 0.5 gives π/2 (top of the arc) and 1 gives 0 (right
        // end).
        double angle = Math.PI * (1 - progress);
        float x = oval.centerX() + (float) (oval.width() / 2 * Math.cos(angle));
        float y = oval.centerY() - (float) (oval.height() / 2 * Math.sin(angle));
        canvas.drawCircle(x, y, pad / 2, sun);
    }
}
