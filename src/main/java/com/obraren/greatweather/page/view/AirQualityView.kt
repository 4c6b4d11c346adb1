/*
 * Draws an air-quality gauge: a 270-degree open ring, a small dot coloured by AQI level at the
 * ring's right end, the AQI number in bold at the centre and a text label below it. setAirAqi
 * stores the value and calls invalidate, so onDraw repaints with it. onSizeChanged caches width
 * and height, which size the ring and dot, while the text is centred with getWidth() and
 * getHeight(). One Paint and one Rect are shared by every step, and each step resets colour,
 * style, size and typeface before it draws, so the order of those calls inside onDraw matters.
 */
package com.obraren.greatweather.page.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.View
import unnamed.AqiLevelFormatter
import unnamed.DensityUtils
import unnamed.StringDecoder

class AirQualityView : View {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val textBounds = Rect()
    @JvmField
    var airAqi = 0
    var qualityLabel: String = ""

    @JvmField
    var width = 0.0f
    @JvmField
    var height = 0.0f
    /**
     * Inset on every side of the ring's bounding box, so the 2dp stroke, centred on the path,
     * stays inside the view.
     */
    val strokeInset = DensityUtils.dp(3f)

    /**
     * Only the XML-inflation constructor exists, so the view cannot be built in code from a
     * Context alone.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)


        var paint: Paint = paint
        var parseColor: Int = Color.parseColor(StringDecoder.decode(""))
        paint.setColor(parseColor)
        paint.setStrokeWidth(DensityUtils.dp(2.0f))
        var stroke: Paint.Style = Paint.Style.STROKE
        paint.setStyle(stroke)
        // The ring starts at 3 o'clock and sweeps 270 degrees clockwise to 12 o'clock, which
        // leaves the top-right quarter open.
        canvas?.drawArc(strokeInset, strokeInset, width - strokeInset, height - strokeInset, 0.0f, 270.0f, false, paint)
        var color1: Int = AqiLevelFormatter.colorFor(airAqi)
        paint.setColor(color1)
        var fill: Paint.Style = Paint.Style.FILL
        paint.setStyle(fill)
        // The dot is 4dp wide, centred on the ring's right edge, and sits just above mid-height,
        // near the arc's start point.
        canvas?.drawOval(width - strokeInset - DensityUtils.dp(2.0f), height / 2 - DensityUtils.dp(6.0f), width - strokeInset + DensityUtils.dp(2.0f), height / 2 - DensityUtils.dp(2.0f), paint)
        var dp22: Float = DensityUtils.dp(28.0f)
        paint.setTextSize(dp22)
        var center: Paint.Align = Paint.Align.CENTER
        paint.setTextAlign(center)
        var defaultBold: Typeface = Typeface.DEFAULT_BOLD
        paint.setTypeface(defaultBold)
        paint.getTextBounds(airAqi.toString(), 0, airAqi.toString().length, textBounds)
        var i: String = airAqi.toString()
        var width1: Float = getWidth() / 2.0f
        // top is negative and bottom is near zero, so top - bottom is minus the glyph height. With
        // a 200px view and bounds -40..0 the baseline is 100 + 20 = 120, which centres the digits;
        // dp(6) then lifts them.
        var height2: Float = (getHeight() / 2.0f - (textBounds.top - textBounds.bottom) / 2.0f) - DensityUtils.dp(6.0f)
        canvas?.drawText(i, width1, height2, paint)


        // The label is recomputed from airAqi on every draw, so any value assigned to qualityLabel
        // elsewhere is overwritten.
        qualityLabel = AqiLevelFormatter.labelFor(airAqi)
        var parseColor2: Int = Color.parseColor(StringDecoder.decode(""))
        paint.setColor(parseColor2)
        var dp12: Float = DensityUtils.dp(12.0f)
        paint.setTextSize(dp12)
        var defaultTypeface: Typeface = Typeface.DEFAULT
        paint.setTypeface(defaultTypeface)
        paint.getTextBounds(qualityLabel, 0, qualityLabel.length, textBounds)
        var qualityLabel1: String = qualityLabel
        var width2: Float = getWidth() / 2.0f
        // Same centring as the number, then dp(14) moves the label below it.
        var height1: Float = (getHeight() / 2.0f - (textBounds.top - textBounds.bottom) / 2.0f) + DensityUtils.dp(14.0f)
        canvas?.drawText(qualityLabel1, width2, height1, paint)

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.width = w.toFloat()
        this.height = h.toFloat()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    fun setAirAqi(aigAqi: Int) {
        airAqi = aigAqi

        invalidate()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

}
