/*
 * Paints a blurred, optionally rounded shadow rectangle behind the children of a RelativeLayout.
 * The constructor reads styled attributes, makes corner and blur radii positive, and clamps blur
 * and both offsets to 20 dp. It then calls updatePadding, which reserves room on the side the
 * shadow falls toward. At draw time, drawShadow builds the shadow rectangle from the measured size
 * and those paddings and draws it square or through drawShadowRoundRect. That method can square
 * off the left corners with PorterDuff layers. ShadowConfigImpl changes the same fields through
 * chained setters, and only commit() applies them by recomputing padding, relayout and redraw.
 */
package com.obraren.weather.view.shadow;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.xm.ark.utils.PxUtils;
import com.obraren.weather.R;

import unnamed.ShadowConfig;
import unnamed.StringDecoder;

public class ShadowRelativeLayout extends RelativeLayout {
    private static final String DEF_SHADOW_COLOR = StringDecoder.decode("");
    /**
     * Upper bound on the absolute x and y offsets; the constructor and
     * setXOffsetUnit/setYOffsetUnit clamp to it.
     */
    public static final float maxOffset = PxUtils.dip2px(20);

    /**
     * Upper bound on blur; values above it are cut down, e.g. a 30 dp attribute becomes 20 dp.
     */
    public static final float maxBlurRadius = PxUtils.dip2px(20);
    public static final float defaultBlurRadius = PxUtils.dip2px(5);

    //阴影的颜色
    public int shadowColor = Color.parseColor(DEF_SHADOW_COLOR);
    //阴影的圆角
    public float cornerRadius = 0;
    //阴影四周模糊的程度
    public float blurRadius = defaultBlurRadius;

    //阴影水平偏移量
    public float xOffset = PxUtils.dip2px(10);
    public float yOffset = PxUtils.dip2px(10);
    /**
     * Refreshed from the measured size on every drawShadow call, so it is only meaningful after
     * measurement.
     */
    public float viewWidth;
    public float viewHeight;
    public boolean leftTopNoCorner;
    public boolean leftBottomNoCorner;

    /**
     * The paddings below are kept as fields because drawShadow reads them back to place the shadow
     * rectangle.
     */
    public int bgColor = Color.WHITE;
    public int paddingLeft = 0;
    public int paddingRight = 0;
    public int paddingTop = 0;
    public int paddingBottom = 0;

    /**
     * Created once per layout; getShadowConfig always hands out this same instance, so all callers
     * edit the same fields.
     */
    public ShadowConfig shadowConfig = new ShadowConfigImpl(this);


    public ShadowRelativeLayout(Context context) {
        this(context, null);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Software layer so the BlurMaskFilter and saveLayer compositing in drawShadow are
        // rendered; older hardware renderers do not apply BlurMaskFilter.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        shadowColor = ta.getColor(R.styleable.ShadowLayout_shadowColor, shadowColor);
        blurRadius = ta.getDimension(R.styleable.ShadowLayout_blurRadius, defaultBlurRadius);
        cornerRadius = ta.getDimension(R.styleable.ShadowLayout_shadowRadius, 0);
        boolean hasEffect = ta.getBoolean(R.styleable.ShadowLayout_hasEffect, false);
        xOffset = ta.getDimension(R.styleable.ShadowLayout_xOffset, PxUtils.dip2px(10));
        yOffset = ta.getDimension(R.styleable.ShadowLayout_yOffset, PxUtils.dip2px(10));
        bgColor = ta.getColor(R.styleable.ShadowLayout_bgColor, bgColor);
        leftTopNoCorner = ta.getBoolean(R.styleable.ShadowLayout_leftTopNoCorner, false);
        leftBottomNoCorner = ta.getBoolean(R.styleable.ShadowLayout_leftBottomNoCorner, false);
        boolean rightTopNoCorner = ta.getBoolean(R.styleable.ShadowLayout_rightTopNoCorner, false);
        boolean rightBottomNoCorner = ta.getBoolean(R.styleable.ShadowLayout_rightBottomNoCorner, false);

        // The attribute values are read before recycling, because the TypedArray must not be used
        // afterwards.
        ta.recycle();

        //判断偏移量、圆角大小的正负
        if (cornerRadius < 0) {
            cornerRadius = -cornerRadius;
        }

        if (blurRadius < 0) {
            blurRadius = -blurRadius;
        }

        blurRadius = Math.min(maxBlurRadius, blurRadius);

        if (xOffset != 0) {
            if (Math.abs(xOffset) > maxOffset) {
                // Keeps the sign and caps the size: with maxOffset 40 px, an offset of -50 px
                // gives -50/50*40 = -40 px.
                xOffset = xOffset / Math.abs(xOffset) * maxOffset;
            }
        }

        if (yOffset != 0) {
            if (Math.abs(yOffset) > maxOffset) {
                yOffset = yOffset / Math.abs(yOffset) * maxOffset;
            }
        }

        setBackgroundColor(bgColor);

        updatePadding();
    }

