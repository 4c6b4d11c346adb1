/*
 * Draws a time string centred both horizontally and vertically in the view, with its text, color
 * and boldness held in fields that the setters change. onDraw reapplies those fields to textPaint
 * on every pass, so each setting takes effect on the next draw. Text size comes from a dimension
 * resource read once in the constructor.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.xm.ark.utils.PxUtils;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public class TimeLineView extends View {
    /**
     * Never null after setTime, which maps null or empty input to an empty string.
     */
    public String time = "";
    public boolean textBold;
    public Paint textPaint;
    public Path linePath;
    public Paint linePaint;
    /**
     * Kept as a color string and parsed on every draw, so an unparseable value makes onDraw throw
     * IllegalArgumentException.
     */
    public String timeTextColor;
    public Rect textBounds;
    public int textSize;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        linePath = new Path();
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor(StringDecoder.decode("")));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(PxUtils.dip2px(0.5f));
        linePaint.setPathEffect(new DashPathEffect(new float[]{6, 6}, 0));
        textPaint.setFakeBoldText(true);
        timeTextColor = StringDecoder.decode("");
        textBounds = new Rect();

        textSize = getResources().getDimensionPixelSize(R.dimen.base_dp_14);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int hh = getWidth() >> 1;
        // Style, boldness, size and color are reset here because the end of the previous draw
        // switched textPaint to STROKE with another color.
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setFakeBoldText(textBold);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.parseColor(timeTextColor));
        // X is half the width minus half the ink width; the baseline subtracts the mean of the
        // negative top and positive bottom metrics. Example with height 60, top -20 and bottom 5:
        // baseline at 30 + 7.5 = 37.5.
        canvas.drawText(time, (hh - (measureTextWidth(time, textPaint) >> 1)),
                getHeight() / 2 - (textPaint.getFontMetrics().bottom + textPaint.getFontMetrics().top) / 2, textPaint);
        // the line path is prepared here but not drawn
        linePath.reset();
        linePath.moveTo(0, 0);
        linePath.lineTo(getWidth(), 0);
        textPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(PxUtils.dip2px(1));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public final int measureTextWidth(String str, Paint pt) {
        // Reuses the shared textBounds instead of allocating, overwriting its previous contents;
        // the result is the tight ink width of str.
        pt.getTextBounds(str, 0, str.length(), textBounds);
        int width = textBounds.width();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return width;
    }

    public void setTextBold(boolean textBold) {
        // Overrides the bold set in the constructor from the next draw on, since onDraw applies
        // textBold each time.
        this.textBold = textBold;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setTime(String time) {
        this.time = TextUtils.isEmpty(time) ? "" : time;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setTimeTextColor(String timeTextColor) {
        this.timeTextColor = timeTextColor;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
