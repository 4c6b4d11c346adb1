/*
 * Draws a filled line chart of ChartItem values, one fixed-width column per item, with dashed
 * guide lines, value and probability texts, and a label under each column. setDataList copies the
 * items, requests layout and computes a point for each item. onSizeChanged derives the chart
 * height and baseline from the view height and recomputes the points. onDraw then paints the
 * filled shape, the guide lines and the texts, all reading the point stored on each item, so
 * computePoints must have run before drawing.
 */
package com.obraren.weather.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.View
import com.xm.ark.utils.PxUtils
import unnamed.ChartItem
import unnamed.StringDecoder

/**
 * 降雨概率折线图
 */
class RainProbabilityView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Y of the chart bottom in px, equal to the view height minus bottomPadding; zero until the
     * first onSizeChanged.
     */
    private var baselineY = 0
    private var chartHeight = 0

    private val topPadding = PxUtils.dip2px(40f)
    private val bottomPadding = PxUtils.dip2px(30f)
    /**
     * Horizontal space per item in px; it sets the measured width and every x position.
     */
    private val columnWidth = PxUtils.dip2px(60f)

    /**
     * Owned copy of the caller's items; computePoints writes each item's point back into these
     * objects.
     */
    private val dataList = mutableListOf<ChartItem>()

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val areaStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val linePath = Path()
    private val areaPath = Path()

    private val lineColor = Color.parseColor(StringDecoder.decode(""))
    private val gridColor = Color.parseColor(StringDecoder.decode(""))
    private val labelColor = Color.parseColor(StringDecoder.decode(""))
    private val valueColor = Color.parseColor(StringDecoder.decode(""))
    private val selectedValueColor = Color.parseColor(StringDecoder.decode(""))
    private val areaStrokeColor = Color.parseColor(StringDecoder.decode(""))

    private val labelTextSize = PxUtils.dip2px(12f).toFloat()
    private val valueTextSize = PxUtils.dip2px(14f).toFloat()

    init {
        linePaint.color = lineColor
        // The line shape is filled, not stroked, and the CornerPathEffect rounds its joins with a
        // 25 px radius.
        linePaint.style = Paint.Style.FILL
        linePaint.isDither = true
        linePaint.strokeWidth = 3f
        linePaint.pathEffect = CornerPathEffect(25f)

        gridPaint.color = gridColor
        gridPaint.strokeWidth = 1f
        // Dashes of 10 px with 5 px gaps; the same paint also fills the baseline dots in
        // drawGuideLines.
        gridPaint.pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)

        areaStrokePaint.color = areaStrokeColor
        areaStrokePaint.style = Paint.Style.STROKE
        areaStrokePaint.strokeWidth = 1f
        areaStrokePaint.pathEffect = CornerPathEffect(25f)

        valuePaint.textAlign = Paint.Align.CENTER
        valuePaint.color = valueColor
        valuePaint.textSize = valueTextSize
        valuePaint.style = Paint.Style.FILL

        labelPaint.textAlign = Paint.Align.CENTER
        labelPaint.color = labelColor
        labelPaint.textSize = labelTextSize
        labelPaint.style = Paint.Style.FILL

        highlightPaint.textAlign = Paint.Align.CENTER
        highlightPaint.color = lineColor
        highlightPaint.textSize = labelTextSize
        highlightPaint.style = Paint.Style.FILL
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width is one column per item, so an empty list measures zero wide; the height is the
        // spec's size whatever its mode.
        setMeasuredDimension(columnWidth * dataList.size, MeasureSpec.getSize(heightMeasureSpec))
        for (i in 0 until 10) {
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: h = 300 with 40 px top and 30 px bottom padding gives chartHeight 230 and
        // baselineY 270.
        chartHeight = h - topPadding - bottomPadding
        baselineY = topPadding + chartHeight

        computePoints()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    fun computePoints() {
        // The fold starts at 0.0, so maxValue is never negative; if every value is zero or less it
        // stays 0.0 and all points sit on the baseline.
        val maxValue = dataList.map {
            it.value
        }.fold(0.0) { init, item ->
            maxOf(init, item)
        }

        dataList.forEachIndexed { index, chartItem ->
            val x = index * columnWidth + columnWidth / 2
            val y = when {
                maxValue > 0.0 -> {
                    // Scales so maxValue lands at topPadding and zero at baselineY. Example:
                    // chartHeight 230, topPadding 40, value 5 of max 10 gives y = 40 + (230 − 115)
                    // = 155, truncated by toInt below.
                    topPadding + (chartHeight - chartItem.value * 1.0 / maxValue * chartHeight)
                }
                else -> {
                    baselineY
                }
            }
            chartItem.point = Point(x, y.toInt())
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Call order sets stacking: the filled shape first, then guide lines and texts over it.
        drawLineChart(canvas)
        drawGuideLines(canvas)
        drawLabels(canvas)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun drawGuideLines(canvas: Canvas?) {
        dataList.forEachIndexed { index, chartItem ->
            val x = chartItem.point.x.toFloat()
            // The dashed line starts 10 dp above the point and runs down to the baseline, ending
            // in a 4 dp dot.
            val y = chartItem.point.y.toFloat() - PxUtils.dip2px(10f)

            canvas?.drawLine(x, y, x, baselineY.toFloat(), gridPaint)
            canvas?.drawCircle(x, baselineY.toFloat(), PxUtils.dip2px(4f).toFloat(), gridPaint)
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun drawLabels(canvas: Canvas?) {
        dataList.forEachIndexed { index, chartItem ->
            val x = chartItem.point.x.toFloat()
            // Texts stack upward from the point: the first row 15 dp above it, a second 15 dp
            // higher, and the item label 20 dp below the baseline.
            val y = chartItem.point.y.toFloat() - PxUtils.dip2px(15f)
            val y1 = y - PxUtils.dip2px(15f)
            val y2 = baselineY + PxUtils.dip2px(20f).toFloat()

            // A highlighted item shows its probability with a percent sign nearest the point and
            // moves the formatted value up one row; other items show only the formatted value.
            if (chartItem.isHighlighted) {
                canvas?.drawText("${chartItem.probability}%", x, y, highlightPaint)
                canvas?.drawText(String.format(StringDecoder.decode(""), chartItem.value) + StringDecoder.decode(""), x, y1, labelPaint)
            } else {
                canvas?.drawText(String.format(StringDecoder.decode(""), chartItem.value) + StringDecoder.decode(""), x, y, labelPaint)
            }

            // valuePaint is shared by all items, so both color and typeface are set on every pass
            // to keep one item's style from carrying into the next.
            if (chartItem.isSelected) {
                valuePaint.color = selectedValueColor
                valuePaint.typeface = Typeface.DEFAULT_BOLD
            } else {
                valuePaint.color = valueColor
                valuePaint.typeface = Typeface.DEFAULT
            }
            canvas?.drawText(chartItem.label, x, y2, valuePaint)
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    fun drawLineChart(canvas: Canvas?) {
        // areaPath is reset only at index 0, so with an empty list no points are added and only
        // the empty linePath is drawn; canvas must still be non-null because the draw after the
        // loop dereferences it.
        linePath.reset()
        dataList.forEachIndexed { index, chartItem ->

            val x = chartItem.point.x.toFloat()
            val y = chartItem.point.y.toFloat()

            if (index == 0) {
                areaPath.reset()
                // areaPath is an open outline 2 px inside the outer column edges, from the view
                // top down to just above the baseline and, at the last item, across and back up;
                // it is stroked, not filled.
                areaPath.moveTo(x - columnWidth / 2 + 2, 0f)
                areaPath.lineTo(x - columnWidth / 2 + 2, baselineY - 2f)
                linePath.moveTo(x - columnWidth / 2, baselineY.toFloat())
                // The shape begins at the left edge on the baseline and climbs to 70% of the first
                // point's rise, e.g. baseline 270 and y 155 give 270 − 115 × 0.7 = 189.5.
                linePath.lineTo(x - columnWidth / 2, (baselineY - (baselineY - y) * 0.7).toFloat())
                linePath.lineTo(x, y)
            } else {
                linePath.lineTo(x, y)
            }
            // With a single item both branches run at index 0, giving a closed shape spanning that
            // one column.
            if (index == dataList.size - 1) {
                areaPath.lineTo(x + columnWidth / 2 - 2, baselineY - 2f)
                areaPath.lineTo(x + columnWidth / 2 - 2, 0f)
                canvas!!.drawPath(areaPath, areaStrokePaint)

                // Mirrors the start: the right edge of the last column at 70% of the last point's
                // rise, then down to the baseline before closing.
                linePath.lineTo(x + columnWidth / 2, (baselineY - (baselineY - y) * 0.7).toFloat())
                linePath.lineTo(x + columnWidth / 2, baselineY.toFloat())
                linePath.close()
            }
        }
        canvas!!.drawPath(linePath, linePaint)
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    fun setDataList(dataList: List<ChartItem>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        requestLayout()
        // Points are computed here with the current sizes because onSizeChanged is not called when
        // the new layout keeps the same width and height; when the size does change, onSizeChanged
        // recomputes them.
        computePoints()
        invalidate()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
