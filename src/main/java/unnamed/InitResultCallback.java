package unnamed;

/**
 * Told the outcome of an ad initialization (AdInitializer).
 */
public interface InitResultCallback {
}
