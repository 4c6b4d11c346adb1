package unnamed;

/**
 * EventBus event: the weather of a city page was reloaded.
 */
public class ReloadEvent {
}
