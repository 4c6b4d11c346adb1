package com.obraren.weather.holder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The sun card of one channel.
 */
public class SunMoonSeeNowWeatherHolder extends SunMoonHolder {

    public SunMoonSeeNowWeatherHolder(@NonNull View itemView) {
        super(itemView);
    }
}
