/*
 * Builds a title bar in code: a 48 dp back button at the start, an 18 sp title centred in the bar,
 * a right button hidden until one is set, and a one-pixel line along the bottom. init, initStyle,
 * setup and applyDefaultStyle all give the same white background and black title, and the other
 * setters change single parts afterwards. The back button does nothing until a listener is given.
 */
package com.obraren.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obraren.weather.R;

/**
 * The app's title bar: a back button, a centred title, an optional right button and an underline.
 */
public class CommonActionBar extends RelativeLayout {
    private final ImageView backButton;
    private final TextView titleView;
    private final ImageView rightButton;
    private final View underLine;

    public CommonActionBar(Context context) {
        // A bar built in code gets no XML attributes.
        this(context, null);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        // Children are added in order, so the underline, added last, draws on top wherever it
        // overlaps them.
        super(context, attrs);
        // 48 dp in pixels, for example 144 at density 3.
        int size = dp(48);
        backButton = new ImageView(context);
        backButton.setImageResource(R.drawable.common_actionbar_back);
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams backParams = new LayoutParams(size, size);
        // START and END follow layout direction, so in right-to-left layouts the back button sits
        // on the right.
        backParams.addRule(ALIGN_PARENT_START);
        backParams.addRule(CENTER_VERTICAL);
        addView(backButton, backParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar, not between the buttons, so a long title can run under them.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightButton = new ImageView(context);
        rightButton.setScaleType(ImageView.ScaleType.CENTER);
        // GONE, so it takes no space and shows only after setRightButton.
        rightButton.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(size, size);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightButton, rightParams);

        underLine = new View(context);
        underLine.setBackgroundColor(Color.LTGRAY);
        // The height is 1 pixel, not 1 dp, so the line stays one pixel thick on any screen.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(underLine, lineParams);
    }

    /** The default look: a white bar with a dark title. */
    public void init() {
        setBackgroundColor(Color.WHITE);
        titleView.setTextColor(Color.BLACK);
    }

    /**
     * Same as init, as are setup and applyDefaultStyle.
     */
    public void initStyle() {
        init();
    }

    public void setup() {
        init();
    }

    public void applyDefaultStyle() {
        init();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(String color) {
        // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on a string it can't read.
        titleView.setTextColor(Color.parseColor(color));
    }

    public void setUnderLineVisibility(int visibility) {
        underLine.setVisibility(visibility);
    }

    public void setActionBarBackgroundResource(int resId) {
        // Replaces the white background that init sets.
        setBackgroundResource(resId);
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public void setBackButtonOnClickListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setRightButton(Drawable drawable, OnClickListener listener) {
        // There is one right slot: each call replaces the icon and listener and shows the button,
        // so addRightImageButton never adds a second button.
        rightButton.setImageDrawable(drawable);
        rightButton.setOnClickListener(listener);
        rightButton.setVisibility(VISIBLE);
    }

    public void addRightImageButton(Drawable drawable, OnClickListener listener) {
        setRightButton(drawable, listener);
    }

    private int dp(int value) {
        // Rounded to the nearest pixel, for example 48 at density 2.75 gives 132.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
