package unnamed;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;

/**
 * Frees the wallpaper pages' image memory when a page pauses ({@link #clean()}) or the user turns down
 * a wallpaper ({@link #clean(int)}, level 1 and up also drops the images in memory).
 */
public final class ResourceCleaner {

    private ResourceCleaner() {
    }

    public static void clean() {
        Glide.get(Utils.getApp()).trimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
    }

    public static void clean(int level) {
        if (level >= 1) {
            Glide.get(Utils.getApp()).clearMemory();
        } else {
            clean();
        }
    }
}
