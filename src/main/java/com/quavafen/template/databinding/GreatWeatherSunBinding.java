/*
 * Resolves the sunrise and sunset card's views: two text fields and a SunTimesView from another
 * package. inflate creates and optionally attaches the layout; the constructor looks the three
 * children up by id once.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obraren.greatweather.page.view.SunTimesView;
import com.quavafen.template.R;

/**
 * The views of great_weather_sun (the sunrise and sunset card).
 */
public final class GreatWeatherSunBinding implements ViewBinding {

    private final View rootView;
    public final TextView sunriseText;
    public final TextView sunsetText;
    public final SunTimesView sunView;

    private GreatWeatherSunBinding(View rootView) {
        this.rootView = rootView;
        sunriseText = rootView.findViewById(R.id.sunrise_text);
        sunsetText = rootView.findViewById(R.id.sunset_text);
        // findViewById is generic, so the result is assigned straight to SunTimesView; a different
        // widget under sun_view fails with ClassCastException here.
        sunView = rootView.findViewById(R.id.sun_view);
    }

    public static GreatWeatherSunBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the card detached until addView below.
        View root = inflater.inflate(R.layout.great_weather_sun, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new GreatWeatherSunBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
