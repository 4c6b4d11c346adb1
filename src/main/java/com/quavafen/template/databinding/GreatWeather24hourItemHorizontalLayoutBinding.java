/*
 * Resolves the child views of one hour's cell in the horizontal 24-hour list. inflate creates and
 * optionally attaches the view; the constructor then finds the container, the two texts and the
 * icon by id, once per inflation.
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
 * The views of great_weather_24hour_item_horizontal_layout (an hour of the horizontal 24-hour list).
 */
public final class GreatWeather24hourItemHorizontalLayoutBinding implements ViewBinding {

    private final View rootView;
    public final View llContainer;
    public final TextView tvTemperature;
    public final TextView tvTime;
    public final ImageView ivWeather;

    private GreatWeather24hourItemHorizontalLayoutBinding(View rootView) {
        this.rootView = rootView;
        // Unlike the 15-day cell, the container is found by id rather than being the root, so it
        // is null if the layout lacks ll_container.
        llContainer = rootView.findViewById(R.id.ll_container);
        tvTemperature = rootView.findViewById(R.id.tv_temperature);
        tvTime = rootView.findViewById(R.id.tv_time);
        ivWeather = rootView.findViewById(R.id.iv_weather);
    }

    public static GreatWeather24hourItemHorizontalLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the cell itself; addView attaches it only when asked.
        View root = inflater.inflate(R.layout.great_weather_24hour_item_horizontal_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new GreatWeather24hourItemHorizontalLayoutBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
