package com.tools.base;

/**
 * The styleables of this package's views; the attributes are the app's (res/values/attrs_calendar.xml).
 */
public final class R$styleable {

    public static final int[] CustomFontView = {com.quavafen.template.R.attr.appTypeFace};
    public static final int CustomFontView_appTypeFace = 0;
}
