package unnamed;

/**
 * EventBus event: the app's start-up (splash, guides) is done.
 */
public class LaunchEvent {
}
