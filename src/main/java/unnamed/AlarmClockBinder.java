package unnamed;

/**
 * What the ring screen asks of the alarm service it is bound to.
 */
public interface AlarmClockBinder {

    /** Stops ringing; a one-off alarm turns off, a repeating one is armed for its next day. */
    void close();

    /** Stops ringing and rings again a minute later. */
    void snooze();

    void snoozeAlarm();

    /** Nobody answered the alarm in time: it stops ringing as when closed. */
    void handleTimeout();
}
