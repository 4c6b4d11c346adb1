package unnamed;

/**
 * Hears of the pushes that the push configuration delivers.
 */
public interface PushListener {
}
