package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * One hour of the 24-hour rain strip: where its point and cell lie, whether it rains, its label.
 */
public class HourlyItem {
    public Point point;
    public Rect rect;
    public boolean rainy;
    public String label;
}
