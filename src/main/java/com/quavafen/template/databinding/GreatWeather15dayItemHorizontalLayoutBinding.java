/*
 * Resolves the child views of one day's cell in the horizontal 15-day list, once, right after
 * inflation. inflate creates the view, attaches it only when asked, and passes it to the private
 * constructor, which looks each child up by id; getRoot hands back that same view.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

/**
 * The views of great_weather_15day_item_horizontal_layout (a day of the horizontal 15-day list).
 */
public final class GreatWeather15dayItemHorizontalLayoutBinding implements ViewBinding {

    private final View rootView;
    public final View itemRoot;
    public final TextView tvDate;
    public final TextView tvTemperature;
    public final ImageView ivWeather;

    private GreatWeather15dayItemHorizontalLayoutBinding(View rootView) {
        this.rootView = rootView;
        // Same object as rootView, made public so callers can reach the whole cell without going
        // through getRoot.
        itemRoot = rootView;
        // findViewById yields null when the layout lacks the id, so these final fields may still
        // be null.
        tvDate = rootView.findViewById(R.id.tv_date);
        tvTemperature = rootView.findViewById(R.id.tv_temperature);
        ivWeather = rootView.findViewById(R.id.iv_weather);
    }

    public static GreatWeather15dayItemHorizontalLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.great_weather_15day_item_horizontal_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new GreatWeather15dayItemHorizontalLayoutBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
