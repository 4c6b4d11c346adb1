package unnamed;

/**
 * Typed text as a search keyword: without its white space.
 */
public final class TextNormalizer {

    private TextNormalizer() {
    }

    public static String normalize(String text) {
        return text == null ? "" : text.replaceAll("\\s+", "");
    }
}
