package com.quavafen.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavafen.wallpaper.R;

/**
 * The buttons over a wallpaper page: set it, keep it as a favourite (its word and colour show the
 * state), and the hint shown to a new user.
 */
public class WallpaperOperateView extends LinearLayout {
    private final TextView guideView;
    private final TextView favoriteView;
    private boolean favorite;

    public WallpaperOperateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_wallpaper_operate, this);
        guideView = findViewById(R.id.tv_guide);
        favoriteView = findViewById(R.id.tv_favorite);
        refresh();
    }

    /** Shows the favourite button as the wallpaper's current state. */
    public void refresh() {
        favoriteView.setText(favorite ? R.string.wallpaper_favorited : R.string.wallpaper_favorite);
        favoriteView.setBackgroundResource(favorite ? R.drawable.bg_wallpaper_button_on : R.drawable.bg_wallpaper_button);
    }

    /** The page became the current one: its buttons show. */
    public void activate() {
        setVisibility(View.VISIBLE);
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
        refresh();
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setUserGuide(boolean visible) {
        guideView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
