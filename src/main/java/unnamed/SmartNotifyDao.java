/*
 * Room DAO for the smart_notify table; Room generates its code.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SmartNotifyDao {

    /**
     * Returns the new row's id.
     */
    @Insert
    long insert(SmartNotifyEntity entity);

    /**
     * Room deletes the row whose primary key matches.
     */
    @Delete
    void delete(SmartNotifyEntity entity);

    /** In the order they were added. */
    @Query("SELECT * FROM smart_notify ORDER BY id")
    List<SmartNotifyEntity> queryAll();
}
