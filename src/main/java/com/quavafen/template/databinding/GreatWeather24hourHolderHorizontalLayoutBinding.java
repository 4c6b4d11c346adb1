/*
 * Resolves the RecyclerView of the horizontal 24-hour card from a freshly inflated layout. inflate
 * creates the view, adds it to the parent only when asked, and the constructor keeps the root and
 * looks the list up by id once.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

/**
 * The views of great_weather_24hour_holder_horizontal_layout (the horizontal 24-hour card).
 */
public final class GreatWeather24hourHolderHorizontalLayoutBinding implements ViewBinding {

    private final View rootView;
    public final RecyclerView recyclerView;

    private GreatWeather24hourHolderHorizontalLayoutBinding(View rootView) {
        this.rootView = rootView;
        // Null if the layout has no recycler_view id; nothing here checks it.
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public static GreatWeather24hourHolderHorizontalLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.great_weather_24hour_holder_horizontal_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new GreatWeather24hourHolderHorizontalLayoutBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
