package com.obraren.greatweather.page.holder;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.obraren.weather.holder.HomeInsertADHolder;

/**
 * An ad card of the second weather home: its ad position is loaded when bound; it takes no room
 * while no ad fills it.
 */
public class GreatHomeInsertADHolder extends HomeInsertADHolder {

    private GreatHomeInsertADHolder(@NonNull FrameLayout container) {
        super(container);
    }

    public static GreatHomeInsertADHolder create(ViewGroup parent) {
        return new GreatHomeInsertADHolder(container(parent));
    }
}
