package unnamed;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * The statistics cache's DAO, on its database; it needs no type converters.
 */
public final class StatDao_Impl implements StatDao {

    private final RoomDatabase database;

    public StatDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
