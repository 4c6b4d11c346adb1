package unnamed;

/**
 * Handles the events that the push configuration hands on.
 */
public interface EventHandler {
}
