/*
 * Splits a gap of space pixels between neighbouring cells of a grid with spanCount columns. The
 * outer edges get no gap, every row gets space below it, and each cell loses the same total width.
 */
package com.obraren.weather.citymanager.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid of the given number of columns.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The column comes from the adapter position, which holds only when every item spans one
        // column.
        int column = parent.getChildAdapterPosition(view) % spanCount;
        // With space 12 and 3 columns, the left/right offsets are 0/8, 4/4 and 8/0. Each gap
        // between neighbours is 8+4 or 4+8 = 12, and every cell gives up 8.
        outRect.left = space * column / spanCount;
        outRect.right = space - space * (column + 1) / spanCount;
        outRect.bottom = space;
    }
}
