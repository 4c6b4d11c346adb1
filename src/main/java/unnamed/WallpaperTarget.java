package unnamed;

import android.app.WallpaperManager;

/**
 * Where a wallpaper is set: the desktop, the lock screen or both (the system's wallpaper flags).
 */
public enum WallpaperTarget {
    DESKTOP(WallpaperManager.FLAG_SYSTEM),
    LOCK_SCREEN(WallpaperManager.FLAG_LOCK),
    BOTH(WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);

    public final int flags;

    WallpaperTarget(int flags) {
        this.flags = flags;
    }

    /** The target of a set mode of the setting dialog: 1 desktop, 2 lock screen, 3 both. */
    public static WallpaperTarget ofMode(int mode) {
        return values()[mode - 1];
    }
}
