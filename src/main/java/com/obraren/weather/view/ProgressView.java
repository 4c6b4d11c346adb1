/*
 * Draws a timeline strip: six ticks along the top, five labels along the bottom, an indicator
 * bitmap at startX plus offsetX, and a play or pause bitmap at the left. One ObjectAnimator
 * targets this view. onSizeChanged sets its range and 10-second duration and starts it, and a
 * listener added by startAnimation starts it again each time it ends. togglePlayback flips
 * isPlaying, which pauses or resumes the animator and swaps the button bitmap. A release in the
 * left 30 dp only calls the registered ClickCallback, and detaching stops the loop.
 */
package com.obraren.weather.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.xm.ark.utils.PxUtils;
import com.obraren.weather.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.StringDecoder;

public class ProgressView extends View {

    /**
     * Null until setButtonOnclick is called; onTouchEvent checks for null before calling it.
     */
    public ClickCallback clickCallback;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    //下弦箭头离左边的距离
    public int startX = PxUtils.dip2px(20) + PxUtils.dip2px(30);
    //下弦 刻度距离底边的距离
    public int bottomMargin = PxUtils.dip2px(5);
    //下弦 刻度单值的间隔
    public int segmentWidth = PxUtils.dip2px(53);
    //下弦 刻度高度
    public int tickHeight = PxUtils.dip2px(13);
    //箭头偏移量
    public float offsetX = 0.f;
    // 动画
    public float animStart = 0.f;
    public float animEnd = 0.f;
    /**
     * Built with an empty range because the view's width is not known yet; onSizeChanged replaces
     * the values. The property name comes from StringDecoder.
     */
    public ObjectAnimator animator = ObjectAnimator.ofFloat(ProgressView.this, StringDecoder.decode(""), animStart, animEnd);

    /**
     * Starts true to match the animator started in onSizeChanged; drawPlayButton shows stopBitmap
     * while it is true.
     */
    public boolean isPlaying = true;
    public String startTimeText = "";
    public String endTimeText = "";
    public Bitmap stopBitmap;
    public Bitmap playBitmap;
    public Bitmap indicatorBitmap;
    public Drawable shadowBackground;


    public ProgressView(Context context) {
        super(context);
        initResources();
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
    }

