/*
 * Draws a round air-quality gauge: an open 270-degree outline arc, a small dot in the AQI's color,
 * the AQI number and its level label below it. One Paint is reconfigured step by step in onDraw,
 * and setAirAqi stores the value and triggers a redraw.
 */
package com.obraren.windweather.page.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import unnamed.AqiUtil
import unnamed.DensityUtil
import unnamed.StringDecoder

class AirQualityView constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Set in onSizeChanged and zero until the first layout; the arc and dot are computed from
     * these values.
     */
    private var viewWidth = 0f
    private var viewHeight = 0f

    /**
     * 空气质量值
     */
    private var airAqi = 0

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 等级名
     */
    private var qualityLabel = ""

    /**
     * 用于存放文字尺寸信息
     */
    private val textBounds = Rect()

    /**
     * 圆弧内边距
     */
    private val arcInset = DensityUtil.dpToPx(3f)

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        //画外层边框
        paint.color = Color.parseColor(StringDecoder.decode(""))
        paint.strokeWidth = DensityUtil.dpToPx(2f)
        paint.style = Paint.Style.STROKE
        // The arc starts at the 3 o'clock position and runs 270 degrees clockwise, leaving the
        // top-right quarter open. The 3dp inset keeps the 2dp stroke inside the view.
        canvas?.drawArc(
            arcInset,
            arcInset,
            viewWidth - arcInset,
            viewHeight - arcInset,
            0f,
            270f,
            false,
            paint
        )
        //画绘制外层边上的圆圈
        paint.color = AqiUtil.getAqiColor(airAqi)
        paint.style = Paint.Style.FILL
        // A 4dp dot centered on the arc's right edge, 4dp above the vertical middle, near where
        // the arc starts.
        canvas?.drawOval(
            viewWidth - arcInset - DensityUtil.dpToPx(2f),
            viewHeight / 2 - DensityUtil.dpToPx(6f),
            viewWidth - arcInset + DensityUtil.dpToPx(2f),
            viewHeight / 2 - DensityUtil.dpToPx(2f),
            paint
        )
        //画空气质量数
        paint.textSize = DensityUtil.dpToPx(28f)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = Typeface.DEFAULT_BOLD
        paint.getTextBounds(airAqi.toString(), 0, airAqi.toString().length, textBounds)
        // Bounds top is negative, so subtracting (top - bottom)/2 adds half the glyph height. For
        // example, with height 200 and 40px-tall digits the baseline is 100 + 20 - 6dp. The number
        // still uses the AQI color and the FILL style set for the dot.
        canvas?.drawText(airAqi.toString(),
            width / 2f,
            height / 2f - (textBounds.top - textBounds.bottom) / 2f - DensityUtil.dpToPx(6f),
            paint)
        //画空气质量等级
        qualityLabel = AqiUtil.getAqiLevel(airAqi)
        paint.color = Color.parseColor(StringDecoder.decode(""))
        paint.textSize = DensityUtil.dpToPx(12f)
        paint.typeface = Typeface.DEFAULT
        paint.getTextBounds(qualityLabel, 0, qualityLabel.length, textBounds)
        // This uses the same centering as the number, shifted 14dp down so the label sits below
        // it.
        canvas?.drawText(
            qualityLabel,
            width / 2f,
            height / 2f - (textBounds.top - textBounds.bottom) / 2f + DensityUtil.dpToPx(14f),
            paint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        viewHeight = h.toFloat()
    }

    /**
     * Any value is accepted. invalidate makes onDraw recompute the label from it.
     */
    fun setAirAqi(aqi: Int) {
        airAqi = aqi
        invalidate()
    }

    fun release() {
    }
}
