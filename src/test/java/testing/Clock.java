package testing;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.rules.ExternalResource;

/**
 * The device's clock at a time of day, today or some days on (up to three weeks either way), as
 * the host sets it: the device's time zone is chosen so that its local time now is that time. As a
 * rule, it gives the zone back after the test.
 */
public class Clock extends ExternalResource {

    private static final long DAY = 24 * 3600_000L;

    private TimeZone saved;

    @Override
    protected void before() {
        saved = TimeZone.getDefault();
    }

    @Override
    protected void after() {
        TimeZone.setDefault(saved);
    }

    public static void at(int hour, int minute) {
        at(0, hour, minute);
    }

    public static void at(int days, int hour, int minute) {
        long offset = Math.floorMod(hour * 3600_000L + minute * 60_000L - Math.floorMod(System.currentTimeMillis(), DAY), DAY);
        TimeZone.setDefault(new SimpleTimeZone((int) ((offset > DAY / 2 ? offset - DAY : offset) + days * DAY), "device"));
    }
}
