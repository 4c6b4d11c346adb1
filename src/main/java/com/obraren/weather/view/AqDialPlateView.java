/*
 * Draws an air-quality dial: a 300 degree ring with six ticks and six two-line labels around it, a
 * white progress arc with a marker, and the number with a status line and icon in the middle.
 * setValues maps a value to a target angle and status text, paints the icon into an offscreen
 * bitmap and calls startAnimations. Its animators move sweepAngle and currentValue over 800 ms and
 * request a redraw each frame. onSizeChanged must run before onDraw, since it sets radius, arcRect
 * and labelPositions that the drawing methods read.
 */
package com.obraren.weather.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.obraren.weather.R;

import unnamed.StringDecoder;

/**
 * AQI信息表盘展示表盘
 */


public class AqDialPlateView extends View {
    public int viewWidth, viewHeight; //控件宽度和高度
    public float radius; //表盘半径
    /**
     * Number shown in the centre; animated from its old value toward value, so it lags value while
     * the animation runs.
     */
    public int currentValue = 0;
    /**
     * Degrees of white progress arc now drawn from the ring's start; animated toward targetAngle.
     */
    public float sweepAngle;
    /**
     * Resource id last painted into iconBitmap; 0 until setValues first runs, which lets
     * setDrawable skip repeated painting.
     */
    public int drawableRes;
    public Typeface fontTypeface;
    public int ringColor; //默认显示的色环颜色
    public int value = 0; //代表传入的真正的value
    /**
     * Sweep angle setValues picks for value; the angle animation in startAnimations ends here.
     */
    public float targetAngle;
    @SuppressWarnings("FieldCanBeLocal")
    public Paint trackPaint, progressPaint, labelPaint, gradientPaint, textPaint, tickPaint;
    public String[] rightLabels, leftLabels;
    /**
     * Anchor points (x, y) in view coordinates for the six label pairs, filled by onSizeChanged
     * and null until then.
     */
    public float[][] labelPositions;
    /**
     * Ring bounds centred on the origin, because drawSweep translates the canvas to the view
     * centre before drawing.
     */
    public RectF arcRect;

    /**
     * Offscreen square of iconSize pixels holding the status icon; setDrawable paints into it
     * through iconCanvas and drawCenterText copies it each frame.
     */
    public Bitmap iconBitmap;
    public Canvas iconCanvas;
    public int iconSize;
    public Rect textBounds;
    public String statusText;

    public PaintFlagsDrawFilter drawFilter;
    public int defaultSize;

    public AqDialPlateView(Context context) {
        super(context);
        init();
    }

