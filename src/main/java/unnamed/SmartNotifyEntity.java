package unnamed;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A city of the smart alerts and the alert the user chose for it (type 1 air quality, 2 rain,
 * 3 temperature change, 4 all of them).
 */
@Entity(tableName = "smart_notify")
public class SmartNotifyEntity {

    @PrimaryKey(autoGenerate = true)
    @Nullable
    private Long id;
    private String cityName;
    private String cityCode;
    private int type;

    public SmartNotifyEntity(@Nullable Long id, String cityName, String cityCode, int type) {
        this.id = id;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.type = type;
    }

    @Nullable
    public Long getId() {
        return id;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public int getType() {
        return type;
    }
}
