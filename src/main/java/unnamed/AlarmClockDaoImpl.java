package unnamed;

import androidx.room.RoomDatabase;

/**
 * The alarm DAO of {@code BaseAlarmClockDatabase}: the queries of {@link AlarmClockDao} on the Room database's helper.
 */
public class AlarmClockDaoImpl extends AlarmClockDao {

    public AlarmClockDaoImpl(RoomDatabase database) {
        super(database.getOpenHelper());
    }
}
