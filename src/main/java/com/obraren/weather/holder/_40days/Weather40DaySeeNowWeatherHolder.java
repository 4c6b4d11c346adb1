/*
 * Gives one channel its own type for the 40-day entrance card, passing the view to
 * Weather40DayMainEntranceStyle1Holder and changing nothing else.
 */
package com.obraren.weather.holder._40days;

import android.view.View;

import androidx.annotation.NonNull;

import com.obraren.weather.fortydays.holder.Weather40DayMainEntranceStyle1Holder;

/**
 * The 40-day entrance card of one channel.
 */
public class Weather40DaySeeNowWeatherHolder extends Weather40DayMainEntranceStyle1Holder {

    public Weather40DaySeeNowWeatherHolder(@NonNull View itemView) {
        super(itemView);
    }
}