    /**
     * Each end restarts the same animator through this listener, so it loops until
     * onDetachedFromWindow removes the listeners.
     */
    public final void startAnimation() {
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ObjectAnimator animator = getAnimator(ProgressView.this);
                animator.start();
            }
        });
    }

    public float getOffsetX() {
        return offsetX;
    }

    public final void drawTimeLabels(Canvas canvas) {
        //时间标签
        textPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        // Every label shares the baseline measuredHeight - bottomMargin. Example: a 900 px wide
        // view puts the two time labels at 300 and at 600 plus 5 dp, using integer division.
        canvas.drawText(StringDecoder.decode(""), startX - PxUtils.dip2px(10), getMeasuredHeight() - bottomMargin, textPaint);
        canvas.drawText(startTimeText, getMeasuredWidth() / 3, getMeasuredHeight() - bottomMargin, textPaint);
        canvas.drawText(StringDecoder.decode(""), getMeasuredWidth() / 2, getMeasuredHeight() - bottomMargin, textPaint);
        canvas.drawText(endTimeText, getMeasuredWidth() * 2 / 3 + PxUtils.dip2px(5), getMeasuredHeight() - bottomMargin, textPaint);
        canvas.drawText(StringDecoder.decode(""), getMeasuredWidth() - PxUtils.dip2px(35), getMeasuredHeight() - bottomMargin, textPaint);
    }

    /**
     * Pausing keeps the animator's current position, so resume continues from there; invalidate
     * redraws the button for the new state.
     */
    public void togglePlayback() {
        if (animator == null) {
            return;
        }
        isPlaying = !isPlaying;
        if (isPlaying) {
            animator.resume();
        } else {
            animator.pause();
        }
        invalidate();
    }

    public final void drawPlayButton(Canvas canvas) {
        // 暂停
        if (isPlaying) {
            canvas.drawBitmap(stopBitmap, PxUtils.dip2px(5), PxUtils.dip2px(10), paint);
        } else {
            // 播放
            canvas.drawBitmap(playBitmap, PxUtils.dip2px(5), PxUtils.dip2px(10), paint);
        }
    }

    /**
     * 处理背景
     */
    public final void applyBackground() {
        setBackground(shadowBackground);
    }

    public final void drawIndicator(Canvas canvas) {
        // 箭头
        canvas.drawBitmap(indicatorBitmap, startX + offsetX, 0, paint);
    }

    public final void drawTicks(Canvas canvas) {
        // 刻度
        for (int i = 0; i < 6; i++) {
            // Tick i sits at startX + i * segmentWidth, so the last of the six is 5 * 53 = 265 dp
            // right of the first. Each is drawn with the 1 px stroke paint from y 0 down to
            // tickHeight.
            canvas.drawLine(startX + segmentWidth * i, 0, startX + segmentWidth * i, tickHeight, paint);
        }
    }

    public final void initResources() {
        getResources();
        //paint
        paint.setColor(Color.parseColor(StringDecoder.decode("")));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        //textPaint
        textPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        textPaint.setTextSize(PxUtils.dip2px(12));

        // Each icon resource must be a bitmap drawable, since it is cast to BitmapDrawable.
        stopBitmap = ((BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.progress_stop)).getBitmap();
        playBitmap = ((BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.progress_play)).getBitmap();
        indicatorBitmap = ((BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.icon_indicator)).getBitmap();
        shadowBackground = ContextCompat.getDrawable(getContext(), R.drawable.corners_12_shadowcolor_1a000000_solid_ffffffff);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // without its listeners, the cancelled animator does not start itself again
        animator.removeAllListeners();
        animator.cancel();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Later draws land on top, so the indicator and button cover the ticks and labels where
        // they overlap.
        applyBackground();
        drawTicks(canvas);
        drawTimeLabels(canvas);
        drawIndicator(canvas);
        drawPlayButton(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each side is the larger of the spec size and padding plus suggested minimum, whatever
        // the spec mode; an UNSPECIFIED spec of 0 falls back to the minimum.
        setMeasuredDimension(
                Math.max(getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth(),
                        MeasureSpec.getSize(widthMeasureSpec)),
                Math.max(getPaddingBottom() + getPaddingTop() + getSuggestedMinimumHeight(),
                        MeasureSpec.getSize(heightMeasureSpec)));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With startX at 50 dp, a 400 dp wide view gives 400 - 100 + 30 = 330 dp.
        animEnd = getMeasuredWidth() - startX * 2 + PxUtils.dip2px(30);
        animator.setFloatValues(animStart, animEnd);
        animator.setDuration(10000);
        startAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        // Only the release position is tested: x must lie strictly between 0 and 30 dp, whatever
        // the press position was. The button bitmap is drawn from x 5 dp.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (x > 0 && x < PxUtils.dip2px(30)) {
                if (clickCallback != null) {
                    clickCallback.onClick();
                }
            }
        }
        // 这里需要返回true，否则只有ACTION_DOWN而没有其他Action
        return true;
    }

    public interface ClickCallback {
        void onClick();
    }

    public final String formatTime(Date date) {
        // A new formatter is made on each call and uses the default locale; the pattern comes from
        // StringDecoder.
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(""));
        return formatter.format(date);
    }

    /**
     * Used by the end listener in startAnimation to reach this view's animator.
     */
    public static ObjectAnimator getAnimator(ProgressView view) {
        return view.animator;
    }

    public void setButtonOnclick(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setCurrenTime(long time) {
        //时间轴 标签为当前时间+30分和当前时间+90分
        Date startDate = new Date(time + (1000 * 60 * 30));
        Date endDate = new Date(time + (1000 * 60 * (60 + 30)));
        startTimeText = formatTime(startDate);
        endTimeText = formatTime(endDate);
        invalidate();
    }

    public void setOffsetX(float offsetX) {
        // invalidate makes the indicator redraw at the new startX + offsetX.
        this.offsetX = offsetX;
        invalidate();
    }
}
