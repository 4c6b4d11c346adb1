/*
 * Stand-in for the maker's content SDK: the text size of the news pages.
 */
package com.xm.ark.content.base.info;

public enum InfoTextSize {
    SMALL(14), NORMAL(16), LARGE(18);

    final int sp;

    InfoTextSize(int sp) {
        this.sp = sp;
    }
}
