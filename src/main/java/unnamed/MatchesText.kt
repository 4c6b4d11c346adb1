package unnamed

/**
 * Whether the text holds the given pattern (a regular expression).
 */
fun String?.matchesText(pattern: String): Boolean = this != null && Regex(pattern).containsMatchIn(this)
