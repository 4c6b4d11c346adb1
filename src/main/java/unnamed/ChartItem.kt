package unnamed

import android.graphics.Point

/**
 * One column of the rain chart (RainProbabilityView): its label, its amount of rain, its chance of rain.
 */
class ChartItem(
    val label: String,
    val value: Double,
    val probability: Int,
    var isHighlighted: Boolean = false,
    var isSelected: Boolean = false
) {
    /** Where the column's value is drawn, set when the chart is laid out. */
    var point: Point = Point()
}
