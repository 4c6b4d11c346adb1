package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;

/**
 * The view model of the located city.
 */
public class CityLocationViewModel extends ViewModel {

    public CityLocationViewModel(Application application) {
    }
}
