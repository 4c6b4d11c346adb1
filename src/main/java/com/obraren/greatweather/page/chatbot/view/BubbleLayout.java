/*
 * Draws a filled speech-bubble background behind its child views: a rounded rectangle with a
 * triangular arrow on its left or right edge. The constructor reads the color, padding and arrow
 * sizes from XML attributes and builds the paint. onSizeChanged places four corner ovals for the
 * current size and arrow side. dispatchDraw traces the outline through those ovals, fills it, and
 * then draws the children on top, so a size pass must happen before the first draw.
 */
package com.obraren.greatweather.page.chatbot.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.quavafen.template.R;

import unnamed.StringDecoder;

/**
 * Tooltip with bubble and arrow
 */
public class BubbleLayout extends FrameLayout {

    /**
     * Built once by initPaint from bubbleColor, so a later change to bubbleColor has no effect
     * until initPaint runs again.
     */
    public Paint fillPaint;

    public int bubbleColor;

    /**
     * Last size stored by onSizeChanged; dispatchDraw reads these, so they stay 0 until the first
     * size pass.
     */
    public int width;
    public int height;

    public float bubblePadding;
    public float arrowWidth;
    /**
     * Horizontal depth of the arrow: the body edge sits this far in from the arrow side, and the
     * tip lies on the view's own edge.
     */
    public float arrowPosition;
    /**
     * Distance from the top of the view to the arrow tip; the arrow base spans arrowWidth, centred
     * on this height.
     */
    public float arrowHeight;
    /**
     * 0-左
     * 1-右
     */
    public int arrowSide;
    /**
     * Side of the square oval that each corner arc is cut from, so the visible arc radius is half
     * of it, which equals bubblePadding.
     */
    public float cornerRadius;

    /**
     * Allocated once and refilled on every size change, so drawing never creates new rectangles.
     */
    public RectF topLeftCorner;
    public RectF bottomLeftCorner;
    public RectF topRightCorner;
    public RectF bottomRightCorner;

    static {
        StringDecoder.decode("");
    }

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        final float density = context.getResources().getDisplayMetrics().density;

        // The getters below take index positions in R.styleable.BubbleLayout; missing attributes
        // fall back to a fully transparent color, zero sizes and arrow side 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout);

        bubbleColor = typedArray.getColor(4, 0x00FFFFFF);
        bubblePadding = typedArray.getDimension(5, 0);
        arrowWidth = typedArray.getDimension(3, 0);
        arrowPosition = typedArray.getDimension(1, 0);
        arrowHeight = typedArray.getDimension(2, 0);
        arrowSide = typedArray.getInt(0, 0);
        typedArray.recycle();

        initPaint();
        // For example, a padding of 8 gives 16-pixel ovals with an 8-pixel corner radius.
        cornerRadius = 2 * bubblePadding;

        topLeftCorner = new RectF();
        bottomLeftCorner = new RectF();
        topRightCorner = new RectF();
        bottomRightCorner = new RectF();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        final Path bubblePath = new Path();

        // Any value other than 0 takes the right-side branch. Left-side trace with arrowPosition
        // 10, arrowHeight 30 and arrowWidth 12: the tip lands at (0, 30) and the base runs from
        // (10, 36) to (10, 24).
        if(arrowSide == 0) {
            // The start point is the left-middle of the top-left oval, where its 180-degree arc
            // begins, so no stray segment is drawn.
            bubblePath.moveTo(arrowPosition, bubblePadding);
            bubblePath.arcTo(topLeftCorner, 180, 90);

            bubblePath.rLineTo(width - arrowPosition - cornerRadius, 0);
            bubblePath.arcTo(topRightCorner, -90, 90);

            bubblePath.rLineTo(0, height - cornerRadius);
            bubblePath.arcTo(bottomRightCorner, 0, 90);

            bubblePath.rLineTo(-width + cornerRadius + arrowPosition, 0);
            bubblePath.arcTo(bottomLeftCorner, 90, 90);

            // Because bubblePadding is half of cornerRadius, this leaves the pen at y =
            // arrowHeight + arrowWidth/2, the lower end of the arrow base.
            bubblePath.rLineTo(0, -height + arrowHeight + arrowWidth / 2 + bubblePadding);
            bubblePath.rLineTo(-arrowPosition, -arrowWidth / 2);
            bubblePath.rLineTo(arrowPosition, -arrowWidth / 2);
        }else {
            // Mirror of the left branch: the arcs sweep counter-clockwise and the tip lands at
            // (width, arrowHeight).
            bubblePath.moveTo(width - arrowPosition, bubblePadding);
            bubblePath.arcTo(topRightCorner, 0, -90);

            bubblePath.rLineTo(-width + arrowPosition + cornerRadius, 0);
            bubblePath.arcTo(topLeftCorner, 270, -90);

            bubblePath.rLineTo(0, height - cornerRadius);
            bubblePath.arcTo(bottomLeftCorner, 180, -90);

            bubblePath.rLineTo(width - arrowPosition - cornerRadius, 0);
            bubblePath.arcTo(bottomRightCorner, 90, -90);

            bubblePath.rLineTo(0, -height + arrowHeight + arrowWidth / 2 + bubblePadding);
            bubblePath.rLineTo(arrowPosition, -arrowWidth / 2);
            bubblePath.rLineTo(-arrowPosition, -arrowWidth / 2);
        }

        bubblePath.close();

        // The bubble is filled before super.dispatchDraw so that the children paint over it.
        canvas.drawPath(bubblePath, fillPaint);

        super.dispatchDraw(canvas);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;

        // The corner ovals depend on arrowSide, so changing arrowSide after layout needs a new
        // size pass before the outline matches.
        if(arrowSide == 0) {
            topLeftCorner.left = arrowPosition;
            topLeftCorner.top = 0;
            topLeftCorner.right = arrowPosition + cornerRadius;
            topLeftCorner.bottom = cornerRadius;

            bottomLeftCorner.left = arrowPosition;
            bottomLeftCorner.top = h - cornerRadius;
            bottomLeftCorner.right = arrowPosition + cornerRadius;
            bottomLeftCorner.bottom = h;

            topRightCorner.left = w - cornerRadius;
            topRightCorner.top = 0;
            topRightCorner.right = w;
            topRightCorner.bottom = cornerRadius;

            bottomRightCorner.left = w - cornerRadius;
            bottomRightCorner.top = h - cornerRadius;
            bottomRightCorner.right = w;
            bottomRightCorner.bottom = h;
        }else {
            topLeftCorner.left = 0;
            topLeftCorner.top = 0;
            topLeftCorner.right = cornerRadius;
            topLeftCorner.bottom = cornerRadius;

            bottomLeftCorner.left = 0;
            bottomLeftCorner.top = h - cornerRadius;
            bottomLeftCorner.right = cornerRadius;
            bottomLeftCorner.bottom = h;

            topRightCorner.left = w - arrowPosition - cornerRadius;
            topRightCorner.top = 0;
            topRightCorner.right = w - arrowPosition;
            topRightCorner.bottom = cornerRadius;

            bottomRightCorner.left = w - arrowPosition - cornerRadius;
            bottomRightCorner.top = h - cornerRadius;
            bottomRightCorner.right = w - arrowPosition;
            bottomRightCorner.bottom = h;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Must run after bubbleColor is read, because it copies the color into the paint.
     */
    public final void initPaint() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(bubbleColor);
        fillPaint.setStyle(Paint.Style.FILL);
    }
}
