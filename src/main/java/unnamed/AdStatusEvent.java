package unnamed;

/**
 * Posted on the event bus with the state of the main screen's interstitial ad.
 */
public class AdStatusEvent {

    private final int status;

    public AdStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
