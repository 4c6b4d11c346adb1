package unnamed;

/**
 * Posted on the event bus when the main screen's interstitial ad is done (shown to its end, closed
 * or failed).
 */
public class AdStateEvent {
}
