package unnamed;

/**
 * Shortens a text to a number of characters, ending it with a mark when cut.
 */
public final class TextTruncator {

    private TextTruncator() {
    }

    public static String truncate(String text, int maxLength, String ellipsis) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + ellipsis;
    }
}