    /**
     * 更新实际的padding值
     */
    public final void updatePadding() {

        // Padding depends on blurRadius and both offsets, so it must be recomputed after any of
        // them changes; commit() does this.
        setBackgroundColor(bgColor);
        // Only the side the shadow falls toward is written, and the opposite side keeps its
        // earlier value. With blurRadius 10 px and xOffset 20 px, paddingRight becomes 30 and
        // paddingLeft stays 0 from construction.
        if (xOffset > 0) {
            paddingRight = (int) (blurRadius + Math.abs(xOffset));
        } else if (xOffset == 0) {
            paddingLeft = (int) blurRadius;
            paddingRight = (int) blurRadius;
        } else {
            paddingLeft = (int) (blurRadius + Math.abs(xOffset));
        }
        if (yOffset > 0) {
            paddingBottom = (int) (blurRadius + Math.abs(yOffset));
        } else if (yOffset == 0) {
            paddingTop = (int) blurRadius;
            paddingBottom = (int) blurRadius;
        } else {
            paddingTop = (int) (blurRadius + Math.abs(yOffset));
        }
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public Paint shadowPaint = new Paint();

    public final void drawShadow(Canvas canvas) {
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // With xOffset == 0 the updatePadding branch set both horizontal paddings to blurRadius,
        // so shadowLeft is blurRadius. With a 300 px width, blur 10 and xOffset 20, the content
        // spans 0..270 and the shadow spans 40..290, shifted right of the children.
        float shadowLeft, shadowRight, shadowTop, shadowBottom;
        //画控件的阴影
        if (xOffset == 0) {
            shadowLeft = paddingRight;
            shadowRight = viewWidth - blurRadius;
        } else {
            shadowLeft = paddingRight + blurRadius;
            shadowRight = viewWidth - paddingLeft - blurRadius;
        }
        if (yOffset == 0) {
            shadowTop = paddingBottom;
            shadowBottom = viewHeight - blurRadius;
        } else {
            shadowTop = paddingBottom + blurRadius;
            shadowBottom = viewHeight - paddingTop - blurRadius;
        }
        // The blur filter is only installed for a positive radius, and the filter is built fresh
        // on every draw from the current blurRadius.
        if (blurRadius > 0) {
            BlurMaskFilter filter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
            shadowPaint.setMaskFilter(filter);
        }

        shadowPaint.setColor(shadowColor);
        shadowPaint.setAntiAlias(true);
        //绘制阴影矩形
        RectF shadowRect = new RectF(shadowLeft, shadowTop, shadowRight, shadowBottom);
        RectF rectF = new RectF(paddingLeft, paddingTop, viewWidth - paddingRight, viewHeight - paddingBottom);
        // A zero radius takes the plain rectangle path; any positive radius goes through the
        // rounded path, which also applies the left-corner flags.
        if (cornerRadius == 0) {
            //无阴影角才绘制矩形，有阴影角的交给drawShadowRoundRect去绘制
            canvas.drawRect(shadowRect, shadowPaint);
        } else {
            drawShadowRoundRect(canvas, shadowRect, cornerRadius, shadowPaint);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawn before dispatchDraw paints the children, so the shadow sits under them. The
        // background set in the constructor keeps onDraw from being skipped for this ViewGroup.
        drawShadow(canvas);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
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

    /**
     * Changes made through the returned object stay in fields until commit() is called.
     */
    public ShadowConfig getShadowConfig(){
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return shadowConfig;
    }


    /**
     * Inner (non-static) class, so getContext() in the unit setters resolves to the enclosing
     * layout's context.
     */
    public class ShadowConfigImpl implements ShadowConfig {
        public ShadowRelativeLayout layout;

        public ShadowConfigImpl(ShadowRelativeLayout layout) {
            this.layout = layout;
        }

        @Override
        public ShadowConfig setShadowColor(int color) {
            // Stored directly with no clamping and needs commit() to be redrawn.
            layout.shadowColor = color;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        @Override
        public ShadowConfig setBlurRadius(float blurRadius) {
            // Treats the argument as dp; the Unit variant converts and clamps it.
            setBlurRadiusUnit(TypedValue.COMPLEX_UNIT_DIP, blurRadius);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        @Override
        public ShadowConfig setCornerRadius(float cornerRadius) {
            // Taken as pixels and stored as given, without the sign check the constructor applies.
            layout.cornerRadius = cornerRadius;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        @Override
        public ShadowConfig setXOffset(float xOffset) {
            setXOffsetUnit(TypedValue.COMPLEX_UNIT_DIP, xOffset);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        @Override
        public ShadowConfig setYOffset(float yOffset) {
            setYOffsetUnit(TypedValue.COMPLEX_UNIT_DIP, yOffset);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        @Override
        public void commit() {
            // The order matters: padding first so layout sees the new insets, then relayout, then
            // a redraw that can be posted from any thread.
            layout.updatePadding();
            layout.requestLayout();
            layout.postInvalidate();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public ShadowConfig setBlurRadiusUnit(int unit, float blurRadius) {

            Context context = getContext();
            // Falls back to system display metrics when there is no context, so conversion still
            // uses a density.
            Resources resources = (context == null ? Resources.getSystem() : context.getResources());

            // Converts to pixels, e.g. 3 dp at density 2.0 gives 6 px, then stores the absolute
            // value capped at maxBlurRadius.
            blurRadius = TypedValue.applyDimension(unit, blurRadius, resources.getDisplayMetrics());

            layout.blurRadius = Math.min(maxBlurRadius, Math.abs(blurRadius));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public ShadowConfig setXOffsetUnit(int unit, float xOffset) {

            Context context = getContext();
            Resources resources = (context == null ? Resources.getSystem() : context.getResources());

            xOffset = TypedValue.applyDimension(unit, xOffset, resources.getDisplayMetrics());

            //在偏移量绝对值大于最大偏移量的情况下，根据偏移量的正负将其置为临界值
            if (Math.abs(xOffset) > maxOffset) {
                // x/|x| is ±1, so the result is ±maxOffset with the original sign; a zero offset
                // never reaches this division because |0| is not above maxOffset.
                xOffset = xOffset / Math.abs(xOffset) * maxOffset;
            }

            layout.xOffset = xOffset;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }


        public ShadowConfig setYOffsetUnit(int unit, float yOffset) {

            Context context = getContext();
            Resources resources = (context == null ? Resources.getSystem() : context.getResources());

            yOffset = TypedValue.applyDimension(unit, yOffset, resources.getDisplayMetrics());

            //在偏移量绝对值大于最大偏移量的情况下，根据偏移量的正负将其置为临界值
            if (Math.abs(yOffset) > maxOffset) {
                // Same sign-preserving clamp as the x offset.
                yOffset = yOffset / Math.abs(yOffset) * maxOffset;
            }
            layout.yOffset = yOffset;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }
    }

    /**
     * 画圆角阴影
     *
     * @param canvas        画布
     * @param rect          阴影矩形
     * @param cornerRadius  圆角弧度
     * @param shadowPaint   画笔
     */
    public final void drawShadowRoundRect(Canvas canvas, RectF rect, Float cornerRadius,
                                     Paint shadowPaint) {
        // Draws the full rounded shadow first; the corner flags below then work on top of this
        // result.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint);

        /*
        * 在圆角的情况下处理左上、左下不需要圆角的逻辑，将对应的圆角擦掉
        * */
        if (leftTopNoCorner) {
            // 画左上角
            drawMasked(canvas, rect, shadowPaint, cornerRadius, () -> {
                canvas.drawRect(0,0, cornerRadius, cornerRadius, shadowPaint);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            });
        }
        // SRC_OUT here draws the corner square at the canvas's left edge only where nothing is
        // drawn yet, filling the part outside the rounded arc.
        if (leftBottomNoCorner) {
            // 画左下角
            shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            canvas.drawRect(0, rect.bottom - cornerRadius, cornerRadius, rect.bottom, shadowPaint);
            shadowPaint.setXfermode(null);
        }
        // 以SRC_IN模式绘制阴影矩形，只保留与已绘制内容重叠的部分
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(rect, shadowPaint);

        // shadowPaint is a shared field, so its transfer mode is cleared here to keep the next
        // frame's drawRect or drawRoundRect from inheriting SRC_IN.
        shadowPaint.setXfermode(null);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 实现圆角效果的公共逻辑(差异化逻辑通过传入的runnable进行)，主要是通过SRC_OUT模式抠出一个所需的圆角图形
     *
     * @param canvas       画布
     * @param bounds       画布大小
     * @param srcPaint     画笔
     * @param cornerRadius 弧度
     * @param drawRunnable drawShadowRoundRect自定义的执行事件
     */
    public final void drawMasked(Canvas canvas, RectF bounds, Paint srcPaint, float cornerRadius,
                            Runnable drawRunnable) {
        // Offscreen layer sized to the bounds' width and height from the origin; the rounded rect
        // and the runnable's drawing combine inside it and are composited back on restore().
        canvas.saveLayer(0, 0, bounds.width(), bounds.height(), srcPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, srcPaint);
        // With SRC_OUT set, the runnable's shapes only show where the rounded rect left the layer
        // empty; the mode is cleared before restore so the layer is composited normally.
        srcPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        drawRunnable.run();
        srcPaint.setXfermode(null);
        canvas.restore();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
