/*
 * Shows text without font padding. Each constructor turns off includeFontPadding, and every
 * setText call wraps the text in a span that trims the line's font metrics toward the measured
 * glyph bounds. The result is text that sits tightly and centered vertically.
 */
package com.obraren.windweather.page.view

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.LineHeightSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ExcludeFontPaddingTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        // 去除字体额外的Padding
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        includeFontPadding = false
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        includeFontPadding = false
    }

    /**
     * 去除额外Padding
     *
     *
     * 使用LineHeightSpan实现精准的垂直居中对齐
     *
     * @param text 要优化的Text
     * @return 优化过顶部Padding的Text
     */
    private fun applyExcludeFontPadding(text: CharSequence?): SpannableStringBuilder? {
        // Null is passed through, so super.setText receives null.
        if (text == null) {
            return null
        }
        val bounds = Rect()
        // The glyph bounds are measured once here, at the paint's current text size, and captured
        // by the span.
        paint.getTextBounds(text.toString(), 0, text.length, bounds)
        val spannableStringBuilder = SpannableStringBuilder(text)
        val spanLH = object : LineHeightSpan {

            override fun chooseHeight(
                text: CharSequence,
                start: Int,
                end: Int,
                spanstartv: Int,
                lineHeight: Int,
                fm: Paint.FontMetricsInt
            ) {
                // originHeight is the font's full line height. biggestHeight is the larger of the
                // text size and the glyph height. ascent and descent are the gaps between the font
                // metrics and the glyph's top and bottom.
                val originHeight = fm.descent - fm.ascent
                val actualHeight = textSize.toInt()
                val biggestHeight = max(actualHeight, bounds.bottom - bounds.top)
                val ascent = abs(fm.ascent - bounds.top)
                val descent = fm.descent - bounds.bottom
                val extra = min(ascent, descent)
                // hAdd is the amount to trim from each side. For example, with fm ascent -40 and
                // descent 10, bounds -30..2 and textSize 36: originHeight is 50, biggestHeight 36,
                // the gaps are 10 and 8, extra is 8 and hAdd is 7. Case 1 then gives ascent -33
                // and descent 3, which is 36px.
                val hAdd = (originHeight - biggestHeight) / 2
                if (hAdd < extra) { //情况1：extra包含2个hAdd，无需特殊处理
                    fm.ascent += hAdd
                    fm.descent -= hAdd
                } else if (ascent < descent) { //情况2：descent过大，减小descent至合适距离，从而减小因descent过大造成的居中偏移
                    // The smaller gap cannot absorb hAdd, so the top is pinned to the glyph top
                    // and the line is made exactly biggestHeight tall.
                    fm.ascent = bounds.top
                    fm.descent = fm.ascent + biggestHeight
                } else { //情况3：同情况2
                    // This mirrors case 2 but pins the bottom to the glyph bottom instead.
                    fm.descent = bounds.bottom
                    fm.ascent = fm.descent - biggestHeight
                }
            }
        }
        spannableStringBuilder.setSpan(
            spanLH,
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    /**
     * @param text 要优化的Text
     * @param type Text类型
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Any text that is not null reaches super with the span covering its full length.
        super.setText(applyExcludeFontPadding(text), type)
    }
    fun release() {
    }
}
