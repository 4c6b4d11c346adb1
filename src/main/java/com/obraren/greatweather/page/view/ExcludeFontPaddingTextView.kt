/*
 * Text view that trims the blank space a font adds above and below its glyphs. Every constructor
 * turns off includeFontPadding. setText routes all text through applyFontPaddingSpan, which wraps
 * non-null text in a SpannableStringBuilder carrying a LineHeightSpan. During layout that span
 * moves each line's ascent and descent toward the glyph bounds measured when the text was set.
 */
package com.obraren.greatweather.page.view

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.LineHeightSpan
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

/**
 * 可排除字体边距的TextView
 */
class ExcludeFontPaddingTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        includeFontPadding = false
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(applyFontPaddingSpan(text), type)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Glyph bounds are measured once here with the current paint, while chooseHeight reads
     * textSize at layout time. Null text is passed on as null.
     */
    fun applyFontPaddingSpan(sequence: CharSequence?): SpannableStringBuilder? {
        if (sequence != null) {
            val textRect = Rect()
            paint.getTextBounds(sequence.toString(), 0, sequence.length, textRect)
            val ssb = SpannableStringBuilder(sequence)
            val lineHeightSpan = object : LineHeightSpan {
                override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt) {
                    val originHeight = fm.descent - fm.ascent
                    // The target height is at least the text size, even when the glyphs are
                    // shorter.
                    val realHeight = Math.max(textSize.toInt(), textRect.bottom - textRect.top)

                    val top = Math.abs(fm.ascent - textRect.top)
                    val bottom = fm.descent - textRect.bottom

                    // Worked case: ascent -30, descent 8, bounds -22..2 and textSize 28 give
                    // realHeight 28, top 8, bottom 6, padding 6 and realPadding 5. The first
                    // branch then trims 5 from each side, giving ascent -25 and descent 3.
                    val padding = Math.min(top, bottom)
                    val realPadding = (originHeight - realHeight) / 2
                    if (realPadding < padding) {
                        fm.ascent += realPadding
                        fm.descent -= realPadding
                    } else if (top < bottom) {
                        fm.ascent = textRect.top
                        fm.descent = fm.ascent + realHeight
                    } else {
                        fm.descent = textRect.bottom
                        fm.ascent = fm.descent - realHeight
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java")
                    }
                }
            }
            // The span covers the whole text, so chooseHeight runs for every line.
            ssb.setSpan(lineHeightSpan, 0, sequence.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return ssb
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return null
    }
}
