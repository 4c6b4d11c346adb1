/*
 * Copies the values given to setData into its own list and draws them as one white line across the
 * full width. onDraw rescales on every pass, with the largest value at the top.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A curve of values over time (the rain of the next two hours), scaled to its highest value.
 */
public class CurveChartView extends View {

    private final List<Double> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CurveChartView(Context context) {
        this(context, null);
    }

    public CurveChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setData(List<Double> values) {
        data.clear();
        if (values != null) {
            data.addAll(values);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fewer than two points, including an empty or null list, draws nothing.
        if (data.size() < 2) {
            return;
        }
        // Starting at 1 keeps the divisor above zero and stops values below 1 from being stretched
        // to full height.
        double top = 1;
        for (double value : data) {
            top = Math.max(top, value);
        }
        // Points are spread over n-1 gaps, so 4 points on a 300 px view sit at x 0, 100, 200 and
        // 300.
        float stepX = getWidth() / (float) (data.size() - 1);
        float height = getHeight() - paint.getStrokeWidth();
        Path path = new Path();
        for (int i = 0; i < data.size(); i++) {
            // Half the stroke is kept clear at top and bottom. For example, with height 100,
            // stroke 6 and top 4, a value of 2 lands at 100 - 3 - 0.5 × 94 = 50.
            float y = (float) (getHeight() - paint.getStrokeWidth() / 2 - data.get(i) / top * height);
            if (i == 0) {
                path.moveTo(0, y);
            } else {
                path.lineTo(i * stepX, y);
            }
        }
        canvas.drawPath(path, paint);
    }
}
