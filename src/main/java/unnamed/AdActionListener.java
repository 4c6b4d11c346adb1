package unnamed;

/**
 * Hears the wallpaper page's ad flows: an action to take next, or a reward video watched to its end.
 */
public interface AdActionListener {

    void onAction(int actionId);

    void onRewardFinish(int actionId);
}
