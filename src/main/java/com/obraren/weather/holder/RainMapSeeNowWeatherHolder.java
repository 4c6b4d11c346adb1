package com.obraren.weather.holder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The two hours' rain card of one channel.
 */
public class RainMapSeeNowWeatherHolder extends RainMapHolder {

    public RainMapSeeNowWeatherHolder(@NonNull View itemView) {
        super(itemView);
    }
}
