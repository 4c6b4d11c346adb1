package unnamed;

/**
 * What the user picked when setting a wallpaper: where it goes (1 desktop, 2 lock screen, 3 both)
 * and, for a live wallpaper, whether its sound plays.
 */
public interface SelectionCallback {

    void onSelected(int mode, boolean voiceEnabled);
}
