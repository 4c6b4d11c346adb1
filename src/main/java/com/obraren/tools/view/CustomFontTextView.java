/*
 * Applies a font asset named by the appTypeFace attribute. Loaded Typefaces are kept in a static
 * map shared by all instances, so each path is read from assets once per process.
 */
package com.obraren.tools.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;

import com.tools.base.R$styleable;

public class CustomFontTextView extends AppCompatTextView {
    public static ArrayMap typefaceCache = new ArrayMap();

    public CustomFontTextView(Context context) {
        this(context, null);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //read defined attr
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.CustomFontView);
        String typeFacePath = a.getString(R$styleable.CustomFontView_appTypeFace);

        // Null, empty or whitespace-only paths skip loading; the lookup below then finds nothing
        // and the default typeface stays.
        if (typeFacePath != null && typeFacePath.length() > 0 && typeFacePath.trim().length() > 0) {
            if (typefaceCache.get(typeFacePath) == null) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), typeFacePath);
                typefaceCache.put(typeFacePath, typeface);
            }
        }

        // This runs whether or not the font was just loaded, so an instance also gets a font that
        // another instance already cached.
        if (typefaceCache.get(typeFacePath) != null) {
            setTypeface((Typeface) typefaceCache.get(typeFacePath));
        }
        //recycle TypedArray
        a.recycle();
    }
}
