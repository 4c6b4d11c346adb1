/*
 * Maps this package's styleable names onto the app's resources, so views built against
 * com.tools.base read their attributes through these constants. Each int array lists attribute
 * ids. Each index constant gives the position of one attribute in its array, which is how
 * TypedArray lookups find it. For example, IntroView_scrollDelay must be read from a TypedArray
 * obtained with IntroView.
 */
package com.tools.base;

/**
 * The styleables of this package's views; the attributes are the app's (res/values/attrs_calendar.xml, attrs_rest.xml).
 */
public final class R$styleable {

    /**
     * This array is built here with a single element, so its only index, appTypeFace, is 0. The
     * groups below reuse the app's own arrays and indices instead.
     */
    public static final int[] CustomFontView = {com.quavafen.template.R.attr.appTypeFace};
    public static final int CustomFontView_appTypeFace = 0;

    /**
     * This group reads the app's ToolsDrawableTextView styleable under a different name. Its
     * indices come from that same styleable. An index taken from any other array would read the
     * wrong slot.
     */
    public static final int[] DrawableTextView = com.quavafen.template.R.styleable.ToolsDrawableTextView;
    public static final int DrawableTextView_drawable_src = com.quavafen.template.R.styleable.ToolsDrawableTextView_drawable_src;
    public static final int DrawableTextView_drawable_width = com.quavafen.template.R.styleable.ToolsDrawableTextView_drawable_width;
    public static final int DrawableTextView_drawable_height = com.quavafen.template.R.styleable.ToolsDrawableTextView_drawable_height;
    public static final int DrawableTextView_drawable_location = com.quavafen.template.R.styleable.ToolsDrawableTextView_drawable_location;

    /**
     * IntroView keeps the app's own name. All fourteen indices below are positions in this array,
     * and they cover scroll timing, title and text padding, colours and sizes.
     */
    public static final int[] IntroView = com.quavafen.template.R.styleable.IntroView;
    public static final int IntroView_scrollDelay = com.quavafen.template.R.styleable.IntroView_scrollDelay;
    public static final int IntroView_scrollDuration = com.quavafen.template.R.styleable.IntroView_scrollDuration;
    public static final int IntroView_paddingTitleTop = com.quavafen.template.R.styleable.IntroView_paddingTitleTop;
    public static final int IntroView_paddingTitleBottom = com.quavafen.template.R.styleable.IntroView_paddingTitleBottom;
    public static final int IntroView_paddingTitleLeft = com.quavafen.template.R.styleable.IntroView_paddingTitleLeft;
    public static final int IntroView_paddingTitleRight = com.quavafen.template.R.styleable.IntroView_paddingTitleRight;
    public static final int IntroView_paddingTextTop = com.quavafen.template.R.styleable.IntroView_paddingTextTop;
    public static final int IntroView_paddingTextBottom = com.quavafen.template.R.styleable.IntroView_paddingTextBottom;
    public static final int IntroView_paddingTextLeft = com.quavafen.template.R.styleable.IntroView_paddingTextLeft;
    public static final int IntroView_paddingTextRight = com.quavafen.template.R.styleable.IntroView_paddingTextRight;
    public static final int IntroView_titleTextColor = com.quavafen.template.R.styleable.IntroView_titleTextColor;
    public static final int IntroView_textColor = com.quavafen.template.R.styleable.IntroView_textColor;
    public static final int IntroView_titleTextSize = com.quavafen.template.R.styleable.IntroView_titleTextSize;
    public static final int IntroView_textSize = com.quavafen.template.R.styleable.IntroView_textSize;
}
