package unnamed

/**
 * What [DefaultHolder] hands out: the provider used when none other is set.
 */
interface DefaultProvider

object DefaultProviders {
    @JvmField
    val defaultProvider: DefaultProvider = object : DefaultProvider {}
}
