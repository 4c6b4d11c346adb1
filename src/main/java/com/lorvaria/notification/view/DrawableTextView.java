/*
 * A TextView that shows one drawable beside its text, optionally resized to a fixed pixel size.
 * The constructor reads the source, width, height and side from XML attributes and calls
 * applyDrawable. setImageResource swaps the source and calls applyDrawable again. applyDrawable
 * resizes bitmap-backed drawables through scaleBitmap and sets the result as the compound drawable
 * on the chosen side.
 */
package com.lorvaria.notification.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorvaria.notification.R;

public class DrawableTextView extends TextView {

    public Drawable drawable;
    /**
     * Target size in pixels; a 0 in either width or height turns off resizing in applyDrawable.
     */
    public int drawableWidth;
    public int drawableHeight;
    /**
     * Side for the drawable: 1 left, 2 top, 3 right, 4 bottom, following
     * setCompoundDrawablesWithIntrinsicBounds order; any other value shows nothing.
     */
    public int drawableLocation;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    /**
     * Stretches to exactly w by h with independent scale factors, so aspect ratio is not kept: a
     * 100 by 50 bitmap sent to 48 by 48 scales by 0.48 and 0.96.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleW = ((float) w) / width;
        float scaleH = ((float) h) / height;
        matrix.postScale(scaleW, scaleH);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public void applyDrawable() {
        // The scaled drawable is only shown, the source drawable field stays unchanged
        Drawable drawable = this.drawable;
        // With no drawable the call returns without touching the current compound drawables.
        if (drawable != null) {
            // Only bitmap-backed drawables are resized; other kinds are placed at their intrinsic
            // size.
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (drawableWidth != 0 && drawableHeight != 0) {
                    drawable = new BitmapDrawable(getResources(), scaleBitmap(bitmap, drawableWidth, drawableHeight));
                } else {
                    // No target size: the bitmap is copied at its own dimensions, so it is shown
                    // unresized.
                    drawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true));
                }
            }
            switch (drawableLocation) {
                case 1:
                    this.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    break;
                case 2:
                    this.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    break;
                case 3:
                    this.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    break;
                case 4:
                    this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                    break;
            }
        }
    }

    /**
     * Replaces the source and reapplies it with the current size and location; getDrawable is
     * given a null theme.
     */
    public void setImageResource(int resource) {
        drawable = getResources().getDrawable(resource,null);
        applyDrawable();
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        drawableWidth = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_drawable_width, 0);
        drawableHeight = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_drawable_height, 0);
        drawable = typedArray.getDrawable(R.styleable.DrawableTextView_drawable_src);
        // Sizes default to 0 (no resizing) and location to 1 (left); the array is recycled before
        // applyDrawable, which reads only the copied fields.
        drawableLocation = typedArray.getInt(R.styleable.DrawableTextView_drawable_location, 1);
        typedArray.recycle();
        applyDrawable();
    }

}
