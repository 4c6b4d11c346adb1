/*
 * Draws a sun path: a gradient-filled quadratic arc between two padded endpoints, a track along
 * it, a label at each end and a sun disc at sunX, sunY. Every constructor calls initAttributes,
 * which reads colors and sizes from the SunView styleable attributes and builds the paints before
 * any drawing. onDraw derives the arc geometry and gradient from the view size on its first pass
 * only, then reuses the stored paths. Right of the sun's x the arc is covered by a rectangle and
 * redrawn as a dashed track, so the solid track stops at the sun.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public class SunView extends View {
    public Paint fillPaint;

    public Paint trackPaint;

    public Paint sunPaint;

    public Paint sunCenterPaint;

    public Paint textPaint;

    public Paint backgroundPaint;

    /**
     * Left label values: the first number, a decoded separator, then the second number, each below
     * 10 preceded by a decoded prefix. Both arrays hold two zeros until assigned.
     */
    public int[] leftNumbers = new int[2];

    public int[] rightNumbers = new int[2];

    /**
     * 自定义属性
     */
    public float sunRadius, textSize, padding, textOffset, trackWidth;

    public int mainColor;

    public int trackColor;
    public int sunColor;

    /**
     * View的尺寸信息
     */
    public int height;

    public int width;

    public int centerX;

    public int controlY;

    /**
     * Guards the one-time setup in onDraw; once true, the paths and gradient are not rebuilt if
     * the view is resized.
     */
    public boolean laidOut = false;

    public float baseY, bottomY;

    public float startX, endX;

    public double sunX, sunY;

    public Path arcPath;

    public Path dashedPath;

    public LinearGradient sunShader;

    public Shader gradientShader;

    public DashPathEffect dashEffect;

    public SunView(Context context) {
        super(context);
        initAttributes(null);
    }

    public SunView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public SunView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * 贝塞尔曲线公式
     */
    private void setProgress(float progress) {
        sunX = startX * (Math.pow(1 - progress, 2)) + (centerX * 2) * progress * (1 - progress) + endX * (Math.pow
                (progress, 2));
        sunY = baseY * Math.pow(1 - progress, 2) + controlY * 2 * progress * (1 - progress) + bottomY * (Math.pow
                (progress, 2));
        invalidate();
        for (int i = 0; i < 10; i++) {}
    }

    @RequiresApi(api = 21)
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        canvas.save();
        // Sizes are read at draw time because they are only known after layout. Example with width
        // 300, height 200 and padding 10: the arc runs from (10, 190) to (290, 190) with control
        // point (150, -100), so its top at t = 0.5 is 0.25*190 + 0.5*(-100) + 0.25*190 = 45.
        if (!laidOut) {
            width = getWidth();
            height = getHeight();
            centerX = width / 2;
            controlY = 0 - height / 2;
            startX = padding;
            baseY = height - padding;
            endX = width - padding;
            bottomY = height - padding;
            sunX = padding;
            sunY = height - padding;

            // Vertical gradient from mainColor at the top padding to opaque white at the
            // endpoints' height; CLAMP extends the end colors beyond that span.
            gradientShader = new LinearGradient(width / 2, padding, width / 2, bottomY, mainColor, 0xFFFFFFFF,
                    Shader.TileMode
                            .CLAMP);
            fillPaint.setShader(gradientShader);

            // Both paths hold the same curve: arcPath is filled, which closes it along the
            // straight chord between the endpoints, and dashedPath is stroked.
            arcPath.moveTo(startX, baseY);
            arcPath.quadTo(centerX, controlY, endX, bottomY);
            dashedPath.moveTo(startX, baseY);
            dashedPath.quadTo(centerX, controlY, endX, bottomY);
            laidOut = true;
        }
        canvas.drawPath(arcPath, fillPaint);

        // Reset on every draw because the end of the previous draw left trackPaint in FILL style
        // with the dash effect.
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setPathEffect(null);
        canvas.drawPath(dashedPath, trackPaint);

        backgroundPaint.setShader(sunShader);
        // Covers the view from the sun's x to the right edge, hiding the fill and solid track
        // ahead of the sun before the dashed pass.
        canvas.drawRect((float) sunX, 0, width, height, backgroundPaint);

        trackPaint.setPathEffect(dashEffect);
        canvas.drawPath(dashedPath, trackPaint);

        if (leftNumbers.length != 0 || rightNumbers.length != 0) {
            // The left label starts textOffset inside the left endpoint and the right one ends
            // textOffset inside the right endpoint, both on the endpoints' baseline.
            textPaint.setTextAlign(Paint.Align.LEFT);
            String leftText = StringDecoder.decode("")
                    + (leftNumbers[0] < 10 ? StringDecoder.decode("") + leftNumbers[0] : String.valueOf(leftNumbers[0]))
                    + StringDecoder.decode("")
                    + (leftNumbers[1] < 10 ? StringDecoder.decode("") + leftNumbers[1] : String.valueOf(leftNumbers[1]));
            canvas.drawText(leftText, startX + textOffset, baseY, textPaint);

            textPaint.setTextAlign(Paint.Align.RIGHT);
            String rightText = StringDecoder.decode("")
                    + (rightNumbers[0] < 10 ? StringDecoder.decode("") + rightNumbers[0] : String.valueOf(rightNumbers[0]))
                    + StringDecoder.decode("")
                    + (rightNumbers[1] < 10 ? StringDecoder.decode("") + rightNumbers[1] : String.valueOf(rightNumbers[1]));
            canvas.drawText(rightText, endX - textOffset, bottomY, textPaint);
        }

        // The white disc is 1.2 times the sun radius, so with the default radius 10 a 2 pixel
        // white ring surrounds the colored sun.
        canvas.drawCircle((float) sunX, (float) sunY, sunRadius * 6 / 5, sunCenterPaint);
        canvas.drawCircle((float) sunX, (float) sunY, sunRadius, sunPaint);

        trackPaint.setStyle(Paint.Style.FILL);
        // Endpoint dots use twice the track width as radius, 6 pixels with the default width.
        canvas.drawCircle(startX, baseY, trackWidth * 2, trackPaint);
        canvas.drawCircle(endX, bottomY, trackWidth * 2, trackPaint);

        canvas.restore();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 初始化自定义属性
     */
    public final void initAttributes(AttributeSet attrs) {
        // Missing attributes fall back to the given defaults, which getDimension returns unscaled,
        // so they are pixels rather than dp. The TypedArray is recycled only after the last read.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SunView);
        mainColor = typedArray.getColor(R.styleable.SunView_svMainColor, 0xFF67B2FD);
        trackColor = typedArray.getColor(R.styleable.SunView_svTrackColor, 0xFF67B2FD);
        sunColor = typedArray.getColor(R.styleable.SunView_svSunColor, 0xFF00D3FE);

        sunRadius = typedArray.getDimension(R.styleable.SunView_svSunRadius, 10);
        textSize = typedArray.getDimension(R.styleable.SunView_svTextSize, 18);
        textOffset = typedArray.getDimension(R.styleable.SunView_svTextOffset, 10);
        padding = typedArray.getDimension(R.styleable.SunView_svPadding, 10);
        trackWidth = typedArray.getDimension(R.styleable.SunView_svTrackWidth, 3);
        typedArray.recycle();

        // 填充画笔的设置
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(mainColor);
        fillPaint.setStyle(Paint.Style.FILL);
        arcPath = new Path();

        // 背景画笔的设置
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        backgroundPaint.setStyle(Paint.Style.FILL);

        // 轨道画笔的设置
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(trackWidth);
        trackPaint.setStyle(Paint.Style.STROKE);
        dashedPath = new Path();

        // 太阳画笔的设置
        sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sunPaint.setColor(sunColor);
        sunPaint.setStyle(Paint.Style.FILL);

        sunCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sunCenterPaint.setColor(0xFFFFFFFF);
        sunCenterPaint.setStyle(Paint.Style.FILL);

        // 文字画笔的设置
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(mainColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);

        // 虚线效果的设置
        dashEffect = new DashPathEffect(new float[]{6, 12}, 0);
    }
}
