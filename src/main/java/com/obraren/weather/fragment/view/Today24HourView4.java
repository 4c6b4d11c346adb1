/*
 * Draws a horizontally scrolling hourly strip from the assigned list of hourly items. For each
 * item it draws a vertical grid line at the point's x and a rain or no-rain icon, and every
 * seventh item gets a centered label under its cell. The size is fixed at 1680 by 200 pixels. A
 * scroller passes its offset and range to updateScroll, which stores them, turns them into a
 * scroll-bar x and an hour index, records an event and redraws. getTempBarY uses the same
 * scroll-bar x to interpolate a y between neighbouring item points.
 */
package com.obraren.weather.fragment.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obraren.weather.R;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.EventTracker;
import unnamed.HourlyItem;
import unnamed.StringDecoder;

/**
 * 自定义 24 小时预览 View
 */
public class Today24HourView4 extends View {
    public Paint linePaint;
    public List<HourlyItem> hourlyItems;
    public Paint labelPaint;
    public TextPaint textPaint;
    public Paint fillPaint;
    public int viewHeight;
    public int viewWidth;

    /**
     * These hold the latest values from updateScroll. A maxScroll of 0 pins the scroll-bar x at
     * 40.
     */
    public int maxScroll = 0;
    public int scrollX = 0;

    public Paint dashPaint;

    public Today24HourView4(Context context) {
        this(context, null);
    }

    public Today24HourView4(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Today24HourView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimensions();
    }

    public final void initDimensions() {
        // 28 columns of 60 px give 1680 px, the same total width that getScrollBarX maps against.
        viewWidth = 60 * 28;
        viewHeight = 200;

        initPaints();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This replaces what super measured, so the parent's measure spec has no effect on the
        // final size.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void updateScroll(int scrollX, int maxScroll) {
        // The fields are stored first because findHourIndex reads them through getScrollBarX.
        this.maxScroll = maxScroll;
        this.scrollX = scrollX;
        int hourIndex = findHourIndex(scrollX);
        EventTracker.track(StringDecoder.decode(""), new String[]{
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")});

        invalidate();
    }

    public final void initPaints() {
        linePaint = new Paint();
        linePaint.setColor(new Color().WHITE);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(5f);

        dashPaint = new Paint();
        dashPaint.setColor(new Color().WHITE);
        // Dashes are 5 px on and 5 px off, starting 1 px into the pattern.
        PathEffect pathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
        dashPaint.setPathEffect(pathEffect);
        dashPaint.setStrokeWidth(3f);
        dashPaint.setAntiAlias(true);
        dashPaint.setStyle(Paint.Style.STROKE);

        labelPaint = new Paint();
        labelPaint.setTextSize(1);
        labelPaint.setColor(new Color().WHITE);
        labelPaint.setAlpha(80);
        labelPaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setTextSize(DensityUtil.sp2px(getContext(), 12));
        textPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        textPaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
    }

    /**
     * Bands start at 20 and step by 40, so index i covers a scroll-bar x below 60 + 40i. For
     * example, x 820 fails at i 19 (limit 820) and returns 20. An x of 1620 or more gives 39.
     */
    public final int findHourIndex(int scrollX) {
        int scrollBarX = getScrollBarX();
        int startX = 20;
        for (int i = 0; i < 40; i++) {
            startX += 40;
            if (scrollBarX < startX) {
                return i;
            }
        }
        return 39;
    }

    private int getScrollBarX() {
        // This maps scrollX from 0..maxScroll onto 40..1600, which is 1680 minus three 40 px
        // cells, so half of maxScroll gives 820. The zero check avoids dividing by zero, and
        // multiplying before dividing keeps integer precision.
        return maxScroll == 0 ? 40 : 40 + scrollX * (1680 - 40 * 3) / maxScroll;
    }

    private int getTempBarY() {
        int scrollBarX = getScrollBarX();
        Point selectedPoint = null;

        int i = 0;
        // Here the bands begin at 40 rather than 20, so x 820 selects index 19 (limit 840).
        int startX = 40;
        for (; i < 40; i++) {
            startX += 40;
            if (scrollBarX < startX) {
                selectedPoint = hourlyItems.get(i).point;
                break;
            }
        }

        // This reads items up to index 39, so it needs at least 40 items. It interpolates linearly
        // across a 40 px cell: with left 800, y 100 and a next y of 60, x 820 gives 80. When no
        // band matched or the match is the last index, item 39's y is used.
        if (i + 1 < 40 && selectedPoint != null) {
            Point selectedPoint2 = hourlyItems.get(i + 1).point;
            Rect cellRect = hourlyItems.get(i).rect;
            return (int) (selectedPoint.y + (scrollBarX - cellRect.left) * 1. / 40 * (selectedPoint2.y - selectedPoint.y));
        } else {
            return hourlyItems.get(39).point.y;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until the list is assigned.
        if (hourlyItems == null) return;

        // 绘制网格线、雨滴和时间标签
        for (int i = 0; i < hourlyItems.size(); i++) {
            drawGridLine(canvas, i);
            drawRaindrop(canvas, i);
            // Labels appear only at indices 0, 7, 14 and so on.
            if (i % 7 == 0) {
                drawTimeLabel(canvas, i);
            }
        }
    }

    public void drawCell(Canvas canvas, int i) {
    }

    public final void drawRaindrop(Canvas canvas, int index) {
        Point rainPoint = hourlyItems.get(index).point;
        Drawable drawable;
        if (hourlyItems.get(index).rainy) {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_raindrops);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_raindrops0);
        }
        // The box is 10 dp wide and 14 dp tall, centered on the point's x and at a third of the
        // height, which is 66 px for a 200 px view.
        drawable.setBounds(rainPoint.x - DensityUtil.dp2px(getContext(), 5), viewHeight / 3 - DensityUtil.dp2px(getContext(), 7),
                rainPoint.x + DensityUtil.dp2px(getContext(), 5), viewHeight / 3 + DensityUtil.dp2px(getContext(), 7));
        drawable.draw(canvas);
    }

    public final void drawGridLine(Canvas canvas, int index) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtil.dp2px(getContext(), 1));
        paint.setColor(Color.parseColor(StringDecoder.decode("")));
        paint.setAlpha(80);
        Point point = hourlyItems.get(index).point;
        // The line stops 60 px plus 10 dp above the bottom, leaving the band that drawTimeLabel
        // fills with text.
        canvas.drawLine(point.x, 0, point.x, viewHeight - 60 - DensityUtil.dp2px(getContext(), 10), paint);
    }

    public final void drawTimeLabel(Canvas canvas, int i) {
        Rect cellRect = hourlyItems.get(i).rect;
        // The label band is 60 px tall and sits directly under the item's cell.
        Rect rect = new Rect(cellRect.left, cellRect.bottom, cellRect.right, cellRect.bottom + 60);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // This centers the text vertically: a band from 120 to 180 with font top -30 and bottom 8
        // gives (300 + 30 - 8) / 2 = 161.
        int baseline = (rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(hourlyItems.get(i).label, rect.centerX(), baseline, textPaint);
    }
}
