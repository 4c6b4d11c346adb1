/*
 * Draws a TextView's text without the font's extra space above and below the glyphs. onMeasure
 * lets the superclass build its Layout, then copies the text size and color into a private
 * TextPaint. It takes the tight bounds of the whole text, stores each layout line, and sizes the
 * view as one bound height per line plus spacing. onDraw does not call the superclass and paints
 * the stored lines itself, so it needs an earlier measure pass that had a layout.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NoPaddingTextView extends AppCompatTextView {

    public final String TAG = NoPaddingTextView.class.getSimpleName();

    public TextPaint mTextPaint;
    /**
     * Tight bounds of the whole text relative to the baseline, so top is normally negative.
     */
    public Rect mTextBounds;
    /**
     * Null until the first measure pass that has a layout.
     */
    public String[] mTextList;

    // 测量的值
    public int defaultWidth = -1;
    public float lineSpacingExtra = 0f;
    public float lineSpacingMultiplier = 1f;

    public NoPaddingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        mTextPaint = new TextPaint();
        mTextBounds = new Rect();
        // 保留 LineSpacingExtra 和 LineSpacingMultiplier 值
        lineSpacingExtra = getLineSpacingExtra();
        lineSpacingMultiplier = getLineSpacingMultiplier();
    }

    public final int[] measureDimensions(int widthMeasureSpec, int heightMeasureSpec, int width, int lines, int bound) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int measuredWidth = width;
        int measuredHeight = bound * lines;

        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        } else {
            // 这里使用mTextBounds.left计算宽度，括号内width已经加上了20的预留
            measuredWidth -= mTextBounds.left;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else {
            // 多行时加上行间距
            if (lines > 1) {
                measuredHeight = (int) (lineSpacingExtra * lineSpacingMultiplier * (lines - 1)) + bound * lines;
            }
        }

        return new int[]{measuredWidth, measuredHeight};
    }

    /**
     * 分割文本，每行显示的
     */
    public final void splitLines(Layout layout) {
        // Entries run from getLineStart to getLineEnd, so together they rebuild the layout's text;
        // getText() must still match that layout.
        mTextList = new String[layout.getLineCount()];
        // index:行起始字符的下标 end:行结束字符的下标
        for (int i = 0; i < layout.getLineCount(); i++) {
            int index = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            mTextList[i] = getText().subSequence(index, end).toString();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // a new text is measured afresh
        defaultWidth = -1;
    }

    /**
     * Keeps the first layout width after a reset until onTextChanged sets it back to -1.
     */
    public final void captureLayoutWidth(Layout layout) {
        if (defaultWidth < 0) {
            defaultWidth = layout.getWidth();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        float bound = mTextBounds.bottom - mTextBounds.top;
        float spacingExtraHeight = lineSpacingExtra * lineSpacingMultiplier;
        for (int i = 0; i < mTextList.length; i++) {
            // 减去一个top值，避免文本整体有一部分超出了控件的顶部
            String text = mTextList[i];
            canvas.drawText(text, 0, -mTextBounds.top + (bound + spacingExtraHeight) * i, mTextPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Builds the Layout read below; when there is no layout, the superclass's measured size
        // stands.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Layout layout = getLayout();
        if (layout != null) {
            // 原始字符串
            String text = TextUtils.isEmpty(getText()) ? "" : getText().toString();
            int length = text.length();

            // 这里必须使得mTextPaint的字号和颜色与getPaint获取的值相等
            mTextPaint.setTextSize(getTextSize());
            mTextPaint.setColor(getCurrentTextColor());
            // These are the bounds of the full text, so every line gets the same height.
            mTextPaint.getTextBounds(text, 0, length, mTextBounds);

            // 把文本整体按行分割，保存每行的文本
            splitLines(layout);

            // 计算高度
            int bound = mTextBounds.bottom - mTextBounds.top;

            // 多加上20是避免一些误差造成的计算错误
            captureLayoutWidth(layout);

            // measureDimensions subtracts mTextBounds.left from this width when the width spec is
            // not EXACTLY.
            final int[] dimensions =
                    measureDimensions(widthMeasureSpec, heightMeasureSpec, defaultWidth + 20, layout.getLineCount(), bound);

            setMeasuredDimension(dimensions[0], dimensions[1]);
        }
    }
}
