package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;

/**
 * The view model of the weather home.
 */
public class WeatherViewModel extends ViewModel {

    public WeatherViewModel(Application application) {
    }
}
