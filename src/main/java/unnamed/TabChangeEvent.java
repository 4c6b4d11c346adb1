package unnamed;

/**
 * EventBus event: a card asks the home to switch to a tab (by its code).
 */
public class TabChangeEvent {

    private final int tab;

    public TabChangeEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
