package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's state of this run, shared between its screens.
 */
public final class AppState {

    public static final int INSERT_SCREEN_AD_POSITION = 1;

    /** the app's distribution channel, as the analytics report it */
    public static String channel = ChannelConfig.DEFAULT_CHANNEL;
    public static String stateName = "";
    public static String currentSource = "";
    public static String trackSource = "";
    public static boolean logEnabled;
    public static int showAdCount;
    public static int closeAdCount;
    public static int insertAdCount;
    public static int insertScreenCloseCount;
    /** the weather home shows its "back to top" bar instead of its title */
    public static boolean backLayoutVisible;
    public static boolean darkStatusBar;
    public static boolean suppressRefresh;
    public static boolean autoSpeakTriggered;
    public static boolean hasSpoken;
    public static boolean bannerFlag;
    public static boolean jumpLinkEnabled;
    public static String jumpLinkUrl;
    public static String webUrl;
    /** by city code: whether it is night there now (from its sunrise and sunset) */
    public static final Map<String, Boolean> nightStates = new HashMap<>();
    public static final Map<String, Boolean> cityStatusMap = new HashMap<>();
    public static final Map<String, Boolean> cityUpdateFlags = new HashMap<>();
    public static final Map<String, Boolean> cityFlags = new HashMap<>();
    public static final Map<String, Boolean> cityIsDay = new HashMap<>();
    public static final Map<String, Boolean> adStatusMap = new HashMap<>();

    private AppState() {
    }
}
