/*
 * A checkbox that shows an image on each of its four sides, each sized from its own width and
 * height attributes instead of the image's natural size. The constructor reads the sizes and
 * drawables from the DrawableTextView attributes. Every onDraw pushes the stored drawables through
 * the overridden setCompoundDrawablesWithIntrinsicBounds, which applies those sizes before
 * attaching them.
 */
package com.obraren.greatweather.page.chatbot.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.quavafen.template.R;

/**
 * 支持设置四边图片的文字
 */
public class DrawableCheckBox extends AppCompatCheckBox {

    public Drawable topDrawable, leftDrawable, rightDrawable, bottomDrawable;
    public int topWidth, leftWidth, rightWidth, bottomWidth;
    public int topHeight, leftHeight, rightHeight, bottomHeight;


    public DrawableCheckBox(Context context) {
        this(context, null);
    }

    public DrawableCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Indexes are positions in R.styleable.DrawableTextView; a missing size reads as 0, which
        // gives that drawable empty bounds.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);

        // The cast truncates toward zero, so a 10.7-pixel dimension becomes 10.
        topWidth = (int) typedArray.getDimension(15, 0);
        topHeight = (int) typedArray.getDimension(14, 0);
        leftWidth = (int) typedArray.getDimension(9, 0);
        leftHeight = (int) typedArray.getDimension(8, 0);
        rightWidth = (int) typedArray.getDimension(12, 0);
        rightHeight = (int) typedArray.getDimension(11, 0);
        bottomWidth = (int) typedArray.getDimension(6, 0);
        bottomHeight = (int) typedArray.getDimension(5, 0);

        topDrawable = typedArray.getDrawable(13);
        leftDrawable = typedArray.getDrawable(7);
        rightDrawable = typedArray.getDrawable(10);
        bottomDrawable = typedArray.getDrawable(4);

        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stored drawables are re-applied on every draw, so a drawable assigned through a
        // setter shows up on a later draw pass.
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Ignores intrinsic sizes: any caller, including onDraw, gets the configured width and height
     * for each side. Null sides are skipped and passed on as null.
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        int i = 0;
        if (left != null) {
            left.setBounds(0, 0, leftWidth, leftHeight);
        }
        if (top != null) {
            top.setBounds(0, 0, topWidth, topHeight);
        }
        if (right != null) {
            right.setBounds(0, 0, rightWidth, rightHeight);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, bottomWidth, bottomHeight);
        }
        setCompoundDrawables(left, top, right, bottom);
        for (; i < 10; i++) {}
    }


    /**
     * Only stores the drawable without invalidating the view, so the change appears only once
     * something else triggers onDraw.
     */
    public void setLeftDrawable(Drawable leftDrawable) {
        this.leftDrawable = leftDrawable;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setTopDrawable(Drawable topDrawable) {
        this.topDrawable = topDrawable;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setRightDrawable(Drawable rightDrawable) {
        this.rightDrawable = rightDrawable;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setBottomDrawable(Drawable bottomDrawable) {
        this.bottomDrawable = bottomDrawable;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
