/*
 * Stores alarms in one SQLite table and maps its rows to AlarmClockEntity objects by column
 * position. Reads go through query, which fills entities in the fixed COLUMNS order; writes go
 * through values, which builds the same columns; every insert, update and delete then calls
 * changed, so the live list handed out by getAll is refreshed while someone watches it. The public
 * constructor builds its own helper on a named database file and creates the table on first open;
 * the protected one takes any helper, whose database must already hold a table of this name and
 * shape.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The alarms' table. {@code new AlarmClockDao(context)} opens the app's own alarm store;
 * {@link AlarmClockDaoImpl} runs the same queries on the Room database's helper.
 */
public class AlarmClockDao {
    private static final String DATABASE = "alarm_clock.db";
    private static final String TABLE = "alarm_clock";
    /**
     * query reads the cursor by index 0..7 in exactly this order, so adding or moving a column
     * means changing both places.
     */
    private static final String COLUMNS = "id, hour, minute, repeat_mask, vibrate, label, remark, enabled";

    private final SupportSQLiteOpenHelper helper;
    /**
     * Created lazily by getAll and then shared by every caller; while it is null, changes publish
     * nothing.
     */
    private MutableLiveData<List<AlarmClockEntity>> alarms;

    public AlarmClockDao(Context context) {
        // The helper opens or creates the file lazily, at the first getReadableDatabase or
        // getWritableDatabase call, which is when onCreate runs.
        this(new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(DATABASE)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                                + " hour INTEGER NOT NULL, minute INTEGER NOT NULL, repeat_mask INTEGER NOT NULL,"
                                + " vibrate INTEGER NOT NULL, label TEXT, remark TEXT, enabled INTEGER NOT NULL)");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build()));
    }

    protected AlarmClockDao(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public List<AlarmClockEntity> queryAll() {
        // Sorted by time of day with id breaking ties, so two alarms at 07:30 come out in the
        // order their ids were given.
        return query("SELECT " + COLUMNS + " FROM " + TABLE + " ORDER BY hour, minute, id", new Object[0]);
    }

    /** All alarms, read again each time an observer comes back and after each change made here. */
    public LiveData<List<AlarmClockEntity>> getAll() {
        if (alarms == null) {
            alarms = new MutableLiveData<List<AlarmClockEntity>>() {
                @Override
                protected void onActive() {
                    // onActive runs on the main thread whenever the list gains its first active
                    // observer, so every return of a screen reads the table again there.
                    setValue(queryAll());
                }
            };
        }
        return alarms;
    }

    public AlarmClockEntity getById(int id) {
        List<AlarmClockEntity> found = query("SELECT " + COLUMNS + " FROM " + TABLE + " WHERE id = ?", new Object[]{id});
        // Returns null when no row has the id.
        return found.isEmpty() ? null : found.get(0);
    }

    public long insert(AlarmClockEntity alarm) {
        ContentValues values = values(alarm);
        // Removing id lets AUTOINCREMENT choose a fresh one; the returned row id, or -1 if the
        // insert fails, is written back into the entity.
        values.remove("id");
        long id = helper.getWritableDatabase().insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values);
        alarm.setId((int) id);
        changed();
        return id;
    }

    public void update(AlarmClockEntity alarm) {
        // Matches on the entity's id; if no row has it, nothing is written and no error is raised.
        helper.getWritableDatabase().update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values(alarm), "id = ?", new Object[]{alarm.getId()});
        changed();
    }

    public void delete(AlarmClockEntity alarm) {
        helper.getWritableDatabase().delete(TABLE, "id = ?", new Object[]{alarm.getId()});
        changed();
    }

    private void changed() {
        // Publishes only while the list exists and is observed; otherwise the next onActive reads
        // fresh rows anyway. postValue lets a write made on a background thread still deliver on
        // the main thread.
        if (alarms != null && alarms.hasActiveObservers()) {
            alarms.postValue(queryAll());
        }
    }

    private List<AlarmClockEntity> query(String sql, Object[] args) {
        List<AlarmClockEntity> list = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = helper.getReadableDatabase().query(sql, args)) {
            while (cursor.moveToNext()) {
                AlarmClockEntity alarm = new AlarmClockEntity();
                alarm.setId(cursor.getInt(0));
                alarm.setHour(cursor.getInt(1));
                alarm.setMinute(cursor.getInt(2));
                alarm.setRepeatMask(cursor.getInt(3));
                // Booleans are stored as integers 0 and 1; any non-zero value reads back as true.
                alarm.setVibrate(cursor.getInt(4) != 0);
                alarm.setLabel(cursor.getString(5));
                alarm.setRemark(cursor.getString(6));
                alarm.setEnabled(cursor.getInt(7) != 0);
                list.add(alarm);
            }
        }
        return list;
    }

    private static ContentValues values(AlarmClockEntity alarm) {
        ContentValues values = new ContentValues();
        // id is put for update, which rewrites it to the same value; insert removes it before
        // writing.
        values.put("id", alarm.getId());
        values.put("hour", alarm.getHour());
        values.put("minute", alarm.getMinute());
        values.put("repeat_mask", alarm.getRepeatMask());
        values.put("vibrate", alarm.isVibrate() ? 1 : 0);
        values.put("label", alarm.getLabel());
        values.put("remark", alarm.getRemark());
        values.put("enabled", alarm.isEnabled() ? 1 : 0);
        return values;
    }
}
