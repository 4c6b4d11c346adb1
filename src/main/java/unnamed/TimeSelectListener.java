package unnamed;

import java.util.Date;

/**
 * Told the date a date picker's wheels stand on each time they move.
 */
public interface TimeSelectListener {

    void onTimeSelectChanged(Date date);
}
