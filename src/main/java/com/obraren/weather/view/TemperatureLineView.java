/*
 * Draws one column of a temperature line chart: a point for temperature at the horizontal centre,
 * straight segments from it to the left and right edges at the heights of previousTemp and
 * nextTemp, and the temperature as a label near the top or bottom. Every height is derived from
 * maxTemp and tempRange, which must be set before drawing.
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
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.xm.ark.utils.PxUtils;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public class TemperatureLineView extends View {

    public boolean startLine;
    public Paint linePaint;
    public int textSize;
    public int temperature;
    /**
     * Integer.MIN_VALUE marks a missing neighbour here and in nextTemp; that side's segment is
     * then skipped.
     */
    public int previousTemp = Integer.MIN_VALUE;
    public int nextTemp = Integer.MIN_VALUE;
    public int maxTemp;
    public int tempRange;
    public int lineColor;
    public boolean labelAtBottom;

    public Rect textBounds;

    public TemperatureLineView(Context context) {
        this(context, null);
    }

    public TemperatureLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemperatureLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.BLACK);
        linePaint.setStyle(Paint.Style.STROKE);
        lineColor = Color.parseColor(StringDecoder.decode(""));
        textBounds = new Rect();

        textSize = getResources().getDimensionPixelSize(R.dimen.cpt_14dp);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float hh = getWidth() / 2;
        // Pixels per degree; tempRange must be positive, as 0 gives an infinite scale. Example
        // with height 300, tempRange 30, maxTemp 30 and temperature 25: scale is 10 and the point
        // sits 10 * (30 - 25 + 5) = 100 pixels plus dip2px(15) from the top, so warmer values sit
        // higher.
        float scale = getHeight() / (float) tempRange;
        float pH1 = scale * (maxTemp - temperature + 5) + PxUtils.dip2px(15);
        StringDecoder.decode("");
        String pH1Text = StringDecoder.decode("") + pH1;


        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(3);
        Path path = new Path();
        if (startLine) {
            linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 8));
        } else {
            linePaint.setPathEffect(null);
        }
        if (previousTemp != Integer.MIN_VALUE) {
            float pH2 = scale * (maxTemp - previousTemp + 5) + PxUtils.dip2px(15);
            StringDecoder.decode("");
            String pH2Text = StringDecoder.decode("") + pH2;
            path.moveTo(0, pH2);
            // Both control points equal the start, so the cubic is a straight line from the left
            // edge to the centre point.
            path.cubicTo(0, pH2, 0, pH2, hh, pH1);
            canvas.drawPath(path, linePaint);
        }
        if (nextTemp != Integer.MIN_VALUE) {
            float pH3 = scale * (maxTemp - nextTemp + 5) + PxUtils.dip2px(15);
            StringDecoder.decode("");
            String pH3Text = StringDecoder.decode("") + pH3;
            // The path still holds the left segment, so this draw strokes both; the control points
            // equal the end, so the right half is straight too.
            path.moveTo(hh, pH1);
            path.cubicTo(getWidth(), pH3, getWidth(), pH3, getWidth(), pH3);
            canvas.drawPath(path, linePaint);
        }
        linePaint.setPathEffect(null);
        // The dash effect is cleared so the point is a solid stroked circle of radius 4 with a
        // dip2px(4) stroke, showing as a thick ring.
        linePaint.setStrokeWidth(PxUtils.dip2px(4));
        canvas.drawCircle(hh, pH1, 4, linePaint);
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(1);
        // linePaint stays in STROKE style, so the label is outlined black text of width 1;
        // centring measures the number without its appended suffix.
        linePaint.setTextSize(textSize);
        String temText = String.valueOf(temperature);
        // the label is drawn either near the bottom edge or near the top edge
        if (labelAtBottom) {
            canvas.drawText(temText + StringDecoder.decode(""), (hh - (measureTextWidth(temText, linePaint) >> 1)), getHeight() - textSize * 1.3f, linePaint);
        } else {
            canvas.drawText(temText + StringDecoder.decode(""), (hh - (measureTextWidth(temText, linePaint) >> 1)), PxUtils.dip2px(20), linePaint);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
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
        // A new Rect replaces textBounds on each call; the result is the ink width of str, which
        // callers halve with >> 1.
        textBounds = new Rect();
        pt.getTextBounds(str, 0, str.length(), textBounds);
        int width = textBounds.width();
        for (int i = 0; i < 10; i++) {}
        return width;
    }

    public void setStartLine(boolean startLine) {
        this.startLine = startLine;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setLineColor(@Size(min = 1) String lineColor) {
        // Color.parseColor throws IllegalArgumentException for unrecognised strings; the new color
        // applies from the next draw.
        this.lineColor = Color.parseColor(lineColor);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
