package com.obraren.greatweather.page.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One day's piece of the 15-day temperature line: from halfway to the day before, through the day's
 * average, to halfway to the day after (888: no such day), with the day's temperature above it.
 */
public class FifTemperatureView2 extends View {

    private static final int NONE = 888;

    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max;
    private int min;
    private int previous = NONE;
    private int average;
    private int next = NONE;
    private boolean selected;

    public FifTemperatureView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        line.setColor(Color.rgb(0x3D, 0x8B, 0xFD));
        line.setStrokeWidth(2 * density);
        text.setColor(Color.rgb(0x22, 0x22, 0x22));
        text.setTextSize(12 * density);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(String tag, int max, int min, int previous, int average, int next, int position,
                        boolean selected, String skycon) {
        this.max = max;
        this.min = min;
        this.previous = previous;
        this.average = average;
        this.next = next;
        this.selected = selected;
        setContentDescription(average + "°");
        invalidate();
    }

    /** The height of a temperature: the week's highest at the top, its lowest at the bottom. */
    private float y(float temperature) {
        float top = text.getTextSize() * 2;
        float bottom = getHeight() - text.getTextSize();
        return max == min ? (top + bottom) / 2 : bottom - (temperature - min) / (max - min) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float middle = getWidth() / 2f;
        if (previous != NONE) {
            canvas.drawLine(0, y((previous + average) / 2f), middle, y(average), line);
        }
        if (next != NONE) {
            canvas.drawLine(middle, y(average), getWidth(), y((average + next) / 2f), line);
        }
        canvas.drawCircle(middle, y(average), line.getStrokeWidth() * (selected ? 3 : 2), line);
        canvas.drawText(average + "°", middle, y(average) - text.getTextSize(), text);
    }
}
