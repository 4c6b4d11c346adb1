/*
 * Resolves the views of the 15-day list card: its RecyclerView and a separate click target.
 * inflate creates the layout, attaches it only if asked, and the constructor looks both children
 * up by id once.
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
 * The views of great_weather_15day_linear_holder_layout (the 15-day list card).
 */
public final class GreatWeather15dayLinearHolderLayoutBinding implements ViewBinding {

    private final View rootView;
    public final RecyclerView recyclerView;
    public final View clickView;

    private GreatWeather15dayLinearHolderLayoutBinding(View rootView) {
        this.rootView = rootView;
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // Typed as plain View since only View methods are needed on it; null if the layout lacks
        // the id.
        clickView = rootView.findViewById(R.id.click_view);
    }

    public static GreatWeather15dayLinearHolderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added by hand when attachToParent is true; a null parent with
        // true throws.
        View root = inflater.inflate(R.layout.great_weather_15day_linear_holder_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new GreatWeather15dayLinearHolderLayoutBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
