package unnamed;

/**
 * What the edit screen shows for the chosen time: when the alarm rings next, and its repeat days.
 */
public class AlarmInfo {
    private String nextRingText;
    private String repeatText;

    public String getNextRingText() {
        return nextRingText;
    }

    public void setNextRingText(String nextRingText) {
        this.nextRingText = nextRingText;
    }

    public String getRepeatText() {
        return repeatText;
    }

    public void setRepeatText(String repeatText) {
        this.repeatText = repeatText;
    }
}
