package unnamed

/**
 * The app's switches of its home screen and ads.
 */
object AppConfig {

    /** the home shows a "back to top" bar when the news list is reached */
    fun isBackLayoutEnabled(): Boolean = true

    /** the weather page carries ad cards between its cards */
    fun isExtraEnabled(): Boolean = false

    /** the weather page ends with the Baidu news feed */
    fun isBaiduEnabled(): Boolean = false

    /** ads show unless the app's ad-off switch is on */
    fun isAdEnabled(): Boolean = !AdStateChecker.isAdDisabled()
}
