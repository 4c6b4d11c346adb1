/*
 * The card's itemView serves as the container for an embedded news fragment, and a container needs
 * an id, so the constructor assigns one when the view has none. loadNews adds the fragment through
 * the given FragmentManager only when that id holds no fragment yet. The three touch checks all
 * answer one question: does a raw screen point fall inside the card's on-screen bounds. A parent
 * uses the answer to route touches.
 */
package com.obraren.weather.holder;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oppo.news.fragment.BaiDuNewsFragment;

/**
 * The news card at the end of a weather page: the news list, which takes the touches that fall
 * in it.
 */
public class MurphyNewsHolder extends RecyclerView.ViewHolder {

    private final FragmentManager fragmentManager;

    public MurphyNewsHolder(@NonNull View itemView, FragmentManager fragmentManager) {
        super(itemView);
        this.fragmentManager = fragmentManager;
        // generateViewId returns an id that does not clash with ids generated from resources.
        if (itemView.getId() == View.NO_ID) {
            itemView.setId(View.generateViewId());
        }
    }

    public void loadNews() {
        // Looking up the id first keeps a rebind from adding a second fragment. A null manager
        // skips loading.
        if (fragmentManager != null && fragmentManager.findFragmentById(itemView.getId()) == null) {
            // commitAllowingStateLoss does not throw if the host has already saved its state.
            fragmentManager.beginTransaction().replace(itemView.getId(), BaiDuNewsFragment.newInstance(true))
                    .commitAllowingStateLoss();
        }
    }

    /** Whether the screen point lies on the card. */
    public boolean isTouchInside(float rawX, float rawY) {
        int[] location = new int[2];
        // These are screen coordinates, matching a MotionEvent's raw x and y. A card at (0, 1200)
        // sized 1080×800 contains (500, 1500) but not (500, 2000), because Rect excludes its
        // bottom edge.
        itemView.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + itemView.getWidth(), location[1] + itemView.getHeight());
        return rect.contains((int) rawX, (int) rawY);
    }

    public boolean shouldConsumeTouch(float rawX, float rawY) {
        return isTouchInside(rawX, rawY);
    }

    public boolean shouldDisallowIntercept(float rawX, float rawY) {
        return isTouchInside(rawX, rawY);
    }

    public boolean shouldInterceptTouch(float rawX, float rawY) {
        return isTouchInside(rawX, rawY);
    }
}
