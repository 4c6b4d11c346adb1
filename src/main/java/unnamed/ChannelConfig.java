package unnamed;

/**
 * The build's channel settings: which market the app was built for, and which background the
 * weather pages use.
 */
public final class ChannelConfig {

    static final String DEFAULT_CHANNEL = "official";
    private static final ChannelConfig INSTANCE = new ChannelConfig();

    private ChannelConfig() {
    }

    public static ChannelConfig getInstance() {
        return INSTANCE;
    }

    public String getChannel() {
        return DEFAULT_CHANNEL;
    }

    /** "static": a picture and an animation by the weather */
    public String getDynamicWallpaperType() {
        return "static";
    }
}
