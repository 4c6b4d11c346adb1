package com.obraren.weather.fortydays.holder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The 40-day entrance card of the older home.
 */
public class Weather40DayMainEntranceHolder extends Weather40DayMainEntranceStyle1Holder {

    public Weather40DayMainEntranceHolder(@NonNull View itemView) {
        super(itemView);
    }
}
