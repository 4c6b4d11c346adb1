package unnamed

/**
 * Marks what the user has done once on the weather page (scrolled its hourly and daily lists,
 * refreshed from the header), for the guides that wait on it.
 */
object AppInitializer {

    private const val FORECAST_SCROLLED = "forecast_list_scrolled"
    private const val HOURLY_SCROLLED = "hourly_list_scrolled"
    private const val FIFTEEN_DAY_SCROLLED = "fifteen_day_list_scrolled"

    @JvmStatic
    fun onForecastListScrolled() = PrefsHelper.mark(FORECAST_SCROLLED)

    @JvmStatic
    fun onHourlyListScrolled() = PrefsHelper.mark(HOURLY_SCROLLED)

    @JvmStatic
    fun onFifteenDayListScrolled() = PrefsHelper.mark(FIFTEEN_DAY_SCROLLED)

    /** Gets the weather sources ready before a refresh. */
    @JvmStatic
    fun initialize() {
        AnimationUtils.prepare()
    }

    /** Starts a refresh of the voice and the page. */
    @JvmStatic
    fun start() {
        AnimationUtils.getInstance().refresh()
    }
}
