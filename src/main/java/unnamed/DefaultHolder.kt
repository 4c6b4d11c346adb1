/*
 * Exposes DefaultProviders.defaultProvider through a field set once at object initialization.
 */
package unnamed

object DefaultHolder {
    @JvmField
    val DEFAULT_INSTANCE: DefaultProvider = DefaultProviders.defaultProvider

    @JvmStatic
    fun getDefaultInstance(): DefaultProvider {
        return DEFAULT_INSTANCE
    }
}
