/*
 * Reserves one pixel below each row and fills that strip with the paint's colour. Every row shown,
 * including the last, gets a line under it. getItemOffsets and onDraw must agree on the 1 px
 * height.
 */
package com.obraren.weather.citymanager.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Separates the rows of the city list with a thin line.
 */
public class ClassifyItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public ClassifyItemDecoration() {
        // The colour is an ARGB int whose top byte FF makes it opaque.
        paint.setColor(0xFFE6E6E6);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without this offset the line would be drawn under the next row, because onDraw paints
        // before the children.
        outRect.bottom = 1;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the children currently laid out are visited, so lines are drawn for the rows on
        // screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The strip runs from the child's bottom edge to one pixel below it, inside the offset
            // reserved above.
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
        }
    }
}
