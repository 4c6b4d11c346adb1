/*
 * Shows one compound drawable on a chosen side of the text, optionally resized to a fixed pixel
 * size. The constructor reads size, drawable and side from attributes and calls applyDrawable.
 * setImageResource calls it too after swapping the drawable, so both paths share the same scaling
 * and placement.
 */
package com.obraren.tools.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tools.base.R$styleable;

/*******************************************************************
 * 指定文字方向、指定Drawable大小的文字视图
 *
 ********************************************************************/
public class DrawableTextView extends AppCompatTextView {
    /**
     * Target size in pixels from the attributes; scaling to it happens only when both values are
     * non-zero.
     */
    public int drawableWidth;
    public int drawableHeight;

    /**
     * Side index: 1 is left, 2 top, 3 right and 4 bottom, matching the argument order of
     * setCompoundDrawablesWithIntrinsicBounds. Any other value shows nothing.
     */
    public int drawableLocation;

    public Drawable drawable;

    public DrawableTextView(Context context) {
        this(context, null);
    }


    public Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        // Float division keeps fractional factors. A 200x100 bitmap scaled to 48x48 gets factors
        // 0.24 and 0.48, so the aspect ratio is not kept.
        matrix.postScale(((float) newWidth) / width, ((float) newHeight) / height);

        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return resizedBitmap;
    }

    public void applyDrawable() {
        // The scaled copy is only shown, the stored drawable stays unscaled
        Drawable drawable = this.drawable;
        if (drawable != null) {
            // Only BitmapDrawables are resized; any other drawable is placed at its intrinsic
            // size.
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;

                Bitmap source = bitmapDrawable.getBitmap();
                if (drawableWidth != 0 && drawableHeight != 0) {
                    source = scaleBitmap(source, drawableWidth, drawableHeight);
                    drawable = new BitmapDrawable(getResources(), source);
                } else {
                    // Without both sizes, the bitmap is redrawn at its own width and height and
                    // wrapped in a new BitmapDrawable built with this view's resources.
                    source = Bitmap.createScaledBitmap(source, source.getWidth(), source.getHeight(), true);
                    drawable = new BitmapDrawable(getResources(), source);
                }
            }

            switch (drawableLocation) {
                case 1:
                    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    break;
                case 2:
                    setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    break;
                case 3:
                    setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    break;
                case 4:
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                    break;
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //read defined attr
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.DrawableTextView);
        drawableWidth = a.getDimensionPixelSize(R$styleable.DrawableTextView_drawable_width, 0);
        drawableHeight = a.getDimensionPixelSize(R$styleable.DrawableTextView_drawable_height, 0);

        drawable = a.getDrawable(R$styleable.DrawableTextView_drawable_src);
        // With no location attribute the drawable goes on the left.
        drawableLocation = a.getInt(R$styleable.DrawableTextView_drawable_location, 1);

        a.recycle();

        // Runs after the attributes are read and recycled, so the size, drawable and side fields
        // already hold their values.
        applyDrawable();
    }

    public void setImageResource(int redId) {
        // Loaded with no theme. It replaces the stored drawable, then placement is redone with the
        // current size and side.
        drawable = this.getResources().getDrawable(redId, null);
        applyDrawable();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
