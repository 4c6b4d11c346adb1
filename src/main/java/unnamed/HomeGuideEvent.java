package unnamed;

/**
 * Posted on the EventBus to move the home guide along; {@code what} names the step.
 */
public class HomeGuideEvent {

    private final int what;
    private final boolean show;

    public HomeGuideEvent(int what) {
        this(what, true);
    }

    public HomeGuideEvent(int what, boolean show) {
        this.what = what;
        this.show = show;
    }

    public int getWhat() {
        return what;
    }

    public int getType() {
        return what;
    }

    public boolean isShow() {
        return show;
    }
}
