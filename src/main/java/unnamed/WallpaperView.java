package unnamed;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;

/**
 * One page of the wallpaper pager: shows its wallpaper, sets it, keeps it among the favourites.
 */
public interface WallpaperView {

    void bindData(WallPaperSourceBean.RecordsBean bean, int position);

    void pauseAll();

    void refreshView();

    void onStateChanged(int currentItem);

    WallPaperSourceBean.RecordsBean getData();

    void applyWallpaper(WallpaperTarget target, boolean needVideo);

    void setWallpaperWithCheck(WallpaperTarget target, boolean needVideo, int channel);

    void requestFavorite(boolean isFavoriteTarget);

    void updateUserGuide(boolean isUserGuideVisible);

    int getWallpaperType();

    /** Stores the wallpaper as a favourite or not, as {@link #requestFavorite(boolean)}. */
    default void setFavorite(boolean isFavorite) {
        requestFavorite(isFavorite);
    }
}
