package unnamed;

/**
 * Builds the address of a server call. The server's address is a setting: the system property
 * {@code backend.url}, which the start and the tests point at the backend on this machine.
 */
public final class RequestBuilder {

    private static final String DEFAULT_HOST = "http://127.0.0.1:8765/";

    private RequestBuilder() {
    }

    public static String getHost() {
        String host = System.getProperty("backend.url", DEFAULT_HOST);
        return host.endsWith("/") ? host : host + "/";
    }

    public static String buildUrl(String path) {
        return getHost() + path;
    }
}
