package unnamed;

/**
 * The ad network that GroMore mediation says served an ad (its network number), as the SDK's
 * source name; "" for a network the app has no part for.
 */
public final class SourceTypeMapper {

    private SourceTypeMapper() {
    }

    public static String toSourceId(int adNetworkPlatformId) {
        switch (adNetworkPlatformId) {
            case 1:
                return "CSJ";
            case 4:
                return "baidu";
            case 7:
                return "kuaishou";
            default:
                return "";
        }
    }
}