    public AqDialPlateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AqDialPlateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors. Sizes that go through dpToPx follow screen density, while
     * stroke widths are raw pixels; the typeface file and ring colour come from decoded strings.
     */
    public final void init() {
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fontTypeface = Typeface.createFromAsset(getContext().getResources().getAssets(),
                StringDecoder.decode(""));
        ringColor = Color.parseColor(StringDecoder.decode(""));
        defaultSize = dpToPx(300);
        //让paint的所有渲染锯齿抗锯齿
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(ringColor);
        tickPaint.setStrokeWidth(3);
        tickPaint.setStyle(Paint.Style.STROKE);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(6);
        trackPaint.setColor(ringColor);

        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        //圆实际宽高，半径
        int[] colorStops = {Color.GREEN, Color.YELLOW, Color.RED};
        SweepGradient sweepGradient = new SweepGradient(viewWidth >> 1, radius, colorStops,
                new float[]{.0f, .35f, .93f});
        Matrix matrix = new Matrix();
        matrix.setRotate(-5f, 0f, 0f);
        sweepGradient.setLocalMatrix(matrix);
        gradientPaint.setShader(sweepGradient);
        gradientPaint.setStrokeCap(Paint.Cap.ROUND);
        gradientPaint.setStyle(Paint.Style.STROKE);

        rightLabels = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        leftLabels = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        labelPositions = new float[6][];
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(ringColor);
        labelPaint.setTextSize(dpToPx(13));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textBounds = new Rect();

        statusText = StringDecoder.decode("");
        iconSize = dpToPx(20);
        // ARGB_4444 keeps an alpha channel, so the icon's transparent parts stay transparent over
        // the dial.
        iconBitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_4444);
        iconCanvas = new Canvas(iconBitmap);

        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.WHITE);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Radius is a third of the width whatever the height; width 900 gives radius 297.
        radius = viewWidth * 0.33f;
        // Insets arcRect by half the gradient paint's stroke width so a stroke of that width stays
        // inside the radius.
        float halfWidth = gradientPaint.getStrokeWidth() * 0.5f;
        arcRect = new RectF(-radius + halfWidth, -radius + halfWidth,
                radius - halfWidth, radius - halfWidth);

        int cx = viewWidth >> 1, cy = viewHeight >> 1;
        // Labels sit 30 px outside the ring.
        float labelRadius = radius + 30; //label的半径
        for (int i = 0; i < 6; i++) {
            // Label i goes at (i+1)*60 degrees, measured clockwise from the right since y grows
            // downward, so i = 1 lands at the ring's start and i = 0 at its end; for i = 0 and
            // labelRadius 327 the point is (cx + 163.5, cy + 283.2).
            labelPositions[i] = new float[]{
                    (float) (cx + labelRadius * Math.cos(Math.toRadians((i + 1) * 60))),
                    (float) (cy + labelRadius * Math.sin(Math.toRadians((i + 1) * 60)))
            };
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions fall back to 300 dp when the parent leaves them open.
        setMeasuredDimension(measureSize(widthMeasureSpec, defaultSize), measureSize(heightMeasureSpec, defaultSize));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Applies anti-aliasing and bitmap filtering to everything drawn in this pass, the icon
        // bitmap included.
        canvas.setDrawFilter(drawFilter);
        // Order sets layering: ticks, then ring and progress arc, then centre text and icon, then
        // labels on top.
        drawTicks(canvas);
        drawSweep(canvas);
        drawCenterText(canvas);
        drawLabels(canvas);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (int i = 0; i < 10; ++i) {

        }
    }

    /**
     * 绘制6个刻度线
     *
     * @param canvas 画布
     */
    public final void drawTicks(Canvas canvas) {
        // Ticks at 0, 60, ..., 300 degrees clockwise from the right match the ring positions of
        // values 200, 300, 0, 50, 100 and 150.
        for (int i = 0; i < 6; i++) {
            canvas.save();
            // Moves the origin to the top left of the 2*radius square around the centre, so
            // (radius, radius) is the centre and the rotation pivot.
            canvas.translate((viewWidth >> 1) - radius, (viewHeight >> 1) - radius);
            canvas.rotate(-i * -60, radius, radius);
            // Before rotation each line runs along the radius from 2 px outside the ring to 8 dp
            // inside it.
            canvas.drawLine(radius * 2 + 2, radius, 2 * radius -
                    dpToPx(8), radius, tickPaint);
            canvas.restore();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 绘制空气质量颜色刻度条以及走动指针
     *
     * @param canvas 画布
     */
    public final void drawSweep(Canvas canvas) {

        canvas.save();
        // Origin at the view centre to match arcRect.
        canvas.translate(viewWidth >> 1, viewHeight >> 1);
        // Rotating 120 degrees puts the arc start at lower left; the 300 degree track then runs
        // clockwise over the top to lower right, leaving a 60 degree gap at the bottom.
        canvas.rotate(120);
        canvas.drawArc(arcRect, 0f, 300f, false, trackPaint);
        // Width is set before each use because the marker below widens the same paint.
        progressPaint.setStrokeWidth(15f);
        canvas.drawArc(arcRect, 0f, sweepAngle, false, progressPaint);
        //绘制中间白色箭头
        if (value > 0 && value < 300) {
            // Only for values strictly between 0 and 300: a 26 px stroke over a half-degree arc
            // just behind the progress end draws a marker wider than the 15 px arc.
            progressPaint.setStrokeWidth(26.f);
            canvas.drawArc(arcRect, sweepAngle - 0.5f, -0.5f, false, progressPaint);
        }
        canvas.restore();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 绘制6个label
     *
     * @param canvas 画布
     */
    public final void drawLabels(Canvas canvas) {
        for (int i = 0; i < 6; i++) {
            float leftLabelOffsetX = 0f;
            if (i > 0 && i < 4) {
                // Positions 1 to 3 lie on the left half (120, 180, 240 degrees), so the text
                // shifts left by its width to end at the anchor instead of starting there.
                leftLabelOffsetX = labelPaint.measureText(leftLabels[i]);
            }
            float offsetY = 0;
            if (i > 1) {
                // Labels from index 2 on are raised 10 dp.
                offsetY = dpToPx(10);
            }
            canvas.drawText(leftLabels[i], labelPositions[i][0] - leftLabelOffsetX, labelPositions[i][1] - offsetY,
                    labelPaint);
            // The rightLabels line goes 16 dp lower and is centred under the leftLabels line by
            // half their width difference; widths 40 and 30 move it right 5 px.
            canvas.drawText(rightLabels[i], labelPositions[i][0] - leftLabelOffsetX + (labelPaint.measureText(leftLabels[i]) -
                    labelPaint.measureText(rightLabels[i])) / 2f, labelPositions[i][1] - offsetY + dpToPx(16), labelPaint);
        }
        for (int i = 0; i < 10; ++i) {

        }
    }

    /**
     * 绘制显示value相关的一些东西
     *
     * @param canvas 画布
     */
    public final void drawCenterText(Canvas canvas) {
        //在中心画value
        canvas.save();
        // As in drawTicks, (radius, radius) is now the view centre.
        canvas.translate((viewWidth >> 1) - radius, (viewHeight >> 1) - radius);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(dpToPx(56));
        textPaint.setStyle(Paint.Style.FILL);
        // Centre alignment with the baseline at the centre puts the number just above the centre
        // point.
        canvas.drawText(String.valueOf(currentValue), radius, radius, textPaint);
        //画中心以下的文字
        textPaint.setTextSize(dpToPx(16));
        textPaint.setTypeface(fontTypeface);
        // Status text is centred iconSize/2 + 5 px right of the centre, leaving room for the icon
        // on its left.
        canvas.drawText(statusText, radius + (iconSize >> 1) + 5.f, radius + dpToPx(30), textPaint);
        // The measured height centres the icon vertically on the text below.
        textPaint.getTextBounds(statusText, 0, statusText.length(), textBounds);
        // Icon left edge is centre - textWidth/2 - iconSize/2, leaving a 5 px gap before the text;
        // text width 60 and icon 40 put the icon from centre-50 to centre-10 and the text from
        // centre-5.
        canvas.drawBitmap(iconBitmap,
                radius - textPaint.measureText(statusText) / 2 - (iconSize >> 1),
                radius + dpToPx(30) - (iconSize >> 1) - (textBounds.height() >> 1) + 5.f, null);
        canvas.restore();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 执行动画
     */
    public final void startAnimations() {
        // Starts from the currently drawn sweepAngle, so a new value animates on from where the
        // arc is now.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(sweepAngle, targetAngle);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(800);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the new angle and asks for a redraw; onDraw reads sweepAngle.
                sweepAngle = (Float) (animation.getAnimatedValue());
                postInvalidate();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        valueAnimator.start();

        // The number counts linearly while the arc eases in and out, over the same 800 ms.
        ValueAnimator currentValueAnimator = ValueAnimator.ofInt(currentValue, value);
        currentValueAnimator.setDuration(800);
        currentValueAnimator.setInterpolator(new LinearInterpolator());
        currentValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                currentValue = (int) animator.getAnimatedValue();
                postInvalidate();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        currentValueAnimator.start();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    public final int dpToPx(int dp) {
        // applyDimension returns a float that the cast truncates; 13 dp at density 2.75 is 35.75,
        // giving 35.
        int value = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * 绘制图标
     *
     * @param drawableResId 图标ID
     */
    private void setDrawable(@DrawableRes int drawableResId) {
        // Skips repainting when this resource is already in iconBitmap.
        if (drawableRes == drawableResId) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        drawableRes = drawableResId;
        Drawable drawable = getResources().getDrawable(drawableResId);
        // Scales the drawable to fill the whole bitmap.
        drawable.setBounds(0, 0, iconCanvas.getWidth(), iconCanvas.getHeight());
        drawable.draw(iconCanvas);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 设置当前的真实value
     *
     * @param value 显示的value
     */
    public void setValues(int value) {
        // Repeating the same value returns early, so it neither restarts the animation nor changes
        // the status text.
        if (this.value == value) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        this.value = value;
        // Up to 200 each 50-unit band gets 60 degrees, so every branch below 200 works out to
        // value * 1.2 - 2: 75 gives 88. From 200 to 300 the band is 100 units for 60 degrees, so
        // 250 gives 268; 300 and above pin the arc at the full 300.
        if (value <= 0) {
            this.targetAngle = 0;
            statusText = StringDecoder.decode("");
        } else if (value <= 50) {
            this.targetAngle = value / 50f * 60f - 2f;
            statusText = StringDecoder.decode("");
        } else if (value <= 100) {
            statusText = StringDecoder.decode("");
            this.targetAngle = value / 100f * 120f - 2f;
        } else if (value <= 150) {
            this.targetAngle = value / 150f * 180f - 2f;
            statusText = StringDecoder.decode("");
        } else if (value <= 200) {
            this.targetAngle = value / 200f * 240f - 2f;
            statusText = StringDecoder.decode("");
        } else if (value >= 300) {
            this.targetAngle = 300f;
            statusText = StringDecoder.decode("");
        } else {
            this.targetAngle = (value - 200) / 100f * 60f + 240f - 2f;
            statusText = StringDecoder.decode("");
        }
        // Always the same resource, so only the first call paints the icon.
        setDrawable(R.drawable.icon_airic);
        startAnimations();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 重置value
     */
    public void reset() {
        // Clears the stored value and target only; sweepAngle, currentValue and the drawing stay
        // until the next setValues, which then animates even if it repeats the old value.
        value = 0;
        targetAngle = 0;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 测量
     *
     * @param origin 建议值
     * @param size   默认值
     * @return 测量后的实际大小
     */
    public int measureSize(int origin, int size) {
        int result;
        // wrap_content gives AT_MOST with the parent's size: 1080 px against a default of 900 px
        // yields 900.
        int requestedSize = MeasureSpec.getSize(origin);
        int specMode = MeasureSpec.getMode(origin);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = size;
                break;
            case MeasureSpec.EXACTLY:
                result = requestedSize;
                break;
            case MeasureSpec.AT_MOST:
            default:
                result = Math.min(requestedSize, size);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }
}
