/*
 * Stores and removes wallpaper favourites through Db.INSTANCE.execute. Each record is keyed by
 * IdGenerator's id of the wallpaper's source URL, so one URL always maps to one record. isFavorite
 * and updateFavorite compute that key the same way.
 */
package unnamed;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.tools.base.bean.db.FavoriteInfo;
import com.tools.base.db.Db;

/**
 * Keeps wallpapers among the favourites, in the wallpaper database under the id of their image address.
 */
public final class FavoriteManager {

    private static final FavoriteManager INSTANCE = new FavoriteManager();

    /** Hears the favourite state a wallpaper has once stored. */
    public interface Callback {
        void onFavorite(boolean isFavorite);
    }

    private FavoriteManager() {
    }

    public static FavoriteManager getInstance() {
        return INSTANCE;
    }

    public boolean isFavorite(WallPaperSourceBean.RecordsBean data) {
        // A wallpaper counts as a favourite when queryFavorite finds a row for its id.
        return Db.INSTANCE.execute(dao -> dao.queryFavorite(IdGenerator.generate(data.getSourceUrl())) != null);
    }

    public void updateFavorite(WallPaperSourceBean.RecordsBean data, boolean isFavorite, Callback callback) {
        // The id is computed once, so the insert and the delete use the same key.
        String genId = IdGenerator.generate(data.getSourceUrl());
        Db.INSTANCE.execute(dao -> {
            if (isFavorite) {
                FavoriteInfo info = BeanConverter.convert(data, FavoriteInfo.class);
                // The converted bean gets the generated id set explicitly before the insert.
                info.setGenId(genId);
                dao.insertFavorite(info);
            } else {
                dao.deleteFavorite(genId);
            }
            return null;
        });
        // The callback receives the state the caller asked for; it is not read back from the
        // database. The callback must not be null.
        callback.onFavorite(isFavorite);
    }
}
