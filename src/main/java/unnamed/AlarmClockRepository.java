package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * The alarms the app keeps, in its own alarm store (the one the boot receiver reads too).
 */
public class AlarmClockRepository {
    private final AlarmClockDao dao;

    public AlarmClockRepository(Context context) {
        dao = new AlarmClockDao(context);
    }

    public LiveData<List<AlarmClockEntity>> getAllAlarms() {
        return dao.getAll();
    }

    public AlarmClockEntity getAlarmById(int id) {
        return dao.getById(id);
    }

    public void insert(AlarmClockEntity alarm) {
        dao.insert(alarm);
    }

    public void update(AlarmClockEntity alarm) {
        dao.update(alarm);
    }

    public void delete(AlarmClockEntity alarm) {
        dao.delete(alarm);
    }
}
