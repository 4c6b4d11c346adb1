/*
 * Builds a horizontal bar in code, with a text back button on the left and a title that takes the
 * rest of the width; the page sets the title and what a back tap does.
 */
package com.obraren.tool.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavafen.template.R;

/**
 * A page's title bar: a back button and the page's title.
 */
public class CommonTitleBar extends LinearLayout {

    private final TextView backButton;
    private final TextView titleText;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backButton = new TextView(context);
        backButton.setText(R.string.great_web_back);
        // The padding is in pixels, so the size of the tap area varies with screen density.
        backButton.setPadding(24, 24, 24, 24);
        addView(backButton);
        titleText = new TextView(context);
        titleText.setTextSize(17);
        // A width of 0 with weight 1 lets the title fill whatever width the back button leaves.
        addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setBarTitle(String title) {
        titleText.setText(title);
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }
}
