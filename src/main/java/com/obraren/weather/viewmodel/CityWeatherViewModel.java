package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;

/**
 * The view model of a city's weather page.
 */
public class CityWeatherViewModel extends ViewModel {

    public CityWeatherViewModel(Application application) {
    }
}
