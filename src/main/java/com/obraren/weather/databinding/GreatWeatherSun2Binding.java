/*
 * Inflates great_weather_sun2 and looks up its sunrise and sunset TextViews once, at construction.
 * inflate is the only factory.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

/**
 * The views of great_weather_sun2 (the sunrise and sunset card).
 */
public final class GreatWeatherSun2Binding implements ViewBinding {

    private final View rootView;
    public final TextView sunriseText;
    public final TextView sunsetText;

    private GreatWeatherSun2Binding(View rootView) {
        this.rootView = rootView;
        // Both lookups start from rootView, so they search whatever view the inflater returned.
        sunriseText = rootView.findViewById(R.id.sunrise_text);
        sunsetText = rootView.findViewById(R.id.sunset_text);
    }

    public static GreatWeatherSun2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to the inflater. When it is true, LayoutInflater.inflate
        // returns the parent rather than the new layout, so rootView becomes the parent and the
        // ids are searched from there.
        return new GreatWeatherSun2Binding(inflater.inflate(R.layout.great_weather_sun2, parent, attachToParent));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
