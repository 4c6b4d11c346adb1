package unnamed;

/**
 * The code's hidden strings pass through here. Nothing is decoded: each call gives back its argument.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }

    public static String decrypt(String text) {
        return text;
    }

    public static String text(String text) {
        return text;
    }
}
