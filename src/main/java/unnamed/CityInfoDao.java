/*
 * Room access to the city_info table: lookups by Chinese name, city code or uid, plain insert,
 * update and delete, and two updates keyed by city code.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.obraren.database.bean.CityInfo;

import java.util.List;

/**
 * The saved cities, in the user's order.
 */
@Dao
public interface CityInfoDao {

    /**
     * Rows are sorted by pid, the position that updatePage sets, and uid breaks ties between
     * cities that share a pid.
     */
    @Query("SELECT * FROM city_info ORDER BY pid, uid")
    List<CityInfo> getAll();

    /**
     * LIMIT 1 returns only one row when several cities share a name, and Room returns null when
     * none matches.
     */
    @Query("SELECT * FROM city_info WHERE name__cn = :name LIMIT 1")
    CityInfo findByName(String name);

    @Query("SELECT * FROM city_info WHERE cityCode = :code LIMIT 1")
    CityInfo findByCode(String code);

    @Query("SELECT * FROM city_info WHERE uid = :id")
    CityInfo findById(int id);

    @Insert
    void insert(CityInfo city);

    @Update
    void update(CityInfo city);

    @Delete
    void delete(CityInfo city);

    /**
     * Renames every row that has this city code and leaves all other columns as they are.
     */
    @Query("UPDATE city_info SET province = :province, district_cn = :district, name__cn = :name WHERE cityCode = :code")
    void updateNames(String code, String province, String district, String name);

    /** Puts the city at the given place of the user's order. */
    @Query("UPDATE city_info SET pid = :page WHERE cityCode = :code")
    void updatePage(int page, String code);
}
