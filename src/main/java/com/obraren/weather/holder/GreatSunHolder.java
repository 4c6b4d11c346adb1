/*
 * Wraps a view binding. bindRealTime puts a label before the bean's times: a sunriseTime of 06:12
 * shows "Sunrise 06:12". A null bean leaves both texts unchanged.
 */
package com.obraren.weather.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.databinding.GreatWeatherSun2Binding;
import com.obraren.weather.model.bean.RealTimeBean;

/**
 * The sunrise and sunset card.
 */
public class GreatSunHolder extends RecyclerView.ViewHolder {

    private final GreatWeatherSun2Binding binding;

    public GreatSunHolder(GreatWeatherSun2Binding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bindRealTime(RealTimeBean realTime) {
        if (realTime != null) {
            binding.sunriseText.setText("Sunrise " + realTime.sunriseTime);
            binding.sunsetText.setText("Sunset " + realTime.sunsetTime);
        }
    }
}
