package unnamed;

/**
 * The ids of the app's notifications.
 */
public final class NotificationConstants {

    /** the foreground notification of the app's services */
    public static final int FOREGROUND_ID = 1001;

    private NotificationConstants() {
    }
}
