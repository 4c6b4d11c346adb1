/*
 * Holds ad switches and counters as static fields shared by the whole process. Only the app id is
 * read through the singleton. Nothing here is stored, so every value starts over when the process
 * restarts.
 */
package unnamed;

/**
 * The ad settings of this build: no ad network is configured.
 */
public final class AdConfig {

    private static final AdConfig INSTANCE = new AdConfig();

    /**
     * insertAdEnabled starts false, insertCloseCount starts at 0, and insertCloseFrequency starts
     * at 3.
     */
    public static boolean insertAdEnabled;
    public static int insertCloseCount;
    public static int insertCloseFrequency = 3;
    private static boolean pendingShow;
    private static boolean pendingReset;

    private AdConfig() {
    }

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public String getBaiduAppId() {
        return "";
    }

    public static boolean isPendingShow() {
        return pendingShow;
    }

    public static void setPendingShow(boolean value) {
        pendingShow = value;
    }

    public static boolean isPendingReset() {
        return pendingReset;
    }

    public static void setPendingReset(boolean value) {
        pendingReset = value;
    }
}
