package unnamed;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Hands out the application, as its context, to code that has none at hand.
 */
public final class CalendarDataSource {

    private static final CalendarDataSource INSTANCE = new CalendarDataSource();

    private CalendarDataSource() {
    }

    public static CalendarDataSource getInstance() {
        return INSTANCE;
    }

    public static CalendarDataSource instance() {
        return INSTANCE;
    }

    public Application getData() {
        return Utils.getApp();
    }

    public Context getContext() {
        return Utils.getApp();
    }
}
