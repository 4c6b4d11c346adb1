package unnamed;

/**
 * The weather notices of a device: the morning and the evening notice, each on or off, at its
 * hour and minute.
 */
public class NoticeSettings {

    public boolean amEnabled;
    public int amHour;
    public int amMinute;
    public boolean pmEnabled;
    public int pmHour;
    public int pmMinute;
}
