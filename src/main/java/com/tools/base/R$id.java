package com.tools.base;

/**
 * The ids of this package's views; the ids are the app's (the intro page's layout, res/layout/intro_page.xml).
 */
public final class R$id {

    public static final int page_title = com.quavafen.template.R.id.page_title;
    public static final int page_text = com.quavafen.template.R.id.page_text;
    public static final int page_image = com.quavafen.template.R.id.page_image;
}
