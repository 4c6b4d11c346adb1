package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.tools.base.db.Db;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sets a wallpaper through Android's WallpaperManager: fetches its image, then sets it on the desktop,
 * the lock screen or both. A wallpaper that needs a video is set only once its reward video was watched.
 */
public final class WallpaperManager {

    /** How the system keeps a set wallpaper. */
    public static final class Option {
        public final boolean allowBackup;

        public Option(boolean allowBackup) {
            this.allowBackup = allowBackup;
        }
    }

    public static final Option defaultOption = new Option(true);

    private static final WallpaperManager INSTANCE = new WallpaperManager();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private WallpaperManager() {
    }

    public static WallpaperManager getInstance() {
        return INSTANCE;
    }

    /** Sets the wallpaper as the user picked in the setting dialog: mode 1 desktop, 2 lock screen, 3 both. */
    public void setWallpaper(Activity activity, WallPaperSourceBean.RecordsBean data, int channel, WallpaperTarget target,
                             boolean needVideo, int mode) {
        EventTracker.track("wallpaper_set", "channel", channel, "mode", mode);
        applyWallpaper(data, mode >= 1 && mode <= 3 ? WallpaperTarget.ofMode(mode) : target, needVideo, defaultOption);
    }

    public void applyWallpaper(WallPaperSourceBean.RecordsBean data, WallpaperTarget target, boolean needVideo, Option option) {
        if (needVideo && Db.INSTANCE.execute(dao -> dao.queryWatchVideo(IdGenerator.generate(data.getSourceUrl()))) == null) {
            toast(R.string.wallpaper_needs_video);
            return;
        }
        WORKER.execute(() -> {
            boolean set;
            try {
                Bitmap image = Glide.with(Utils.getApp()).asBitmap().load(data.getSourceUrl()).submit().get();
                android.app.WallpaperManager system = android.app.WallpaperManager.getInstance(Utils.getApp());
                for (int flag : new int[]{android.app.WallpaperManager.FLAG_SYSTEM, android.app.WallpaperManager.FLAG_LOCK}) {
                    if ((target.flags & flag) != 0) {
                        system.setBitmap(image, null, option.allowBackup, flag);
                    }
                }
                set = true;
            } catch (Exception e) {
                set = false;
            }
            boolean done = set;
            MAIN.post(() -> toast(done ? R.string.wallpaper_set : R.string.wallpaper_set_failed));
        });
    }

    private static void toast(int text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
