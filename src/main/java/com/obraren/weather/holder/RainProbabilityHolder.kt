/*
 * Provides one shared RecyclerView item decoration that adds horizontal spacing around items. The
 * first item gets a wide left and narrow right offset, the last item the reverse, and items
 * between them narrow offsets on both sides. Sizes are read from dimension resources for each view
 * as it is laid out.
 */
package com.obraren.weather.holder

import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obraren.weather.R

/***
 * 降雨概率holder的分割线
 */
val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val adapter = parent.adapter
            // Without an adapter the last position is unknown, so the offsets stay as the
            // superclass set them.
            if (adapter == null) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch")
                }
                return
            }
            val position = parent.getChildAdapterPosition(view)
            // A lone item (itemCount 1) matches here first, so it gets a wide left and narrow
            // right offset rather than wide on both sides.
            if (position == 0) {
                outRect.left =
                    view.resources.getDimension(R.dimen.base_dp_20).toInt()
                outRect.right =
                    view.resources.getDimension(R.dimen.base_dp_4).toInt()
            } else if (position == adapter.itemCount - 1) {
                outRect.left =
                    view.resources.getDimension(R.dimen.base_dp_4).toInt()
                outRect.right =
                    view.resources.getDimension(R.dimen.base_dp_20).toInt()
            } else {
                outRect.left =
                    view.resources.getDimension(R.dimen.base_dp_4).toInt()
                outRect.right =
                    view.resources.getDimension(R.dimen.base_dp_4).toInt()
            }
            if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken")
            }
        }
    }
    get() {
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
        // The getter returns the single instance in the backing field, so every RecyclerView using
        // it shares one object.
        return field
    }
